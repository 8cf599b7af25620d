/*
 * Shows one store's details, received in the launching Intent under "item", and lets the user edit
 * the name, address, contact, phone and email. It can then post either the edited record or a
 * password reset for that store. initUI inflates the layout and binds the views, and initData
 * fills the fields from the StoreQueryBean.DatasBean. onViewClicked sends each tap to finish,
 * resetPassword or the save path. The save path writes the edited text back into the same
 * datasBean before updateStoreInfo serializes it, so that bean is the state shared by the click
 * handler and both requests, which read errcode and errmsg from the reply.
 */
package com.work.xczx.business.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.work.xczx.R;
import com.work.xczx.base.BaseActivity;
import com.work.xczx.business.bean.ReSetPasswordRequest;
import com.work.xczx.business.bean.StoreQueryBean;
import com.work.xczx.business.callback.DialogCallback;
import com.work.xczx.config.AppStore;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class StoreMessageActivity extends BaseActivity {
   @BindView(R.id.tv_left)
    TextView tv_left;
   @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Record taken from the Intent; the save path edits it in place and resetPassword reads its
     * id, so it must be non-null before either button is tapped.
     */
    private StoreQueryBean.DatasBean datasBean;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.tvCode)
    TextView tvCode;
    @BindView(R.id.etAddress)
    EditText etAddress;
    @BindView(R.id.etConnect)
    EditText etConnect;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etEmail)
    EditText etEmail;

    /**
     * Snapshot of the edit fields, taken on each save tap. The code shown in tvCode has no
     * counterpart here and is never copied back, so datasBean.code keeps the value that came in
     * the Intent.
     */
    private String name;
    private String code;
    private String address;
    private String contacts;
    private String phone;
    private String email;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_store_message);
        // Binding must come after setContentView, because the annotated views are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        tv_left.setVisibility(View.VISIBLE);
        tv_title.setText("门店信息");
    }

    @Override
    protected void initData() {
        // The cast requires the extra to be a StoreQueryBean.DatasBean; when the extra is absent,
        // the fields keep their layout defaults.
        datasBean = (StoreQueryBean.DatasBean) getIntent().getSerializableExtra("item");
        if (datasBean!=null){
            // TextUtils.isEmpty is true for null, so a missing property shows as an empty field
            // instead of causing an error.
            etName.setText(TextUtils.isEmpty(datasBean.name)?"":datasBean.name);
            tvCode.setText(TextUtils.isEmpty(datasBean.code)?"":datasBean.code);
            etAddress.setText(TextUtils.isEmpty(datasBean.address)?"":datasBean.address);
            etConnect.setText(TextUtils.isEmpty(datasBean.contacts)?"":datasBean.contacts);
            etPhone.setText(TextUtils.isEmpty(datasBean.phone)?"":datasBean.phone);
            etEmail.setText(TextUtils.isEmpty(datasBean.email)?"":datasBean.email);
        }

    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.tv_left, R.id.btnReset, R.id.btnEdit})
    public void onViewClicked(View view) {
        // When verifyClickTime() reports false, the tap is dropped: nothing finishes and no
        // request is sent.
        if (!verifyClickTime()){
            return;
        }
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.btnReset:
                resetPassword();
                break;
            case R.id.btnEdit:
                name=getTextEditValue(etName);
                address=getTextEditValue(etAddress);
                contacts=getTextEditValue(etConnect);
                phone=getTextEditValue(etPhone);
                email=getTextEditValue(etEmail);
                // Empty input is stored as "" rather than null, so Gson, which skips null fields
                // by default, still writes every edited field into the body.
                datasBean.name= TextUtils.isEmpty(name)?"":name;
                datasBean.address= TextUtils.isEmpty(address)?"":address;
                datasBean.contacts= TextUtils.isEmpty(contacts)?"":contacts;
                datasBean.phone= TextUtils.isEmpty(phone)?"":phone;
                datasBean.email= TextUtils.isEmpty(email)?"":email;

                updateStoreInfo();
                break;
        }
    }

    private void updateStoreInfo() {
        // The whole bean goes out as the JSON body, including its id and the unedited code.
        String requestBody = new Gson().toJson(datasBean);
        RequestBody body = FormBody.create( MediaType.parse("application/json"), requestBody);
        OkGo.<String>post("https://shop-api.example:9797/wap/updateStoreInfo")
                .tag(this)
                .headers(AppStore.headers)
                .upRequestBody(body)
                .execute(new DialogCallback<String>(this,String.class) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("https://shop-api.example:9797/wap/updateStoreInfo",response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // optInt yields 0 when errcode is absent or not numeric, so such a
                            // reply is also handled as success and closes the screen.
                            int errcode = jsonObject.optInt("errcode");
                            String errmsg = jsonObject.optString("errmsg");
                            // errmsg is shown on success and on failure alike, before the code
                            // decides whether to close.
                            showToast(errmsg);
                            if (errcode==0){
                                finish();
                            }
                        } catch (Exception e) {
                            // A body that is not a JSON object is only logged here; the screen
                            // stays open.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Calling super keeps DialogCallback's own error handling in place before
                        // the exception is logged.
                        super.onError(response);
                        Log.e("https://shop-api.example:9797/wap/updateStoreInfo","error:"+response.getException());
                    }

                });
    }

    private void resetPassword() {
        // The numeric id becomes a string by concatenation with an empty string, e.g. id 42 is
        // sent as "42".
        ReSetPasswordRequest reSetPasswordRequest = new ReSetPasswordRequest(datasBean.id + "");
        String requestBody = new Gson().toJson(reSetPasswordRequest);
        RequestBody body = FormBody.create( MediaType.parse("application/json"), requestBody);
        OkGo.<String>post("https://shop-api.example:9797/wap/resetPassword")
                .tag(this)
                .headers(AppStore.headers)
                .upRequestBody(body)
                .execute(new DialogCallback<String>(this,String.class) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("https://shop-api.example:9797/wap/resetPassword",response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            int errcode = jsonObject.optInt("errcode");
                            String errmsg = jsonObject.optString("errmsg");
                            // Success shows a fixed message rather than the server's errmsg; in
                            // both branches the screen stays open.
                            if (errcode==0){
                                showToast("重置成功");
                            }else {
                                showToast(errmsg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Log.e("https://shop-api.example:9797/wap/resetPassword","error:"+response.getException());
                    }

                });
    }
}

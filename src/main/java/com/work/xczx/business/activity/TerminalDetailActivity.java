/*
 * Shows one terminal passed in by the list screen and lets the user move it to another store.
 * initData fills the text views from the "item" extra and keeps its terminal number in terminalId.
 * The change-store button opens SelectStoreActivity for a result. onActivityResult then stores the
 * returned storeId and posts both ids to the server, and the reply's errmsg is shown as a toast.
 */
package com.work.xczx.business.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.work.xczx.R;
import com.work.xczx.base.BaseActivity;
import com.work.xczx.business.bean.ReSetPasswordRequest;
import com.work.xczx.business.bean.TerminalBean;
import com.work.xczx.config.AppStore;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * 终端详情页
 */
public class TerminalDetailActivity extends BaseActivity {

    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tvZDnum)
    TextView tvZDnum;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvIsbind)
    TextView tvIsbind;
    //门店选择
    private final int STORE_SELECT = 100;
    private TerminalBean.DatasBean datasBean;
    private String storeId;

    /**
     * Set only when the screen opens with an item; otherwise it stays null and the update request
     * is built with null.
     */
    private String terminalId;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_terminal_detail);
        ButterKnife.bind(this);
        tv_left.setVisibility(View.VISIBLE);
        tv_title.setText("终端详情页");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // The list screen puts a TerminalBean.DatasBean under "item". Any other Serializable there
        // makes this cast throw, and a missing extra gives null, which leaves every view with its
        // layout text.
        datasBean = (TerminalBean.DatasBean) getIntent().getSerializableExtra("item");
        if (datasBean != null) {
            terminalId = datasBean.terminalno;
            tvZDnum.setText(datasBean.terminalno);
            tvIsbind.setText("");
            tvTime.setText(datasBean.createdate);
            tvAddress.setText(!TextUtils.isEmpty(datasBean.store_name) ? datasBean.store_name : "");
        }
    }

    @OnClick({R.id.tv_left, R.id.btn_change_store})
    public void onViewClicked(View view) {
        // Clicks rejected by the inherited verifyClickTime() check are dropped before any
        // navigation happens.
        if (!verifyClickTime()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.btn_change_store://变更门店
                startActivityForResult(new Intent(this, SelectStoreActivity.class), STORE_SELECT);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request code is ignored, so the update runs only after a
        // store was actually chosen.
        if (resultCode == RESULT_OK && requestCode == STORE_SELECT) {
            // The selection screen returns the store under the "storeId" key, and it replaces
            // storeId before the request reads it.
            storeId = data.getStringExtra("storeId");
            udpateTerminalOfStore();
        }
    }

    //变更终端所在门店
    private void udpateTerminalOfStore() {
        // The body object is built from the new store id and this screen's terminalId, then
        // serialized with Gson as the JSON request body.
        ReSetPasswordRequest requestBean = new ReSetPasswordRequest(storeId, terminalId);
        Gson gson = new Gson();
        String jsonStr = gson.toJson(requestBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonStr);
        final String httpUrl = "https://api.example:9797/wap/udpateTerminalOfStore";
        // Tagging with this ties the request to the activity, and AppStore.headers supplies the
        // shared request headers.
        OkGo.<String>post(httpUrl)
                .tag(this)
                .headers(AppStore.headers)
                .upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e(httpUrl, response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            int errcode = jsonObject.optInt("errcode");
                            String errmsg = jsonObject.optString("errmsg");
                            // The server's errmsg is toasted whatever errcode holds; a body that
                            // is not JSON throws and is only printed.
                            showToast(errmsg);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Network or HTTP failures are only logged under the URL tag, and nothing
                        // is shown to the user.
                        Log.e(httpUrl, "error:" + response.getException());
                    }
                });
    }

}

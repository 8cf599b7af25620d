/*
 * Collects a settlement bank card number and its reserved phone number and submits them to the
 * server. The card number can be typed, or filled from a photo: the select icon opens an image
 * dialog, the chosen image is sent to ApiUtils.imageOcr, and the number parsed from the reply is
 * written into etBankNum. The confirm button reads both fields, stops with a toast if either is
 * empty, and otherwise posts them with the stored token through addBank. The screen closes only
 * when the server answers code 1.
 */
package com.work.xczx.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.work.xczx.R;
import com.work.xczx.base.BaseActivity;
import com.work.xczx.bean.ImageOcrEntity;
import com.work.xczx.common.T;
import com.work.xczx.config.ApiUtils;
import com.work.xczx.config.AppStore;
import com.work.xczx.widget.ImageSelectDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class AddJskActivity extends BaseActivity {

    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.etBankNum)
    EditText etBankNum;
    @BindView(R.id.etPhone)
    EditText etPhone;
    /**
     * Request code that onActivityResult compares against; a result is handled only when it
     * matches and the result is RESULT_OK.
     */
    private final int BANKNAME = 100;
    private String bankName,bankNo,bankMobile,bankBranch;
    private ImageSelectDialog dialog;
    private String isDefault="1";

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_add_jsk);
        ButterKnife.bind(this);
        tvLeft.setVisibility(View.VISIBLE);
        tvLeft.setText("我的结算卡");
        tvTitle.setText("添加结算卡");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && requestCode == BANKNAME) {
            data.getStringExtra("name");
        }
    }

    @OnClick({R.id.tvLeft, R.id.btnSure, R.id.ivSelect_bankcard})
    public void onViewClicked(View view) {
        // Clicks that verifyClickTime rejects are dropped before any branch runs, so none of the
        // actions below can fire.
        if (!verifyClickTime()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tvLeft:
                finish();
                break;
            case R.id.ivSelect_bankcard:
                selectImg("bankcard");
                break;
            case R.id.btnSure:

                // Both fields are read before any check, and the checks run in order, so an empty
                // card number is reported before an empty phone number and only one toast shows.
                bankNo = getEditValue(etBankNum);
                bankMobile = getEditValue(etPhone);

                if (TextUtils.isEmpty(bankNo)) {
                    showToast("请输入银行卡号");
                    return;
                }

                if (TextUtils.isEmpty(bankMobile)) {
                    showToast("请输入预留手机号");
                    return;
                }

                addBank();
                break;
        }
    }

    /**
     * ocrType is passed unchanged to imageOcr. The dialog field holds the newest dialog so the
     * listener can dismiss it once an image comes back.
     */
    private void selectImg(String ocrType) {
        dialog = new ImageSelectDialog(AddJskActivity.this, R.style.ActionSheetDialogStyle);
        dialog.setOnImageSelectDialogListener(new ImageSelectDialog.onImageSelectDialogListener() {
            @Override
            public void onImageSelectResult(String uploadImg) {
                Log.e("uploadImg", uploadImg);
                // A null or empty path means no image was produced, so the dialog stays open and
                // nothing is uploaded.
                if (uploadImg == null || "".equals(uploadImg)) {
                    return;
                }
                dialog.dismiss();
                ApiUtils.imageOcr(AddJskActivity.this, uploadImg, ocrType, false, new ApiUtils.ImageUploadBack() {
                    @Override
                    public void callBack(String image, ImageOcrEntity.DataBean bean) {
                        try {
                            // An empty OCR reply shows a toast asking for manual entry and leaves
                            // the card field untouched.
                            if (image.equals("")) {
                                showToast("识别失败，请手动添加");
                            } else {
                                JSONObject jsonObject = new JSONObject(image);
                                int code = jsonObject.getInt("code");
                                Log.e("wxf", "===code==" + code);
                                // Only code 1 fills the field; any other code leaves the current
                                // input as it is, with no message. A reply missing "data" or
                                // "fullData" throws JSONException and is only logged.
                                if (code == 1) {
                                    JSONObject data = jsonObject.getJSONObject("data");
                                    JSONObject fullData = data.getJSONObject("fullData");
                                    // optString returns an empty string when "idcard" is absent,
                                    // so a code 1 reply without it clears the card field.
                                    String bankcard = fullData.optString("idcard");
                                    //此处为显示银行卡的号的EditText
                                    etBankNum.setText(bankcard);
                                }

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.e("wxf", "===er==" + e.toString());
                        }
                    }
                });
            }

        });
        dialog.show();
    }


    /**
     * Posts the card number and phone as form params with the token header. The request is tagged
     * with this activity so OkGo can cancel it by tag. The server's msg is toasted whatever the
     * code, and a body that is not JSON shows the generic failure toast instead.
     */
    private void addBank() {
        OkGo.<String>post("https://api.example:9797/bankApi/addBank")//
                .tag(this)//
                .headers("token", AppStore.token)//
                .params("bankNum", bankNo)
                .params("bankPhone", bankMobile)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("addBank", response.body().toString());
                        JSONObject json;
                        try {
                            json = new JSONObject(response.body().toString());
                            // optInt gives 0 when "code" is missing, so such a reply counts as
                            // failure and the screen stays open.
                            int code = json.optInt("code");
                            String msg = json.optString("msg");
                            json.optString("data");
                            T.showShort(AddJskActivity.this, msg);
                            if (code == 1) {
                                finish();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            T.showShort(AddJskActivity.this, "提交失败，请稍后重试");
                        }
                    }
                });
    }

}

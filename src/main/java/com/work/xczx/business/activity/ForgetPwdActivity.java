/*
 * Drives a password-reset screen backed by two JSON endpoints. Tapping tvGetCode checks that a
 * phone number was entered, hands tvGetCode to ClickSmsBtn, and posts the number to request a
 * verification code. Tapping btnSure reads all four inputs into fields and rejects the first empty
 * one or a pair of new passwords that differ. It then RSA-encrypts and Base64-encodes the new
 * password and sends it with the phone and code to the reset endpoint. Both requests carry
 * AppStore.headers, and a zero errcode from the reset ends this screen and opens LoginActivity.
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
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.work.xczx.R;
import com.work.xczx.base.BaseActivity;
import com.work.xczx.business.bean.SendAuthRequest;
import com.work.xczx.business.tools.Base64;
import com.work.xczx.business.tools.RSAEncrypt;
import com.work.xczx.config.AppStore;
import com.work.xczx.login.LoginActivity;
import com.work.xczx.utils.ClickSmsBtn;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * 忘记密码
 */
public class ForgetPwdActivity extends BaseActivity {

    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * An optional title from the intent. A null or empty value falls back to the default heading.
     */
    private String title;
    @BindView(R.id.etAcount)
    EditText etAcount;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.etNewPwd)
    EditText etNewPwd;
    @BindView(R.id.etResetPwd)
    EditText etResetPwd;
    @BindView(R.id.tvGetCode)
    TextView tvGetCode;


    /**
     * These fields are overwritten from the inputs on every confirm or get-code click, so they
     * only reflect the latest attempt.
     */
    private String account, code, newPwd, resetPwd;


    @Override
    protected void initUI() {
        setContentView(R.layout.activity_forget_pwd);
        ButterKnife.bind(this);
        tv_left.setVisibility(View.VISIBLE);

    }

    @Override
    protected void initData() {
        title = getIntent().getStringExtra("title");
        tv_title.setText(TextUtils.isEmpty(title) ? "忘记密码" : title);
    }

    @Override
    protected void initListener() {
  
    }

    @OnClick({R.id.tv_left, R.id.btnSure, R.id.tvGetCode})
    public void onViewClicked(View view) {
        if (!verifyClickTime()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.btnSure:
                // All four values are read first, then checked in a fixed order. Only the first
                // missing one is reported, for example an empty code gives the verification-code
                // toast even when both password fields are also empty.
                account = getTextEditValue(etAcount);
                code = getTextEditValue(etCode);
                newPwd = getTextEditValue(etNewPwd);
                resetPwd = getTextEditValue(etResetPwd);
                if (TextUtils.isEmpty(account)) {
                    showToast("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    showToast("请输入验证码");
                    return;
                }

                if (TextUtils.isEmpty(newPwd)) {
                    showToast("请输入新密码");
                    return;
                }

                if (TextUtils.isEmpty(resetPwd)) {
                    showToast("请再次输入新密码");
                    return;
                }

                // This check runs only once both passwords are non-empty. equals compares exactly,
                // so any differing character stops the reset.
                if (!newPwd.equals(resetPwd)) {
                    showToast("两次密码输入不一致");
                    return;
                }

                // A failure while loading the key or encrypting shows the exception message as a
                // toast, and no request is sent.
                try {
                    // 用服务端公钥对新密码做 RSA 加密后再 Base64 编码
                    String newPwdEnco = Base64.encode(RSAEncrypt.encrypt(RSAEncrypt.loadPublicKeyByStr("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEApVIcqLHYGJ0d1ZeGPDBL4cfutgumlk6CeIFTzXjY5NLyEMl9hcnL4ji3bay4iqIZe203p3wpU6JTZO9LR/o8X1NyV0kQn+SSYuSTCWtKN5YgbjIu0nlK6Fuu518+XlxRtcSufgJUkWmc1NbEcxNagQTSibIRHSMpQLJFheZlnl5sIzD3OeENqW7MMawLAu9s9aIl/FqB4VURO2YNDYiXcLFfyIoiIwe4HlIw5LX8aFP104A5QfbTXyvVPhrsKMWMmIpgcep/qucoU+46QQZw2H9XRNFgnuujg0cgva38TPOtfzrz176ePdVarQjZn3m6oOrls0qwJlOolU7gwAz5JwIDAQAB"), newPwd.getBytes()));
                    // The field holds the encoded ciphertext only until the next confirm click
                    // rereads the EditText.
                    newPwd = newPwdEnco;
                    Log.e("===newPwd====", newPwdEnco);
                    // The server receives the encrypted, Base64-encoded password, never the typed
                    // text.
                    reset(account, code, newPwdEnco);
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast(e.getMessage());
                }
                break;
            case R.id.tvGetCode:
                // Requesting a code needs only the phone number, so the other fields are not read
                // or checked.
                account = getTextEditValue(etAcount);
                if (TextUtils.isEmpty(account)) {
                    showToast("请输入手机号");
                    return;
                }
                // ClickSmsBtn gets the button before the request goes out, so it runs whether or
                // not the request later succeeds.
                ClickSmsBtn.clickGetSms(this, "s后重新获取", tvGetCode);
                sendAuth(account);
                break;
        }
    }

    /**
     * 发送验证码
     */
    private void sendAuth(String phone) {
        // The one-argument constructor carries only the phone, while reset uses the three-argument
        // form. Gson serializes the object's fields as the JSON keys.
        SendAuthRequest request = new SendAuthRequest(phone);
        String msgStr = new Gson().toJson(request);
        Log.e("===msgStr===", msgStr);

        MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json");
        // The JSON string is sent as the raw body with an application/json type, not as form
        // fields.
        RequestBody requestBody = FormBody.create(MEDIA_TYPE_JSON, msgStr);
        OkGo.<String>post("https://api.example:9797/wap/config/pwd/reset/sendAuth").tag(this)
                .headers(AppStore.headers)
                .upRequestBody(requestBody)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("https://api.example:9797/wap/config/pwd/reset/sendAuth", response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            jsonObject.optString("errcode");
                            // optString returns an empty string when errmsg is absent, so a reply
                            // without it shows an empty toast.
                            String errMsg = jsonObject.optString("errmsg");
                            showToast(errMsg);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * 重置密码
     */
    private void reset(String mobileNumber, String authCode, String password) {
        SendAuthRequest request = new SendAuthRequest(mobileNumber, authCode, password);
        String msgStr = new Gson().toJson(request);
        Log.e("===请求参数===", msgStr);

        MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json");
        RequestBody requestBody = FormBody.create(MEDIA_TYPE_JSON, msgStr);
        OkGo.<String>post("https://api.example:9797/wap/config/pwd/reset").tag(this)
                .headers(AppStore.headers)
                .upRequestBody(requestBody)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("https://api.example:9797/wap/config/pwd/reset", response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // optInt yields 0 when errcode is missing or not numeric, and that
                            // case takes the success branch below.
                            int errCode = jsonObject.optInt("errcode");
                            String errMsg = jsonObject.optString("errmsg");
                            showToast(errMsg);
                            if (errCode == 0) {
                                // The screen closes before LoginActivity opens, so back navigation
                                // from login does not return here.
                                finish();
                                openActivity(LoginActivity.class);
                            }

                        } catch (Exception e) {
                            // A body that is not valid JSON is only printed, and no toast is
                            // shown.
                            e.printStackTrace();
                        }
                    }
                });
    }
}

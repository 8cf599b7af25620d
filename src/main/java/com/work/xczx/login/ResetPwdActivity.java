/*
 * Password reset screen. One button requests an SMS code for the entered phone. The other
 * validates the phone, the code and the new password typed twice, then posts them. On a code 0
 * reply it wipes the locally saved login data and sends the user to LoginActivity; the back row
 * just finishes.
 */
package com.work.xczx.login;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.work.xczx.R;
import com.work.xczx.base.BaseActivity;
import com.work.xczx.common.SPUtils;
import com.work.xczx.config.ApiUtils;
import com.work.xczx.config.AppStore;
import com.work.xczx.sqlite.dao.LoginDataDao;
import com.work.xczx.utils.CheckUtil;
import com.work.xczx.utils.ClickSmsBtn;

import org.json.JSONException;
import org.json.JSONObject;

public class ResetPwdActivity extends BaseActivity {


    @BindView(R.id.etPhone)
    TextInputEditText etPhone;
    @BindView(R.id.etCode)
    TextInputEditText etCode;
    @BindView(R.id.etPwd)
    TextInputEditText etPwd;
    @BindView(R.id.etRePwd)
    TextInputEditText etRePwd;
    @BindView(R.id.tvCode)
    TextView tvCode;


    /**
     * Form snapshot filled on each click; retrievePwd() reads these, not the views.
     */
    private String phone;
    private String code;
    private String pwd;
    private String repwd;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_reset_pwd);
        ButterKnife.bind(this);

        setStatusBar(getResources().getColor(R.color.white));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.tvCode, R.id.btnNext, R.id.llBack})
    public void onViewClicked(View view) {
        // Clicks that verifyClickTime() rejects do nothing.
        if (!verifyClickTime())
            return;

        switch (view.getId()) {
            case R.id.tvCode:
                // Requesting a code needs only a valid phone; the other fields are not read.
                phone = getEditValue(etPhone);
                if (!CheckUtil.isMobile(phone)) {
                    showToast("请输入正确的手机号");
                    return;
                }

                ClickSmsBtn.clickGetSms(this, "s后重新获取", tvCode);
                ApiUtils.sendCode(this, phone);
                break;
            case R.id.btnNext:
                phone = getEditValue(etPhone);
                code = getEditValue(etCode);
                pwd = getEditValue(etPwd);
                repwd = getEditValue(etRePwd);
                // 验证
                if (!CheckUtil.isMobile(phone)) {
                    showToast("请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    showToast("请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(pwd)) {
                    showToast("请输入新密码");
                    return;
                }
                if (TextUtils.isEmpty(repwd)) {
                    showToast("请再次输入新密码");
                    return;
                }
                // Compared only after both are non-empty. "abc1" and "abc2" reach this toast,
                // while "abc1" and "" stop at the previous one. repwd is not sent; this check is
                // its only use.
                if (!pwd.equals(repwd)) {
                    showToast("两次密码输入不一致");
                    return;
                }

                // 提交修改
                retrievePwd();


                break;
            case R.id.llBack:
                finish();
                break;
        }
    }

    private void retrievePwd() {
        // Posts the phone, SMS code and new password as form fields, and handles the reply with a
        // plain StringCallback.
        OkGo.<String>post("https://api.example:9797/customerApi/retrievePwd")
                .tag(this)
                .params("mobile", phone)
                .params("smsCode", code)
                .params("pwd", pwd)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("retrievePwd", response.body().toString());
                        try {
                            JSONObject obj = new JSONObject(response.body().toString());
                            // This int shadows the code field. optInt yields 0 when the key is
                            // missing or not a number, and that is treated as success.
                            int code = obj.optInt("code");
                            String msg = obj.optString("msg");
                            showToast(msg);
                            if (code == 0) {

                                // SplashActivity auto-logs in from the saved phone and password,
                                // or else from the first stored login row. Clearing both means the
                                // next start goes to LoginActivity instead of reusing the old
                                // password.
                                LoginDataDao.getInstance(ResetPwdActivity.this).clearList();
                                SPUtils.saveStringData(ResetPwdActivity.this, "phone", "");
                                SPUtils.saveStringData(ResetPwdActivity.this, "password", "");
                                // The global session is cleared before the login screen opens, so
                                // nothing there sees the old account.
                                AppStore.loginData = null;
                                AppStore.customerInfo = null;
                                openActivity(LoginActivity.class);
                                finish();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A body that is not a JSON object shows a parse-failure toast and
                            // leaves the screen open.
                            showToast("数据解析失败");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Only delegates to StringCallback; no message is shown here when the
                        // request fails.
                        super.onError(response);
                    }
                });

    }
}

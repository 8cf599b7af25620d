/*
 * Registration screen with two tabs that share one form. The chosen tab sets the static
 * AppStore.REGIST_TYPE, which decides which rows are visible and is also sent to the server as
 * isAgent. initUI inflates and binds the views, initData puts the screen into the type-1 tab, and
 * every click arrives through onViewClicked. Submitting copies the four inputs into fields and
 * validates them; only type 1 then calls register(), which posts the form and closes the screen
 * when the JSON reply carries code 0.
 */
package com.work.xczx.login;

import android.content.Intent;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.work.xczx.R;
import com.work.xczx.activity.WebViewActivity2;
import com.work.xczx.base.BaseActivity;
import com.work.xczx.business.callback.DialogCallback;
import com.work.xczx.config.ApiUtils;
import com.work.xczx.config.AppStore;
import com.work.xczx.utils.CheckUtil;
import com.work.xczx.utils.ClickSmsBtn;

import org.json.JSONException;
import org.json.JSONObject;

public class RegistActivity extends BaseActivity {


    @BindView(R.id.tvLogin)
    TextView tvLogin;
    @BindView(R.id.tvMsgLogin)
    TextView tvMsgLogin;
    @BindView(R.id.llSelect)
    LinearLayout llSelect;
    @BindView(R.id.llSao)
    LinearLayout llSao;
    @BindView(R.id.tilYqr)
    LinearLayout tilYqr;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etPwd)
    EditText etPwd;
    @BindView(R.id.etYqr)
    EditText etYqr;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.cb_agree)
    CheckBox cb_agree;
    @BindView(R.id.txt_agreement)
    TextView txt_agreement;
    @BindView(R.id.tvCode)
    TextView tvCode;
    @BindView(R.id.ivEye)
    ImageView ivEye;

    /**
     * Mask state for the ivEye toggle. When true, the next click reveals the password; when false,
     * it masks it again.
     */
    private boolean iseye = true;


    /**
     * Snapshot of the form, taken on each submit. register() reads these fields, not the
     * EditTexts, so they must be refreshed before it is called.
     */
    private String parentAgent;
    private String password;
    private String phone;
    private String smsCode;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_regist);
        // Binding has to follow setContentView, because the lookup starts at the window's views
        // and fails on any required id it cannot find.
        ButterKnife.bind(this);

        setStatusBar(getResources().getColor(R.color.white));
    }

    @Override
    protected void initData() {
        tvLogin.setBackgroundResource(R.drawable.circle_d5dbff_30);
        tvLogin.setTextColor(getResources().getColor(R.color.black));
        tvMsgLogin.setBackgroundResource(0);
        tvMsgLogin.setTextColor(getResources().getColor(R.color.gray_8d));
        llSelect.setVisibility(View.GONE);
        llSao.setVisibility(View.GONE);
        // Same state a tvLogin click produces: type 1 with the select and sao rows hidden. tilYqr
        // is left as the layout defines it.
        AppStore.REGIST_TYPE = 1;
    }

    @Override
    protected void initListener() {
    }

    @OnClick({R.id.btnSure, R.id.ivEye, R.id.tvBack, R.id.tvCode, R.id.tvLogin, R.id.tvMsgLogin, R.id.cb_agree, R.id.txt_agreement})
    public void onViewClicked(View view) {
        // Clicks that the base class's verifyClickTime() rejects are dropped before any case runs.
        // This is in addition to the debouncing listener the binding installs.
        if (!verifyClickTime())
            return;

        switch (view.getId()) {
            case R.id.btnSure:
                // The agreement box is checked first, so no field is read or validated until it is
                // ticked.
                if (!cb_agree.isChecked()) {
                    showToast("请先同意用户注册协议");
                    return;
                }
                parentAgent = getEditValue(etYqr);
                password = getEditValue(etPwd);
                smsCode = getEditValue(etCode);
                phone = getEditValue(etPhone);

                // 验证
                if (!CheckUtil.isMobile(phone)) {
                    showToast("请输入正确的手机号");
                    return;
                }
                // Checks run in this order in both tabs and stop at the first failure. For
                // example, a valid phone with an empty invite code shows only the invite-code
                // toast, even though the type-0 tab hides that row.
                if (TextUtils.isEmpty(parentAgent)) {
                    showToast("请填写邀请码");
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    showToast("请输入密码");
                    return;
                }
                if (TextUtils.isEmpty(smsCode)) {
                    showToast("请输入验证码");
                    return;
                }

                // Only type 1 produces a request. In the type-0 tab the same validated form ends
                // at a toast.
                if (AppStore.REGIST_TYPE == 1) {
                    register();
                } else {

                    showToast("暂时无法进行商户注册");
                }
                break;
            case R.id.ivEye:
                // Revealing uses HideReturnsTransformationMethod, which shows the text as typed;
                // masking goes back to PasswordTransformationMethod. The icon swaps in step.
                if (iseye) {
                    ivEye.setImageResource(R.mipmap.eyeclose);
                    etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    iseye = false;
                } else {
                    ivEye.setImageResource(R.mipmap.eyeshow);
                    etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    iseye = true;
                }

                break;
            case R.id.tvBack:
                finish();
                break;
            case R.id.tvCode:
                // Asking for a code needs only a valid phone; no other field is read.
                phone = getEditValue(etPhone);
                if (!CheckUtil.isMobile(phone)) {
                    showToast("请输入正确的手机号");
                    return;
                }

                ClickSmsBtn.clickGetSms(this, "s后重新获取", tvCode);
                ApiUtils.sendCode(this, phone);
                break;
            case R.id.tvLogin:
                tvLogin.setBackgroundResource(R.drawable.circle_d5dbff_30);
                tvLogin.setTextColor(getResources().getColor(R.color.black));
                tvMsgLogin.setBackgroundResource(0);
                tvMsgLogin.setTextColor(getResources().getColor(R.color.gray_8d));
                // Type 1 shows the invite-code row and hides the select and sao rows. The
                // tvMsgLogin case below does the reverse and sets type 0.
                tilYqr.setVisibility(View.VISIBLE);
                llSelect.setVisibility(View.GONE);
                llSao.setVisibility(View.GONE);
                AppStore.REGIST_TYPE = 1;
                break;
            case R.id.tvMsgLogin:
                tvLogin.setBackgroundResource(0);
                tvLogin.setTextColor(getResources().getColor(R.color.gray_8d));
                tvMsgLogin.setBackgroundResource(R.drawable.circle_d5dbff_30);
                tvMsgLogin.setTextColor(getResources().getColor(R.color.black));
                llSelect.setVisibility(View.VISIBLE);
                llSao.setVisibility(View.VISIBLE);
                tilYqr.setVisibility(View.GONE);
                AppStore.REGIST_TYPE = 0;
                break;
            // cb_agree is wired to this method but has no case, so its click only passes the time
            // check. Its checked state is read at submit.
            case R.id.txt_agreement:
                // Opens the agreement page in WebViewActivity2, passing the address and the title
                // as the "url" and "title" extras.
                startActivity(new Intent(this, WebViewActivity2.class)
                        .putExtra("url", "https://api.example/xieyi1.html")
                        .putExtra("title", "用户协议"));

                break;
        }
    }

    /**
     * Sends the fields captured at submit as form parameters, with REGIST_TYPE as isAgent; this is
     * 1 whenever this method runs, since only that branch calls it. The request is tagged with
     * this activity in OkGo.
     */
    private void register() {
        OkGo.<String>post("https://api.example:9797/customerApi/register")
                .tag(this)
                .params("isAgent", AppStore.REGIST_TYPE)
                .params("mobile", phone)
                .params("parentAgent", parentAgent)
                .params("password", password)
                .params("smsCode", smsCode)
                .execute(new DialogCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("register", response.toString());
                        try {
                            // The body must parse as a JSON object. optInt gives 0 when "code" is
                            // missing or not a number, so such a reply also closes the screen.
                            // Example: {"code":0,"msg":"ok"} toasts "ok" and finishes;
                            // {"code":1,"msg":"taken"} toasts "taken" and stays open.
                            JSONObject obj = new JSONObject(response.body());
                            int code = obj.optInt("code");
                            String msg = obj.optString("msg");
                            // The server's msg is shown for every parsed reply, success or not.
                            // optString yields an empty string when it is absent.
                            showToast(msg);
                            if (code == 0) {
                                finish();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A body that is not a JSON object ends here with the generic failure
                            // toast, and the screen stays open.
                            showToast("注册失败，请稍后重试");
                        }
                    }
                });

    }

}

/*
 * Runs the login screen. On start it prefills phone and password from SPUtils. Taps go through
 * onViewClicked, and submitting calls ApiUtils.login; a non-null result posts "true" on AppBus,
 * opens MainActivity and finishes this activity. Each resume shows a privacy agreement dialog
 * until the "xieyi" flag is saved. Refusing the agreement leads to an exit prompt that either ends
 * the process or reopens the agreement. The back key goes through onKeyDown and a static
 * double-press counter, and the shared AppStore.LOGIN_TYPE decides the login arguments and which
 * reset screen opens.
 */
package com.work.xczx.login;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.anzewei.parallaxbacklayout.ParallaxHelper;
import com.work.xczx.MainActivity;
import com.work.xczx.R;
import com.work.xczx.activity.WebViewActivity2;
import com.work.xczx.base.BaseActivity;
import com.work.xczx.bean.LoginData;
import com.work.xczx.business.activity.ForgetPwdActivity;
import com.work.xczx.common.SPUtils;
import com.work.xczx.config.ApiUtils;
import com.work.xczx.config.AppBus;
import com.work.xczx.config.AppStore;
import com.work.xczx.utils.CheckUtil;
import com.work.xczx.utils.ClickSmsBtn;
import com.work.xczx.widget.X5WebView;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.tvDLLogin)
    TextView tvDLLogin;
    @BindView(R.id.llPwd)
    LinearLayout llPwd;
    @BindView(R.id.llCode)
    LinearLayout llCode;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etPwd)
    EditText etPwd;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.tvCode)
    TextView tvCode;
    @BindView(R.id.ivEye)
    ImageView ivEye;
    @BindView(R.id.zhzc)
    TextView zhzc;


    /**
     * phone and password first hold the saved preference values. They are overwritten with the
     * field contents when the user sends a code or submits the form.
     */
    private String phone;
    private String smsCode;
    private String password;


    @Override
    protected void initListener() {

    }

    @Override
    protected void initUI() {
        // The layout must be set before ButterKnife.bind, because the binding finds views under
        // the window's decor view and throws if a required id is missing.
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        setStatusBar(getResources().getColor(R.color.white));
    }

    @Override
    protected void initData() {
        // The screen starts in password mode with the code row hidden.
        llPwd.setVisibility(View.VISIBLE);
        llCode.setVisibility(View.GONE);


        // An empty default means nothing is saved, so the checks below leave the fields blank.
        phone = SPUtils.getStringData(this, "phone", "");
        password = SPUtils.getStringData(this, "password", "");

        if (!TextUtils.isEmpty(phone)) {
            etPhone.setText(phone);
        }
        if (!TextUtils.isEmpty(password)) {
            etPwd.setText(password);
        }
        // setFlags replaces the paint's existing flag set with the underline flag alone.
        zhzc.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);


    }


    /**
     * This is left empty so the system back path does nothing. Real back handling happens in
     * onKeyDown, which reaches super.onBackPressed through exit().
     */
    @Override
    public void onBackPressed() {

    }


    /**
     * True means the password is currently masked.
     */
    private boolean iseye = true;
    /**
     * This is kept so isShowXieyi can tell whether an agreement dialog is already showing and
     * avoid stacking a second one.
     */
    private Dialog xieyiDialog;
    private Drawable drawableBottom;

    @OnClick({R.id.tvDLLogin, R.id.tvCode, R.id.btnSure, R.id.ivEye, R.id.zhzc, R.id.zhmm, R.id.tvForget})
    public void onViewClicked(View view) {

        // Taps are dropped whenever the base class's verifyClickTime returns false.
        if (!verifyClickTime()) {
            return;
        }

        switch (view.getId()) {
            // Switches to password mode. LOGIN_TYPE 2 later selects ResetPwdActivity for zhmm and
            // an empty string as the fifth login argument.
            case R.id.tvDLLogin:
                llPwd.setVisibility(View.VISIBLE);
                zhzc.setVisibility(View.VISIBLE);
                llCode.setVisibility(View.GONE);
                AppStore.LOGIN_TYPE = 2;
                break;

            case R.id.btnSure:

                phone = getEditValue(etPhone);
                password = getEditValue(etPwd);

                // Example: with LOGIN_TYPE 1, smsCode and "issh" are sent; with LOGIN_TYPE 2, null
                // and "" are sent. Any other value sends null and "issh".
                ApiUtils.login(
                        LoginActivity.this,
                        phone,
                        password,
                        AppStore.LOGIN_TYPE == 1 ? smsCode : null,
                        AppStore.LOGIN_TYPE == 2 ? "" : "issh",
                        new ApiUtils.LoginBack() {
                            @Override
                            public void callBack(LoginData loginData) {

                                // A null result leaves the user on this screen with no navigation.
                                if (loginData != null) {
                                    AppBus.getInstance().post("true");
                                    openActivity(MainActivity.class);
                                    finish();
                                }
                            }
                        });

                break;


            // 注册
            case R.id.zhzc:

                openActivity(RegistActivity.class);

                break;

            case R.id.zhmm:
                if (AppStore.LOGIN_TYPE == 2) {
                    openActivity(ResetPwdActivity.class);
                } else {
                    openActivity(ForgetPwdActivity.class);
                }
                break;

            // Toggles between plain and masked text and swaps the eye icon to match. iseye tracks
            // which state is shown.
            case R.id.ivEye:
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

            case R.id.tvForget:  // 忘记密码
                openActivity(ResetPwdActivity.class);
                break;

            case R.id.tvCode:

                phone = getEditValue(etPhone);
                // The countdown starts before the code request, and both happen only when
                // CheckUtil.isMobile accepts the number. Otherwise only a toast is shown.
                if (CheckUtil.isMobile(phone)) {

                    //点击发送短信按钮动画
                    ClickSmsBtn.clickGetSms(LoginActivity.this, "s后重新获取", tvCode);
                    //请求获取验证码
                    ApiUtils.sendCode(LoginActivity.this, phone);

                } else {
                    showToast("请输入正确的手机号");
                }


                break;
        }
    }


    /**
     * 是否已经阅读用户协议
     */
    private void isShowXieyi() {
        boolean isReadXieyi = SPUtils.getBoolean(this, "xieyi", false);

        // Once the agreement dialog is dismissed, isShowing is false, so the next resume shows it
        // again until the flag is saved as true.
        if (!isReadXieyi && (xieyiDialog == null || !xieyiDialog.isShowing())) {
            showXieyiDetail();
        }


    }

    @Override
    protected void onResume() {
        super.onResume();

        ParallaxHelper.getInstance();
        // Turns off the parallax swipe-back gesture, so this screen cannot be swiped away.
        ParallaxHelper.getParallaxBackLayout(this).setEnableGesture(false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            isShowXieyi();
        }

    }

    /**
     * 隐私协议详情
     */
    private void showXieyiDetail() {
        View view = View.inflate(this, R.layout.layout_xieyi, null);
        // The dialog is shown before its content is set. setCancelable(false) stops back presses
        // and outside taps from dismissing it, so one of the buttons must be used.
        final Dialog dialog = new AlertDialog.Builder(this).create();
        xieyiDialog = dialog;
        dialog.show();
        dialog.setCancelable(false);
        dialog.setContentView(view);

        X5WebView wvXieyi = (X5WebView) view.findViewById(R.id.wv);
        TextView tvXieyi = (TextView) view.findViewById(R.id.tvXieyi);

        TextView tvCancel = (TextView) view.findViewById(R.id.tvCancel);
        TextView tvRefuse = (TextView) view.findViewById(R.id.tvRefuse);
        TextView tvSure = (TextView) view.findViewById(R.id.tvSure);

        WebSettings webSettings = wvXieyi.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // 缩放操作
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false); // 设置内置的缩放控件。若为false，则该WebView不可缩放
        webSettings.setAllowFileAccess(true); //设置可以访问文件
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS); // 支持内容重新布局
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(false);
        //缓存
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        //启用地理定位
        webSettings.setGeolocationEnabled(true);
        //最大缓存
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        //支持插件
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);

        wvXieyi.loadUrl("https://app.example/xieyi3.html");

        // Opens the privacy policy page in WebViewActivity2 while leaving the agreement dialog
        // open.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 隐私协议
                startActivity(new Intent(LoginActivity.this, WebViewActivity2.class).putExtra("url", "https://app.example/xieyi2.html").putExtra("title", "隐私协议"));
            }
        });


        tvRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Refusing replaces the agreement dialog with the exit prompt.
                showIsExcit();
            }
        });

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is saved before dismissing, so later resumes and the exit prompt's
                // cancel path no longer reopen the agreement.
                SPUtils.saveBoolean(LoginActivity.this, "xieyi", true);
                dialog.dismiss();
            }
        });

    }


    /**
     * 是否退出应用
     */
    private void showIsExcit() {

        View viewDialog = View.inflate(this, R.layout.layout_dialog_center, null);
        final Dialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        dialog.setCancelable(false);
        dialog.setContentView(viewDialog);

        TextView tvCancel = (TextView) viewDialog.findViewById(R.id.tvCancel);
        TextView tvSure = (TextView) viewDialog.findViewById(R.id.tvSure);


        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Reads the flag again on cancel and reopens the agreement only while it is still
                // unaccepted.
                boolean isReadXieyi = SPUtils.getBoolean(LoginActivity.this, "xieyi", false);
                if (!isReadXieyi) {
                    showXieyiDetail();
                }
            }
        });

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // System.exit(0) ends the whole process.
                System.exit(0);
                finish();
            }
        });


    }


    /**
     * This static counter is shared by all instances. It goes up once per back press and comes
     * back down 2 seconds later through the handler.
     */
    private static int isExit;
    /**
     * A Handler built with no Looper argument binds to the looper of the thread that creates it,
     * which here is the activity's creating thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit--;
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // Example: the first press sets the counter to 1 and shows a toast, and it drops back
            // to 0 after 2 s. A second press within those 2 s makes it 2 and closes the screen
            // through super.onBackPressed.
            isExit++;
            exit();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void exit() {
        if (isExit < 2) {
            showToast("再点一次退出程序");
            handler.sendEmptyMessageDelayed(0, 2000);
        } else {
            super.onBackPressed();
        }
    }
}

/*
 * Shows the logged-in customer's mobile number and lets them close the account. The confirm button
 * opens a centred dialog, and only the dialog's select callback sends the log-out POST with the
 * partner id. A code 0 reply opens the login screen, and every reply's message is toasted.
 */
package com.work.xczx.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.work.xczx.R;
import com.work.xczx.base.BaseActivity;
import com.work.xczx.business.callback.DialogCallback;
import com.work.xczx.config.AppStore;
import com.work.xczx.login.LoginActivity;
import com.work.xczx.utils.PopWindowUtils;

import org.json.JSONObject;

public class ZHZXDelActivity extends BaseActivity {
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvAcount)
    TextView tvAcount;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_zhzxdel);
        ButterKnife.bind(this);
        tvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("账户注销");
    }

    @Override
    protected void initData() {
        // Reads AppStore.customerInfo, so that object must already be filled in when this screen
        // opens.
        tvAcount.setText(AppStore.customerInfo.mobile);
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.tvLeft, R.id.btnSure})
    public void onViewClicked(View view) {
        if (!verifyClickTime()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tvLeft:
                finish();
                break;
            case R.id.btnSure:
                // Nothing is sent when the button is tapped. logOut runs only after the user
                // confirms in the dialog.
                PopWindowUtils.showCenterDialog(ZHZXDelActivity.this, "温馨提示",
                        "确定注销", "请认真阅读《请知悉》，确认无误后再操作",
                        new PopWindowUtils.CallBackt() {
                            @Override
                            public void onSelect(String title) {
                                logOut();
                            }
                        });
                break;
        }
    }

    /**
     * 注销
     */
    private void logOut() {
        // Posts the logged-in partner id. The response is handled as a plain String by a
        // DialogCallback created with this activity.
        OkGo.<String>post("https://api.example:9797/customerApi/logOut")//
                .tag(this)//
                .params("partnerId", AppStore.loginData.id)
                .execute(new DialogCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // The body is parsed as JSON. A malformed body throws, and the
                            // exception is printed, so no toast or navigation happens.
                            JSONObject jsonObject0 = new JSONObject(response.body());
                            int code = jsonObject0.optInt("code");
                            String msg = jsonObject0.optString("msg");
                            // The server's message is shown for every code, so a refusal is also
                            // reported.
                            showToast(msg);
                            if (code == 0) {
                                // Only code 0 leads to the login screen. On any other code the
                                // user stays on this page.
                                openActivity(LoginActivity.class);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}

/*
 * Lets a logged-in user change their password. The header save text and the confirm button both
 * validate three inputs and then post the change to a fixed endpoint with OkGo. When the response
 * code is 0, the stored login rows, the saved phone and password, and the in-memory AppStore login
 * data are cleared and the login screen opens, so the user has to sign in again. The values pass
 * from onViewClicked to updatePwd through the fields old and newpwd.
 */
package com.work.xczx.activity;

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
import com.work.xczx.common.SPUtils;
import com.work.xczx.config.AppStore;
import com.work.xczx.login.LoginActivity;
import com.work.xczx.sqlite.dao.LoginDataDao;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdataPwdActivity extends BaseActivity {

    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.etOld)
    EditText etOld;
    @BindView(R.id.etNew)
    EditText etNew;
    @BindView(R.id.etNewReset)
    EditText etNewReset;
    /**
     * Set in onViewClicked just before updatePwd reads them, so they hold the last submitted input
     * rather than the live field text.
     */
    private String newpwd;
    private String newreset;
    private String old;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_updata_pwd);
        ButterKnife.bind(this);
        tvLeft.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setTextColor(getResources().getColor(R.color.white));
        tvLeft.setText("账户安全");
        tvRight.setText("保存");
        tvTitle.setText("修改密码");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.tvLeft, R.id.tvRight, R.id.btnSure})
    public void onViewClicked(View view) {
        if (!verifyClickTime()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tvLeft:
                finish();
                break;
            case R.id.tvRight:
            // tvRight and btnSure fall through to the same validation and submit path.
            case R.id.btnSure:
                old = getEditValue(etOld);
                newpwd = getEditValue(etNew);
                newreset = getEditValue(etNewReset);
                // The checks run in order and stop at the first failure, so only one toast
                // appears; TextUtils.isEmpty treats null and an empty string alike.
                if (TextUtils.isEmpty(old)) {
                    showToast("请输入旧密码");
                    return;
                }
                if (TextUtils.isEmpty(newpwd)) {
                    showToast("请输入新密码");
                    return;
                }
                if (TextUtils.isEmpty(newreset)) {
                    showToast("请再次输入新密码");
                    return;
                }
                // Only the two new entries are compared with each other; the old password is just
                // sent to the server.
                if (!newpwd.equals(newreset)) {
                    showToast("两次密码输入不一致");
                    return;
                }
                updatePwd();
                break;
            default:
                break;
        }
    }

    private void updatePwd() {
        // tag(this) labels the request with this activity. AppStore.loginData must be non-null
        // here because its id and agent flag are read to build the request.
        OkGo.<String>post("https://api.example:9797/customerApi/updatePwd")
                .tag(this)
                .params("customerId", AppStore.loginData.getId())
                .params("isAgent", AppStore.loginData.getIsAgent())
                .params("oldPwd", old)
                .params("pwd", newpwd)//修改密码
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("updatePwd", response.body().toString());
                        try {
                            // optInt and optString return 0 and an empty string when a key is
                            // absent, so a JSON body without a code takes the success branch
                            // below.
                            JSONObject object = new JSONObject(response.body().toString());
                            int code = object.optInt("code");
                            String msg = object.optString("msg");
                            // The server's message is shown whatever the code is.
                            showToast(msg);
                            if (code == 0) {
                                LoginDataDao.getInstance(UpdataPwdActivity.this).clearList();//清除数据库
                                SPUtils.saveStringData(UpdataPwdActivity.this, "phone", "");
                                SPUtils.saveStringData(UpdataPwdActivity.this, "password", "");
                                AppStore.loginData = null;
                                AppStore.customerInfo = null;
                                openActivity(LoginActivity.class);
                                finish();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}

/*
 * Shows the settings screen: the title bar, the current cache size and the installed version name.
 * Every tapped row goes through one click handler. A tap opens another screen, shows the
 * clear-cache dialog, queries the version endpoint, or confirms a logout that wipes stored login
 * data before opening LoginActivity. The clear-cache dialog lives in the inherited mMaterialDialog
 * field, which is built on demand and set back to null on dismiss. The version check runs
 * asynchronously and shows its result in a centred dialog from its success callback.
 */
package com.work.xczx.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.Html;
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
import com.work.xczx.bean.VersionBean;
import com.work.xczx.business.activity.PushSetActivity;
import com.work.xczx.common.SPUtils;
import com.work.xczx.config.AppStore;
import com.work.xczx.login.LoginActivity;
import com.work.xczx.sqlite.dao.LoginDataDao;
import com.work.xczx.sqlite.dao.UserInfoDao;
import com.work.xczx.utils.CleanMessageUtil;
import com.work.xczx.utils.PopWindowUtils;
import com.work.xczx.utils.VersionUtils;

import me.drakeet.materialdialog.MaterialDialog;

/**
 * 设置
 */
public class SetActivity extends BaseActivity {

    /**
     * ButterKnife.bind in initUI fills these four fields; they are null before that call.
     */
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvVersion)
    TextView tvVersion;
    @BindView(R.id.tvNum)
    TextView tvNum;

    @Override
    protected void initUI() {
        // The layout must be set before ButterKnife.bind, because binding looks the ids up in the
        // content view.
        setContentView(R.layout.activity_set);
        ButterKnife.bind(this);
        tvLeft.setVisibility(View.VISIBLE);
        tvLeft.setText("我的");
        tvTitle.setText("设置");
    }

    @Override
    protected void initData() {
        try {
            // getTotalCacheSize may throw; on failure the label falls back to a bare "0" without
            // the cache prefix text.
            tvNum.setText("当前缓存:" + CleanMessageUtil.getTotalCacheSize(getComeActivity()));
        } catch (Exception e) {
            e.printStackTrace();
            tvNum.setText("0");
        }
        tvVersion.setText("当前版本 V" + VersionUtils.getVersionName(getComeActivity()));
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.tvLeft, R.id.tvSafe, R.id.tvXiey, R.id.tvXiey2, R.id.tvCheck, R.id.tvClearCache, R.id.btnSure, R.id.tvSend})
    public void onViewClicked(View view) {
        // A click that verifyClickTime rejects is dropped before any case runs.
        if (!verifyClickTime()) return;
        switch (view.getId()) {
            case R.id.tvLeft:
                finish();
                break;
            case R.id.tvSafe:
                openActivity(AccountSafeActivity.class);
                break;
            case R.id.tvXiey:
                // Both agreement rows open WebViewActivity2 with the same extra keys; only the url
                // and title values differ.
                startActivity(new Intent(SetActivity.this, WebViewActivity2.class)
                        .putExtra("url", "https://service.example/xieyi1.html").putExtra("type", "xieyi").putExtra("title", "用户协议"));
                break;
            case R.id.tvXiey2:
                startActivity(new Intent(SetActivity.this, WebViewActivity2.class)
                        .putExtra("url", "https://service.example/xieyi2.html").putExtra("type", "xieyi").putExtra("title", "隐私协议"));
                break;
            case R.id.tvCheck:
                setcheckVersion();
                break;
            case R.id.tvClearCache:
                // Any exception while building the dialog, including reading the cache size, is
                // printed and the tap does nothing more.
                try {
                    showClearDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.btnSure:
                // Nothing is cleared until the user confirms in the dialog.
                PopWindowUtils.showCenterDialog(this, "退出登录", "确定", "是否确认退出?", new PopWindowUtils.CallBackt() {
                    @Override
                    public void onSelect(String data) {
                        // Logout wipes both database tables, blanks the saved phone and password,
                        // then nulls the in-memory AppStore copies, so no data from the old
                        // session remains when LoginActivity opens. finish then removes this
                        // screen from the back stack.
                        LoginDataDao.getInstance(SetActivity.this).clearList();
                        UserInfoDao.getInstance(SetActivity.this).clearList();
                        SPUtils.saveStringData(SetActivity.this, "phone", "");
                        SPUtils.saveStringData(SetActivity.this, "password", "");
                        AppStore.loginData = null;
                        AppStore.customerInfo = null;
                        showToast("退出成功！");
                        openActivity(LoginActivity.class);
                        finish();
                    }
                });
                break;
            case R.id.tvSend:
                startActivity(new Intent(SetActivity.this, PushSetActivity.class));
                break;
            default:
                break;
        }
    }

    public void showClearDialog() throws Exception {
        // A dialog that is still held is reused; otherwise a new one is built. The dismiss
        // listener below resets the field, so a later call starts fresh.
        if (mMaterialDialog == null) mMaterialDialog = new MaterialDialog(getComeActivity());
        // The cache size is read again here, so the message shows the size at the moment of the
        // tap rather than the value shown when the screen opened.
        mMaterialDialog.setTitle("清理缓存").setMessage(Html.fromHtml("<p>当前缓存为" + CleanMessageUtil.getTotalCacheSize(getComeActivity()) +
                "<br>确认要清除缓存吗？</p>"))
                .setPositiveButton("是", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clears the cache, then dismisses; the dismissal fires the listener that
                        // sets mMaterialDialog to null.
                        CleanMessageUtil.clearAllCache(getComeActivity());
                        showToast("清除成功");
                        mMaterialDialog.dismiss();
                    }
                }).setNegativeButton("否", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMaterialDialog != null)
                    mMaterialDialog.dismiss();
            }
        }).setCanceledOnTouchOutside(true).setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // This reset runs on every dismiss, whether from a button or a touch outside, so
                // showClearDialog builds a new dialog next time.
                mMaterialDialog = null;
            }
        }).show();
    }

    /**
     * 检查更新
     */
    public void setcheckVersion() {
        String url = "https://service.example:9797/areaApi/version";

        // The request is tagged with this activity, and the response body is parsed as VersionBean
        // JSON.
        OkGo.<String>get(url)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("version", "what the fuck ...." + response.body());
                        try {
                            VersionBean versionDataBean = new Gson().fromJson(response.body(), VersionBean.class);
                            // Code 0 means success; any other code shows the server's msg in a
                            // dialog with a plain confirm button.
                            if (versionDataBean.code == 0) {
                                // The installed version name is compared with the server's
                                // version. Only a result of -1 labels the button "更新", and
                                // confirming then calls checkAgentVersion. Any other result shows
                                // the server version, and confirming does nothing.
                                int vcode = VersionUtils.compareVersion(VersionUtils.getVersionName(getComeActivity()) + "", versionDataBean.getData().getVersion());
                                PopWindowUtils.showCenterDialog(SetActivity.this, "检查更新", vcode == -1 ? "更新" : "确定", vcode == -1 ? "发现新版本\n\n是否更新到最新版本?" : "当前版本已经是最新版啦\n\n版本号：" + versionDataBean.getData().getVersion(), new PopWindowUtils.CallBackt() {
                                    @Override
                                    public void onSelect(String data) {
                                        if (vcode == -1)
                                            checkAgentVersion();
                                    }
                                });
                            } else {
                                PopWindowUtils.showCenterDialog(SetActivity.this, "检查更新", "确定", versionDataBean.msg, null);
                            }
                        } catch (Exception e) {
                            // A parse failure, or a null data object reached by getData, is logged
                            // here and no dialog is shown.
                            Log.e("version", "Exception:" + e);
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Network errors go only to the default callback handling; no dialog is
                        // shown.
                        super.onError(response);
                    }
                });
    }
}

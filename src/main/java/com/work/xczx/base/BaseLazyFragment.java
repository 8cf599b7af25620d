/*
 * Fragment base that runs lazyload once, the first time the fragment is resumed, shown and marked
 * visible to the user. Three lifecycle callbacks each try the load, and one guard decides. It
 * mirrors BaseActivity's helpers for toasts, loading dialog, dialing, click throttling and version
 * checking, and adds a feature-switch query. Requests are tagged with the fragment and cancelled
 * in onDestroy. The loading dialog is closed in onDestroyView, so callbacks can still arrive while
 * the view is gone, which the switch query checks for.
 */
package com.work.xczx.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.work.xczx.bean.ANDapiStatus;
import com.work.xczx.config.Api;
import com.work.xczx.utils.VersionUtils;

import org.json.JSONObject;

/**
 * 所有 Fragment 的基类：懒加载（第一次对用户可见时调用 lazyload）、提示、加载框、版本检查，
 * 与 BaseActivity 的做法一致
 */
public abstract class BaseLazyFragment extends Fragment {

    private static final int MIN_CLICK_DELAY_TIME = 1000;

    /**
     * 宿主 Activity，onAttach 时赋值
     */
    protected Context context;

    /**
     * Starts negative so the first click always passes; see verifyClickTime.
     */
    private long lastClickTime = -MIN_CLICK_DELAY_TIME;
    private ProgressDialog loadingDialog;
    /**
     * Never reset, so lazyload runs at most once per fragment instance, even if its view is
     * destroyed and rebuilt later.
     */
    private boolean isLoaded = false;

    /**
     * ANDapiStatus_1 的回调：status 为服务器返回的开关状态（"1" 为打开）
     */
    public interface ANDapiStatusCallBack {
        void callBack(String status);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * 第一次对用户可见时调用一次
     */
    protected abstract void lazyload();

    @Override
    public void onResume() {
        super.onResume();
        // onResume, onHiddenChanged and setUserVisibleHint all funnel into tryLazyLoad, so
        // whichever arrives last while the others already hold triggers the load.
        tryLazyLoad();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            tryLazyLoad();
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            tryLazyLoad();
        }
    }

    @SuppressWarnings("deprecation")
    private void tryLazyLoad() {
        // All three must hold: resumed, not hidden by a show/hide transaction, and the
        // user-visible hint, which defaults to true outside a pager. An off-screen pager page is
        // resumed but has the hint false, so it loads only when it is swiped to.
        if (!isLoaded && isResumed() && !isHidden() && getUserVisibleHint()) {
            // The flag is set before lazyload runs, so a callback fired from inside lazyload
            // cannot start it a second time.
            isLoaded = true;
            lazyload();
        }
    }

    /**
     * 防止重复点击
     */
    protected boolean verifyClickTime() {
        long now = SystemClock.uptimeMillis();
        if (now - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return false;
        }
        lastClickTime = now;
        return true;
    }

    public void showToast(String msg) {
        // context is null before onAttach, and the toast is then dropped silently.
        if (context != null) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public void openActivity(Class<?> cls) {
        if (context != null) {
            startActivity(new Intent(context, cls));
        }
    }

    public void showLoadingDialog() {
        // Nothing is shown when detached or when the host is finishing; the dialog is created once
        // and reused.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(getActivity());
            loadingDialog.setMessage("加载中...");
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void closeLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 打开拨号界面
     */
    public void isCallPhone(Context context, String phone) {
        // Uses the context passed in, not the field, so it works wherever a caller has a live
        // context.
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    /**
     * 检查新版本：有新版本时提示去应用市场更新；showToast 为 true 时，已是最新版本也提示一下
     */
    public void checkVersion(final boolean showToast) {
        OkGo.<String>get("https://service.example:9797/areaApi/version")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The response arrives later, so the fragment may already be detached or
                        // its host finishing.
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        try {
                            JSONObject data = new JSONObject(response.body()).optJSONObject("data");
                            final String version = data == null ? "" : data.optString("version");
                            // The dialog appears only when compareVersion returns exactly -1; any
                            // other result shows the "already latest" toast only when showToast is
                            // true.
                            if (VersionUtils.compareVersion(VersionUtils.getVersionName(getActivity()), version) == -1) {
                                new AlertDialog.Builder(getActivity())
                                        .setTitle("发现新版本")
                                        .setMessage("是否更新到最新版本 V" + version + "?")
                                        .setNegativeButton("取消", null)
                                        .setPositiveButton("更新", (dialog, which) -> startActivity(new Intent(Intent.ACTION_VIEW,
                                                Uri.parse("market://details?id=" + getActivity().getPackageName()))))
                                        .show();
                            } else if (showToast) {
                                showToast("当前已是最新版本");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 查询功能开关（Api.ANDapiStatus），把 data.status 交给回调；请求失败或 code 不为 0 时不回调
     */
    public void ANDapiStatus_1(final ANDapiStatusCallBack callBack) {
        OkGo.<String>post(Api.ANDapiStatus)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // 回调里会改界面，界面已销毁就不再回调
                        if (getView() == null) {
                            return;
                        }
                        try {
                            ANDapiStatus bean = new Gson().fromJson(response.body(), ANDapiStatus.class);
                            // The callback fires only for code 0 with a non-null status; a null
                            // callBack is tolerated.
                            if (bean != null && bean.code == 0 && bean.data != null && bean.data.status != null && callBack != null) {
                                callBack.callBack(bean.data.status);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // Only the dialog is closed here; pending requests live until onDestroy, so their
        // callbacks can arrive while getView() is null.
        closeLoadingDialog();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }
}

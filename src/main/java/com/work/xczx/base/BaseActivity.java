/*
 * Serves as the base screen: onCreate calls initUI, initData and initListener in that order, and
 * subclasses fill in those three. It also offers shared helpers for toasts, text reading, dialogs,
 * dialing, permission requests, one-second click throttling and a server version check. Network
 * requests are tagged with the activity, and onDestroy cancels them and closes the loading dialog.
 * The camera permission helper keeps its listener between the request and
 * onRequestPermissionsResult.
 */
package com.work.xczx.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.work.xczx.utils.VersionUtils;

import org.json.JSONObject;

import me.drakeet.materialdialog.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 所有页面的基类：onCreate 中依次调用 initUI、initData、initListener
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Length in milliseconds of the window in which verifyClickTime rejects further clicks.
     */
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Marks the request made by permission_CAMERA, so that onRequestPermissionsResult can route
     * its result to cameraListener.
     */
    private static final int REQUEST_CAMERA = 1001;
    public int request_code = 1;
    /**
     * Starts negative so the first click always passes, even when uptime is below one second: at
     * uptime 500, 500 - (-1000) = 1500 is not under 1000.
     */
    private long lastClickTime = -MIN_CLICK_DELAY_TIME;
    private ProgressDialog loadingDialog;
    protected MaterialDialog mMaterialDialog;
    /**
     * Set only while a camera request is pending and cleared after its single callback.
     */
    private LisntenerPermission cameraListener;

    public interface onClickListener {
        void onClickSure();
    }

    public interface LisntenerPermission {
        void lisntenerPermissionCallBack(boolean granted);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate; initUI goes first so that initData and initListener can use
        // whatever views it sets up.
        initUI();
        initData();
        initListener();
    }

    protected abstract void initUI();

    protected abstract void initData();

    protected abstract void initListener();

    /**
     * 防止重复点击
     */
    protected boolean verifyClickTime() {
        // uptimeMillis is monotonic, so wall-clock changes cannot reopen or lock the window. Only
        // accepted clicks move lastClickTime: after one accepted at 5000, a click at 5600 is
        // rejected and one at 6000 passes.
        long now = SystemClock.uptimeMillis();
        if (now - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return false;
        }
        lastClickTime = now;
        return true;
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public Activity getComeActivity() {
        return this;
    }

    public String getEditValue(EditText et) {
        return et.getText().toString().trim();
    }

    public String getTextValue(TextView tv) {
        return tv.getText().toString().trim();
    }

    public String getTextEditValue(EditText et) {
        return getEditValue(et);
    }

    public void setStatusBar(int color) {
        getWindow().setStatusBarColor(color);
    }

    public void showLoadingDialog() {
        // Created lazily once and reused for every later show and close.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage("加载中...");
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        // Skips showing for a finishing activity, where attaching a dialog window can fail, and
        // avoids stacking a second show.
        if (!isFinishing() && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void closeLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Shows only a positive button; listener may be null, in which case the tap just closes the
     * dialog.
     */
    public void showTipDialog2(String title, CharSequence msg, final onClickListener listener, String sureText) {
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(sureText, (dialog, which) -> {
                    if (listener != null) {
                        listener.onClickSure();
                    }
                })
                .show();
    }

    public void isCallPhone(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call, so
        // no call permission is needed.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    public void showCallDialog(String title, final String phone) {
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(phone)
                .setNegativeButton("取消", null)
                .setPositiveButton("拨打", (dialog, which) -> isCallPhone(phone))
                .show();
    }

    /**
     * Requests only the permissions not yet granted. When all are granted nothing is requested and
     * no onRequestPermissionsResult follows, so callers get no result for that case.
     */
    public void getPermission(String[] permissions, int requestCode) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (!denied.isEmpty()) {
            ActivityCompat.requestPermissions(this, denied.toArray(new String[0]), requestCode);
        }
    }

    public void permission_CAMERA(LisntenerPermission listener) {
        // When the permission is already held, the callback runs at once on the calling thread.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            listener.lisntenerPermissionCallBack(true);
        } else {
            // A second call before the result arrives replaces the earlier listener, which then
            // never gets called.
            cameraListener = listener;
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CAMERA}, REQUEST_CAMERA);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA && cameraListener != null) {
            // Only the first result is read, since a single permission was requested. An empty
            // result array, as from an interrupted request, counts as denied.
            cameraListener.lisntenerPermissionCallBack(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
            cameraListener = null;
        }
    }

    /**
     * 检查新版本，有新版本时提示去应用市场更新
     */
    public void checkAgentVersion() {
        // Expects a JSON object whose "data" object carries "version"; the request is tagged with
        // this activity so onDestroy can cancel it.
        OkGo.<String>get("https://service.example:9797/areaApi/version")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject data = new JSONObject(response.body()).optJSONObject("data");
                            String version = data == null ? "" : data.optString("version");
                            // The response arrives later, so the activity may be finishing by
                            // then. The dialog appears only when compareVersion returns exactly -1
                            // for the installed name against the server value.
                            if (!isFinishing() && VersionUtils.compareVersion(VersionUtils.getVersionName(BaseActivity.this), version) == -1) {
                                new AlertDialog.Builder(BaseActivity.this)
                                        .setTitle("发现新版本")
                                        .setMessage("是否更新到最新版本 V" + version + "?")
                                        .setNegativeButton("取消", null)
                                        .setPositiveButton("更新", (dialog, which) -> startActivity(new Intent(Intent.ACTION_VIEW,
                                                Uri.parse("market://details?id=" + getPackageName()))))
                                        .show();
                            }
                        } catch (Exception e) {
                            // Malformed or unexpected bodies are only logged, and the user sees
                            // nothing.
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        closeLoadingDialog();
        // Cancels every request tagged with this activity, so their callbacks do not run against a
        // destroyed screen.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }
}

/*
 * Hosts a WebView that shows either a bundled asset page or a URL passed in the Intent, with
 * JavaScript, DOM storage and file access turned on. Links inside the page load in the same
 * WebView. A page that opens a new window gets a temporary WebView whose first navigation is
 * relaunched as another instance of this activity. File inputs open the system image picker, and
 * the result returns through onActivityResult to whichever upload callback is pending: the
 * single-Uri one or the Uri array one. onDestroy detaches and destroys the WebView.
 */
package com.work.xczx.activity;

import android.content.ClipData;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.work.xczx.R;
import com.work.xczx.base.BaseActivity;

public class WebViewActivity2 extends BaseActivity {

    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    /**
     * After initUI this holds only "type" or "xieyi". Any non-empty type extra selects "xieyi",
     * which loads the local asset instead of the url extra.
     */
    private String type;

    /**
     * Request code used for every file-picker launch and checked by both result handlers.
     */
    private final static int FILE_CHOOSER_RESULT_CODE = 1;
    /**
     * Pending single-Uri callback from the openFileChooser variants; it is set when the page asks
     * for a file and cleared once a result is delivered.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Pending callback from onShowFileChooser. It takes an array, which is null when nothing was
     * picked.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);
        tvLeft.setVisibility(View.VISIBLE);

        // A missing title extra gives null, which setText shows as empty text.
        tvTitle.setText(getIntent().getStringExtra("title"));
        type = getIntent().getStringExtra("type");
        if (TextUtils.isEmpty(type)) {
            type = "type";
        } else {
            type = "xieyi";
        }

        WebSettings settings = webView.getSettings();
        // 如果访问的页面中要与Javascript交互，则webview必须设置支持Javascript。
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // 关闭缩放
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setAllowFileAccess(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        //设置是否支持多窗口
        settings.setSupportMultipleWindows(false);
        //开启缓存
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        // 支持JS
        settings.setJavaScriptEnabled(true);
        // 支持定位
        settings.setGeolocationEnabled(true);
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        // 文字缩放 250%
        settings.setTextZoom(250);
        // getDir with mode 0, which is MODE_PRIVATE, gives the cache, database and geolocation
        // stores their own directories private to the app.
        settings.setAppCachePath(this.getDir("appcache", 0).getPath());
        settings.setDatabasePath(this.getDir("databases", 0).getPath());
        settings.setGeolocationDatabasePath(this.getDir("geolocation", 0).getPath());

        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Remote debugging of page content is on only when the app is debuggable, read from
            // the FLAG_DEBUGGABLE bit of the application flags.
            WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }

        // The clients are set before loadUrl, so the first page's navigations already go through
        // them.
        setWebClient(webView);
        if ("xieyi".equals(type)) {
            webView.loadUrl("file:///android_asset/xieyi.html");
        } else {
            String url = getIntent().getStringExtra("url");
            // Taken when type is empty; the url extra is the only source of the page.
            webView.loadUrl(url);
        }
    }

    private void setWebClient(WebView webView) {
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL in this same view and returning true keeps link taps inside this
                // WebView instead of sending them to another app.
                view.loadUrl(url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onCreateWindow(final WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                // A temporary WebView handed to the engine as the new window. It is never added to
                // the layout, and its only job is to catch the first URL the popup navigates to.
                WebView newWebview = new WebView(view.getContext());
                newWebview.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // Each popup navigation starts a new instance of this activity with only
                        // "url", so type is empty and the URL path is taken. The title extra is
                        // absent, so the header is blank.
                        Intent intent=new Intent(WebViewActivity2.this,WebViewActivity2.class);
                        intent.putExtra("url",url);
                        startActivity(intent);
                        return true;
                    }
                });
                // The engine passes a WebViewTransport in resultMsg. Setting the view on it and
                // sending the message completes window creation, and returning true tells the
                // engine that a window was provided.
                WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                transport.setWebView(newWebview);
                resultMsg.sendToTarget();
                return true;
            }

            // These three overloads carry no @Override; older platform WebViews look them up by
            // signature. All three store the single-Uri callback and open the same picker.
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                Log.i("test", "openFileChooser 1");
                mUploadMessage = uploadMsg;
                openFileChooseProcess();
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                Log.i("test", "openFileChooser 2");
                mUploadMessage = uploadMsg;
                openFileChooseProcess();
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                Log.i("test", "openFileChooser 3");
                mUploadMessage = uploadMsg;
                openFileChooseProcess();
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> uploadMsg, WebChromeClient.FileChooserParams fileChooserParams) {
                Log.i("test", "openFileChooser 4:" + uploadMsg.toString());
                // Returning true commits to calling onReceiveValue later; onActivityResultAboveL
                // does so, passing null on cancel.
                mUploadCallbackAboveL = uploadMsg;
                openFileChooseProcess();
                return true;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            // With no pending callback, the result is not for a page upload and is ignored.
            if (null == mUploadMessage && null == mUploadCallbackAboveL) {
                return;
            }
            // Cancel or missing data yields null, so the page's callback is still answered and
            // released.
            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
            // The array callback is checked first and gets its result from onActivityResultAboveL.
            if (mUploadCallbackAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, data);
            } else if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;
            }
        }
    }

    private void openFileChooseProcess() {
        // ACTION_GET_CONTENT with CATEGORY_OPENABLE offers only content that can be opened as a
        // stream, and the image type limits the picker to images whatever the page's accept
        // attribute says.
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "File Browser"), FILE_CHOOSER_RESULT_CODE);
    }

    @Override
    protected void onDestroy() {
        // The WebView is taken out of its parent before being destroyed, so the view hierarchy no
        // longer holds it.
        ViewParent parent = webView.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(webView);
        }
        if (webView != null) {
            webView.setVisibility(View.GONE);
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    private void onActivityResultAboveL(int requestCode, int resultCode, Intent data) {
        if (requestCode != FILE_CHOOSER_RESULT_CODE || mUploadCallbackAboveL == null) {
            return;
        }
        // Stays null when the user cancels, which tells the page nothing was chosen.
        Uri[] results = null;
        if (resultCode == RESULT_OK && data != null) {
            String dataString = data.getDataString();
            ClipData clipData = data.getClipData();

            // Multiple selections arrive as ClipData, with one Uri per item.
            if (clipData != null) {
                results = new Uri[clipData.getItemCount()];
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    ClipData.Item item = clipData.getItemAt(i);
                    results[i] = item.getUri();
                }
            }

            // When the intent also carries a data string, this single parsed Uri replaces the
            // ClipData array.
            if (dataString != null)
                results = new Uri[]{Uri.parse(dataString)};
        }
        mUploadCallbackAboveL.onReceiveValue(results);
        // The callback is cleared after use, because each callback instance accepts a single
        // value.
        mUploadCallbackAboveL = null;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick({R.id.tvLeft})
    public void onViewClicked(View view) {
        // Clicks that fail BaseActivity's verifyClickTime check are ignored.
        if (!verifyClickTime()) return;
        switch (view.getId()) {
            case R.id.tvLeft:
                finish();
                break;
        }
    }
}

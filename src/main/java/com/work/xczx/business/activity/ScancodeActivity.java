/*
 * Runs a QR-only camera scanner and turns each scanned code into a scan order for the amount
 * passed in the Intent. The scanner view wraps the activity layout, asks this class for the area
 * to scan, and hands decoded results to handleResult, which posts the code with the price and
 * store id. The server reply either opens the trade detail screen right away or starts a
 * one-second Timer. That Timer's task signals the main-thread Handler to poll the order status
 * until it reports status 1. The orderNo, timer and isQuery fields carry that polling state
 * between the callbacks.
 */
package com.work.xczx.business.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afun.zxinglib.ScanView.ZXingScannerViewNew;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.work.xczx.MainActivity;
import com.work.xczx.R;
import com.work.xczx.base.BaseActivity;
import com.work.xczx.business.bean.QrPayRequest;
import com.work.xczx.business.callback.DialogCallback;
import com.work.xczx.common.LogUtils;
import com.work.xczx.config.AppStore;
import com.work.xczx.requestBean.OrderByScanBean;
import com.work.xczx.utils.MD5Utils;
import com.work.xczx.utils.TimeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * @description：  扫描二维码
 */
public class ScancodeActivity extends BaseActivity implements ZXingScannerViewNew.ResultHandler, ZXingScannerViewNew.QrSize {
    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.scan_window)
    RelativeLayout scan_window;
    @BindView(R.id.scanner_line)
    ImageView scanner_line;


    /**
     * Root view of the screen. It holds the inflated layout so the bound fields resolve inside it,
     * and it owns the camera between onResume and onPause.
     */
    private ZXingScannerViewNew scanView;

    /**
     * Request received from the caller; it is forwarded unchanged when switching to
     * QRcodeActivity.
     */
    private QrPayRequest qrPayRequest_last;
    /**
     * Amount sent with each order and forwarded to QRcodeActivity; it is 0 when the Intent has no
     * "price" extra.
     */
    private float price;

    @Override
    protected void initUI() {
        scanView = new ZXingScannerViewNew(this);
        // The layout goes into the scanner view, and the scanner view then becomes the content, so
        // ButterKnife.bind must come after setContentView or the views would not be found.
        scanView.setContentView(R.layout.activity_scancode);
        // Registers this activity as the size source, so the scanner calls getDetectRect for its
        // framing area.
        scanView.setQrSize(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(scanView);
        ButterKnife.bind(this);
        tv_left.setVisibility(View.VISIBLE);
        tv_title.setText("扫码");
        // Runs after scanView is created; the null check inside setupFormats would otherwise skip
        // it silently.
        setupFormats();
    }

    @Override
    protected void initData() {
        qrPayRequest_last = (QrPayRequest) getIntent().getSerializableExtra("databean");
        price = getIntent().getFloatExtra("price", 0f);
    }

    @Override
    protected void initListener() {
    }

    /**
     * Called by the scanner for each decoded code; the result text becomes the auth code of a new
     * order.
     */
    @Override
    public void handleResult(Result rawResult) {
        Log.e("扫一扫返回结果：", rawResult.toString());
        orderByScan(rawResult.toString());
    }

    /**
     * Limits decoding to QR codes only. Calling this before initUI creates the scanner does
     * nothing.
     */
    public void setupFormats() {
        List<BarcodeFormat> formats = new ArrayList<BarcodeFormat>();
        formats.add(BarcodeFormat.QR_CODE);
        if (scanView != null) {
            scanView.setFormats(formats);
        }
    }

    /**
     * Builds the scan window's rectangle by adding the parent's top offset to the window's own
     * top; left is used as is. Returns null until layout gives the window a non-zero size.
     * Example: window top 120 inside a parent at top 80, left 40, size 600x600 gives Rect(40, 200,
     * 640, 800).
     */
    @Override
    public Rect getDetectRect() {
        int top = scan_window.getTop();
        int parentTop = ((View) scan_window.getParent()).getTop();
        top = top + parentTop;
        int left = scan_window.getLeft();
        int width = scan_window.getWidth();
        int height = scan_window.getHeight();
        if (width != 0 && height != 0) {
            Rect rect = new Rect(left, top, left + width, top + height);
            //添加动画
            addLineAnim(rect);
            return rect;
        }
        return null;
    }

    /**
     * Slides the scanner line down the full rectangle height every 1.5 s and repeats without end.
     */
    private void addLineAnim(Rect rect) {
        scanner_line.setVisibility(View.VISIBLE);
        // getDetectRect can be called many times, so an already running animation is left alone
        // instead of being restarted.
        if (scanner_line.getAnimation() != null) {
            return;
        }

        TranslateAnimation anim = new TranslateAnimation(0.0f, 0.0f, 0.0f, rect.height());
        anim.setDuration(1500);
        anim.setRepeatCount(-1);
        scanner_line.startAnimation(anim);
    }

    /**
     * The back button closes the screen, and llChange opens QRcodeActivity with the same request
     * and price. Both clicks are dropped when the base class's verifyClickTime returns false.
     */
    @OnClick({R.id.tv_left, R.id.llChange})
    public void onViewClicked(View view) {
        if (!verifyClickTime()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.llChange:
                startActivity(new Intent(ScancodeActivity.this, QRcodeActivity.class)
                        .putExtra("databean", qrPayRequest_last)
                        .putExtra("price", price)
                );
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The handler and camera are set up again on every resume, with flash off and autofocus
        // on.
        scanView.setResultHandler(this);
        scanView.startCamera(-1);
        scanView.setFlash(false);
        scanView.setAutoFocus(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the camera and the polling timer, then finishes. Leaving the foreground therefore
        // ends this instance, including when the trade detail screen is opened.
        scanView.stopCamera();
        if (timer != null) {
            timer.cancel();
        }
        finish();
    }

    private void barcodepay(String auth_no) {
        QrPayRequest qrPayRequest = new QrPayRequest();
        qrPayRequest.pay_ver = "100";
        qrPayRequest.pay_type = "000";
        qrPayRequest.service_id = "010";
        qrPayRequest.merchant_no = AppStore.userInfoBean.getMerchantNo();
        qrPayRequest.terminal_id = AppStore.userInfoBean.getTerminalNo();
        String terminalTime = TimeUtils.getSystemTime("yyyyMMddHHmmss");
        qrPayRequest.terminal_trace = terminalTime + "aaaaaaaaaaaaaaaaaa";
        qrPayRequest.terminal_time = terminalTime;
        qrPayRequest.auth_no = auth_no;//条码
        qrPayRequest.total_fee = (int) price + "";

        Map<String, String> map = new HashMap<>();
        map.put("pay_ver", "100");
        map.put("pay_type", "000");
        map.put("service_id", "010");
        map.put("merchant_no", AppStore.userInfoBean.getMerchantNo());
        map.put("terminal_id", AppStore.userInfoBean.getTerminalNo());
        map.put("terminal_trace", qrPayRequest.terminal_trace);
        map.put("terminal_time", qrPayRequest.terminal_time);
        map.put("auth_no", auth_no);//条码
        map.put("total_fee", price + "");

        qrPayRequest.key_sign = MD5Utils.getMD5(MD5Utils.createlinkString(map) + "&access_token=" + AppStore.userInfoBean.getAccessToken()).toUpperCase();

        String json = new Gson().toJson(qrPayRequest);
        RequestBody body = FormBody.create(MediaType.parse("application/json"), json);

        OkGo.<String>post("https://shop.example:9797/pay/110/barcodepay")
                .tag(this)
                .headers(AppStore.headers)
                .upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("https://shop.example:9797/pay/110/barcodepay", response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            String return_code = jsonObject.optString("return_code");
                            String return_msg = jsonObject.optString("return_msg");
                            if (return_code.equals("01")) {
                                openActivity(MainActivity.class);
                                finish();
                            } else {
                                showToast(return_msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Log.e("https://shop.example:9797/pay/110/barcodepay", "error:" + response.getException());
                    }
                });


    }

    /**
     * Order number from the last successful orderByScan reply; queryOrder sends it on every poll.
     */
    private String orderNo;

    /**
     * Posts the scanned code, the price as text and the store id as JSON, with the token header. A
     * reply with code 1 carries data.isOk and data.orderNo: isOk 1 opens TradeDetailActivity at
     * once, and any other value starts polling. Other codes show msg. A parse failure, including a
     * missing data object, shows a retry toast.
     */
    private void orderByScan(String authNo) {

        // Price travels as a float string, for example 12.5f becomes "12.5" and the 0 default
        // becomes "0.0".
        OrderByScanBean scanBean = new OrderByScanBean(authNo, price + "", AppStore.storeId, "");

        String json = new Gson().toJson(scanBean);
        RequestBody body = FormBody.create(MediaType.parse("application/json"), json);

        OkGo.<String>post("https://shop.example:9797/api/v2/shop/order/orderByScan")
                .tag(this)
                .headers("token", AppStore.token)
                .upRequestBody(body)
                .execute(new DialogCallback<String>(ScancodeActivity.this, String.class) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("https://shop.example:9797/api/v2/shop/order/orderByScan", response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            int code = jsonObject.optInt("code");
                            String msg = jsonObject.optString("msg");
                            if (code == 1) {
                                int isOk = jsonObject.optJSONObject("data").optInt("isOk");
                                orderNo = jsonObject.optJSONObject("data").optString("orderNo");
                                LogUtils.e("wxf", "====isOk=====" + isOk);
                                if (isOk == 1) {
                                    startActivity(new Intent(ScancodeActivity.this, TradeDetailActivity.class)
                                            .putExtra("orderNo", orderNo));
                                } else {
                                    taskOrder();
                                }

                            } else {
                                showToast(msg);
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast("下单失败，请重试");
                        }
                    }
                });
    }

    private TimerTask task;

    /**
     * Schedules a task that first fires after one second and then every second. While isQuery is
     * false, each run sends message 1 to the handler, so queryOrder runs on the handler's thread
     * instead of the timer thread.
     */
    private void taskOrder() {
        task = new TimerTask() {
            @Override
            public void run() {
                if (isQuery) {
                } else {
                    Message message = new Message();
                    message.what = 1;
                    handler.sendMessage(message);
                }
            }
        };
        timer.schedule(task, 1000, 1000);
    }

    /**
     * A single Timer shared by the polling and onPause; it is cancelled when status 1 arrives and
     * when the activity pauses.
     */
    private final Timer timer = new Timer();

    /**
     * Created while the activity is built, so messages are handled on that thread. msg.what is not
     * checked, so any message triggers a query.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            queryOrder();
        }
    };

    /**
     * Set once status 1 is seen. It stops later ticks from posting and keeps overlapping replies
     * from opening the detail screen twice.
     */
    private boolean isQuery = false;

    /**
     * Posts order_no as a form parameter and reads data.order_status. The first reply with status
     * 1 cancels the timer and opens TradeDetailActivity. Other statuses or codes leave polling
     * running, and a reply that fails to parse finishes the activity.
     */
    private void queryOrder() {
        OkGo.<String>post("https://shop.example:9797/api/v2/shop/order/orderStatus")
                .tag(this)
                .headers("token", AppStore.token)
                .params("order_no", orderNo)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("https://shop.example:9797/api/v2/shop/order/orderByScan", response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            int code = jsonObject.optInt("code");
                            String msg = jsonObject.optString("msg");
                            int isOk = 0;
                            LogUtils.e("wxf", response.body());
                            if (code == 1) {
                                isOk = jsonObject.optJSONObject("data").optInt("order_status");
                                if (isOk == 1 && !isQuery) {
                                    isQuery = true;
                                    timer.cancel();
                                    startActivity(new Intent(ScancodeActivity.this, TradeDetailActivity.class)
                                            .putExtra("orderNo", orderNo));
                                }

                            }

                        } catch (Exception e) {
                            finish();
                            e.printStackTrace();
                        }


                    }
                });
    }
}

/*
 * Shows a payment QR code for a price passed in the Intent, and polls for the payment's result. On
 * each resume, orderByCode posts the store id and price and draws the payUrl it returns, with the
 * app icon laid over the code. query and qrpay build signed JSON requests whose key_sign is an
 * uppercase MD5 of the sorted-style link string plus the access token. A Handler message with what
 * 999, sent after 5 seconds, runs query, and query reschedules itself until result_code is "01".
 * The boolean flag, cleared in onPause, stops a pending poll from querying after the page is left.
 */
package com.work.xczx.business.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afun.zxinglib.QRCodeUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.work.xczx.MainActivity;
import com.work.xczx.R;
import com.work.xczx.base.BaseActivity;
import com.work.xczx.bean.OrderByCodeEntity;
import com.work.xczx.business.bean.QrPayRequest;
import com.work.xczx.business.bean.QrpayBean;
import com.work.xczx.business.callback.DialogCallback;
import com.work.xczx.common.LogUtils;
import com.work.xczx.config.AppStore;
import com.work.xczx.requestBean.OrderByCodeBean;
import com.work.xczx.utils.MD5Utils;
import com.work.xczx.utils.TimeUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/*
*  页面扫码后收款
* */
public class QRcodeActivity extends BaseActivity {

    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.ivQrcode)
    ImageView ivQrcode;
    /**
     * Replaced by each successful orderByCode or qrpay reply, and holds the content of the code
     * now shown.
     */
    private String qr_url;
    private float price;
    /**
     * The earlier payment request from the Intent, or the last successful qrpay. Its
     * terminal_trace and terminal_time identify the payment that query asks about.
     */
    private QrPayRequest qrPayRequest_last;
    /**
     * Read only by the Handler; cleared in onPause so that polling ends with the page.
     */
    private boolean flag = true;

    @Override
    protected void initListener() {

    }

    /**
     * Created with no Looper argument, so it uses the Looper of the thread constructing the
     * activity, and handleMessage runs on that thread.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 999 is the only message code acted on. A poll runs only while flag is still true.
            if(msg.what==999){
                if(flag){
                    query();
                }

            }
        }
    };

    /**
     * Schedules a single poll 5000 ms later; each reply in query decides whether to schedule the
     * next one.
     */
    private void setTimer(){
        Message message = mHandler.obtainMessage(999);
        mHandler.sendMessageDelayed(message,5*1000);
    }

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_qrcode);
        ButterKnife.bind(this);
        tv_left.setVisibility(View.VISIBLE);
        tv_title.setText("二维码");
    }

    @Override
    protected void initData() {

        // May be null if the caller passed no "databean". query then fails on
        // this.qrPayRequest_last, and btnChange passes null on.
        qrPayRequest_last = (QrPayRequest) getIntent().getSerializableExtra("databean");
        qr_url = getIntent().getStringExtra("qr_url");
        // Defaults to 0 when absent; this amount is shown, sent by orderByCode and truncated by
        // qrpay.
        price = getIntent().getFloatExtra("price",0);
        if(!TextUtils.isEmpty(qr_url)){
            initDataView(qr_url);
        }


    }

    private void initDataView(String qr_url) {
        // Float concatenation prints the float's own text, e.g. 12.5 shows "￥12.5" and 12 shows
        // "￥12.0".
        tvPrice.setText("￥"+price);
        // The code is rendered at 800x800 px, then the app icon is added over it by
        // QRCodeUtils.addLogo.
        Bitmap qrCode = QRCodeUtils.generateBitmap(qr_url, 800, 800);
        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_app);
        Bitmap bitmapWithLogo = QRCodeUtils.addLogo(qrCode, icon);
        ivQrcode.setImageBitmap(bitmapWithLogo);
    }

    @OnClick({R.id.tv_left, R.id.btnChange})
    public void onViewClicked(View view) {
        if (!verifyClickTime()) return;
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.btnChange:
                // Passes the same earlier request and price on, so the scanning page can work with
                // the same payment.
                startActivity(new Intent(this, ScancodeActivity.class).putExtra("databean",qrPayRequest_last).putExtra("price",price));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this instance requests a fresh code and redraws
        // it.
        orderByCode();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing flag makes any message still queued skip query. finish means leaving the page
        // ends it, so a later visit starts a new instance.
        flag = false;
        finish();
    }

    /*
     *  交易查询
     * */
    private void query() {

        QrPayRequest qrPayRequest = new QrPayRequest();
        qrPayRequest.pay_ver = "100";
        qrPayRequest.pay_type = "000";
        qrPayRequest.service_id = "020";
        qrPayRequest.merchant_no = AppStore.userInfoBean.getMerchantNo();
        qrPayRequest.terminal_id = AppStore.userInfoBean.getTerminalNo();
        String terminalTime = TimeUtils.getSystemTime("yyyyMMddHHmmss");
        // terminal_time is the 14-digit local time. terminal_trace is that time plus a fixed
        // suffix, so two requests in the same second share a trace.
        qrPayRequest.terminal_trace = terminalTime + "aaaaaaaaaaaaaaaaaa";
        qrPayRequest.terminal_time = terminalTime;
        // These two fields tie the query to the earlier payment's own trace and time.
        qrPayRequest.pay_trace = this.qrPayRequest_last.terminal_trace;
        qrPayRequest.pay_time = this.qrPayRequest_last.terminal_time;

        // The signature is computed from this map, not from the object sent. Each entry must hold
        // the same value as the matching request field, or the server will see a different
        // signature.
        Map<String, String> map = new HashMap<>();
        map.put("pay_ver", "100");
        map.put("pay_type", "000");
        map.put("service_id", "020");
        map.put("merchant_no", AppStore.userInfoBean.getMerchantNo());
        map.put("terminal_id", AppStore.userInfoBean.getTerminalNo());
        map.put("terminal_trace", qrPayRequest.terminal_trace);
        map.put("terminal_time", qrPayRequest.terminal_time);
        map.put("pay_trace", this.qrPayRequest_last.terminal_trace);
        map.put("pay_time", this.qrPayRequest_last.terminal_time);


        // Signed text is MD5Utils.createlinkString of the map with "&access_token=" and the token
        // appended. Its MD5 is uppercased into key_sign.
        String signString = MD5Utils.createlinkString(map) + "&access_token=" + AppStore.userInfoBean.getAccessToken();
        String signMD5 = MD5Utils.getMD5(signString).toUpperCase();
        qrPayRequest.key_sign = signMD5;


        Gson mGson = new Gson();
        String s = mGson.toJson(qrPayRequest);
        RequestBody body = okhttp3.RequestBody.create(MediaType.parse("application/json"), s);

        OkGo.<String>post("https://api.example:9797/pay/110/query")
                .tag(this)//
                .headers(AppStore.headers)
                .upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("https://api.example:9797/pay/110/query", response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            String returnCode = jsonObject.optString("return_code");
                            String resultCode = jsonObject.optString("result_code");

                            // A result_code of "01" ends polling and returns to MainActivity. Any
                            // other value, including a missing one (""), schedules another poll in
                            // 5 seconds.
                            if(resultCode.equals("01")){
                                openActivity(MainActivity.class);
                                finish();
                            }else{
                                //轮询查询订单
                                setTimer();
                            }

                        } catch (Exception e) {
                            // A body that is not JSON is treated like "not yet paid" and keeps
                            // polling.
                            e.printStackTrace();
                            setTimer();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Log.e("https://api.example:9797/pay/110/query", "error:"+response.getException());
                    }
                });

    }

    /*
     *  交易接口
     * */
    private void qrpay() {

        QrPayRequest qrPayRequest = new QrPayRequest();
        qrPayRequest.pay_ver = "110";
        qrPayRequest.pay_type = "000";
        qrPayRequest.service_id = "016";
        qrPayRequest.merchant_no = AppStore.userInfoBean.getMerchantNo();
        qrPayRequest.terminal_id = AppStore.userInfoBean.getTerminalNo();
        String terminalTime = TimeUtils.getSystemTime("yyyyMMddHHmmss");
        qrPayRequest.terminal_trace = terminalTime + "aaaaaaaaaaaaaaaaaa";
        qrPayRequest.terminal_time = terminalTime;
        // The cast truncates toward zero, e.g. a price of 12.9 gives total_fee "12", in the same
        // units as price.
        qrPayRequest.total_fee = "" + (int) price;

        Map<String, String> map = new HashMap<>();
        map.put("pay_ver", "110");
        map.put("pay_type", "000");
        map.put("service_id", "016");
        map.put("merchant_no", AppStore.userInfoBean.getMerchantNo());
        map.put("terminal_id", AppStore.userInfoBean.getTerminalNo());
        map.put("terminal_trace", qrPayRequest.terminal_trace);
        map.put("terminal_time", qrPayRequest.terminal_time);
        // Must equal total_fee above, since the signature is built from this map.
        map.put("total_fee", "" + (int) price);

        String signString = MD5Utils.createlinkString(map) + "&access_token=" + AppStore.userInfoBean.getAccessToken();
        String signMD5 = MD5Utils.getMD5(signString).toUpperCase();
        qrPayRequest.key_sign = signMD5;


        Gson mGson = new Gson();
        String s = mGson.toJson(qrPayRequest);
        RequestBody body = okhttp3.RequestBody.create(MediaType.parse("application/json"), s);

        OkGo.<String>post("https://api.example:9797/pay/110/qrpay")
                .tag(this)//
                .headers(AppStore.headers)
                .upRequestBody(body)
                .execute(new DialogCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("https://api.example:9797/pay/110/qrpay", response.body());
                        try {

                            QrpayBean qrpayBean = new Gson().fromJson(response.body(), QrpayBean.class);
                            if (qrpayBean.return_code.equals("01")) {
                                // Only on return_code "01" does this request become the one that
                                // query refers to, and the returned qr_url is drawn.
                                qrPayRequest_last = qrPayRequest;
                                initDataView(qrpayBean.qr_url);
                            } else {
                                // A reply without return_code throws on equals and is caught
                                // below, so only a stack trace is printed.
                                showToast(qrpayBean.return_msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Log.e("https://api.example:9797/pay/110/qrpay", "error:"+response.getException());
                    }
                });

    }


    private void orderByCode() {
        LogUtils.e("debug","===orderByCode==="+AppStore.storeId);
        // The body carries only AppStore.storeId and the price from the Intent, with
        // AppStore.token as a header instead of AppStore.headers.
        OrderByCodeBean requestBean = new OrderByCodeBean(AppStore.storeId, price);
        Gson mGson = new Gson();
        String s = mGson.toJson(requestBean);
        RequestBody body = okhttp3.RequestBody.create(MediaType.parse("application/json"), s);

        OkGo.<String>post("https://api.example:9797/api/v2/shop/order/orderByCode")
                .tag(this)//
                .headers("token", AppStore.token)
                .upRequestBody(body)
                .execute(new DialogCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("https://api.example:9797/api/v2/shop/order/orderByCode", response.body());
                        OrderByCodeEntity orderByCodeEntity = new Gson().fromJson(response.body(), OrderByCodeEntity.class);

                        // Only code 0 replaces qr_url and the image. Any other code leaves the
                        // previous image on screen.
                        if (orderByCodeEntity.code == 0) {
                            qr_url = orderByCodeEntity.data.payUrl;
                            initDataView(qr_url);
                        }
                    }
                });

    }
}

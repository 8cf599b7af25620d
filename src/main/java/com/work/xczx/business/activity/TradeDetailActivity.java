/*
 * Shows one order's details. It reads the order number from the launching Intent, posts it as a
 * JSON body with the login token header, and fills the status, shop, time, order number, user,
 * payment type and remark views from the reply. Because detail() reads orderNo, initData has to
 * run before initListener starts the request. The left header button closes the screen.
 */
package com.work.xczx.business.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.work.xczx.R;
import com.work.xczx.base.BaseActivity;
import com.work.xczx.bean.DetailEntity;
import com.work.xczx.business.callback.DialogCallback;
import com.work.xczx.config.AppStore;
import com.work.xczx.requestBean.OrderNoBean;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 交易详情页面
 */
public class TradeDetailActivity extends BaseActivity {


    /**
     * Left header button, labelled with the previous screen's title; tapping it finishes this
     * activity.
     */
    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvOrderNo)
    TextView tvOrderNo;
    @BindView(R.id.tvUser)
    TextView tvUser;
    @BindView(R.id.tvPayType)
    TextView tvPayType;
    @BindView(R.id.tvMark)
    TextView tvMark;

    /**
     * Order number from the Intent extra "orderNo". It is null if the extra is absent, and it goes
     * into the request body as is.
     */
    private String orderNo;
    /**
     * Status code from the last successful reply. Only 1 to 4 map to a label; any other value
     * leaves tvStatus unchanged.
     */
    private int orderStatus;

    @Override
    protected void initUI() {
        // The layout must be set before ButterKnife.bind, because binding looks the views up in
        // the current content view.
        setContentView(R.layout.activity_trade_detail);
        ButterKnife.bind(this);
        tv_left.setVisibility(View.VISIBLE);
        tv_left.setText("交易查询");
        tv_title.setText("订单详情");

    }

    @Override
    protected void initData() {
        orderNo = getIntent().getStringExtra("orderNo");
    }

    @Override
    protected void initListener() {
        // Fires the detail request once. It depends on orderNo already having been read in
        // initData.
        detail();
    }


    @OnClick({R.id.tv_left})
    public void onViewClicked(View view) {
        // A false result from BaseActivity's verifyClickTime drops the tap entirely.
        if (!verifyClickTime()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.tv_left) {
            finish();
        }
    }

    /**
     * 订单详情查询
     */
    private void detail() {
        // Gson turns OrderNoBean into the JSON text for the body, so the field names sent follow
        // OrderNoBean's fields.
        OrderNoBean bean = new OrderNoBean(orderNo);
        Gson gson = new Gson();
        String request = gson.toJson(bean);
        // OkHttp3中使用RequestBody封装的Json发送POST请求
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json"), request);

        // Tagging the request with this activity lets OkGo cancel it by tag. The token header
        // comes from AppStore at send time.
        OkGo.<String>post("https://api.example:9797/api/v2/shop/order/detail")
                .tag(this)
                .headers("token", AppStore.token)
                 .upRequestBody(requestBody)
                .execute(new DialogCallback<String>(this, String.class) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Logs the raw reply at error level, using the endpoint string as the log
                        // tag.
                        Log.e("https://api.example:9797/api/v2/shop/order/detail", response.body());
                        try {
                            // A malformed body or a missing data object throws here and lands in
                            // the catch, which shows a generic toast instead of crashing.
                            DetailEntity bean = new Gson().fromJson(response.body(), DetailEntity.class);
                            // Only code 0 fills the views. Any other code shows the server's msg
                            // and leaves the views as they were.
                            if (bean.code == 0) {

                                orderStatus = bean.data.order_status;
                                //订单状态,1=支付成功,2=退款成功,3=退款中,4=退款失败
                                if (orderStatus == 1) {
                                    tvStatus.setText("支付成功");
                                }
                                if (orderStatus == 2) {
                                    tvStatus.setText("退款成功");
                                }
                                if (orderStatus == 3) {
                                    tvStatus.setText("退款中");
                                }
                                if (orderStatus == 4) {
                                    tvStatus.setText("退款失败");
                                }
                                tvName.setText(bean.data.shop_name);
                                tvTime.setText(bean.data.paytime_text);
                                //交易类型,1=微信,2=支付宝,3=银联
                                if (bean.data.paytype == 1) {
                                    // A paytype other than 1, 2 or 3 leaves tvPayType with its
                                    // current text.
                                    tvPayType.setText("微信");
                                }
                                if (bean.data.paytype == 2) {
                                    tvPayType.setText("支付宝");
                                }
                                if (bean.data.paytype == 3) {
                                    tvPayType.setText("银联");
                                }
                                tvOrderNo.setText(bean.data.order_no);
                                // A null or empty username shows as blank text.
                                tvUser.setText(TextUtils.isEmpty(bean.data.username) ? "" : bean.data.username);
                                // mark is printed through toString, so a non-string value appears
                                // in its toString form; null shows blank.
                                tvMark.setText((bean.data.mark != null) ? bean.data.mark.toString() : "");
                            } else {
                                showToast(bean.msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // For example, a reply that is not JSON makes fromJson throw, so this
                            // toast appears and every field keeps its earlier text.
                            showToast("获取订单详情失败");
                        }
                    }
                });
    }


}

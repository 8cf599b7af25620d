/*
 * Shows one order's details: receiver, address, order number, status, prices, time, and a
 * single-row item list. initData reads the orderId extra and sets up the RecyclerView over
 * listDTOListBeans. initListener calls orderDetail, which posts the id with OkGo, parses the reply
 * with Gson into OrderDetail2, and copies its data into the list and the text views. The list is
 * shared between the adapter and the callback, so it is changed in place and the adapter is
 * notified rather than the list being replaced.
 */
package com.work.xczx.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.work.xczx.R;
import com.work.xczx.adapter.AdapterDTOLDetail;
import com.work.xczx.base.BaseActivity;
import com.work.xczx.bean.OrderDetail;
import com.work.xczx.bean.OrderDetail2;
import com.work.xczx.utils.TimeUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class OrderDetailActivity extends BaseActivity {


    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.tvOrderNo)
    TextView tvOrderNo;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tvAllPrice)
    TextView tvAllPrice;
    @BindView(R.id.tvKdPrice)
    TextView tvKdPrice;
    @BindView(R.id.tvPayMoney)
    TextView tvPayMoney;
    @BindView(R.id.tvOrderTime)
    TextView tvOrderTime;
    @BindView(R.id.rlvItem)
    RecyclerView rlvItem;
    private AdapterDTOLDetail adapterDTOLDetail;

    private final int ADDRESS = 100;
    /**
     * Also held by the adapter; replacing this reference instead of mutating it would leave the
     * adapter showing the old list.
     */
    private List<OrderDetail.DataBean.OrderListDTOListBean> listDTOListBeans = new ArrayList<>();

    private int orderId;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        tvLeft.setVisibility(View.VISIBLE);
        tvLeft.setText("我的订单");
        tvTitle.setText("订单详情");

    }

    @Override
    protected void initData() {
        // Defaults to 0 when the launching intent carries no orderId extra, and that 0 is still
        // sent in the request.
        orderId = getIntent().getIntExtra("orderId", 0);

        rlvItem.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Stops the list from taking part in nested scrolling with an enclosing scrolling parent.
        rlvItem.setNestedScrollingEnabled(false);
        adapterDTOLDetail = new AdapterDTOLDetail(this, R.layout.item_dotl_detail, listDTOListBeans);
        rlvItem.setAdapter(adapterDTOLDetail);
    }

    @Override
    protected void initListener() {
        // The request starts here and not in onResume, so it is not repeated each time the screen
        // comes back to the foreground.
        orderDetail();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }


    @OnClick({R.id.tvLeft, R.id.rlAddress})
    public void onViewClicked(View view) {
        if (!verifyClickTime()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tvLeft:
                finish();
                break;
            case R.id.rlAddress:

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }


    private void orderDetail() {
        // Tagged with this activity so pending requests can be cancelled by that tag in OkGo. Only
        // onSuccess is overridden, so a failed request leaves every field as laid out.
        OkGo.<String>post("https://shop.example:9797/shopApi/orderDetail")
                .tag(this)
                .params("orderId", orderId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("orderDetail", orderId + "========" + response.body());

                        // Any exception while parsing or filling views is printed and swallowed,
                        // leaving the screen partly filled. Examples are malformed JSON, a null
                        // data object or a non-numeric sumAmount.
                        try {
                            OrderDetail2 orderDetail2 = new Gson().fromJson(response.body(), OrderDetail2.class);
                            // A code other than 0 leaves the screen unchanged.
                            if (orderDetail2.getCode() == 0) {
                                // The reply carries one item, so the list is cleared and rebuilt
                                // with exactly one row built from its title, amount, num and
                                // imgUrl.
                                listDTOListBeans.clear();
                                listDTOListBeans.add(new OrderDetail.DataBean.OrderListDTOListBean(
                                        orderDetail2.getData().getTitle(),
                                        orderDetail2.getData().getAmount(),
                                        orderDetail2.getData().getNum(),
                                        orderDetail2.getData().getImgUrl()
                                ));
                                adapterDTOLDetail.notifyDataSetChanged();
                                tvOrderNo.setText("订单号：" + orderDetail2.getData().getOrderNo());
                                tvAllPrice.setText("￥" + orderDetail2.getData().getSumAmount());

                                tvKdPrice.setText("到付");
                                // sumAmount is parsed as a double and 0.0 is added. Both "12.5"
                                // and "12.50" show as ￥12.5, since Double's string form drops
                                // trailing zeros.
                                tvPayMoney.setText("￥" + (Double.parseDouble(orderDetail2.getData().getSumAmount()) + Double.parseDouble("0.00")));

                                tvName.setText("收货人:" + orderDetail2.getData().getName() + orderDetail2.getData().getMobile());
                                tvDetail.setText("收获地址:" + orderDetail2.getData().getAddress());
                                // A date that dealDateFormat cannot parse blanks the time field
                                // instead of aborting the rest of the update.
                                try {
                                    tvOrderTime.setText(TimeUtils.dealDateFormat(orderDetail2.getData().getOrderTime()));
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                    tvOrderTime.setText("");
                                }
                                // Statuses "1" to "4" map to fixed labels; any other value leaves
                                // tvStatus with its previous text.
                                switch (orderDetail2.getData().getStatus()) {
                                    case "1":
                                        tvStatus.setText("成功");
                                        break;
                                    case "2":
                                        tvStatus.setText("失败");
                                        break;
                                    case "3":
                                        tvStatus.setText("已发货");
                                        break;
                                    case "4":
                                        tvStatus.setText("处理中");
                                        break;
                                    default:
                                        break;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }


}

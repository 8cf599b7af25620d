/*
 * Binds one order row per OrderListBean.DataBean. convert fills in the image, order number, title,
 * prices, express number and time, then uses the status string to set the status label and decide
 * which action views show. Taps on the confirm-receipt view pass the order id to the
 * SureGetListerner given to the four-argument constructor, and taps on the express number copy it
 * to the clipboard. The Activity from either constructor is the Glide context and the clipboard
 * source, so it must stay usable while rows are bound.
 */
package com.work.xczx.adapter;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.work.xczx.R;
import com.work.xczx.bean.OrderListBean;
import com.work.xczx.common.T;
import com.work.xczx.utils.PopWindowUtils;
import com.work.xczx.utils.TimeUtils;

import java.util.List;

/**
 * @Description: 我的订单
 */
public class AdapterOrderItem extends BaseQuickAdapter<OrderListBean.DataBean, BaseViewHolder> {
    private Activity activity;
    /**
     * Stays null with the three-argument constructor, and then tvSureGet taps do nothing.
     */
    private SureGetListerner sureGetListerner;

    public AdapterOrderItem(Activity activity, int item, List<OrderListBean.DataBean> data) {
        super(item, data);
        this.activity = activity;
    }

    public AdapterOrderItem(Activity activity, int item, List<OrderListBean.DataBean> data, SureGetListerner sureGetListerner) {
        super(item, data);
        this.activity = activity;
        this.sureGetListerner = sureGetListerner;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean.DataBean item) {
        // If the image URL fails to load, Glide shows the emptycode mipmap instead.
        Glide.with(activity).load(item.getImgUrl()).error(R.mipmap.emptycode).into((ImageView) helper.getView(R.id.ivImg));
        helper.setText(R.id.tvNo, "订单号：" + item.getOrderNo());
        helper.setText(R.id.tvTitle, item.getTitle());
        helper.setText(R.id.tvPrice, "￥" + item.getAmount());
        // Shows couponAmout when it is non-empty, otherwise the sum amount; the same emptiness
        // test decides below whether the coupon row is shown.
        helper.setText(R.id.tvMoney, "￥" + (TextUtils.isEmpty(item.couponAmout) ? item.getSumAmount() : item.couponAmout));
        helper.setText(R.id.tvExpress_number, "快递单号:" + item.expressNumber);
        if (TextUtils.isEmpty(item.couponAmout)) {
            helper.setGone(R.id.rlCoupon, false);

        } else {
            helper.setGone(R.id.rlCoupon, true);
            // The coupon row shows the sum minus couponAmout, so both must parse as whole-number
            // strings: a sum of "100" and a couponAmout of "80" display "￥20".
            helper.setText(R.id.tvCoupon, "￥" + (Integer.parseInt(item.getSumAmount()) - Integer.parseInt(item.couponAmout)));
        }
        // Any exception while formatting the order time leaves "--" in its place.
        try {
            helper.setText(R.id.tvOrderTime, TimeUtils.getUtcTime(item.getOrderTime()));
        } catch (Exception e) {
            e.printStackTrace();
            helper.setText(R.id.tvOrderTime, "--");
        }
        helper.setText(R.id.tvNum, item.getNum() + "");
        // With this library's setGone, true makes a view visible and false makes it gone. llpay is
        // hidden for every listed status, and tvSureGet is visible only for status "2". A status
        // outside "0" to "4" matches no case and leaves these views as the recycled holder had
        // them.
        switch (item.getStatus()) {
            case "0":
                helper.setText(R.id.tvStatus, "未支付");
                helper.setGone(R.id.llpay, false);
                helper.setGone(R.id.tvSureGet, false);
                break;
            case "1":
                helper.setText(R.id.tvStatus, "待发货");
                helper.setGone(R.id.llpay, false);
                helper.setGone(R.id.tvSureGet, false);

                break;
            case "2":
                helper.setText(R.id.tvStatus, "已发货");
                helper.setGone(R.id.llpay, false);
                helper.setGone(R.id.tvSureGet, true);

                break;
            case "3":
                helper.setText(R.id.tvStatus, "退换中");
                helper.setGone(R.id.llpay, false);
                helper.setGone(R.id.tvSureGet, false);
                break;
            case "4":
                helper.setText(R.id.tvStatus, "已关闭");
                helper.setGone(R.id.llpay, false);
                helper.setGone(R.id.tvSureGet, false);

                break;
        }


        helper.setOnClickListener(R.id.tvToPay, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopWindowUtils.showCenterDialog(activity, "支付提示", "确定", "立即支付当前订单？", new PopWindowUtils.CallBackt() {
                    @Override
                    public void onSelect(String time) {

                    }
                });
            }
        });

        helper.setOnClickListener(R.id.tvSureGet, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the order id as a string; nothing happens without a listener.
                if (sureGetListerner != null)
                    sureGetListerner.callBack(item.id + "");
            }
        });
        // Copies the express number as plain text under the label "text" and confirms with a short
        // toast.
        helper.setOnClickListener(R.id.tvExpress_number, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData myClip = ClipData.newPlainText("text", item.expressNumber);
                cm.setPrimaryClip(myClip);
                T.showShort(mContext, "单号复制成功");
            }
        });


    }


    /**
     * Receives the id of the order whose confirm-receipt view was tapped.
     */
    public interface SureGetListerner {
        void callBack(String id);
    }
}

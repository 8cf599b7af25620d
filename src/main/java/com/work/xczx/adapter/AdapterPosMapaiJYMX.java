/*
 * Binds transaction-detail rows from TansCodeDetailBean.DataBean, showing the merchant name, the
 * reference number as the order number, and the time, amount, fee and profit share as given.
 */
package com.work.xczx.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.work.xczx.R;
import com.work.xczx.bean.TansCodeDetailBean;

import java.util.List;

public class AdapterPosMapaiJYMX extends BaseQuickAdapter<TansCodeDetailBean.DataBean, BaseViewHolder> {
    private Activity activity;

    public AdapterPosMapaiJYMX(int layoutResId, List<TansCodeDetailBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TansCodeDetailBean.DataBean item) {
        // Concatenating with "" turns a null merchant name into the text "null" instead of passing
        // null.
        helper.setText(R.id.tvName, item.merchName + "");
        helper.setText(R.id.tvOrderNo, "订单号:" + item.referNo);
        helper.setText(R.id.tvTime, item.transTime);
        helper.setText(R.id.tvMark, item.amount);
        helper.setText(R.id.tvFee, item.feeAmount);
        helper.setText(R.id.tvFenrun, item.rakeAmt);


    }
}

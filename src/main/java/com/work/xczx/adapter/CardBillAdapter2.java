/*
 * Fills the transaction bill layout with rake records. The order-number view is hidden, the time
 * title shows the partner name, and the rows list the time, transaction amount and rake amount.
 */
package com.work.xczx.adapter;

import android.content.Context;

import com.work.xczx.R;
import com.work.xczx.bean.GetRakeRecord;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class CardBillAdapter2 extends CommonAdapter<GetRakeRecord.DataBean> {
    public CardBillAdapter2(Context context, int layoutId, List<GetRakeRecord.DataBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, GetRakeRecord.DataBean dataBean, int position) {
        // This record type leaves the order-number view and the fourth money view empty, so both
        // are hidden here.
        holder.setVisible(R.id.tv_number, false);
        // tv_time_title holds the partner name in this adapter.
        holder.setText(R.id.tv_time_title, dataBean.partnerName);
        holder.setText(R.id.tv_time_text, dataBean.time);
        holder.setText(R.id.tv_bill_money, "交易额:"+dataBean.transAmount);
        holder.setText(R.id.tv_bill_money_2, "分润："+dataBean.rakeAmt + "元");
        holder.setVisible(R.id.tv_bill_money_4, false);
    }
}

/*
 * Binds transaction detail rows through CommonAdapter. The reference number is shown as the order
 * number, followed by the transaction time, amount, fee and merchant name, with amounts suffixed
 * by the yuan unit.
 */
package com.work.xczx.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.work.xczx.R;
import com.work.xczx.bean.GetTaransDetail;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class CardBillAdapter extends CommonAdapter<GetTaransDetail.DataBean> {
    public CardBillAdapter(Context context, int layoutId, List<GetTaransDetail.DataBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, GetTaransDetail.DataBean dataBean, int position) {


        holder.setText(R.id.tv_number, "订单号："+dataBean.getReferNo());
        holder.setText(R.id.tv_time_text, dataBean.getTransTime());

        holder.setText(R.id.tv_bill_money, "交易金额："+dataBean.getAmount() + "元");
        // TextUtils.isEmpty covers both null and empty, so a missing fee prints as 0 and the line
        // reads 0元 instead of showing no amount.
        holder.setText(R.id.tv_bill_money_2, "手续费："+ (TextUtils.isEmpty(dataBean.getFeeAmount())?0:dataBean.getFeeAmount()) + "元");
        holder.setText(R.id.tv_bill_money_4, dataBean.getMerchName()  + "");
    }
}

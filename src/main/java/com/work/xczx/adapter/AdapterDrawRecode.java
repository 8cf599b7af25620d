/*
 * Binds records that show a bank name and number, an amount, a handling fee and a status badge.
 * The badge's text and background follow the numeric status.
 */
package com.work.xczx.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.work.xczx.R;
import com.work.xczx.bean.DrawRecode;

import java.util.List;

public class AdapterDrawRecode extends BaseQuickAdapter<DrawRecode.DataBean, BaseViewHolder> {
    private Activity activity;

    public AdapterDrawRecode(Activity activity, int layoutResId, List<DrawRecode.DataBean> data) {
        super(layoutResId, data);
        this.activity = activity;

    }

    @Override
    protected void convert(BaseViewHolder helper, DrawRecode.DataBean item) {
        // Shows the bank name followed by its number in parentheses.
        helper.setText(R.id.bankName, item.getBankName() + "(" + item.getBankNo() + ")");
        // Concatenating "" turns the numeric value into text for setText; the fee below is handled
        // the same way.
        helper.setText(R.id.money, item.getAmount() + "");
        helper.setText(R.id.handingMoney, item.getHandlingFee() + "");
        // Any status outside 0 to 2 sets nothing, so a recycled row keeps the text and background
        // it showed last.
        switch (item.getStatus()) {
/*
处理状态
0，处理失败
1，处理成功
2，处理中
 */
            case 0:
                helper.setText(R.id.status, "失败");
                helper.setBackgroundRes(R.id.status, R.drawable.circle_orange_5);
                break;
            case 1:
                helper.setText(R.id.status, "成功");
                helper.setBackgroundRes(R.id.status, R.drawable.circle_blue_5);
                break;
            case 2:
                helper.setText(R.id.status, "处理中");
                helper.setBackgroundRes(R.id.status, R.drawable.circle_red_5);
                break;
        }
    }
}

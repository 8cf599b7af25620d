/*
 * Binds balance detail entries as a remark, a time and a signed amount.
 */
package com.work.xczx.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.work.xczx.R;
import com.work.xczx.bean.BalanceDetail;

import java.util.List;

public class AdapterExpInc extends BaseQuickAdapter<BalanceDetail.DataBean.BalanceDetailDTOSBean, BaseViewHolder> {
    private Activity activity;

    public AdapterExpInc(Activity activity, int layoutResId, List<BalanceDetail.DataBean.BalanceDetailDTOSBean> data) {
        super(layoutResId, data);
        this.activity = activity;

    }

    @Override
    protected void convert(BaseViewHolder helper, BalanceDetail.DataBean.BalanceDetailDTOSBean item) {
        helper.setText(R.id.tvMark, item.getRemark());
        helper.setText(R.id.tvTime, item.getTime());
        // Type "1" gets a plus sign and every other type gets a minus sign: type "1" with amount
        // 50 shows "+50", and type "2" with the same amount shows "-50".
        if (item.getType().equals("1")) {
            helper.setText(R.id.tvPrice, "+" + item.getAmount());
        } else {
            helper.setText(R.id.tvPrice, "-" + item.getAmount());
        }
    }
}

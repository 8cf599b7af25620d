/*
 * Lists balance detail entries with a remark, a time and a signed amount.
 */
package com.work.xczx.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.work.xczx.R;
import com.work.xczx.bean.ZhiYingShouYiBean;

import java.util.List;

public class AdapterZyzsy2 extends BaseQuickAdapter<ZhiYingShouYiBean.DataBean.BalanceDetailDTOSBean, BaseViewHolder> {

    public AdapterZyzsy2(int layoutResId, List<ZhiYingShouYiBean.DataBean.BalanceDetailDTOSBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZhiYingShouYiBean.DataBean.BalanceDetailDTOSBean item) {
        helper.setText(R.id.tvMark, item.remark);
        helper.setText(R.id.tvTime, item.time);

        // Type "1" gets a plus prefix and any other type gets a minus. The amount is printed
        // unchanged after the sign, so an amount of 5 shows as +5 or -5.
        if (item.type.equals("1")){
            helper.setText(R.id.tvPrice, "+"+item.amount+"");
        }else {
            helper.setText(R.id.tvPrice, "-"+item.amount+"");
        }
    }
}

/*
 * Lists summed transaction amounts per time from TWeekNew, one row each. An amount of zero shows
 * the no-new-flow text; any other amount is formatted by BigDecimalUtils.showString in daily or
 * monthly wording, as chosen by setType.
 */
package com.work.xczx.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.work.xczx.R;
import com.work.xczx.bean.TWeekNew;
import com.work.xczx.utils.BigDecimalUtils;

import java.util.List;

public class AdapterDataTj extends BaseQuickAdapter<TWeekNew.DataBean, BaseViewHolder> {
    private Activity activity;
    /**
     * Wording switch: 1 for daily, anything else for monthly; it starts at 1.
     */
    private int FENRUN_TYPE = 1;

    public AdapterDataTj(Activity activity, int layoutResId, List<TWeekNew.DataBean> data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder holder, TWeekNew.DataBean item) {

        holder.setText(R.id.tvTime, item.getTransTime());
        if (FENRUN_TYPE == 1) {

            // Exactly zero selects the no-new-flow message. Any other value, negative included, is
            // formatted and shown with the 元 unit.
            holder.setText(R.id.tvContent, item.getSumAmount() == 0 ? "当日没有新增流水" : "当日新增" + BigDecimalUtils.showString(item.getSumAmount()) + "元");
        } else {

            holder.setText(R.id.tvContent, item.getSumAmount() == 0 ? "本月没有新增流水" : "本月新增" + BigDecimalUtils.showString(item.getSumAmount()) + "元");
        }

    }

    /**
     * Changing the type does not redraw rows by itself; a data-set change or rebind is needed
     * before visible rows switch wording.
     */
    public void setType(int i) {

        FENRUN_TYPE = i;

    }
}

/*
 * Lists per-period transaction amounts from JiaoyieBean, one row per date. setType chooses daily
 * or monthly phrasing, and an empty amount shows the no-new-flow message.
 */
package com.work.xczx.adapter;

import android.app.Activity;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.work.xczx.R;
import com.work.xczx.bean.JiaoyieBean;

import java.util.List;

public class AdapterDataJye extends BaseQuickAdapter<JiaoyieBean.DataBean, BaseViewHolder> {
    private Activity activity;
    /**
     * 1 means daily wording and any other value monthly; the default is daily.
     */
    private int FENRUN_TYPE = 1;

    public AdapterDataJye(Activity activity, int layoutResId, List<JiaoyieBean.DataBean> data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder holder, JiaoyieBean.DataBean item) {

        holder.setText(R.id.tvTime, item.date);
        if (FENRUN_TYPE == 1) {

            // TextUtils.isEmpty treats both null and "" as no amount. Otherwise the string is used
            // as is, so "120.5" gives 当日新增120.5元.
            holder.setText(R.id.tvContent, TextUtils.isEmpty(item.amount) ? "当日没有新增流水" : "当日新增" + item.amount + "元");
        } else {

            holder.setText(R.id.tvContent, TextUtils.isEmpty(item.amount) ? "本月没有新增流水" : "本月新增" + item.amount + "元");
        }

    }

    /**
     * Takes effect on the next bind; visible rows change only after the adapter is notified.
     */
    public void setType(int i) {

        FENRUN_TYPE = i;

    }
}

/*
 * Binds activation-reward records from RokePosBean.DataBean, one row each, showing the device
 * number, the transaction time and the reward amount prefixed by ￥; only the layout and list given
 * to the constructor are used.
 */
package com.work.xczx.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.work.xczx.R;
import com.work.xczx.bean.RokePosBean;

import java.util.List;

public class AdapterPosJHJL extends BaseQuickAdapter<RokePosBean.DataBean, BaseViewHolder> {
    private Activity activity;

    public AdapterPosJHJL(int item, List<RokePosBean.DataBean> data) {
        super(item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RokePosBean.DataBean item) {
        helper.setText(R.id.tvName, "POS机编号" + item.deviceNo);
        helper.setText(R.id.tvTime, item.transTime);
        helper.setText(R.id.tvAmount, "￥" + item.rokeAmt);
    }
}

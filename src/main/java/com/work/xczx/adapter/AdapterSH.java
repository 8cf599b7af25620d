/*
 * Binds new-merchant counts from WeekNew.DataBean, one row per register date, worded per day or
 * per month according to FENRUN_TYPE.
 */
package com.work.xczx.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.work.xczx.R;
import com.work.xczx.bean.WeekNew;

import java.util.List;

public class AdapterSH extends BaseQuickAdapter<WeekNew.DataBean, BaseViewHolder> {
    private Activity activity;
    //1: 按日，其他: 按月
    private int FENRUN_TYPE = 1;

    public AdapterSH(Activity activity, int item, List<WeekNew.DataBean> data) {
        super(item, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, WeekNew.DataBean item) {
        helper.setText(R.id.tvTime, item.getRegisterDate());
        // A count of zero gets the "none added" wording; a count of 3 under type 1 reads "当日新增3人".
        if (FENRUN_TYPE == 1) {
            helper.setText(R.id.tvContent, item.getNum() == 0 ? "当日没有新增商户" : "当日新增" + item.getNum() + "人");
        } else {
            helper.setText(R.id.tvContent, item.getNum() == 0 ? "本月没有新增商户" : "本月新增" + item.getNum() + "人");
        }
    }

    /**
     * Affects only later binds; rows already shown keep their wording until they are bound again.
     */
    public void setType(int type) {
        FENRUN_TYPE = type;
    }
}

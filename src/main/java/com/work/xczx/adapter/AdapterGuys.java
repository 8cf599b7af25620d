/*
 * Lists counts of new partners per period, with the wording chosen by a type flag.
 */
package com.work.xczx.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.work.xczx.R;
import com.work.xczx.bean.WeekNew;

import java.util.List;

public class AdapterGuys extends BaseQuickAdapter<WeekNew.DataBean, BaseViewHolder> {
    private Activity activity;
    /**
     * A value of 1 selects per-day wording, and any other value selects per-month wording.
     */
    private int FENRUN_TYPE = 1;


    public AdapterGuys(Activity activity, int layoutResId, List<WeekNew.DataBean> data) {
        super(layoutResId, data);
        this.activity = activity;

    }

    public void setType(int type) {
        this.FENRUN_TYPE = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, WeekNew.DataBean item) {
        helper.setText(R.id.tvTime, item.getRegisterDate());
        if (FENRUN_TYPE == 1) {
            // A zero count shows a fixed "none added" sentence; otherwise the count is placed in
            // the text, so type 1 with num 5 gives "当日新增5人".
            helper.setText(R.id.tvContent, item.getNum() == 0 ? "当日没有新增伙伴" : "当日新增" + item.getNum() + "人");
        } else
            helper.setText(R.id.tvContent, item.getNum() == 0 ? "本月没有新增伙伴" : "本月新增" + item.getNum() + "人");
    }
}

/*
 * Lists counts of activated devices per period, with the wording chosen by a type flag.
 */
package com.work.xczx.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.work.xczx.R;
import com.work.xczx.bean.JJHDBean;

import java.util.List;

public class AdapterJJ extends BaseQuickAdapter<JJHDBean.DataBean, BaseViewHolder> {
    private Activity activity;
    /**
     * A value of 1 selects per-day wording, and any other value selects per-month wording.
     */
    private int FENRUN_TYPE = 1;


    public AdapterJJ(Activity activity, int layoutResId, List<JJHDBean.DataBean> data) {
        super(layoutResId, data);
        this.activity = activity;

    }

    public void setType(int type) {
        this.FENRUN_TYPE = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, JJHDBean.DataBean item) {
        helper.setText(R.id.tvTime, item.getBindTime());
        if (FENRUN_TYPE == 1) {
            // A zero count shows a fixed "none activated" sentence; otherwise the count is placed
            // in the text, so type 2 with num 4 gives "本月新增4台".
            helper.setText(R.id.tvContent, item.getNum() == 0 ? "当日没有激活机具" : "当日新增" + item.getNum() + "台");
        } else
            helper.setText(R.id.tvContent, item.getNum() == 0 ? "本月没有激活机具" : "本月新增" + item.getNum() + "台");
    }
}

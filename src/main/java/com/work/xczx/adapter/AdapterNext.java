/*
 * Binds sub-partner rows with name, phone and a real-name status badge.
 */
package com.work.xczx.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.work.xczx.R;
import com.work.xczx.bean.SubPartner;

import java.util.List;

public class AdapterNext extends BaseQuickAdapter<SubPartner.DataBean, BaseViewHolder> {

    private Activity activity;

    public AdapterNext(Activity activity, int layoutResId, List<SubPartner.DataBean> data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, SubPartner.DataBean item) {

        helper.setText(R.id.tvName, item.getPartnerName());
        helper.setText(R.id.tvPhone, item.getPartnerMobile());

        // "1" gives the red verified badge, and any other value gives the gray unverified one. A
        // null isAuth throws NullPointerException.
        if (item.getIsAuth().equals("1")) {
            helper.setText(R.id.tvBtn, "已实名");
            helper.setBackgroundRes(R.id.tvBtn, R.drawable.circle_red_5);
        } else {
            helper.setText(R.id.tvBtn, "未实名");
            helper.setBackgroundRes(R.id.tvBtn, R.drawable.circle_gray_5);
        }

    }
}

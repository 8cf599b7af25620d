/*
 * Binds policy rows from GetPolicy2.DataBean, showing device name, grade, profit and the two
 * rates, with a top block shown on the first row only.
 */
package com.work.xczx.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.work.xczx.R;
import com.work.xczx.bean.GetPolicy2;

import java.util.List;

/**
 * @Description: 政策列表
 */
public class AdapterPolicy2 extends BaseQuickAdapter<GetPolicy2.DataBean, BaseViewHolder> {
    private Activity activity;

    public AdapterPolicy2(Activity activity, int item, List<GetPolicy2.DataBean> data) {
        super(item, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetPolicy2.DataBean item) {
        // Both branches are needed because holders are recycled: a holder first used for row 0
        // would otherwise keep llTop visible on later rows.
        if (helper.getPosition()==0)
            helper.setGone(R.id.llTop,true);
        else
            helper.setGone(R.id.llTop,false);
        helper.setText(R.id.tvTitle, item.getDeviceName());
        helper.setText(R.id.tvGrade, item.getGradeName());
        helper.setText(R.id.tvRate, item.getProfit());
        // Puts the card rate and the ysf rate on two separate lines.
        helper.setText(R.id.tvJscb, "刷卡" + item.getRate() + "\n云闪" + item.getYsfRate());
    }
}

/*
 * Binds each planned-list entry of TransnumAwardBean into a row that shows the merchant name, the
 * assessment month, the qualifying transaction count and the number of days without transactions.
 * The status label in the same layout is always hidden. BaseQuickAdapter calls convert once for
 * each visible row.
 */
package com.work.xczx.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.work.xczx.R;
import com.work.xczx.bean.TransnumAwardBean;

import java.util.List;

public class Adapter100Tj extends BaseQuickAdapter<TransnumAwardBean.DataBean.PlannedListBean, BaseViewHolder> {
    private Activity activity;
    private ClickListerner clickListerner;

    public Adapter100Tj(Activity activity, int layoutResId, List<TransnumAwardBean.DataBean.PlannedListBean> data) {
        super(layoutResId, data);
        this.activity = activity;
        this.clickListerner = clickListerner;
    }

    @Override
    protected void convert(BaseViewHolder holder, TransnumAwardBean.DataBean.PlannedListBean item) {
        holder.setText(R.id.tvName, item.merchantName);
        // In BaseViewHolder, setGone with false sets the view to GONE, so the tvAuth status badge
        // takes no space in these rows.
        holder.setGone(R.id.tvAuth, false);
        holder.setText(R.id.khyf, "考核月份:" + item.statisticsPeriod);
        holder.setText(R.id.dbbs, "达标笔数:" + item.transNum);
        holder.setText(R.id.wjyts, "无交易天数:" + item.invalidDays);

    }

    /**
     * Callback shape with a type, a row position and a money amount, declared for a host that
     * handles row clicks.
     */
    public interface ClickListerner {
        void onClick(int type, int postion, int money);
    }
}

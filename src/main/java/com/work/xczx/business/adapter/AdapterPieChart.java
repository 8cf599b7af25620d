/*
 * Draws a legend for a pie chart. Each row shows the item's label text next to a swatch whose
 * background is the item's color.
 */
package com.work.xczx.business.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.work.xczx.R;
import com.work.xczx.business.bean.PieChartBean;

import java.util.List;

public class AdapterPieChart extends BaseQuickAdapter<PieChartBean, BaseViewHolder> {

    private Activity activity;

    public AdapterPieChart(Activity activity, int layoutId, List<PieChartBean> data) {
        super(layoutId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, PieChartBean item) {
        helper.setText(R.id.tvName, item.getValuer());
        // getColor is used as a color resource id and resolved through the activity's resources,
        // not as a raw ARGB value.
        helper.setBackgroundColor(R.id.tvColor, activity.getResources().getColor(item.getColor()));
    }
}

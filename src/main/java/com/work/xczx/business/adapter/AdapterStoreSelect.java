/*
 * Lists stores for picking one. Each row shows the store name and a status marker. The marker gets
 * a highlighted background only on the row that matches the stored selected position.
 * selectPosition changes that position, and the new highlight shows once rows are bound again.
 */
package com.work.xczx.business.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.work.xczx.R;
import com.work.xczx.business.bean.StoreQueryBean;

import java.util.List;

public class AdapterStoreSelect extends BaseQuickAdapter<StoreQueryBean.DatasBean, BaseViewHolder> {

    private Activity activity;

    /**
     * Index of the chosen row. It starts at -1, which matches no row, so nothing is highlighted at
     * first. A single int means at most one row is highlighted.
     */
    private int position;

    public AdapterStoreSelect(Activity activity, int layoutId, List<StoreQueryBean.DatasBean> data) {
        super(layoutId, data);
        this.activity = activity;
        position = -1;
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreQueryBean.DatasBean bean) {
        helper.setText(R.id.tvName, bean.name);

        // Both branches set a background, so a recycled holder drops a highlight it had from an
        // earlier row.
        if (position == helper.getPosition()) {
            helper.setBackgroundRes(R.id.tvStatus, R.drawable.line_circle_black_bg_theme_30);
        } else {
            helper.setBackgroundRes(R.id.tvStatus, R.drawable.line_circle_black_30);
        }

    }

    /**
     * Stores only the index; the list must rebind for the highlight to move.
     */
    public void selectPosition(int poition) {
        position = poition;
    }
}

/*
 * Binds category entries by name, giving the selected row a gray_f5 background and every other row
 * a white one.
 */
package com.work.xczx.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.work.xczx.R;
import com.work.xczx.bean.HangyeTypeBean;

import java.util.List;

public class AdapterHangyeTypeLeft extends BaseQuickAdapter<HangyeTypeBean.DataBean, BaseViewHolder> {
    private Activity activity;

    public AdapterHangyeTypeLeft(Activity activity, int layoutResId, List<HangyeTypeBean.DataBean> data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, HangyeTypeBean.DataBean item) {
        helper.setText(R.id.tvName, item.name);
        // The text color is set on each bind, so it does not depend on what a recycled view held
        // before.
        helper.setTextColor(R.id.tvName, activity.getResources().getColor(R.color.black));
        // posi is compared with getAdapterPosition, so selectPosition takes adapter positions;
        // because posi starts at 0, the first row is highlighted until a selection is made.
        if (posi == helper.getAdapterPosition()) {
            helper.setBackgroundColor(R.id.tvName, activity.getResources().getColor(R.color.gray_f5));
        } else {
            helper.setBackgroundColor(R.id.tvName, activity.getResources().getColor(R.color.white));
        }
    }

    private int posi = 0;

    /**
     * Only stores the index; backgrounds update when rows are rebound.
     */
    public void selectPosition(int posi) {
        this.posi = posi;
    }
}

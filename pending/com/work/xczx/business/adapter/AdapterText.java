/*
 * Binds each string to the txt_cat label of a row, coloring the row at the stored selected
 * position dark and every other row grey; selectItem only changes that stored index, and colors
 * follow it as rows are next bound.
 */
package com.work.xczx.business.adapter;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.work.xczx.R;

import java.util.List;

public class AdapterText extends BaseQuickAdapter<String, BaseViewHolder> {

    private Activity activity;
    /**
     * Index of the highlighted row; 0 means the first row starts highlighted.
     */
    private int position = 0;

    public AdapterText(Activity activity, int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.txt_cat, item);
        if (position == holder.getPosition()) {
            holder.setTextColor(R.id.txt_cat, activity.getResources().getColor(R.color.bleak_2e));
        } else {
            holder.setTextColor(R.id.txt_cat, activity.getResources().getColor(R.color.col_999));
        }

    }


    public void selectItem(int position) {
        this.position = position;
    }
}

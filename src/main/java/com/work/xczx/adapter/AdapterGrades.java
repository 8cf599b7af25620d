/*
 * Lists grade names and colors every row up to a selected index in the main color, and the rest in
 * black.
 */
package com.work.xczx.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.work.xczx.R;

import java.util.List;

public class AdapterGrades extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Last highlighted index; the default 0 highlights only the first row until selectPosition
     * changes it.
     */
    private int position = 0;

    public AdapterGrades(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tvGrades, item);
        // With position 2, rows 0, 1 and 2 take main_color and rows from 3 on are black.
        if (helper.getPosition() <= position) {
            helper.setTextColor(R.id.tvGrades, mContext.getResources().getColor(R.color.main_color));
        } else {
            helper.setTextColor(R.id.tvGrades, mContext.getResources().getColor(R.color.black));
        }
    }

    /**
     * Only stores the index; rows change color when they are next bound.
     */
    public void selectPosition(int position) {
        this.position = position;
    }
}

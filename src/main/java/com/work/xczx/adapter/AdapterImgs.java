/*
 * Marks one selected row by showing its tvImgs view, and hides that view on every other row.
 */
package com.work.xczx.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.work.xczx.R;

import java.util.List;

public class AdapterImgs extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Selected row index, 0 by default; selectPosition only stores it, so the change shows once
     * rows are rebound.
     */
    private int position = 0;


    public AdapterImgs(int layoutResId, List<String> data) {
        super(layoutResId, data);


    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        if (helper.getPosition() == position) {
            helper.setGone(R.id.tvImgs, true);
        } else {
            helper.setGone(R.id.tvImgs, false);
        }
    }

    public void selectPosition(int position) {
        this.position = position;
    }
}

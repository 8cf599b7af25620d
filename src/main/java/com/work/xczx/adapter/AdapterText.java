/*
 * Shows a list of strings with one highlighted row. The row whose adapter position equals posi
 * shows the check icon and blue text. Every other row hides the icon and uses black text.
 * selectPosition only stores the index, so the host must refresh afterwards. posi starts at 0, so
 * the first row is highlighted until another position is chosen.
 */
package com.work.xczx.adapter;

import android.app.Activity;
import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.work.xczx.R;

import java.util.List;

public class AdapterText extends BaseQuickAdapter<String, BaseViewHolder> {
    private Activity activity;
    private int posi = 0;
    private boolean isSelect = false;

    public AdapterText(Activity activity, int layoutResId, List<String> data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    public AdapterText(Activity activity, int layoutResId, List<String> data, boolean isSelect) {
        super(layoutResId, data);
        this.activity = activity;
        this.isSelect = isSelect;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        try {
            helper.setText(R.id.txt, item + "");
        } catch (Exception e) {
            helper.setText(R.id.txt_cat, item + "");
        }
        // This colour is replaced below, because both branches set either blue or black.
        helper.setTextColor(R.id.txt, activity.getResources().getColor(R.color.bleak_2e));

        if (posi == helper.getAdapterPosition()) {
            helper.setGone(R.id.ivDui, true);
            helper.setTextColor(R.id.txt, Color.BLUE);
        } else {
            helper.setGone(R.id.ivDui, false);
            helper.setTextColor(R.id.txt, Color.BLACK);
        }

    }

    public void selectPosition(int position) {
        posi = position;
    }

}

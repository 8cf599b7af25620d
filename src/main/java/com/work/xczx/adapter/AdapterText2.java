/*
 * A single-choice string list. The row at the stored position shows the check icon and every other
 * row hides it. posi starts at -1, so no row is marked until selectPosition is called and the list
 * is refreshed.
 */
package com.work.xczx.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.work.xczx.R;

import java.util.List;

public class AdapterText2 extends BaseQuickAdapter<String, BaseViewHolder> {
    private Activity activity;
    private int posi = -1;

    public AdapterText2(Activity activity, int layoutResId, List<String> data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.txt, item);

        // An exception while toggling the icon is printed, and the row keeps the text already set.
        try {
            if (posi == helper.getAdapterPosition()) {
                helper.setVisible(R.id.ivDui, true);
            } else {
                helper.setVisible(R.id.ivDui, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void selectPosition(int position) {
        posi = position;
    }

}

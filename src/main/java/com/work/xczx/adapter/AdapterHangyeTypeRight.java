/*
 * Binds plain strings as names in the col_333 text color, one per row, with no selection state.
 */
package com.work.xczx.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.work.xczx.R;

import java.util.List;

public class AdapterHangyeTypeRight extends BaseQuickAdapter<String, BaseViewHolder> {
    private Activity activity;

    public AdapterHangyeTypeRight(Activity activity, int layoutResId, List<String> data) {
        super(layoutResId, data);
        this.activity = activity;

    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tvName, item);
        helper.setTextColor(R.id.tvName, activity.getResources().getColor(R.color.col_333));
    }
}

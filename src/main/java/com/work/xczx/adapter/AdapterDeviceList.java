/*
 * Binds plain strings as a numbered list.
 */
package com.work.xczx.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.work.xczx.R;

import java.util.List;

public class AdapterDeviceList extends BaseQuickAdapter<String, BaseViewHolder> {
    private Activity activity;

    public AdapterDeviceList(Activity activity, int layoutResId, List<String> data) {
        super(layoutResId, data);
        this.activity = activity;

    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Shows a one-based index, so position 0 reads "1"; appending "" makes it text, so setText
        // does not take it as a string resource id.
        helper.setText(R.id.num, (helper.getPosition() + 1) + "");
        helper.setText(R.id.name, item);
    }
}

/*
 * Shows a plain list of strings. Each item goes straight into the name view, with no formatting
 * and no selection state.
 */
package com.work.xczx.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.work.xczx.R;

import java.util.List;

public class AdapterTextCard2 extends BaseQuickAdapter<String, BaseViewHolder> {
    private Activity activity;

    public AdapterTextCard2(Activity activity, int layoutResId, List<String> data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.name, item);

    }

}

/*
 * An adapter over plain strings whose convert sets nothing. Each row shows its layout as inflated,
 * with no data from the string.
 */
package com.work.xczx.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AdapterModelItem extends BaseQuickAdapter<String, BaseViewHolder> {

    private Activity activity;

    public AdapterModelItem(Activity activity, int layoutResId, List<String> list) {
        super(layoutResId, list);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }
}

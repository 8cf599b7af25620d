/*
 * Placeholder adapter over plain strings: convert binds nothing, so every row shows the layout
 * exactly as inflated, whatever string it holds.
 */
package com.work.xczx.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AdapterAAAAA extends BaseQuickAdapter<String, BaseViewHolder> {
    private Activity activity;

    public AdapterAAAAA(Activity activity, int layoutResId, List<String> data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {

    }


}

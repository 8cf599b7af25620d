/*
 * Binds a list of strings to rows of the given layout. convert sets nothing, so each row shows
 * only what the layout itself contains.
 */
package com.work.xczx.business.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AdapterAAAAA extends BaseQuickAdapter<String, BaseViewHolder> {

    private Activity activity;

    public AdapterAAAAA(Activity activity, int layoutId, List<String> data) {
        super(layoutId, data);
        this.activity=activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}

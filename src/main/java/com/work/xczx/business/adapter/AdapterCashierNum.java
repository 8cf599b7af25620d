/*
 * Shows each string of the list as the text of one row's tvText view. The row text is exactly the
 * item string.
 */
package com.work.xczx.business.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.work.xczx.R;

import java.util.List;

public class AdapterCashierNum extends BaseQuickAdapter<String, BaseViewHolder> {

    private Activity activity;

    public AdapterCashierNum(Activity activity, int layoutId, List<String> data) {
        super(layoutId, data);
        this.activity=activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tvText,item);
    }
}

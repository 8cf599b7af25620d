/*
 * Binds withdrawal record rows whose layout is static apart from the bottom divider: convert
 * ignores the string item and only decides whether the divider shows.
 */
package com.work.xczx.business.adapter;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.work.xczx.R;

import java.util.List;

public class AdapterWithdrawalRecord extends BaseQuickAdapter<String, BaseViewHolder> {

    private Activity activity;
    private List<String> list;

    public AdapterWithdrawalRecord(Activity activity, int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        this.activity = activity;
        this.list = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The last position, list.size() - 1, hides the divider; all earlier rows show it.
        if (list.size() - 1 == helper.getPosition()) {
            helper.setGone(R.id.line, false);
        } else {
            helper.setGone(R.id.line, true);
        }
    }
}

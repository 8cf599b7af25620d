/*
 * Drives the nested list inside a sign-information detail panel. The item strings are not shown;
 * only the dividers change, with the divider hidden on the last row so the panel ends without one.
 */
package com.work.xczx.business.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.work.xczx.R;

import java.util.List;

public class AdapterSignInformationItem extends BaseQuickAdapter<String, BaseViewHolder> {

    private Activity activity;
    private List<String> dataList;

    public AdapterSignInformationItem(Activity activity, int layoutId, List<String> data) {
        super(layoutId, data);
        this.activity = activity;
        this.dataList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, String bean) {

        if (dataList.size() - 1 == helper.getPosition()) {
            // In this library, setGone with false removes the view, so the divider is removed on
            // the last position.
            helper.setGone(R.id.line, false);
        } else {
            helper.setGone(R.id.line, true);
        }
    }
}

/*
 * Binds transfer detail entries as two text cells: the item's type field and its device number.
 */
package com.work.xczx.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.work.xczx.R;
import com.work.xczx.bean.TransferDetail;

import java.util.List;

public class AdapterFPJLDetail extends BaseQuickAdapter<TransferDetail.DataBean, BaseViewHolder> {
    private Activity activity;

    public AdapterFPJLDetail(Activity activity, int layoutResId, List<TransferDetail.DataBean> data) {
        super(layoutResId, data);
        this.activity = activity;

    }

    @Override
    protected void convert(BaseViewHolder helper, TransferDetail.DataBean item) {
        // The num cell holds the type value, not a running index as in the device list adapter.
        helper.setText(R.id.num, item.type);
        helper.setText(R.id.name, item.getDeviceNo());
    }
}

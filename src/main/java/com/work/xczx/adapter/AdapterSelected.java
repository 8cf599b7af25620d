/*
 * Lists DeviceNo records. Each row shows a one-based sequence number, then the device id and
 * device number.
 */
package com.work.xczx.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.work.xczx.R;
import com.work.xczx.sqlite.DeviceNo;

import java.util.List;

public class AdapterSelected extends BaseQuickAdapter<DeviceNo, BaseViewHolder> {
    private Activity activity;

    public AdapterSelected(Activity activity, int layoutResId, List<DeviceNo> data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceNo item) {
        // Position plus one gives the label, so the first row reads 1.
        helper.setText(R.id.num, (helper.getPosition() + 1) + "");
        helper.setText(R.id.name, item.getDeviceId() + " " + item.getDeviceNo());
    }

}

/*
 * Binds device rows with type, number, a fixed activated label and an empty time. The tvHb button
 * stores the row's item in AppStore.deviceBean and then starts JJFPActivity from the adapter's
 * context.
 */
package com.work.xczx.adapter;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.work.xczx.R;
import com.work.xczx.activity.JJFPActivity;
import com.work.xczx.bean.DeviceBean;
import com.work.xczx.config.AppStore;

import java.util.List;

public class AdapterMyJJ2 extends BaseQuickAdapter<DeviceBean.DataBean, BaseViewHolder> {

    public AdapterMyJJ2(int layoutResId, List<DeviceBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceBean.DataBean item) {
        helper.setText(R.id.tvTitle, item.deviceType);
        helper.setText(R.id.tvNum, "机具编号:" + item.deviceNo);
        helper.setText(R.id.tvStatus, "已激活");
        // The time text is blanked on every bind.
        helper.setText(R.id.tvTime, "");

        helper.setOnClickListener(R.id.tvHb, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored before startActivity so JJFPActivity can read the selected device from
                // the shared field.
                AppStore.deviceBean = item;
                mContext.startActivity(new Intent(mContext, JJFPActivity.class));
            }
        });
    }
}

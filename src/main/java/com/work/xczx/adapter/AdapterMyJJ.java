/*
 * Binds device-type summary rows with total, undistributed, distributed and bound counts. One row
 * at a time may show the rlBg2 action panel. setViewShow stores that row and setViewHidden clears
 * it to -1, and both return their argument. The panel's buttons hide it, then open JJFPActivity
 * after placing the item in AppStore.deviceBean, or open FPJLActivity.
 */
package com.work.xczx.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.work.xczx.R;
import com.work.xczx.activity.FPJLActivity;
import com.work.xczx.activity.JJFPActivity;
import com.work.xczx.bean.DeviceBean;
import com.work.xczx.config.AppStore;

import java.util.List;

public class AdapterMyJJ extends BaseQuickAdapter<DeviceBean.DataBean, BaseViewHolder> {

    private Activity activity;

    /**
     * Row whose rlBg2 panel is shown. -1 shows it on no row.
     */
    private int position = -1;

    public AdapterMyJJ(Activity activity, int layoutResId, List<DeviceBean.DataBean> data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceBean.DataBean item) {
        // Prefixing "" turns each value into text, so a null value displays as "null".
        helper.setText(R.id.tvType, ""+item.getDeviceType());
        helper.setText(R.id.tvAll, ""+ item.getAllSum());
        helper.setText(R.id.tvNowNum, ""+ item.getNoDistSum());
        helper.setText(R.id.tvDistNum, ""+ item.getDistSum());
        helper.setText(R.id.tvBindNum, ""+ item.getBindSum());


        if (helper.getPosition() == position) {
            helper.setGone(R.id.rlBg2, true);
        } else {
            helper.setGone(R.id.rlBg2, false);
        }
        helper.setOnClickListener(R.id.tvfp, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the panel on this view only. The stored position is unchanged, so the next
                // bind of this row shows it again unless setViewHidden is called.
                helper.setGone(R.id.rlBg2, false);
                // JJFPActivity gets the chosen device through this shared static field, so it must
                // be set before the activity starts.
                AppStore.deviceBean = item;
                activity.startActivity(new Intent(activity, JJFPActivity.class));
            }
        });
        helper.setOnClickListener(R.id.tvjl, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                helper.setGone(R.id.rlBg2, false);
                activity.startActivity(new Intent(activity, FPJLActivity.class));
            }
        });

    }

    public int setViewShow(int position) {
        this.position = position;
        return position;
    }

    /**
     * Ignores the argument for state and clears the selection to -1. It returns the argument so
     * the caller knows which row to refresh.
     */
    public int setViewHidden(int position) {
        this.position = -1;
        return position;
    }
}

/*
 * Shows one row per device from DeviceAwardBena, with its serial number, statistics start and end
 * dates and valid transaction count. An orange or gray badge marks whether the device's
 * transaction count has reached its standard number.
 */
package com.work.xczx.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.work.xczx.R;
import com.work.xczx.bean.DeviceAwardBena;

import java.util.List;

public class AdapterBishuTj extends BaseQuickAdapter<DeviceAwardBena.DataBean.AwardsDeviceInfo, BaseViewHolder> {
    private Activity activity;
    private ClickListerner clickListerner;

    public AdapterBishuTj(Activity activity, int layoutResId, List<DeviceAwardBena.DataBean.AwardsDeviceInfo> data) {
        super(layoutResId, data);
        this.activity = activity;
        this.clickListerner = clickListerner;
    }

    @Override
    protected void convert(BaseViewHolder holder, DeviceAwardBena.DataBean.AwardsDeviceInfo item) {
        holder.setText(R.id.tvName, item.getTerminalSerialnum());
        // The badge reads as met when transNum is at least standardNum. For example, 10 against a
        // standard of 10 gives 0, so it counts as met, while 9 gives -1, so it does not.
        if (item.transNum - item.standardNum >= 0) {
            // Background and text are set in both branches because a recycled row would otherwise
            // keep the previous device's badge.
            holder.setBackgroundRes(R.id.tvAuth, R.drawable.input_circleleft_oringe_jb);
            holder.setText(R.id.tvAuth, "已达标");
        } else {
            holder.setBackgroundRes(R.id.tvAuth, R.drawable.input_circleleft_gray_jb);
            holder.setText(R.id.tvAuth, "未达标");
        }
        // The khyf, dbbs and wjyts slots hold the start date, end date and valid count here, not
        // the labels those ids carry in Adapter100Tj.
        holder.setText(R.id.khyf, "开始时间:" + item.getStatisticsStartDate());
        holder.setText(R.id.dbbs, "结束时间:" + item.getStatisticsEndDate());
        holder.setText(R.id.wjyts, "有效笔数:" + item.getTransNum());

    }

    /**
     * Callback shape with a type, a position and a money amount, kept alongside this adapter.
     */
    public interface ClickListerner {
        void onClick(int type, int postion, int money);
    }
}

/*
 * Lists devices as "type number" with a coloured status label. deviceStatus "0" and "3" use
 * main_color, and "1" and "2" use green_1a. Any other code leaves tvStatus untouched, so a
 * recycled row keeps the previous item's text and colour.
 */
package com.work.xczx.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.work.xczx.R;
import com.work.xczx.bean.DeviceByTypeNumEntity;

import java.util.List;

public class AdapterMerchine extends BaseQuickAdapter<DeviceByTypeNumEntity.DataBean, BaseViewHolder> {

    public AdapterMerchine(int layoutResId, List<DeviceByTypeNumEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceByTypeNumEntity.DataBean item) {

        helper.setText(R.id.tvNo,item.deviceType+" "+item.deviceNo);
        // Four separate equals checks on distinct codes, so at most one matches. A null
        // deviceStatus throws NullPointerException on the first check.
        if (item.deviceStatus.equals("0")){
            helper.setText(R.id.tvStatus,"未激活");
            helper.setTextColor(R.id.tvStatus,mContext.getResources().getColor(R.color.main_color));
        }
        if (item.deviceStatus.equals("1")){
            helper.setText(R.id.tvStatus,"已达标");
            helper.setTextColor(R.id.tvStatus,mContext.getResources().getColor(R.color.green_1a));
        }
        if (item.deviceStatus.equals("2")){
            helper.setText(R.id.tvStatus,"已激活");
            helper.setTextColor(R.id.tvStatus,mContext.getResources().getColor(R.color.green_1a));
        }
        if (item.deviceStatus.equals("3")){
            helper.setText(R.id.tvStatus,"未达标");
            helper.setTextColor(R.id.tvStatus,mContext.getResources().getColor(R.color.main_color));
        }

    }
}

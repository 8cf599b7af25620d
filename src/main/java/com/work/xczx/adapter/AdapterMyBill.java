/*
 * Binds award records with the amount after a yuan sign, the remark as status, the device number
 * and the creation time. The constructor adds one false flag per initial item, and selectTab
 * stores an index in choose.
 */
package com.work.xczx.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.work.xczx.R;
import com.work.xczx.activity.AwardRecordBean;

import java.util.ArrayList;
import java.util.List;

public class AdapterMyBill extends BaseQuickAdapter<AwardRecordBean.DataBean, BaseViewHolder> {

    private int choose = -1;
    private List<Boolean> list = new ArrayList<>();

    public AdapterMyBill(int layoutResId, List<AwardRecordBean.DataBean> data) {
        super(layoutResId, data);
        // Reads data.size(), so data must be non-null here. The flag list matches only the initial
        // item count.
        for (int i = 0; i < data.size(); i++) {
            list.add(false);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, AwardRecordBean.DataBean item) {
        helper.setText(R.id.tvAllprice, "￥" + item.amount);
        helper.setText(R.id.tvStatus, item.remark);

        helper.setText(R.id.tvDeviceNo, "编号：" + item.device_no);
        helper.setText(R.id.tvTime, item.create_time);

    }

    public void selectTab(int position) {
        this.choose = position;
    }

}

/*
 * Lists rake records. Each row shows the merchant and partner names joined by a space, the record
 * time, and the rake amount.
 */
package com.work.xczx.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.work.xczx.R;
import com.work.xczx.bean.ZhiYingShouYiBean;

import java.util.List;

public class AdapterZyzsy extends BaseQuickAdapter<ZhiYingShouYiBean.DataBean.RakeRecordDTOSBean, BaseViewHolder> {

    public AdapterZyzsy(int layoutResId, List<ZhiYingShouYiBean.DataBean.RakeRecordDTOSBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZhiYingShouYiBean.DataBean.RakeRecordDTOSBean item) {
        helper.setText(R.id.tvMark, item.merchName+" "+item.partnerName);
        helper.setText(R.id.tvTime, item.time);
        // The plus sign is prefixed to the amount as given, whatever its value.
        helper.setText(R.id.tvPrice, "+"+item.rakeAmt);//merchName partnerName rakeAmt time
    }
}

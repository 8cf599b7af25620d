/*
 * Lists stores by name and code from StoreQueryBean.DatasBean. A divider appears under every row
 * except the last one in dataList.
 */
package com.work.xczx.business.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.work.xczx.R;
import com.work.xczx.business.bean.StoreQueryBean;

import java.util.List;

public class AdapterStoreManagement extends BaseQuickAdapter<StoreQueryBean.DatasBean, BaseViewHolder> {

    private Activity activity;
    /**
     * Used only to find the last position, size minus one; for three stores, that is row 2.
     */
    private List<StoreQueryBean.DatasBean> dataList;

    public AdapterStoreManagement(Activity activity, int layoutId, List<StoreQueryBean.DatasBean> data) {
        super(layoutId, data);
        this.activity = activity;
        this.dataList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreQueryBean.DatasBean bean) {
        helper.setText(R.id.tvName, bean.name);
        helper.setText(R.id.tvCode, bean.code);

        // This is checked on every bind, so a recycled holder gets the right divider state.
        if (dataList.size() - 1 == helper.getPosition()) {
            helper.setGone(R.id.line, false);
        } else {
            helper.setGone(R.id.line, true);
        }
    }
}

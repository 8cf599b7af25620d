/*
 * Prepares each trade row's nested list: convert looks up the rlvItem RecyclerView and gives it a
 * vertical LinearLayoutManager, setting no adapter or data here.
 */
package com.work.xczx.business.adapter;

import android.app.Activity;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.work.xczx.R;
import com.work.xczx.business.bean.TradeQueryBean;

import java.util.List;

public class AdapterTransactionInquiry extends BaseQuickAdapter<TradeQueryBean.DatasBean, BaseViewHolder> {

    private Activity activity;

    public AdapterTransactionInquiry(Activity activity, int layoutResId, @Nullable List<TradeQueryBean.DatasBean> data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, TradeQueryBean.DatasBean item) {
        RecyclerView rlvItem = (RecyclerView) helper.getView(R.id.rlvItem);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        rlvItem.setLayoutManager(linearLayoutManager);
        // With nested scrolling off, drags inside the inner list scroll the outer list rather than
        // being consumed by the inner one.
        rlvItem.setNestedScrollingEnabled(false);
    }
}

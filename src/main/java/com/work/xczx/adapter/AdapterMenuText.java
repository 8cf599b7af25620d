/*
 * Shows each transaction type's name in a list row. selectPosition records an index in posi.
 */
package com.work.xczx.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.work.xczx.R;
import com.work.xczx.bean.TtansTypes;

import java.util.List;

public class AdapterMenuText extends BaseQuickAdapter<TtansTypes.DataBean, BaseViewHolder> {

    /**
     * Stays -1 until selectPosition is called.
     */
    private int posi = -1;
    private Activity activity;

    public AdapterMenuText(Activity activity, int layoutResId, List<TtansTypes.DataBean> data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, TtansTypes.DataBean item) {
        helper.setText(R.id.name, item.getName());

    }

    public void selectPosition(int posi) {
        this.posi = posi;
    }

}

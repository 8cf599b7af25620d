/*
 * Shows a list of bank account-holder name entries, with one text field bound per row from each
 * DataBean's name.
 */
package com.work.xczx.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.work.xczx.R;
import com.work.xczx.bean.BankKhNameEntity;

import java.util.List;

public class AdapterBankKhname extends BaseQuickAdapter<BankKhNameEntity.DataBean, BaseViewHolder> {
    private Activity activity;

    public AdapterBankKhname(Activity activity, int layoutResId, List<BankKhNameEntity.DataBean> data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder holder, BankKhNameEntity.DataBean item) {

        // The name goes straight into the text view; nothing else in the row changes per item.
        holder.setText(R.id.name, item.getName());

    }
}

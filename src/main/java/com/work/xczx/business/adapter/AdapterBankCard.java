/*
 * Shows a bank card number in each row by passing a fixed digit string to
 * StringUtils.onCardNumberText for the row's tvBank_no view. The row's own string is not read, so
 * every row shows the same number.
 */
package com.work.xczx.business.adapter;

import android.app.Activity;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.work.xczx.R;
import com.work.xczx.utils.StringUtils;

import java.util.List;

public class AdapterBankCard extends BaseQuickAdapter<String, BaseViewHolder> {

    private Activity activity;

    public AdapterBankCard(Activity activity, int layoutId, List<String> data) {
        super(layoutId, data);
        this.activity=activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, String bean) {
        // The view is looked up by id in the row's holder, then handed to the shared helper.
        TextView tvBank_no = helper.getView(R.id.tvBank_no);
        StringUtils.onCardNumberText(tvBank_no, "6222000000000000000");
    }
}

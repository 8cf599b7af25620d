/*
 * Lists bank cards. Each row shows the bank name and the card number formatted by
 * Utils.getCardNumber. A number that is blank after trimming shows as empty text.
 */
package com.work.xczx.adapter;

import android.app.Activity;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.work.xczx.R;
import com.work.xczx.bean.BankList;
import com.work.xczx.utils.Utils;

import java.util.List;

public class AdapterTextCard extends BaseQuickAdapter<BankList.DataBean, BaseViewHolder> {
    private Activity activity;
    private int posi = 0;

    public AdapterTextCard(Activity activity, int layoutResId, List<BankList.DataBean> data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, BankList.DataBean item) {
        helper.setText(R.id.name, item.bankName);
        // The trim is only for the emptiness test. The untrimmed number is what gets formatted. A
        // blank number clears num.
        if (!TextUtils.isEmpty(item.bankNo.trim())){
            helper.setText(R.id.num, Utils.getCardNumber(item.bankNo));
        } else {
            // Writing an empty string here clears a number left over from the recycled row's
            // earlier item.
            helper.setText(R.id.num, "");
        }
    }

    public void selectPosition(int position) {
        posi = position;
    }

}

/*
 * Renders a ranked list of store totals: each row shows the shop name, the total amount after a
 * yuan sign and the trade count, then picks a rank badge from its adapter position. The list given
 * to the superclass is also kept so the last row can be found and its divider hidden.
 */
package com.work.xczx.business.adapter;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.work.xczx.R;
import com.work.xczx.business.bean.StoreBean;

import java.util.List;

public class AdapterStoreTransaction extends BaseQuickAdapter<StoreBean.DataBean, BaseViewHolder> {

    private Activity activity;
    private List<StoreBean.DataBean> list;

    public AdapterStoreTransaction(Activity activity, int layoutResId, @Nullable List<StoreBean.DataBean> data) {
        super(layoutResId, data);
        this.activity = activity;
        this.list = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreBean.DataBean item) {
        helper.setText(R.id.tvTitle, item.shop_name);
        helper.setText(R.id.tvBalance, "￥" + item.totalAmount);
        helper.setText(R.id.tvTradeNum, "" + item.totalCount);
        // Positions 0 to 2 get their own images with the number label hidden; positions 3 to 9
        // show the generic image plus a number one above the index, so position 4 shows 5;
        // positions above 9 show the generic image with no number.
        if (helper.getPosition() == 0) {
            helper.setImageResource(R.id.ivDesc, R.mipmap.desc_1);
            helper.setGone(R.id.tvDesc, false);
        } else if (helper.getPosition() == 1) {
            helper.setImageResource(R.id.ivDesc, R.mipmap.desc_2);
            helper.setGone(R.id.tvDesc, false);
        } else if (helper.getPosition() == 2) {
            helper.setImageResource(R.id.ivDesc, R.mipmap.desc_3);
            helper.setGone(R.id.tvDesc, false);
        } else if (helper.getPosition() > 9) {
            helper.setImageResource(R.id.ivDesc, R.mipmap.desc_another);
            helper.setGone(R.id.tvDesc, false);
        } else {
            helper.setImageResource(R.id.ivDesc, R.mipmap.desc_another);
            helper.setGone(R.id.tvDesc, true);
            helper.setText(R.id.tvDesc, "" + (helper.getPosition() + 1));
        }
        // setGone(id, false) hides the view, so only the final row loses its divider and every
        // other row gets it back after recycling.
        if (helper.getPosition() == list.size() - 1) {
            helper.setGone(R.id.line, false);
        } else {
            helper.setGone(R.id.line, true);
        }
    }


}

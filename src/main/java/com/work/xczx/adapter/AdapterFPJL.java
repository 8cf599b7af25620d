/*
 * Binds transfer history rows. Each row shows a label built from the partner's name and mobile, an
 * icon chosen by model id, the transfer time and the count shown as negative.
 */
package com.work.xczx.adapter;

import android.app.Activity;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.work.xczx.R;
import com.work.xczx.bean.TransfetHistoryBean;
import com.work.xczx.widget.CircleImageView;

import java.util.List;

public class AdapterFPJL extends BaseQuickAdapter<TransfetHistoryBean.DataBean, BaseViewHolder> {
    private Activity activity;

    public AdapterFPJL(Activity activity, int layoutResId, List<TransfetHistoryBean.DataBean> data) {
        super(layoutResId, data);
        this.activity = activity;

    }

    @Override
    protected void convert(BaseViewHolder helper, TransfetHistoryBean.DataBean item) {
        helper.setText(R.id.tvName, "出库-" + item.getPartnerName() + " " + item.getPartnerMobile());
        // Model ids 1 and 5 each get their own icon, and every other id falls back to icon_ylb.
        if (item.getModelId() == 1) {
            Glide.with(mContext).load(R.mipmap.iconphone).asBitmap().into(((CircleImageView) helper.getView(R.id.civImg)));
        } else if (item.getModelId() == 5) {
            Glide.with(mContext).load(R.mipmap.poskt).asBitmap().into(((CircleImageView) helper.getView(R.id.civImg)));
        } else {
            Glide.with(mContext).load(R.mipmap.icon_ylb).asBitmap().into(((CircleImageView) helper.getView(R.id.civImg)));
        }
        helper.setText(R.id.tvTime, item.getTransferTime());
        // The count is prefixed with a minus, so a count of 3 shows as "-3".
        helper.setText(R.id.tvNum, "-" + item.getTransferNum());
    }
}

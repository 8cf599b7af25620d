/*
 * Same row binding as AdapterCreditcardBean, but for the SingleCardListBean entries of
 * CreditcardBean. Each row loads the card image with Glide and shows the name, an optional flag
 * badge, the settlement commission and a label. The share icon opens PopWindowUtils.showQRCode
 * with the row's ids and amount.
 */
package com.work.xczx.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.work.xczx.R;
import com.work.xczx.bean.CreditcardBean;
import com.work.xczx.utils.PopWindowUtils;

import java.util.List;

/**
 * @description 我的信用卡
 */
public class AdapterCreditcardBean2 extends BaseQuickAdapter<CreditcardBean.DataBean.SingleCardListBean, BaseViewHolder> {

    private Activity activity;


    /**
     * Index recorded by onSelect, starting at 0.
     */
    private int position = 0;

    public AdapterCreditcardBean2(Activity activity, int layoutResId, List<CreditcardBean.DataBean.SingleCardListBean> data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder holder, final CreditcardBean.DataBean.SingleCardListBean item) {

        // The load is bound to the activity passed in, not to the row's own context.
        Glide.with(activity).load(item.getMerCardImg()).into((ImageView) holder.getView(R.id.ivimg));

        holder.setText(R.id.tvname, item.getMerCardName());

        // An empty or null flag makes the badge invisible; otherwise it is shown with the flag
        // text. Both cases are set because rows are reused.
        if (TextUtils.isEmpty(item.getLittleFlag())) {

            holder.setVisible(R.id.tvt1, false);

        } else {
            holder.setVisible(R.id.tvt1, true);
            holder.setText(R.id.tvt1, item.getLittleFlag());
        }

        // The commission is prefixed with its label and concatenated as is, without number
        // formatting.
        holder.setText(R.id.tvcontent, "结算佣金:" + item.getCardAmount());
        holder.setText(R.id.tvmark, item.getLabelTitle());

        holder.setOnClickListener(R.id.ivShare, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Bank id, card id, amount and gateway id are passed as strings, in the order
                // showQRCode takes them.
                PopWindowUtils.showQRCode(activity, item.getBankId() + "", item.getMerCardId() + "", item.getCardAmount() + "", item.getMerCardName(), item.getGatewayId() + "");
            }
        });


    }

    /**
     * Only overwrites the stored index; callers need no refresh because convert does not change
     * with it.
     */
    public void onSelect(int position) {

        this.position = position;

    }

}

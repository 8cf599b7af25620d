/*
 * Binds settlement policy rows that show rates as percentages, each with a detail panel toggled by
 * an arrow. booleanList holds an open flag per row, filled by setNum before any tap, and posit
 * holds the last tapped row. selectPosition only toggles the tapped row, and other rows close when
 * they are bound again. On each bind, convert clears the flag of any row that is not posit.
 */
package com.work.xczx.adapter;

import android.content.Context;
import android.view.View;

import com.work.xczx.R;
import com.work.xczx.bean.JsBean;
import com.work.xczx.utils.BigDecimalUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SlideAdapterZCModel extends CommonAdapter<JsBean.DataBean> {

    public SlideAdapterZCModel(Context context, int layoutId, List<JsBean.DataBean> datas) {
        super(context, layoutId, datas);
    }

    private int posit = -1;
    private List<Boolean> booleanList = new ArrayList<>();

    @Override
    protected void convert(ViewHolder holder, JsBean.DataBean data, final int position) {
        //设置内容
        holder.setText(R.id.tvName, data.getSettlePolicyName());
        holder.setText(R.id.tvNum, "相关伙伴:" + data.getPartnerNum() + "人");
        // Each rate is decimal text that is parsed and multiplied by 100 before the percent sign
        // is added, so "0.0055" is passed on as 0.55. Null or non-numeric text makes parseDouble
        // throw.
        holder.setText(R.id.tvPosCreditRate, BigDecimalUtils.format(Double.parseDouble(data.getPosCreditRate()) * 100, 2) + "%");
        holder.setText(R.id.tvPosDebitRate, BigDecimalUtils.format(Double.parseDouble(data.getPosDebitRate()) * 100, 2) + "%");
        holder.setText(R.id.tvPosDebitMax, data.getPosDebitMax() + "");
        holder.setText(R.id.tvZfbRate, BigDecimalUtils.format(Double.parseDouble(data.getZfbRate()) * 100, 2) + "%");
        holder.setText(R.id.tvWexinRate, BigDecimalUtils.format(Double.parseDouble(data.getWexinRate()) * 100, 2) + "%");
        holder.setText(R.id.tvYcreditRate, BigDecimalUtils.format(Double.parseDouble(data.getYcreditRate()) * 100, 2) + "%");
        holder.setText(R.id.tvysDebitRate, BigDecimalUtils.format(Double.parseDouble(data.getysDebitRate()) * 100, 2) + "%");

        // The flag flips in selectPosition (one ivDown tap); a bind only shows it.
        if (posit == holder.getPosition()) {
            holder.setVisible(R.id.llDetail, booleanList.get(posit));
        } else {
            holder.setVisible(R.id.llDetail, false);
            // The size check keeps a bind from failing when setNum has not yet supplied a flag for
            // this row.
            if (position < booleanList.size()) {
                booleanList.set(position, false);
            }
        }

        holder.setOnClickListener(R.id.ivDown, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectPosition(position);
                notifyDataSetChanged();
            }
        });


        holder.setOnClickListener(R.id.llDetail, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

    }

    private OnDeleteClickLister mDeleteClickListener;

    public void setOnDeleteClickListener(OnDeleteClickLister listener) {
        mDeleteClickListener = listener;
    }

    /**
     * For example, with row 2 open, a tap on row 5 sets flag 5 to true. Row 2 is no longer posit,
     * so on its next bind it is hidden and its flag is reset.
     */
    public void selectPosition(int position) {
        posit = position;
        booleanList.set(posit, !booleanList.get(posit));
    }

    public interface OnDeleteClickLister {
        void onDeleteClick(View v, int postion);
    }

    /**
     * Appends closed flags without clearing the old ones, so the list matches the item count only
     * if this runs once.
     */
    public void setNum(int itemCount) {
        for (int i = 0; i < itemCount; i++) {
            booleanList.add(false);
        }
    }
}

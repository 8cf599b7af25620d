/*
 * Binds withdrawal and tax policy rows, each field shown as given, with one expandable detail
 * panel per row toggled by an arrow. booleanList holds an open flag per row, filled by setNum.
 * posit is the last tapped row and stays -1 until the first tap. A tap updates the flags in
 * selectPosition and rebinds every row, and convert shows the panel only for posit.
 */
package com.work.xczx.adapter;

import android.content.Context;
import android.view.View;

import com.work.xczx.R;
import com.work.xczx.bean.TxPolicy;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SlideAdapterZCTXModel extends CommonAdapter<TxPolicy.DataBean> {

    public SlideAdapterZCTXModel(Context context, int layoutId, List<TxPolicy.DataBean> datas) {
        super(context, layoutId, datas);
    }

    private int posit = -1;
    private List<Boolean> booleanList = new ArrayList<>();

    @Override
    protected void convert(ViewHolder holder, TxPolicy.DataBean data, final int position) {
        //设置内容
        holder.setText(R.id.tvName, data.getPolicyName());
        holder.setText(R.id.tvNum, "相关伙伴:" + data.getPartnerNum() + "人");

        holder.setText(R.id.etdoDrawfee, data.getDoDrawfee());
        holder.setText(R.id.etdoTaxation, data.getDoTaxation());
        holder.setText(R.id.etdrawfee, data.getDrawfee());
        holder.setText(R.id.etdsDrawfee, data.getDsDrawfee());
        holder.setText(R.id.etdsTaxation, data.getDsTaxation());
        holder.setText(R.id.etdwDrawfee, data.getDwDrawfee());
        holder.setText(R.id.etdwTaxation, data.getDwTaxation());
        holder.setText(R.id.etshareDrawfee, data.getShareDrawfee());
        holder.setText(R.id.etshareTaxation, data.getShareTaxation());
        holder.setText(R.id.ettaxation, data.getTaxation());

        // Hidden on every bind so recycled views start closed, and only the posit row can be shown
        // again below.
        holder.setVisible(R.id.llDetail, false);

        // The flag flips in selectPosition (one tap); a bind only shows it.
        if (posit == holder.getPosition()) {
            holder.setVisible(R.id.llDetail, booleanList.get(posit));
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

    public void setOnDeleteClickListener(SlideAdapterZCTXModel.OnDeleteClickLister listener) {
        mDeleteClickListener = listener;
    }

    /**
     * The -1 check skips the closing step on the first tap. After that, the previous row closes
     * before the tapped one toggles, so at most one flag is true. Tapping row 4 twice opens it and
     * then closes it.
     */
    public void selectPosition(int position) {
        if (posit != -1 && posit != position) {
            booleanList.set(posit, false);
        }
        posit = position;
        booleanList.set(posit, !booleanList.get(posit));
    }

    public interface OnDeleteClickLister {
        void onDeleteClick(View v, int postion);
    }

    /**
     * Must run before any tap, since selectPosition sets flags by index, and it adds flags without
     * replacing the existing ones.
     */
    public void setNum(int itemCount) {
        for (int i = 0; i < itemCount; i++) {
            booleanList.add(false);
        }
    }
}

/*
 * Binds device policy rows, each with a detail panel that an arrow tap expands, and keeps at most
 * one row open. booleanList holds an open flag per row and posit holds the last tapped row. setNum
 * must fill the flags before any tap, because selectPosition indexes them directly. Each tap
 * updates the flags and then rebinds every row through notifyDataSetChanged.
 */
package com.work.xczx.adapter;

import android.content.Context;
import android.view.View;

import com.work.xczx.R;
import com.work.xczx.bean.JjBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SlideAdapterZCJJModel extends CommonAdapter<JjBean.DataBean> {

    public SlideAdapterZCJJModel(Context context, int layoutId, List<JjBean.DataBean> datas) {
        super(context, layoutId, datas);

    }

    private int posit = -1;
    private List<Boolean> booleanList = new ArrayList<>();

    @Override
    protected void convert(ViewHolder holder, JjBean.DataBean data, final int position) {
        //设置内容
        holder.setText(R.id.tvName, data.getDevicePolicyName());
        holder.setText(R.id.tvNum, "相关伙伴:" + data.getPartnerNum() + "人");
        // Keeps the text before the first 'T', which is the date part of a yyyy-MM-ddTHH:mm:ss
        // value. A null value throws NullPointerException.
        holder.setText(R.id.tvActivateEndTime, data.getActivateEndTime().split("T")[0]);
        holder.setText(R.id.etActivateReward, data.getActivateReward());
        holder.setText(R.id.etActivateTerm, data.getActivateTerm());

        holder.setText(R.id.etActiveDrawfee, "激活服务费" + data.getActiveDrawfee() + "元");
        holder.setText(R.id.tvStandardEndTime, data.getStandardEndTime().split("T")[0]);
        holder.setText(R.id.etStandardReward, data.getStandardReward());
        holder.setText(R.id.etStandardTerm, data.getStandardTerm());
        // Hiding the panel on every bind keeps a recycled view from carrying another row's open
        // state.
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

    public void setOnDeleteClickListener(OnDeleteClickLister listener) {
        mDeleteClickListener = listener;
    }

    /**
     * Closes the previous row when it differs from the tapped one, then toggles the tapped row.
     * Tapping row 2 and then row 5 leaves only row 5 open, and a second tap on row 5 closes it.
     */
    public void selectPosition(int position) {
        if (posit >= 0 && posit != position) {
            booleanList.set(posit, false);
        }
        posit = position;
        booleanList.set(posit, !booleanList.get(posit));
    }

    public interface OnDeleteClickLister {
        void onDeleteClick(View v, int postion);
    }

    /**
     * Appends itemCount closed flags and keeps any flags already present.
     */
    public void setNum(int itemCount) {
        for (int i = 0; i < itemCount; i++) {
            booleanList.add(false);
        }
    }
}

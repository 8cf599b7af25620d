/*
 * Binds policy change history rows that show each old and new value joined by an arrow, and lets
 * one selected row expand at a time. setAllNum fills booleanList with one false flag per row.
 * setPosition picks a row and arms pendingToggle. The next bind of that row flips its flag and
 * shows or hides llDetail with a matching arrow icon, while every other row binds collapsed.
 */
package com.work.xczx.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.work.xczx.R;
import com.work.xczx.bean.JjHistoryBean;

import java.util.ArrayList;
import java.util.List;

public class AdapterJL_JJ extends BaseQuickAdapter<JjHistoryBean.DataBean, BaseViewHolder> {
    private Activity activity;
    /**
     * Index of the selected row, -1 until setPosition is first called; it also indexes
     * booleanList.
     */
    private int size = -1;
    /**
     * Expanded flag per row; setAllNum must have added a flag for any index that is passed to
     * setPosition.
     */
    private List<Boolean> booleanList = new ArrayList<>();
    /**
     * True while the chosen row still has to flip its flag on its next bind.
     */
    private boolean pendingToggle = false;

    public AdapterJL_JJ(Activity activity, int layoutResId, List<JjHistoryBean.DataBean> data) {
        super(layoutResId, data);
        this.activity = activity;

    }

    @Override
    protected void convert(BaseViewHolder helper, JjHistoryBean.DataBean item) {
        helper.setText(R.id.tvPolicy, item.getDevicePolicyName1());
        helper.setText(R.id.tvTime, "更新时间：" + item.getCreateTime());
        helper.setText(R.id.tvTypeName, item.getDeviceType() + "");
        helper.setText(R.id.tvZCName, item.getDevicePolicyName() + "→" + item.getDevicePolicyName1());
        // Each date keeps only the text before "T", so the old and new values read as date→date.
        helper.setText(R.id.tvActivateEndTime, item.getActivateEndTime().split("T")[0] + "→" + item.getActivateEndTime1().split("T")[0]);
        helper.setText(R.id.etActivateReward, item.getActivateReward() + "→" + item.getActivateReward1());
        helper.setText(R.id.etActivateTerm, item.getActivateTerm() + "→" + item.getActivateTerm1());
        helper.setText(R.id.etActiveDrawfee, "激活服务费:" + item.getActiveDrawfee() + "→" + item.getActiveDrawfee1() + "元");
        helper.setText(R.id.tvStandardEndTime, item.getStandardEndTime().split("T")[0] + "→" + item.getStandardEndTime1().split("T")[0]);
        helper.setText(R.id.etStandardReward, item.getStandardReward() + "→" + item.getStandardReward1());
        helper.setText(R.id.etStandardTerm, item.getStandardTerm() + "→" + item.getStandardTerm1());
        helper.setGone(R.id.llDetail, false);
        // toggle the expanded state of the selected item
        if (size == helper.getPosition()) {
            // Only the first bind after setPosition flips the flag; later rebinds keep the state.
            if (pendingToggle) {
                booleanList.set(size, !booleanList.get(size));
                pendingToggle = false;
            }
            // The selected row's flag picks the state: a down arrow with the panel hidden, or an
            // up arrow with it shown.
            if (!booleanList.get(size)) {
                helper.setImageResource(R.id.i1, R.mipmap.icondown_black);
                helper.setGone(R.id.llDetail, false);
            } else {
                helper.setImageResource(R.id.i1,R.mipmap.iconup_black);
                helper.setGone(R.id.llDetail, true);
            }

        } else {
            // Rows that are not selected always show collapsed with the down arrow, whatever their
            // flag holds.
            helper.setImageResource(R.id.i1, R.mipmap.icondown_black);
            helper.setGone(R.id.llDetail, false);

        }

        helper.setOnClickListener(R.id.llDetail, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


    }

    public void setPosition(int position) {
        // Choosing a different row clears the old row's flag, so switching rows closes the
        // previous one. Choosing the same row keeps its flag, so the next bind flips it back:
        // calling setPosition(2) twice opens row 2 and then closes it.
        if (size >= 0 && size != position) booleanList.set(size, false);
        this.size = position;
        this.pendingToggle = true;
    }

    /**
     * Appends num false flags to any that are already present, then logs the whole list.
     */
    public void setAllNum(int num) {
        for (int i = 0; i < num; i++) {
            booleanList.add(false);
        }
        Log.e("=========", num + "---------" + booleanList.toString());
    }
}

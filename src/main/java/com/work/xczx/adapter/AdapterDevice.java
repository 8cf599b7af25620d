/*
 * Binds device policy rows whose detail panel can be expanded or collapsed. Expansion state lives
 * in booleanList, with one flag per position, and setNum fills it with false entries. convert
 * reads a row's flag to show or hide llDetail, and a tap on rlTop flips that flag and rebinds
 * every row. setNum must have added a flag for each row before any header is tapped, since the
 * click handler reads the flag without a size check.
 */
package com.work.xczx.adapter;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.work.xczx.R;
import com.work.xczx.bean.MyPolicyBean;

import java.util.ArrayList;
import java.util.List;

public class AdapterDevice extends BaseQuickAdapter<MyPolicyBean.DataBean.DevicePolicyBean, BaseViewHolder> {
    private Activity activity;
    /**
     * Expanded flag per adapter position: index i belongs to row i, and true means llDetail is
     * visible.
     */
    private List<Boolean> booleanList = new ArrayList<>();

    public AdapterDevice(Activity activity, int layoutResId, List<MyPolicyBean.DataBean.DevicePolicyBean> data) {
        super(layoutResId, data);
        this.activity = activity;

    }

    @Override
    protected void convert(final BaseViewHolder helper, MyPolicyBean.DataBean.DevicePolicyBean item) {
        helper.setText(R.id.tvPolicy, item.getDevicePolicyName());
        helper.setText(R.id.tvTypeName, item.getDeviceType());
        // Keeps only the text before the first "T", so a value shaped like yyyy-MM-ddTHH:mm:ss
        // shows as yyyy-MM-dd; the standard end time is trimmed the same way.
        helper.setText(R.id.tvActivateEndTime, item.getActivateEndTime().split("T")[0]);
        helper.setText(R.id.etActivateReward, item.getActivateReward());
        helper.setText(R.id.etActivateTerm, item.getActivateTerm());
        helper.setText(R.id.etActiveDrawfee, "激活服务费" + item.getActiveDrawfee() + "元");

        helper.setText(R.id.tvStandardEndTime, item.getStandardEndTime().split("T")[0]);
        helper.setText(R.id.etStandardReward, item.getStandardReward());
        helper.setText(R.id.etStandardTerm, item.getStandardTerm());
        int position = helper.getPosition();
        // The size check lets rows bind before setNum has run, and a missing flag counts as
        // collapsed.
        helper.setGone(R.id.llDetail, position < booleanList.size() && booleanList.get(position));

        helper.setOnClickListener(R.id.rlTop, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (booleanList.get(helper.getPosition())) {
                    helper.setGone(R.id.llDetail, false);
                    booleanList.set(helper.getPosition(), false);
                } else {
                    helper.setGone(R.id.llDetail, true);
                    booleanList.set(helper.getPosition(), true);
                }
                // Rebinding every row makes convert reapply each flag, so the panels match the
                // stored state.
                notifyDataSetChanged();
            }
        });

    }

    /**
     * Appends num false flags, so a second call adds to the existing flags instead of replacing
     * them.
     */
    public void setNum(int num) {
        for (int i = 0; i < num; i++) {
            booleanList.add(false);
        }
    }
}

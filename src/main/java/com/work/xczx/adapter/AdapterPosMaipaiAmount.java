/*
 * Binds profit rows from ProfitPosBean.DataBean in one of two modes fixed by the type string.
 * "pos" shows the device number, the owner name and the POS reward block; any other value shows
 * the merchant number and name and the merchant reward block. Tapping the reward or detail areas
 * opens PosJHJLActivity or PosMaipaJYMXActivity and passes type along with the row's ids, so those
 * screens get the same mode.
 */
package com.work.xczx.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.work.xczx.R;
import com.work.xczx.activity.HeXiaoJLActivity;
import com.work.xczx.activity.PosJHJLActivity;
import com.work.xczx.activity.PosMaipaJYMXActivity;
import com.work.xczx.bean.ProfitPosBean;

import java.util.List;

public class AdapterPosMaipaiAmount extends BaseQuickAdapter<ProfitPosBean.DataBean, BaseViewHolder> {

    /**
     * Compared with "pos" by "pos".equals, so null counts as the non-POS mode.
     */
    private String type;

    public AdapterPosMaipaiAmount(int layoutResId, List<ProfitPosBean.DataBean> data, String type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProfitPosBean.DataBean item) {
        helper.setText(R.id.tvTitle, "pos".equals(type) ? ("POS编号:" + item.deviceNo) : "聚合码编码号:" + item.merchNo);
        helper.setText(R.id.tvName, "pos".equals(type) ? item.name : item.merchName);
        helper.setText(R.id.tvFenrun, TextUtils.isEmpty(item.rokeAmt) ? "" : item.rokeAmt);
        helper.setText(R.id.tvAmount, item.orderAmt);
        helper.setText(R.id.tvBishu, "" + item.orderNum);

        if ("pos".equals(type)) {
            helper.setGone(R.id.rlMapaiJHJL, false);
            helper.setGone(R.id.rlPosJHJL, true);
            helper.setGone(R.id.rlKjhx, false);
            // Empty or null reward amounts show as "0.0", so a device with no posAmt reads
            // "激活奖:0.0".
            helper.setText(R.id.tvjhj, "激活奖:" + (TextUtils.isEmpty(item.posAmt) ? "0.0" : item.posAmt));
            helper.setText(R.id.tvmej, "满额奖:" + (TextUtils.isEmpty(item.bsAmt) ? "0.0" : item.bsAmt));
        } else {
            // Non-POS rows swap the visibility of the two reward blocks and show the write-off
            // row, whose tap opens HeXiaoJLActivity.
            helper.setGone(R.id.rlMapaiJHJL, true);
            helper.setGone(R.id.rlPosJHJL, false);
            helper.setGone(R.id.rlKjhx, true);
            helper.setText(R.id.tvJlType,"开拓商户奖");
            helper.setText(R.id.tvJhjl, TextUtils.isEmpty(item.merchAmt) ? "" : item.merchAmt);
            helper.setOnClickListener(R.id.rlKjhx, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.startActivity(new Intent(mContext, HeXiaoJLActivity.class));
                }
            });
        }
        // This listener is set in both modes, but rlPosJHJL is visible only in POS mode; deviceId
        // is sent as a string.
        helper.setOnClickListener(R.id.rlPosJHJL, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, PosJHJLActivity.class)
                        .putExtra("type", type)
                        .putExtra("deviceId", item.deviceId + "")
                );
            }
        });
        helper.setOnClickListener(R.id.rlToJYMX, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Sends all four id fields together with type, whichever mode is active.
                mContext.startActivity(new Intent(mContext, PosMaipaJYMXActivity.class).putExtra("type", type)
                        .putExtra("deviceNo", item.deviceNo)
                        .putExtra("merchId", item.merchId)
                        .putExtra("deviceId", item.deviceId)
                        .putExtra("merchNo", item.merchNo)
                );

            }
        });
    }
}

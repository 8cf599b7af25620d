/*
 * Binds message rows in one of two layouts chosen by the constructor's type. 0 shows rlTemp2 with
 * expireType and createTime. 1 shows llTemp3 with a fixed title, a converted time, the version and
 * the remark. Any other type sets no visibility or text.
 */
package com.work.xczx.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.work.xczx.R;
import com.work.xczx.bean.CouponMsg;
import com.work.xczx.utils.TimeUtils;

import java.util.List;

public class AdapterMsg extends BaseQuickAdapter<CouponMsg.DataBean, BaseViewHolder> {

    private int type = 0;

    public AdapterMsg(int layoutResId, List<CouponMsg.DataBean> data, int type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponMsg.DataBean item) {

        // Each branch sets all three containers' visibility, so the layout holds whatever the
        // previous bind of a recycled view left.
        if (type == 0) {
            helper.setGone(R.id.rlTemp1,false);
            helper.setGone(R.id.rlTemp2,true);
            helper.setGone(R.id.llTemp3,false);
            helper.setText(R.id.tvTitle2, item.expireType);
            helper.setText(R.id.tvTime2, item.createTime);
        }
        if (type == 1) {
            helper.setGone(R.id.rlTemp1, false);
            helper.setGone(R.id.rlTemp2, false);
            helper.setGone(R.id.llTemp3, true);
            helper.setText(R.id.tvTitle3, "系统更新通知");
            // If the time conversion throws, the stack trace is printed and a placeholder is
            // shown, so the rest of the row still binds.
            try {
                helper.setText(R.id.tvTime3, TimeUtils.getUtcTime(item.create_time));
            } catch (Exception e) {
                e.printStackTrace();
                helper.setText(R.id.tvTime3, "--:--:--");
            }
            // The version is shown with a "V" prefix, so "1.2" displays as V1.2 after the label.
            helper.setText(R.id.tvTitle31, "版本更新：V" + item.version);
            helper.setText(R.id.tvContent, item.remark);
        }

    }


}

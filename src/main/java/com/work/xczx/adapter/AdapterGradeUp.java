/*
 * Binds upgrade packages as a title built from the grade, an amount with a yuan sign and an
 * optional description.
 */
package com.work.xczx.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.work.xczx.R;
import com.work.xczx.bean.GradesEntity;

import java.util.List;

public class AdapterGradeUp extends BaseQuickAdapter<GradesEntity.DataBean, BaseViewHolder> {

    public AdapterGradeUp(int layoutResId, List<GradesEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GradesEntity.DataBean item) {

        // For example, grade 3 gives the title "V3礼包".
        helper.setText(R.id.tvTitle, "V" + item.grade + "礼包");
        helper.setText(R.id.tvAmount, "￥" + item.amount);

        // A null remark hides tvContent; any other value is shown through toString, so the field
        // need not be a String.
        if (item.remark == null) {
            helper.setGone(R.id.tvContent, false);
        } else {
            helper.setGone(R.id.tvContent, true);
            helper.setText(R.id.tvContent, item.remark.toString());
        }
    }
}

/*
 * Binds sub-partner rows: the name with the mobile number, a real-name status badge, six labelled
 * statistics and the grade name. The badge sets background, text and colour in both branches, so a
 * recycled row never keeps the other state's look.
 */
package com.work.xczx.adapter;

import android.app.Activity;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.work.xczx.R;
import com.work.xczx.bean.SubPartnerDetail;

import java.util.List;

public class AdapterZTHB extends BaseQuickAdapter<SubPartnerDetail.DataBean, BaseViewHolder> {
    private Activity activity;
    private ClickListerner clickListerner;


    public AdapterZTHB(Activity activity, int layoutResId, List<SubPartnerDetail.DataBean> data, ClickListerner clickListerner) {
        super(layoutResId, data);
        this.activity = activity;
        this.clickListerner = clickListerner;
    }

    @Override
    protected void convert(BaseViewHolder helper, SubPartnerDetail.DataBean item) {
        //partnerName, mobile
        if (TextUtils.isEmpty(item.getPartnerName())){
            // A missing partner name falls back to the mobile number alone, so the line never
            // starts with a blank and a space.
            helper.setText(R.id.tvName, item.getMobile());
        }else {
            helper.setText(R.id.tvName, item.getPartnerName() + " " + item.getMobile());
        }

        //1:已实名，其他：未实名
        if (item.getIsAuth().equals("1") ){
            // Only the exact string "1" counts as verified. Every other value, including an empty
            // one, gets the gray badge with main-colour text.
            helper.setBackgroundRes(R.id.tvAuth, R.drawable.circle_main_5);
            helper.setText(R.id.tvAuth, "已实名");
            helper.setTextColor(R.id.tvAuth, activity.getResources().getColor(R.color.white));
        }else {
            helper.setBackgroundRes(R.id.tvAuth, R.drawable.circle_gray3_5);
            helper.setText(R.id.tvAuth, "未实名");
            helper.setTextColor(R.id.tvAuth, activity.getResources().getColor(R.color.app_main_color));
        }


        // Each statistic is turned into text by string concatenation, so a null value prints as
        // null after its label.
        helper.setText(R.id.tvPartnerNum, "推广伙伴:"+item.getPartnerNum()+"");
        helper.setText(R.id.tvTeamTansSum, "团队流水:"+item.getTeamTransSum()+"");
        helper.setText(R.id.tvAverageTrans, "台均交易:"+item.getAverageTrans()+"");
        helper.setText(R.id.tvMerchNum, "推广用户:"+item.getMerchNum()+"");
        helper.setText(R.id.tvShareAmount, "贡献分润:"+item.getShareAmount()+"");
        helper.setText(R.id.tvDeviceSum, "机具总数:"+item.getDeviceSum()+"");
        helper.setText(R.id.tvGrade, item.getGradeName());

    }


    /**
     * Callback type that receives a row position, a status code and a partner id.
     */
    public interface ClickListerner{
        void onClick(int position, int status, int partnerId);
    }
}

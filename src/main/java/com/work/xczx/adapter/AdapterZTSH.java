/*
 * Binds sub-merchant transaction rows: this month's flow and contributed share, the cumulative
 * flow and share, and a name line. The form of the name line depends on the type string given to
 * the constructor.
 */
package com.work.xczx.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.work.xczx.R;
import com.work.xczx.bean.GetSubMerchTrans;

import java.util.List;

public class AdapterZTSH extends BaseQuickAdapter<GetSubMerchTrans.DataBean, BaseViewHolder> {
    private Activity activity;
    private String type;

    public AdapterZTSH(Activity activity, int layoutResId, List<GetSubMerchTrans.DataBean> data, String type) {
        super(layoutResId, data);
        this.activity = activity;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetSubMerchTrans.DataBean item) {
        //monthAmount, sumAmount, monthShareAmount, sumShareAmount

        helper.setText(R.id.byls, "本月流水:"+item.getMonthAmount());
        helper.setText(R.id.bygxfr, "本月贡献分润:"+item.getMonthShareAmount());
        helper.setText(R.id.ljls, "累计流水:"+item.getSumAmount());
        helper.setText(R.id.ljgxfr, "累计贡献分润:"+item.getSumShareAmount());

        // Type "1" shows the merchant name followed by the mobile number. Any other value shows
        // the name alone. type must not be null, since equals is called on it for every row.
        if (type.equals("1")){//商户
            //merchName mobile
            helper.setText(R.id.tvName, item.getMerchName()+" "+item.getMobile());
        }else {//伙伴
            helper.setText(R.id.tvName, item.getMerchName());
        }

    }
}

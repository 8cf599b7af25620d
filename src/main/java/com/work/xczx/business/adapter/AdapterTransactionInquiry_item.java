/*
 * Binds one transaction detail row: amount and fee labels, a pay-channel name and icon, result
 * text from retCode, the time and the divider. payType is first reduced to a numeric code, which
 * the next switch turns into the channel name and icon; that name is then joined with the result
 * text, so the channel switch must run before the retCode switch.
 */
package com.work.xczx.business.adapter;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.work.xczx.R;
import com.work.xczx.business.bean.TansCountBean;

import java.util.List;

public class AdapterTransactionInquiry_item extends BaseQuickAdapter<TansCountBean.DataBean.TransDetailDTOSBean, BaseViewHolder> {

    private Activity activity;
    /**
     * Same list handed to the superclass; read only to spot the last row.
     */
    private List<TansCountBean.DataBean.TransDetailDTOSBean> list;

    public AdapterTransactionInquiry_item(Activity activity, int layoutResId, @Nullable List<TansCountBean.DataBean.TransDetailDTOSBean> data) {
        super(layoutResId, data);
        this.activity = activity;
        this.list = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, TansCountBean.DataBean.TransDetailDTOSBean item) {
        helper.setText(R.id.tvAmount, "交易额:" + item.amount);
        helper.setText(R.id.tvFee, "手续费:" + item.feeAmount);

        String strType = "";

        // Only three codes come out of this mapping: "weixin" gives 1, "alipay" gives 2 and every
        // other value, including an unknown channel, gives 3, so such rows get the bank-card name
        // and the jy_bank icon.
        int pageType = 0;
        if (item.payType.equals("weixin")) {
            pageType = 1;
        } else if (item.payType.equals("alipay")) {
            pageType = 2;
        } else {
            pageType = 3;
        }

        // Each matched case sets both the name later used in tvType and the row icon.
        switch (pageType) {
            case 1:
                strType = "微信";
                helper.setImageResource(R.id.ivIcon, R.mipmap.jy_wx);
                break;
            case 2:
                strType = "支付宝";
                helper.setImageResource(R.id.ivIcon, R.mipmap.jy_zfb);
                break;
            case 3:
                strType = "银联";
                helper.setImageResource(R.id.ivIcon, R.mipmap.jy_bank);
                break;
            case 4:
                strType = "现金";
                helper.setImageResource(R.id.ivIcon, R.mipmap.jy_xj);
                break;
            case 5:
                strType = "无卡";
                helper.setImageResource(R.id.ivIcon, R.mipmap.jy_wkzf);
                break;
            case 6:
                strType = "qq钱包";
                helper.setImageResource(R.id.ivIcon, R.mipmap.jy_qq);
                break;
            case 7:
                strType = "百度钱包";
                helper.setImageResource(R.id.ivIcon, R.mipmap.jy_bdqb);
                break;
            case 8:
                strType = "京东钱包";
                helper.setImageResource(R.id.ivIcon, R.mipmap.jy_jd);
                break;
            case 9:
                strType = "口碑";
                helper.setImageResource(R.id.ivIcon, R.mipmap.jy_kbsk);
                break;
            case 10:
                strType = "翼支付";
                helper.setImageResource(R.id.ivIcon, R.mipmap.jy_yzf);
                break;
            case 11:
                strType = "银联二维码";
                helper.setImageResource(R.id.ivIcon, R.mipmap.jy_yl);
                break;
        }
        // "00" (success) and "01" (failure) add a result to tvType. Any other or null retCode shows
        // the pay channel alone.
        switch (item.retCode == null ? "" : item.retCode) {
            case "00":
                helper.setText(R.id.tvType,strType + "交易成功");
                break;

            case "01":
                helper.setText(R.id.tvType,strType + "交易失败");
                break;

            default:
                helper.setText(R.id.tvType, strType);
                break;
        }
        helper.setText(R.id.tvTime, item.transTime);

        // The divider is hidden under the last row, so with five items only position 4 loses it;
        // every other row has it shown again, undoing any hiding left over from recycling.
        if (list.size() - 1 == helper.getPosition()) {
            helper.setGone(R.id.line, false);
        } else {
            helper.setGone(R.id.line, true);
        }
    }
}

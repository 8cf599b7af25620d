/*
 * Fills a terminal row with its terminal number, its store name when one is set, and a type label
 * and icon chosen from the numeric type code. The badge styling then alternates by row position,
 * independent of the type. Every branch sets both label and icon, and the address view is toggled
 * both ways, so a recycled row view keeps nothing from the item it showed before.
 */
package com.work.xczx.business.adapter;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.work.xczx.R;
import com.work.xczx.business.bean.TerminalBean;

import java.util.List;

public class AdapterTerminalManagement extends BaseQuickAdapter<TerminalBean.DatasBean, BaseViewHolder> {

    /**
     * Used only to resolve color resources for the badge.
     */
    private Activity activity;

    public AdapterTerminalManagement(Activity activity, int layoutResId, @Nullable List<TerminalBean.DatasBean> data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, TerminalBean.DatasBean item) {
        helper.setText(R.id.tvZDNum, "终端号:" + item.terminalno);

        // An empty or null store name hides the address line instead of showing the bare prefix;
        // the else branch must make it visible again because a recycled holder may have been
        // hidden by an earlier row.
        if (TextUtils.isEmpty(item.store_name)) {
            helper.setGone(R.id.tvAddress, false);
        } else {
            helper.setGone(R.id.tvAddress, true);
            helper.setText(R.id.tvAddress, "所属门店:" + item.store_name);
        }

        // Code 11 and any unlisted code fall to default, which clears the label and shows the
        // shared icon, so nothing from the recycled view's last row remains.
        switch (item.type) {
            case 1:
                helper.setText(R.id.tvStatus, "POS");
                helper.setImageResource(R.id.ivIcon, R.mipmap.my_jcgx);
                break;
            case 2:
                helper.setText(R.id.tvStatus, "PC");
                helper.setImageResource(R.id.ivIcon, R.mipmap.my_jcgx);
                break;
            case 3:
                helper.setText(R.id.tvStatus, "富友POS");
                helper.setImageResource(R.id.ivIcon, R.mipmap.my_jcgx);
                break;
            // Codes 4, 6 and 7 have their own icons; every other code, listed or not, uses the
            // shared my_jcgx icon.
            case 4:
                helper.setText(R.id.tvStatus, "手机");
                helper.setImageResource(R.id.ivIcon, R.mipmap.terminal_icon_app);
                break;
            case 5:
                helper.setText(R.id.tvStatus, "台卡(无效)");
                helper.setImageResource(R.id.ivIcon, R.mipmap.my_jcgx);
                break;
            case 6:
                helper.setText(R.id.tvStatus, "第三方");
                helper.setImageResource(R.id.ivIcon, R.mipmap.terminal_icon_dsf);
                break;
            case 7:
                helper.setText(R.id.tvStatus, "收银台");
                helper.setImageResource(R.id.ivIcon, R.mipmap.terminal_icon_tk);
                break;
            case 8:
                helper.setText(R.id.tvStatus, "巨龙插件");
                helper.setImageResource(R.id.ivIcon, R.mipmap.my_jcgx);
                break;
            case 9:
                helper.setText(R.id.tvStatus, "小财神");
                helper.setImageResource(R.id.ivIcon, R.mipmap.my_jcgx);
                break;
            case 10:
                helper.setText(R.id.tvStatus, "收银中间件");
                helper.setImageResource(R.id.ivIcon, R.mipmap.my_jcgx);
                break;
            case 12:
                helper.setText(R.id.tvStatus, "云喇叭(无效)");
                helper.setImageResource(R.id.ivIcon, R.mipmap.my_jcgx);
                break;
            case 13:
                helper.setText(R.id.tvStatus, "小程序");
                helper.setImageResource(R.id.ivIcon, R.mipmap.my_jcgx);
                break;
            case 14:
                helper.setText(R.id.tvStatus, "终端设备");
                helper.setImageResource(R.id.ivIcon, R.mipmap.my_jcgx);
                break;
            case 15:
                helper.setText(R.id.tvStatus, "萤火虫插件");
                helper.setImageResource(R.id.ivIcon, R.mipmap.my_jcgx);
                break;

            default:
                helper.setText(R.id.tvStatus, "");
                helper.setImageResource(R.id.ivIcon, R.mipmap.my_jcgx);
                break;
        }


        // Even positions get white text on the blue background and odd positions dark text on the
        // theme background, so position 0 is blue, 1 themed and 2 blue again; color and background
        // are set together so each pair stays matched after recycling.
        if (helper.getPosition() % 2 == 0) {
            helper.setTextColor(R.id.tvStatus, activity.getResources().getColor(R.color.white));
            helper.setBackgroundRes(R.id.tvStatus, R.drawable.leaf_terminal_reamark_blue);
        } else {
            helper.setTextColor(R.id.tvStatus, activity.getResources().getColor(R.color.bleak_2e));
            helper.setBackgroundRes(R.id.tvStatus, R.drawable.leaf_terminal_reamark_theme);
        }
    }
}

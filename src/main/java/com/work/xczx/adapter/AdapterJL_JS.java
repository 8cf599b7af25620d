/*
 * Binds settlement-policy history rows, each showing an old→new pair for policy name, card,
 * Alipay, WeChat and other rates, and the debit cap. Each rate string is parsed, multiplied by 100
 * and formatted to two places with a percent sign, so "0.0055" shows as 0.55%. setAllNum must
 * first add one open flag per row. setPosition then marks a row and arms flip, and the next
 * convert of that row toggles its flag and shows or hides llDetail. Choosing a different row first
 * resets the old row's flag, so at most one row is open.
 */
package com.work.xczx.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.work.xczx.R;
import com.work.xczx.bean.JsHistoryBean;
import com.work.xczx.utils.BigDecimalUtils;

import java.util.ArrayList;
import java.util.List;

public class AdapterJL_JS extends BaseQuickAdapter<JsHistoryBean.DataBean, BaseViewHolder> {
    /**
     * Index of the row last passed to setPosition. -1 means no row is selected, so setPosition
     * skips the reset of a previous flag.
     */
    private int size = -1;
    /**
     * One open/closed flag per row, indexed by adapter position. Only setAllNum grows it, and only
     * setPosition and convert change it.
     */
    private List<Boolean> booleanList = new ArrayList<>();
    /**
     * Set by setPosition and cleared once the row at size has been flipped.
     */
    private boolean flip = false;
    private Activity activity;

    public AdapterJL_JS(Activity activity, int layoutResId, List<JsHistoryBean.DataBean> data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final JsHistoryBean.DataBean item) {
        helper.setText(R.id.tvPolicy, item.getSettlePolicyName1());
        helper.setText(R.id.tvTime, "更新时间：" + item.getCreateTime());
        helper.setText(R.id.tvZCName, item.getSettlePolicyName() + "→" + item.getSettlePolicyName1());
        // Double.parseDouble throws on a null or non-numeric rate, which stops binding this row.
        // For example, "0.006" and "0.0055" give 0.60%→0.55%.
        helper.setText(R.id.tvPosCreditRate, BigDecimalUtils.format(Double.parseDouble(item.getPosCreditRate()) * 100, 2) + "%" + "→" + BigDecimalUtils.format(Double.parseDouble(item.getPosCreditRate1()) * 100, 2) + "%");
        helper.setText(R.id.tvPosDebitRate, BigDecimalUtils.format(Double.parseDouble(item.getPosDebitRate()) * 100, 2) + "%" + "→" + BigDecimalUtils.format(Double.parseDouble(item.getPosDebitRate1()) * 100, 2) + "%");
        helper.setText(R.id.tvPosDebitMax, item.getPosDebitMax() + "元" + "→" + item.getPosDebitMax1());
        helper.setText(R.id.tvZfbRate, BigDecimalUtils.format(Double.parseDouble(item.getZfbRate()) * 100, 2) + "%" + "→" + BigDecimalUtils.format(Double.parseDouble(item.getZfbRate1()) * 100, 2) + "%");
        helper.setText(R.id.tvWexinRate, BigDecimalUtils.format(Double.parseDouble(item.getWexinRate()) * 100, 2) + "%" + "→" + BigDecimalUtils.format(Double.parseDouble(item.getWexinRate1()) * 100, 2) + "%");
        helper.setText(R.id.tvYcreditRate, BigDecimalUtils.format(Double.parseDouble(item.getYcreditRate()) * 100, 2) + "%" + "→" + BigDecimalUtils.format(Double.parseDouble(item.getYcreditRate1()) * 100, 2) + "%");
        helper.setText(R.id.tvysDebitRate, BigDecimalUtils.format(Double.parseDouble(item.getYdebitRate()) * 100, 2) + "%" + "→" + BigDecimalUtils.format(Double.parseDouble(item.getYdebitRate1()) * 100, 2) + "%");
        // Closes the row by default so a recycled view from an open row does not stay open. The
        // branch below reopens only the selected row.
        helper.setGone(R.id.llDetail, false);

        // Only the row at size flips: open goes to closed with a down arrow, closed goes to open
        // with an up arrow. The flag flips once per setPosition call; later rebinds only show
        // it. get(size) needs setAllNum to have added at least size + 1 flags.
        if (size == helper.getPosition()) {
            if (flip) {
                booleanList.set(size, !booleanList.get(size));
                flip = false;
            }
            if (!booleanList.get(size)) {
                helper.setImageResource(R.id.i1, R.mipmap.icondown_black);
                helper.setGone(R.id.llDetail, false);
            } else {
                helper.setImageResource(R.id.i1, R.mipmap.iconup_black);
                helper.setGone(R.id.llDetail, true);
            }
        } else {
            helper.setImageResource(R.id.i1, R.mipmap.icondown_black);
            helper.setGone(R.id.llDetail, false);
        }

        helper.setOnClickListener(R.id.llDetail, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    public void setPosition(int positon) {
        // Moving to another row clears the old row's flag so it binds closed. Picking the same row
        // keeps its flag, so flip toggles it. For example, setPosition(2) twice takes flag 2 from
        // false to true and back to false.
        if (size >= 0 && size != positon) booleanList.set(size, false);
        this.size = positon;
        this.flip = true;
    }

    /**
     * Appends num false flags and keeps the existing ones. A second call lengthens the list rather
     * than resetting it.
     */
    public void setAllNum(int num) {
        for (int i = 0; i < num; i++) {
            booleanList.add(false);
        }
        // Logs the count added and the whole flag list at error level.
        Log.e("=========", num + "---------" + booleanList.toString());
    }


}

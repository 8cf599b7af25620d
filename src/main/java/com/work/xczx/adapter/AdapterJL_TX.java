/*
 * Binds fee-policy history rows, each showing an old→new pair for the policy name, several
 * draw-fee percentages and the plain taxation values. Percent fields are parsed as doubles,
 * multiplied by 100 and formatted to two places, so "0.01" shows as 1.00%. The open/closed state
 * works as a one-shot toggle. setAllNum seeds one false flag per row, and setPosition records the
 * row and arms toggle. The next bind of that row flips and stores its flag, then shows llDetail
 * with an up arrow when the flag is true.
 */
package com.work.xczx.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.work.xczx.R;
import com.work.xczx.bean.TxHistoryBean;
import com.work.xczx.utils.BigDecimalUtils;

import java.util.ArrayList;
import java.util.List;

public class AdapterJL_TX extends BaseQuickAdapter<TxHistoryBean.DataBean, BaseViewHolder> {
    /**
     * Selected row index. -1 until the first setPosition, which also stops setPosition from
     * resetting a flag that does not exist.
     */
    private int size = -1;
    /**
     * True between setPosition and the next bind of the selected row. It ensures that row's flag
     * flips exactly once.
     */
    private boolean toggle;
    private List<Boolean> booleanList = new ArrayList<>();
    private Activity activity;

    public AdapterJL_TX(Activity activity, int layoutResId, List<TxHistoryBean.DataBean> data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final TxHistoryBean.DataBean item) {
        helper.setText(R.id.tvPolicy, item.getPolicyName1());
        helper.setText(R.id.tvTime, "更新时间：" + item.getCreateTime());

        helper.setText(R.id.tvZCName, item.getPolicyName() + "→" + item.getPolicyName1());
        // Parsing throws on a null or non-numeric string, which aborts this bind. For example,
        // "0.0035" becomes 0.35.
        helper.setText(R.id.etdoTaxation, BigDecimalUtils.format(Double.parseDouble(item.getDoDrawfee()) * 100, 2) + "%" + "→" + BigDecimalUtils.format(Double.parseDouble(item.getDoDrawfee1()) * 100, 2) + "%");
        // Taxation values are joined as plain text with no scaling or unit.
        helper.setText(R.id.etdoDrawfee, item.getDoTaxation() + "→" + item.getDoTaxation1());
        helper.setText(R.id.ettaxation, BigDecimalUtils.format(Double.parseDouble(item.getDrawfee()) * 100, 2) + "%" + "→" + BigDecimalUtils.format(Double.parseDouble(item.getDrawfee1()) * 100, 2) + "%");
        helper.setText(R.id.etdsTaxation, BigDecimalUtils.format(Double.parseDouble(item.getDsDrawfee()) * 100, 2) + "%" + "→" + BigDecimalUtils.format(Double.parseDouble(item.getDsDrawfee1()) * 100, 2) + "%");
        helper.setText(R.id.etdsDrawfee, item.getDsTaxation() + "→" + item.getDsTaxation1());
        helper.setText(R.id.etdwTaxation, BigDecimalUtils.format(Double.parseDouble(item.getDwDrawfee()) * 100, 2) + "%" + "→" + BigDecimalUtils.format(Double.parseDouble(item.getDwDrawfee1()) * 100, 2) + "%");
        helper.setText(R.id.etdwDrawfee, item.getDwTaxation() + "→" + item.getDwTaxation1());
        helper.setText(R.id.etshareTaxation, BigDecimalUtils.format(Double.parseDouble(item.getShareDrawfee()) * 100, 2) + "%" + "→" + BigDecimalUtils.format(Double.parseDouble(item.getShareDrawfee1()) * 100, 2) + "%");
        helper.setText(R.id.etshareDrawfee, item.getShareTaxation() + "→" + item.getShareTaxation1());
        helper.setText(R.id.etdrawfee, item.getTaxation() + "→" + item.getTaxation1());

        // Hides the detail first so recycled rows start closed. Only the selected row can reopen
        // it below.
        helper.setGone(R.id.llDetail, false);

        // Only the row at size flips, once per setPosition, between open (up arrow) and closed (down arrow), and the flag
        // is stored back. Reading it needs setAllNum to have covered index size.
        if (size == helper.getPosition()) {
            if (toggle) {
                toggle = false;
                booleanList.set(size, !booleanList.get(size));
            }
            if (booleanList.get(size)) {
                helper.setImageResource(R.id.i1, R.mipmap.iconup_black);
                helper.setGone(R.id.llDetail, true);
            } else {
                helper.setImageResource(R.id.i1, R.mipmap.icondown_black);
                helper.setGone(R.id.llDetail, false);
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
        // Leaving a row resets its flag to false, so it binds closed. Re-selecting the same row
        // leaves the flag alone and the toggle closes it.
        if (size >= 0 && size != positon) booleanList.set(size, false);
        this.size = positon;
        this.toggle = true;
    }

    /**
     * Adds num false flags after any existing ones. Positions beyond the total added make
     * get(size) in convert throw.
     */
    public void setAllNum(int num) {
        for (int i = 0; i < num; i++) {
            booleanList.add(false);
        }
        Log.e("=========", num + "---------" + booleanList.toString());
    }


}

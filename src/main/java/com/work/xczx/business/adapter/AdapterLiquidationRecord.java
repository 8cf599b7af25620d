/*
 * Lists settlement records. Each row shows the gross amount, the fee and the settled net amount.
 * The net amount is found by subtracting the fee from the amount and rounding to two decimals. A
 * status of "S" shows success. Any other status shows failure with the reason text. The divider
 * under the row is hidden only for the last row of dataList.
 */
package com.work.xczx.business.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.work.xczx.R;
import com.work.xczx.business.bean.SettleInfoBean;

import java.math.BigDecimal;
import java.util.List;

public class AdapterLiquidationRecord extends BaseQuickAdapter<SettleInfoBean.DataBean, BaseViewHolder> {

    private Activity activity;
    /**
     * Kept so convert can tell whether a row is the last one.
     */
    private List<SettleInfoBean.DataBean> dataList;

    public AdapterLiquidationRecord(Activity activity, int layoutId, List<SettleInfoBean.DataBean> data) {
        super(layoutId, data);
        this.activity = activity;
        this.dataList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, SettleInfoBean.DataBean bean) {

        if (dataList.size() - 1 == helper.getPosition()) {
            // In this library, setGone with false makes the view GONE, so the last row has no
            // divider below it.
            helper.setGone(R.id.line, false);
        } else {
            helper.setGone(R.id.line, true);
        }

        helper.setText(R.id.amount_tv, bean.amount);
        helper.setText(R.id.fee_tv, bean.recFeeAmtTotal);

        // Both strings must parse as numbers; null or non-numeric text throws here and stops the
        // bind.
        double settle = Double.parseDouble(bean.amount) - Double.parseDouble(bean.recFeeAmtTotal);
        // new BigDecimal(double) keeps the binary value exactly before HALF_UP rounding to two
        // places. Example: "100.00" minus "0.38" gives 99.62. The result goes back through
        // doubleValue, so trailing zeros drop: "100.00" minus "0.50" shows "99.5".
        helper.setText(R.id.settle_tv, new BigDecimal(settle).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "");

        if (bean.settleStatus.equals("S")) {
            helper.setText(R.id.status_tv, "结算成功");
            // setVisible(false) makes the reason INVISIBLE, not GONE, so its space stays in the
            // layout.
            helper.setVisible(R.id.reason_tv, false);
        } else {
            helper.setText(R.id.reason_tv, bean.refReason);
            helper.setVisible(R.id.reason_tv, true);
            helper.setText(R.id.status_tv, "结算失败");
        }

    }
}

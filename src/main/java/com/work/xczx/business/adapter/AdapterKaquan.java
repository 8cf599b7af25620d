/*
 * Lists coupons from CouponBean.DataBean, with title, validity range, amount and minimum spend.
 * Each row also has an activation label. Only a coupon whose couponStatus is 0 gets a clickable
 * "未激活" (not activated) label. Tapping it reports the row position to the JihuoClickLinstener
 * given at construction. All other statuses show "已激活" (activated) and ignore clicks.
 */
package com.work.xczx.business.adapter;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.work.xczx.R;
import com.work.xczx.business.bean.CouponBean;

import java.util.List;

public class AdapterKaquan extends BaseQuickAdapter<CouponBean.DataBean, BaseViewHolder> {

    private Activity activity;
    /**
     * Receiver of activation taps; it may be null, and then taps do nothing.
     */
    private JihuoClickLinstener jihuoClickLinstener;

    public AdapterKaquan(Activity activity, int layoutId, List<CouponBean.DataBean> data, JihuoClickLinstener jihuoClickLinstener) {
        super(layoutId, data);
        this.activity = activity;
        this.jihuoClickLinstener = jihuoClickLinstener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, CouponBean.DataBean bean) {
        helper.setText(R.id.tvTitle, bean.stockName);
        // Status 0 is the only value treated as inactive; every other value, for example 1 or 2,
        // falls into the activated branch.
        if (bean.couponStatus == 0) {
            helper.setTextColor(R.id.tvEdit, mContext.getResources().getColor(R.color.app_main_color));
            helper.setText(R.id.tvEdit, "未激活");
            helper.setOnClickListener(R.id.tvEdit, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (jihuoClickLinstener != null) {
                        // The position is read when the tap happens, not at bind time, so it
                        // matches the row's current place in the list.
                        jihuoClickLinstener.callBack(helper.getPosition());
                    }
                }
            });

        } else {
            helper.setTextColor(R.id.tvEdit, mContext.getResources().getColor(R.color.green_1a));
            helper.setText(R.id.tvEdit, "已激活");
            // Holders are recycled, so the listener has to be cleared here. Otherwise a row reused
            // from an inactive coupon would still fire the callback.
            helper.setOnClickListener(R.id.tvEdit, (View.OnClickListener) null);
        }
        helper.setText(R.id.tvCreatTime, "有效期:" + bean.beginTime + "-" + bean.endTime);
        helper.setText(R.id.tvAmount, bean.couponAmount + "");
        // Renders as "满" plus the minimum plus "可用", meaning usable once spending reaches that
        // minimum.
        helper.setText(R.id.tvMj, "满" + bean.transactionMinimum + "可用");
    }

    /**
     * Callback with the adapter position of the coupon whose label was tapped.
     */
    public interface JihuoClickLinstener {
        void callBack(int postion);
    }
}

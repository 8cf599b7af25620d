/*
 * Lists the user's coupons, each with a background picture that cycles through three images by row
 * position, a face value, a remark and a validity range. The use button's wording and style follow
 * isUse. When the adapter was built with type "choose", an unused coupon's button opens
 * ShopActivity.
 */
package com.work.xczx.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.work.xczx.R;
import com.work.xczx.activity.ShopActivity;
import com.work.xczx.bean.CouponEntity;
import com.work.xczx.utils.TimeUtils;

import java.util.List;

/**
 * @description 我的优惠券
 */
public class AdapterCoupon extends BaseQuickAdapter<CouponEntity.DataBean, BaseViewHolder> {

    /**
     * Mode string from the caller; only "choose" attaches the use-button click.
     */
    private String type;

    public AdapterCoupon(int layoutResId, List<CouponEntity.DataBean> data, String type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, final CouponEntity.DataBean item) {

        // Position plus one, modulo 3, picks the image. Row 0 gives 1, so coupon02; row 1 gives 2,
        // so coupon01; row 2 gives 0, so coupon03; then the pattern repeats.
        if ((holder.getPosition() + 1) % 3 == 0) {
            holder.setImageResource(R.id.ivCoupon, R.mipmap.coupon03);
        } else if ((holder.getPosition() + 1) % 3 == 1) {
            holder.setImageResource(R.id.ivCoupon, R.mipmap.coupon02);
        } else {
            holder.setImageResource(R.id.ivCoupon, R.mipmap.coupon01);
        }

        holder.setText(R.id.tvTitle, item.name);
        // The price shows as the yuan sign, then reducePrice, then the voucher suffix.
        holder.setText(R.id.tvPrice, "￥" + item.reducePrice + "抵用券");
        holder.setText(R.id.tvIntro, "·" + item.remark);

        // If TimeUtils fails to format either time, the row shows dashed placeholders instead of a
        // partial range.
        try {
            holder.setText(R.id.tvTime, "·有效期：" + TimeUtils.getUtcTime(item.startTime) + "至" + TimeUtils.getUtcTime(item.endTime));
        } catch (Exception e) {
            e.printStackTrace();
            holder.setText(R.id.tvTime, "·有效期：--:-- 至 --:--");
        }


        // 是否使用（0未使用，1已使用，2已过期）
        holder.setOnClickListener(R.id.tvUse, (View.OnClickListener) null);

        // The listener is cleared just above this, so a recycled row never keeps a click from an
        // earlier coupon. Unused coupons get one again only in choose mode.
        if (item.isUse == 0) {
            holder.setText(R.id.tvUse, "去使用");
            holder.setTextColor(R.id.tvUse, mContext.getResources().getColor(R.color.black));
            holder.setBackgroundRes(R.id.tvUse, R.drawable.circle_white_30);

            // An empty or different type leaves the button with no click action.
            if (TextUtils.isEmpty(type) || !type.equals("choose")) {
            } else {
                holder.setOnClickListener(R.id.tvUse, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The type extra 0 is passed to ShopActivity as is.
                        mContext.startActivity(new Intent(mContext, ShopActivity.class).putExtra("type", 0));
                    }
                });
            }
        }
        // These checks are separate ifs, not else-ifs. A value outside 0 to 2 matches none of
        // them, so tvUse keeps the wording and style from its previous binding.
        if (item.isUse == 1) {
            holder.setText(R.id.tvUse, "已使用");
            holder.setTextColor(R.id.tvUse, mContext.getResources().getColor(R.color.white));
            holder.setBackgroundRes(R.id.tvUse, R.drawable.circle_main_30);
        }
        if (item.isUse == 2) {
            holder.setText(R.id.tvUse, "已到期");
            holder.setTextColor(R.id.tvUse, mContext.getResources().getColor(R.color.col_999));
            holder.setBackgroundRes(R.id.tvUse, R.drawable.circle_colf5_30);
        }


    }

}

/*
 * Shows the goods lines of an order detail, one per OrderListDTOListBean. Each row gets an image
 * loaded by Glide, a title, a quantity and an amount prefixed with the yuan sign.
 */
package com.work.xczx.adapter;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.work.xczx.R;
import com.work.xczx.bean.OrderDetail;

import java.util.List;

/**
 * @description 订单详情
 */
public class AdapterDTOLDetail extends BaseQuickAdapter<OrderDetail.DataBean.OrderListDTOListBean, BaseViewHolder> {
    private Activity activity;

    public AdapterDTOLDetail(Activity activity, int layoutResId, List<OrderDetail.DataBean.OrderListDTOListBean> data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder holder, final OrderDetail.DataBean.OrderListDTOListBean item) {
        // This load uses the adapter's mContext, not the stored activity.
        Glide.with(mContext).load(item.getImgUrl()).into((ImageView) holder.getView(R.id.ivImg));
        holder.setText(R.id.tvTitleName, item.getTitle());
        // The quantity is made a string so setText does not treat it as a resource id.
        holder.setText(R.id.tvNum, item.getNum() + "");
        // The amount is shown as the bean returns it, after the yuan sign.
        holder.setText(R.id.tvPrice, "￥" + item.getAmount());
    }


}

/*
 * Shows order rows: a product image loaded with Glide, the order number, the title, the unit
 * price, the item count with the total, and the shipping status.
 */
package com.work.xczx.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.work.xczx.R;
import com.work.xczx.bean.JfOrderListBean;

import java.util.List;

public class AdapterZhongduan extends BaseQuickAdapter<JfOrderListBean.DataBean, BaseViewHolder> {

    public AdapterZhongduan(int layoutResId, List<JfOrderListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JfOrderListBean.DataBean item) {

        // If the image URL fails to load, Glide shows the emptycode image.
        Glide.with(mContext).load(item.imgUrl).error(R.mipmap.emptycode).into((ImageView) helper.getView(R.id.ivIcon));

        helper.setText(R.id.tvOrderNo, "订单号："+item.orderNo);
        helper.setText(R.id.tvTtile, item.title);
        helper.setText(R.id.tvPrice, "￥"+item.amount);
        helper.setText(R.id.tvAllNum, "共"+item.num+"件，总计￥"+item.sumAmount);
        // Status "1" reads not shipped. Any other value reads shipped.
        helper.setText(R.id.tvStatus, item.status.equals("1")?"未发货":"已发货");

    }
}

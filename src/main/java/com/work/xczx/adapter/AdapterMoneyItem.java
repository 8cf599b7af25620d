/*
 * Binds shop items with a Glide-loaded image, a title and a price. The type given to the
 * constructor picks the price prefix: 0 shows the yuan sign and any other value shows the points
 * label.
 */
package com.work.xczx.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.work.xczx.R;
import com.work.xczx.bean.ShopDeatilBean;

import java.util.List;

public class AdapterMoneyItem extends BaseQuickAdapter<ShopDeatilBean.DataBean.ShopListBean, BaseViewHolder> {
    private int type = 0;

    public AdapterMoneyItem(int layoutResId, List<ShopDeatilBean.DataBean.ShopListBean> data, int types) {
        super(layoutResId, data);
        type = types;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopDeatilBean.DataBean.ShopListBean item) {
        // 设置中划线
        ((TextView) helper.getView(R.id.tvMoneyed)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        // Loads the image URL as a bitmap and shows the emptycode image if the load fails.
        Glide.with(mContext)
                .load(item.getImgUrl())
                .asBitmap() //强制Glide返回一个Bitmap对象
                .error(R.mipmap.emptycode).into((ImageView) helper.getView(R.id.ivImg));
        helper.setText(R.id.tvTitle, item.getTitle());
        // Both branches set the same amount text and hide tvMoneyed. Only the prefix in tvType
        // differs.
        if (type == 0) {
            helper.setText(R.id.tvType, "￥");
            helper.setText(R.id.tvPrice, item.getAmount());
            helper.setGone(R.id.tvMoneyed, false);
        } else {
            helper.setText(R.id.tvType, "积分");
            helper.setText(R.id.tvPrice, item.getAmount());
            helper.setGone(R.id.tvMoneyed, false);
        }

    }


}

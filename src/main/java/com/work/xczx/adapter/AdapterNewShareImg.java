/*
 * Shows one image per row, loading the URL string as a bitmap through Glide. The emptycode image
 * is shown if the load fails.
 */
package com.work.xczx.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.work.xczx.R;

import java.util.List;

public class AdapterNewShareImg extends BaseQuickAdapter<String, BaseViewHolder> {

    public AdapterNewShareImg(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        Glide.with(mContext)
                .load(item)
                .asBitmap() //强制Glide返回一个Bitmap对象
                .error(R.mipmap.emptycode)
                .into((ImageView) helper.getView(R.id.ivShareImg));
    }

}

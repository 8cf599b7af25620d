/*
 * Binds home entries as a name and an image loaded from the item's image source.
 */
package com.work.xczx.adapter;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.work.xczx.R;
import com.work.xczx.bean.HomeItem;

import java.util.List;

public class AdapterHomeItem extends BaseQuickAdapter<HomeItem, BaseViewHolder> {
    private Activity activity;

    public AdapterHomeItem(Activity activity, int layoutResId, List<HomeItem> data) {
        super(layoutResId, data);
        this.activity = activity;

    }

    @Override
    protected void convert(BaseViewHolder helper, HomeItem item) {
        helper.setText(R.id.tvName, item.getName());
        // Passing the activity to Glide ties the image load to that activity's lifecycle.
        Glide.with(activity).load(item.getItemImg()).into((ImageView) helper.getView(R.id.ivImg));
    }
}

/*
 * Fills a grid or list of home entries from HomeItem beans: the name goes to tvName and the image
 * goes to ivImg. Glide loads the image, so the download happens off the bind call and the result
 * lands in the view later.
 */
package com.work.xczx.business.adapter;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.work.xczx.R;
import com.work.xczx.business.bean.HomeItem;

import java.util.List;

public class AdapterHomeItem extends BaseQuickAdapter<HomeItem, BaseViewHolder> {

    private Activity activity;

    public AdapterHomeItem(Activity activity, int layoutId, List<HomeItem> data) {
        super(layoutId, data);
        this.activity=activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeItem item) {
        helper.setText(R.id.tvName,item.getName());
        // Glide is tied to the activity, so its requests follow the activity's lifecycle. asBitmap
        // makes it decode a still bitmap rather than a possibly animated drawable.
        Glide.with(activity).load(item.getItemImg()).asBitmap().into((ImageView) helper.getView(R.id.ivImg));
    }
}

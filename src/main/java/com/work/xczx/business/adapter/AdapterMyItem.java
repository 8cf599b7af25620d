/*
 * Builds menu-like rows from MyItem: an icon, a title, optional content text and an optional
 * divider.
 */
package com.work.xczx.business.adapter;

import android.app.Activity;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.work.xczx.R;
import com.work.xczx.business.bean.MyItem;

import java.util.List;

public class AdapterMyItem extends BaseQuickAdapter<MyItem, BaseViewHolder> {

    private Activity activity;

    public AdapterMyItem(Activity activity, int layoutId, List<MyItem> data) {
        super(layoutId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyItem item) {
        helper.setImageResource(R.id.ivIcon, item.getIcon());
        helper.setText(R.id.tvTitle, item.getTitle());

        if (!TextUtils.isEmpty(item.getContent())) {
            helper.setText(R.id.tvContent, item.getContent());
        } else {
            // An empty string is written on purpose, so a recycled row does not keep the previous
            // item's content.
            helper.setText(R.id.tvContent, "");
        }
        if (item.isLine()) {
            // isLine true makes vline VISIBLE; false removes it with GONE.
            helper.setGone(R.id.vline, true);
        } else {
            helper.setGone(R.id.vline, false);
        }
    }
}

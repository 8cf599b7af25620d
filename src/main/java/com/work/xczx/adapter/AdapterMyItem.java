/*
 * Binds menu rows from MyItem, each with an optional icon, a title, optional content and an
 * optional divider. Each optional view is set in both branches, so recycled rows never carry over
 * the previous item's state.
 */
package com.work.xczx.adapter;

import android.app.Activity;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.work.xczx.R;
import com.work.xczx.bean.MyItem;

import java.util.List;

public class AdapterMyItem extends BaseQuickAdapter<MyItem, BaseViewHolder> {

    private Activity activity;

    public AdapterMyItem(Activity activity, int layoutResId, List<MyItem> list) {
        super(layoutResId, list);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyItem item) {
        // An icon resource of 0 means no icon, so ivIcon is hidden instead of being set.
        if (item.getIcon() == 0) {
            helper.setGone(R.id.ivIcon, false);
        } else {
            helper.setImageResource(R.id.ivIcon, item.getIcon());
            helper.setGone(R.id.ivIcon, true);
        }

        helper.setText(R.id.tvTitle, item.getTitle());

        // Empty or null content clears tvContent, so a recycled row does not keep the
        // previous item's text.
        if (!TextUtils.isEmpty(item.getContent())) {
            helper.setText(R.id.tvContent, item.getContent());
        } else {
            helper.setText(R.id.tvContent, "");
        }

        // isLine alone decides whether vline is shown.
        if (item.isLine()) {
            helper.setGone(R.id.vline, true);
        } else {
            helper.setGone(R.id.vline, false);
        }
    }
}

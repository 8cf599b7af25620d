/*
 * Binds notice entries as an optional image, a title, a remark and a publish time.
 */
package com.work.xczx.adapter;

import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.work.xczx.R;
import com.work.xczx.bean.InformationBean;
import com.work.xczx.utils.TimeUtils;
import com.work.xczx.widget.RoundImageView;

import java.util.List;

public class AdapterInformation extends BaseQuickAdapter<InformationBean.DataBean, BaseViewHolder> {
    /**
     * Only the three-argument constructor sets this; the two-argument constructor leaves it false.
     */
    private boolean showImg;

    public AdapterInformation(int layoutResId, List<InformationBean.DataBean> data) {
        super(layoutResId, data);
    }

    public AdapterInformation(int layoutResId, List<InformationBean.DataBean> data, boolean showImg) {
        super(layoutResId, data);
        this.showImg = showImg;
    }

    @Override
    protected void convert(BaseViewHolder helper, InformationBean.DataBean item) {
        // When showImg is true, the image is hidden on every row whatever img_url holds.
        if (showImg) {
            helper.setGone(R.id.rivImg, false);
        } else {
            // A null or empty URL hides the image; otherwise the image is shown and loaded, with
            // error_icon displayed if the load fails.
            if (TextUtils.isEmpty(item.img_url)) {
                helper.setGone(R.id.rivImg, false);
            } else {
                helper.setGone(R.id.rivImg, true);
                Glide.with(mContext).load(item.img_url).asBitmap().error(R.mipmap.error_icon).into(((RoundImageView) helper.getView(R.id.rivImg)));
            }
        }
        helper.setText(R.id.tvTitle, item.notice_title + "");
        helper.setText(R.id.tvContent, item.remark + "");
        // Any exception from the time conversion is caught and a placeholder time is shown, so one
        // bad create_time does not stop the row from binding.
        try {
            helper.setText(R.id.tvTime, "发布时间:" + TimeUtils.getUtcTime(item.create_time));
        } catch (Exception e) {
            e.printStackTrace();
            helper.setText(R.id.tvTime, "发布时间:--:--");
        }
    }
}

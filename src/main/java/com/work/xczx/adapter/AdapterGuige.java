/*
 * Shows spec entries as chips. The chip at the selected index gets the filled style with white
 * text, and the others get the white style with black text.
 */
package com.work.xczx.adapter;

import android.app.Activity;
import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.work.xczx.R;
import com.work.xczx.bean.MallDetail;

import java.util.List;

public class AdapterGuige extends BaseQuickAdapter<MallDetail.DataBean.DetailBean.SpecBean, BaseViewHolder> {
    private Activity activity;

    public AdapterGuige(Activity activity, int layoutResId, List<MallDetail.DataBean.DetailBean.SpecBean> data) {
        super(layoutResId, data);
        this.activity = activity;

    }

    @Override
    protected void convert(BaseViewHolder helper, MallDetail.DataBean.DetailBean.SpecBean item) {
        // The chip text is goods_spec_id turned into a string.
        helper.setText(R.id.tv_guige, item.goods_spec_id + "");
        // The check compares against getAdapterPosition, so the index passed to selectPosition
        // must be an adapter position.
        if (posi == helper.getAdapterPosition()) {
            helper.setBackgroundRes(R.id.tv_guige, R.drawable.circle_main_15);
            helper.setTextColor(R.id.tv_guige, Color.WHITE);
        } else {
            helper.setBackgroundRes(R.id.tv_guige, R.drawable.circle_white_15);
            helper.setTextColor(R.id.tv_guige, Color.BLACK);
        }
    }

    /**
     * Selected index; the default 0 marks the first chip before any selection is made.
     */
    private int posi = 0;

    /**
     * Only stores the index; chips repaint when they are rebound.
     */
    public void selectPosition(int posi) {
        this.posi = posi;
    }
}

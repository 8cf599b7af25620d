/*
 * Binds bank-card rows, each showing the bank name, a line with the card's last four digits and
 * the formatted number, plus an icon styled from the name and a badge for the default card. A tap
 * on delete passes the row's position to the listener set through setOnDeleteClickListener.
 */
package com.work.xczx.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.work.xczx.R;
import com.work.xczx.bean.BankList;
import com.work.xczx.bean.BankTest;
import com.work.xczx.utils.StringUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class SlideAdapterJSK extends CommonAdapter<BankList.DataBean> {
    private List<BankTest.ResultBean> banks;

    public SlideAdapterJSK(Context context, int layoutId, List<BankList.DataBean> datas, List<BankTest.ResultBean> banks) {
        super(context, layoutId, datas);
        this.banks = banks;
    }

    @Override
    protected void convert(ViewHolder holder, BankList.DataBean data, final int position) {
        //设置内容
        holder.setText(R.id.tvBankName, data.getBankName());
        // Keeps the last four characters of the number, so the number needs at least four. For
        // example, "12345678" gives "尾号为5678的储蓄卡".
        holder.setText(R.id.tvBankNo, "尾号为" + data.getBankNo().substring(data.getBankNo().length() - 4) + "的储蓄卡");
        StringUtils.onCardNumberText((TextView) holder.getView(R.id.tvBankNo2), data.getBankNo());
        StringUtils.setIconBgChinese("" + data.bankName, (ImageView) holder.getView(R.id.ivm), holder.getView(R.id.iv_bg));

        // getIsDefault must not return null, and only the exact text "1" shows the default badge.
        if (data.getIsDefault().equals("1")) {
            holder.setVisible(R.id.tvIsDdefault, true);
        } else {
            holder.setVisible(R.id.tvIsDdefault, false);
        }
        // The position is stored on the view when the row is bound, and the click reads it back
        // from the view.
        holder.getView(R.id.tv_delete).setTag(position);
        //删除
        holder.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDeleteClickListener != null) {
                    mDeleteClickListener.onDeleteClick(v, (int) v.getTag());
                }

            }
        });
    }

    private SlideAdapterJSK.OnDeleteClickLister mDeleteClickListener;

    public void setOnDeleteClickListener(OnDeleteClickLister listener) {
        mDeleteClickListener = listener;
    }

    public interface OnDeleteClickLister {
        void onDeleteClick(View v, int postion);
    }

}

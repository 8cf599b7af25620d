/*
 * Shows one row per balance account, with its name and amount. Each row has three actions: detail
 * opens MoneyDetailActivity with that account's balance type, and cash and transfer-in open
 * CashActivity and ZhuanRuActivity. All three start from the Activity passed to the constructor.
 */
package com.work.xczx.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.work.xczx.R;
import com.work.xczx.activity.CashActivity;
import com.work.xczx.activity.MoneyDetailActivity;
import com.work.xczx.activity.ZhuanRuActivity;
import com.work.xczx.bean.GetBalance;

import java.util.List;

/**
 * @description 其他收入
 */
public class AdapterAnotherIncome extends BaseQuickAdapter<GetBalance.DataBean, BaseViewHolder> {
    private Activity activity;

    public AdapterAnotherIncome(Activity activity, int layoutResId, List<GetBalance.DataBean> data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder holder, final GetBalance.DataBean item) {
        holder.setText(R.id.tvTitle, item.getBalanceName());
        // Appending "" picks the CharSequence overload of setText; a bare int would be read as a
        // string resource id.
        holder.setText(R.id.tvPrice, item.getBalance() + "");

        holder.setOnClickListener(R.id.tvDetail, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //明细
                activity.startActivity(new Intent(activity, MoneyDetailActivity.class).putExtra("type", item.getBalanceType()));
            }
        });

        holder.setOnClickListener(R.id.tvCash, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No extras are passed, so the cash screen opens the same way from every row.
                activity.startActivity(new Intent(activity, CashActivity.class));
            }
        });


        holder.setOnClickListener(R.id.tvZr, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //转入
                activity.startActivity(new Intent(activity, ZhuanRuActivity.class));
            }
        });

    }
}

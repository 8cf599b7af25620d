/*
 * Binds the merchant list from SubMerchEntity.DataBean. Each row shows the name, merchant number
 * and join time, and the status string chooses the label, the badge background and which of the
 * bind, edit and remark views appear. Taps copy the merchant number or open the bind, detail or
 * edit screens with the row's merchId or applyId. The constructor's Activity supplies the
 * clipboard service, while the screens start from the adapter's own context.
 */
package com.work.xczx.adapter;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.work.xczx.R;
import com.work.xczx.activity.AddMerChantActivity;
import com.work.xczx.activity.BindMerChantActivity;
import com.work.xczx.activity.kotlin.MerchantSeeDetailActivity;
import com.work.xczx.bean.SubMerchEntity;
import com.work.xczx.utils.ToastUtils;

import java.util.List;

/**
 * @Description: 商户管理-商户列表
 */
public class AdapterSHMX extends BaseQuickAdapter<SubMerchEntity.DataBean, BaseViewHolder> {
    private Activity activity;

    public AdapterSHMX(Activity activity, int item, List<SubMerchEntity.DataBean> data) {
        super(item, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, SubMerchEntity.DataBean item) {
        helper.setText(R.id.item_merchant_detail_name, item.getMerchName());
        helper.setText(R.id.item_merchant_detail_time, "商户号：" + item.getMerchNo());
        helper.setText(R.id.item_merchant_time, "入网时间：" + item.getTime());
        // getStatus() must be non-null, since equals is called on it. The three ifs are
        // independent, so a status other than "1", "2" or "3" runs none of them and leaves the
        // recycled holder's previous state.
        if (item.getStatus().equals("1")) {
            //审核中
            helper.setText(R.id.tvStatus, "审核中");
            helper.setBackgroundRes(R.id.tvStatus, R.drawable.input_circleleft_oringe_jb);
            helper.setVisible(R.id.item_merchant_detail_edit, false);
            helper.setVisible(R.id.tv_remarker, false);
            // setVisible with false makes a view invisible but keeps its space, while setGone with
            // false removes tvBind from the layout.
            helper.setGone(R.id.tvBind, false);

        }
        if (item.getStatus().equals("2")) {
            //已成功
            helper.setText(R.id.tvStatus, "已成功");
            helper.setBackgroundRes(R.id.tvStatus, R.drawable.input_circleleft_2d72ff);
            helper.setVisible(R.id.item_merchant_detail_edit, false);
            helper.setVisible(R.id.tv_remarker, false);
            // Only approved merchants get the bind action.
            helper.setGone(R.id.tvBind, true);

        }

        if (item.getStatus().equals("3")) {
            //驳回
            helper.setText(R.id.tvStatus, "已驳回");
            helper.setBackgroundRes(R.id.tvStatus, R.drawable.shape_item_merchant_detail_wwc);
            // Only rejected applications offer editing, and they show their rejection remark.
            helper.setVisible(R.id.item_merchant_detail_edit, true);
            helper.setVisible(R.id.tv_remarker, true);
            // A null remark shows as "null" because of the concatenation.
            helper.setText(R.id.tv_remarker, item.getRemark() + "");
            helper.setGone(R.id.tvBind, false);

            helper.setOnClickListener(R.id.tvStatus, new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

        }

        helper.setOnClickListener(R.id.item_merchant_detail_time, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the merchant number as plain text with no label and confirms with a
                // toast.
                ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData myClip = ClipData.newPlainText(null, item.getMerchNo());
                cm.setPrimaryClip(myClip);
                ToastUtils.showShort("商户号复制成功");
            }
        });
        helper.setOnClickListener(R.id.tvBind, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the merchant name as the title, along with merchId, to the bind screen.
                mContext.startActivity(new Intent(mContext, BindMerChantActivity.class)
                        .putExtra("title", item.getMerchName())
                        .putExtra("merchId", item.getMerchId())
                );
            }
        });
        helper.setOnClickListener(R.id.item_merchant_detail_see_detail, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the detail screen through its start helper with the applyId.
                MerchantSeeDetailActivity.start(mContext, item.getApplyId());
            }
        });

        helper.setOnClickListener(R.id.item_merchant_detail_edit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the add-merchant screen with applyId and merchantNo.
                mContext.startActivity(new Intent(mContext, AddMerChantActivity.class)
                        .putExtra("applyId", item.getApplyId())
                        .putExtra("merchantNo", item.getMerchNo()));
            }
        });
    }
}

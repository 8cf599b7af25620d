/*
 * Binds each MerchDetail into a list row, showing the name, merchant number and join time, and
 * styles the status badge from the status string. Statuses "0", "1" and "9" each set their own
 * label and background, and their own visibility for the edit button, remark line and bind button.
 * The three clickable children are registered on every row, so the activity's child-click listener
 * receives their taps.
 */
package com.work.xczx.activity.kotlin

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.work.xczx.R

class MerchantDetailAdapter : BaseQuickAdapter<MerchDetail, BaseViewHolder>(R.layout.item_merchant_detail) {

    override fun convert(helper: BaseViewHolder, item: MerchDetail) {
        helper.setText(R.id.item_merchant_detail_name, item.merchName)
        helper.setText(R.id.item_merchant_detail_time, "商户号：" + item.merchNo + "\n入网时间：" + item.time)
        when {
            item.status.equals("0") -> {
                helper.setText(R.id.tvStatus, "成功")
                helper.setBackgroundRes(R.id.tvStatus, R.drawable.input_circleleft_2d72ff)
                helper.setVisible(R.id.item_merchant_detail_edit, true)
                // In setGone, true shows the view and false removes it from layout, while
                // setVisible(false) still keeps the view's space.
                helper.setGone(R.id.tv_remarker, false)
                helper.setGone(R.id.tvBind, true)
            }
            item.status.equals("1") -> {
                helper.setText(R.id.tvStatus, "审核中")
                helper.setBackgroundRes(R.id.tvStatus, R.drawable.input_circleleft_oringe_jb)
                helper.setVisible(R.id.item_merchant_detail_edit, false)
                helper.setGone(R.id.tv_remarker, false)
                helper.setGone(R.id.tvBind, false)
            }
            item.status.equals("9") -> {
                helper.setText(R.id.tvStatus, "驳回")
                helper.setBackgroundRes(R.id.tvStatus, R.drawable.shape_item_merchant_detail_wwc)
                helper.setVisible(R.id.item_merchant_detail_edit, true)
                helper.setGone(R.id.tv_remarker, true)
                // Only rejected rows show the remark text.
                helper.setText(R.id.tv_remarker, item.remark)
                helper.setGone(R.id.tvBind, false)
            }
        }
        //查看详情
        helper.addOnClickListener(R.id.item_merchant_detail_see_detail)
        //编辑
        helper.addOnClickListener(R.id.item_merchant_detail_edit)

        //绑机
        helper.addOnClickListener(R.id.tvBind)
    }
}

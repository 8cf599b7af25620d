/*
 * Binds rows the same way as MyMerchantAdapter, but for the MerchListBean items that the activity
 * receives from getSubMerchTrans. Each row shows the merchant name, the trading volume in units of
 * ten thousand, and a label for the three recognized merchant types.
 */
package com.work.xczx.activity.kotlin

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.work.xczx.R
import com.work.xczx.bean.SubMerchTransBean

import java.math.BigDecimal
import java.math.RoundingMode

class MyMerchantAdapter2 : BaseQuickAdapter<SubMerchTransBean.DataBean.MerchListBean, BaseViewHolder>(R.layout.item_my_merchant_bot) {

    override fun convert(helper: BaseViewHolder, item: SubMerchTransBean.DataBean.MerchListBean) {

        helper.setText(R.id.item_my_merchant_name,item.merchName)

        // Example: sumAmount 1250 times 0.0001 is 0.125, and setScale(2, HALF_UP) rounds it up to
        // 0.13, so the row reads 交易量：0.13万元.
        val multiply = BigDecimal(item.sumAmount.toString()).multiply(BigDecimal(0.0001))
        helper.setText(R.id.item_my_merchant_jyl,"交易量："+multiply.setScale(2,RoundingMode.HALF_UP)+"万元")
        // Recognized types pass true to setGone and set the label; every other value, including
        // null, passes false and keeps the text the recycled view already held.
        when{
            item.merchantType =="NORMAL"->{
                helper.setGone(R.id.tvMerchantType,true)
                helper.setText(R.id.tvMerchantType,"普通商户")
            }
            item.merchantType =="SPECIAL_ZERO"->{
                helper.setGone(R.id.tvMerchantType,true)
                helper.setText(R.id.tvMerchantType,"特约零费率商户")
            } item.merchantType =="SPECIAL_CATERING"->{
                helper.setGone(R.id.tvMerchantType,true)
                helper.setText(R.id.tvMerchantType,"特约餐饮商户")
            }
            else->
                helper.setGone(R.id.tvMerchantType,false)
        }
    }
}

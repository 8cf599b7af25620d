/*
 * Shows shopping-cart lines with an image, title, ¥ price and quantity, plus optional minus and
 * plus buttons that the owner handles through child clicks.
 */
package com.work.xczx.adapter

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.work.xczx.R
import com.work.xczx.bean.ShopCartItem
import com.work.xczx.utils.GlideRoundTransform
import com.work.xczx.utils.mm2px

/**
 * When hideAdd is true the list is read-only and shows no quantity buttons; the default false
 * keeps them.
 */
class AdapterShopCart(val hideAdd:Boolean = false) : BaseQuickAdapter<ShopCartItem, BaseViewHolder>(R.layout.item_shop_cart) {
    override fun convert(helper: BaseViewHolder?, item: ShopCartItem) {
        Glide.with(mContext).load(item.imgUrl).transform(GlideRoundTransform(mContext,29.mm2px().toInt())).error(R.mipmap.emptycode).into(helper!!.getView<ImageView>(R.id.item_shop_cart_img))
        helper.setText(R.id.item_shop_cart_name,item.title)
        helper.setText(R.id.item_shop_cart_price,"¥${item.amount}")
        helper.setText(R.id.item_shop_cart_count,"${item.num}")
        // With hideAdd set, the buttons are hidden and never registered, so they produce no
        // child-click events; otherwise sub and plus are passed to the owner's child-click
        // listener.
        if(hideAdd){
            helper.setVisible(R.id.item_shop_cart_sub,false)
            helper.setVisible(R.id.item_shop_cart_plus,false)
        }else{
            helper.addOnClickListener(R.id.item_shop_cart_sub)
            helper.addOnClickListener(R.id.item_shop_cart_plus)
        }

    }
}

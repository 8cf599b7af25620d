/*
 * Shows each Shop as a product card: an image with rounded corners of radius 8 (default_bg if
 * loading fails), the title, and the price prefixed with ¥.
 */
package com.work.xczx.adapter

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.work.xczx.R
import com.work.xczx.bean.Shop
import com.work.xczx.utils.GlideRoundTransform

class AdapterMaterialProcurement : BaseQuickAdapter<Shop, BaseViewHolder>(R.layout.item_material_procurement_goods) {




    override fun convert(helper: BaseViewHolder?, item: Shop) {
        Glide.with(mContext).load(item.imgUrl).transform(GlideRoundTransform(mContext,8)).error(R.mipmap.default_bg).into(helper!!.getView<ImageView>(R.id.item_wlcg_goods_img))
        helper.setText(R.id.item_wlcg_goods_name, item.title)
        helper.setText(R.id.item_wlcg_goods_price, "¥${item.amount}")
        // This only registers the add button for the adapter's child-click events; whoever owns
        // the adapter handles the click.
        helper.addOnClickListener(R.id.item_wlcg_goods_add)
    }

}

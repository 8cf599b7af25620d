/*
 * Draws category tabs from ShopTypeData and marks the tab at selectPosition with a visible
 * indicator and darker text.
 */
package com.work.xczx.adapter

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.work.xczx.R
import com.work.xczx.bean.ShopTypeData

class AdapterMaterialProcurementTab : BaseQuickAdapter<ShopTypeData, BaseViewHolder>(R.layout.item_material_procurement_tab) {

    /**
     * This value is read only inside convert, so the owner must refresh the rows after changing it
     * for the highlight to move; the default of 0 selects the first tab.
     */
    var selectPosition=0

    override fun convert(helper: BaseViewHolder?, item: ShopTypeData) {

        helper?.setVisible(R.id.item_cashier_index_shop_itemlist_tab_index,helper.adapterPosition==selectPosition)
        helper?.setTextColor(R.id.item_cashier_index_shop_itemlist_tab_text,if(helper.adapterPosition==selectPosition) ContextCompat.getColor(mContext,R.color.col_333) else ContextCompat.getColor(mContext,R.color.col_999))
        helper?.setText(R.id.item_cashier_index_shop_itemlist_tab_text,item.deviceType)

    }

}

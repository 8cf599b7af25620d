/*
 * Holds a cart's total amount and its item list, and flattens both into a Parcel: the total
 * string, then the item count, then each item's own fields in list order.
 */
package com.work.xczx.bean

import android.os.Parcel
import android.os.Parcelable

data class ShopCartData(
    var sumAmount: String,
    val cartInfoDetailDTOList: MutableList<ShopCartItem>
) : Parcelable {
    /**
     * Reads values back in exactly the order writeToParcel writes them; a null total string fails
     * at the !! check.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        mutableListOf<ShopCartItem>().apply {
            // The count prefix sets how many items follow, so zero gives an empty list.
            val size = parcel.readInt()
            repeat(size) {
                add(ShopCartItem.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sumAmount)
        parcel.writeInt(cartInfoDetailDTOList.size) // 写入列表大小
        cartInfoDetailDTOList.forEach { item ->
            item.writeToParcel(parcel, 0) // 写入每个元素
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ShopCartData> {
        override fun createFromParcel(parcel: Parcel): ShopCartData {
            return ShopCartData(parcel)
        }

        override fun newArray(size: Int): Array<ShopCartData?> {
            return arrayOfNulls(size)
        }
    }
}

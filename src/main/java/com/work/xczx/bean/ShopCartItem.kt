/*
 * Carries one cart line's amounts, image URL, quantity, title and ids, and writes them to a Parcel
 * as seven fields in fixed order that the Parcel constructor reads back one for one; ShopCartData
 * writes these records inline inside its own parcel.
 */
package com.work.xczx.bean

import android.os.Parcel
import android.os.Parcelable

data class ShopCartItem(
    val amount: String,
    val cartId: Int,
    val distAmount: String,
    val imgUrl: String,
    var num: Int,
    val title: String,
    val commodityId: Int
):Parcelable{
    /**
     * A null string read at any of the four string positions fails at its !! check.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(amount)
        parcel.writeInt(cartId)
        parcel.writeString(distAmount)
        parcel.writeString(imgUrl)
        parcel.writeInt(num)
        parcel.writeString(title)
        parcel.writeInt(commodityId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ShopCartItem> {
        override fun createFromParcel(parcel: Parcel): ShopCartItem =
            ShopCartItem(parcel)

        override fun newArray(size: Int): Array<ShopCartItem?> = arrayOfNulls(size)
    }
}

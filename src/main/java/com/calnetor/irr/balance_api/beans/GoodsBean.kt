/*
 * Gson data classes for one goods item, its list of price entries and an optional extra-data
 * object. Each property is bound to a JSON key by @SerializedName, so renaming a Kotlin property
 * keeps the mapping while the annotation stays.
 */
package com.calnetor.irr.balance_api.beans

import com.google.gson.annotations.SerializedName

data class GoodsBean(
    @SerializedName("appVisible")
    val appVisible: Boolean,
    @SerializedName("description")
    val description: String,
    @SerializedName("id")
    val id: Long,
    @SerializedName("imgUrl")
    val imgUrl: String,
    @SerializedName("minPrice")
    val minPrice: Int,
    @SerializedName("minReferPrice")
    val minReferPrice: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("otherData")
    val otherData: OtherData?,
    @SerializedName("pcVisible")
    val pcVisible: Boolean,
    @SerializedName("prices")
    val prices: List<Price>,
    @SerializedName("type")
    val type: String,
    @SerializedName("vendorId")
    val vendorId: String
) {
    /**
     * One price entry; goodsId and status are typed Any, so Gson fills them with whatever JSON
     * type arrives, numbers as Double.
     */
    data class Price(
        @SerializedName("goodsId")
        val goodsId: Any,
        @SerializedName("id")
        val id: Long,
        @SerializedName("num")
        val num: Int,
        @SerializedName("price")
        val price: Int,
        @SerializedName("referPrice")
        val referPrice: Int,
        @SerializedName("status")
        val status: Any,
        @SerializedName("timeUnit")
        val timeUnit: String,
        @SerializedName("type")
        val type: String
    )

    /**
     * Declared nullable in the parent, so a missing otherData key leaves it null.
     */
    data class OtherData(
        @SerializedName("symbol")
        val symbol: String
    )
}

/*
 * Holds one tool record as Gson reads it from JSON. @SerializedName binds each field to its JSON
 * key, so a Kotlin name can change without changing the wire format. Each entry of the prices list
 * is a nested Price.
 */
package com.calnetor.irr.balance_api.beans

import com.google.gson.annotations.SerializedName

/**
 * Only constructor properties count in equals, hashCode, toString and copy, so vendorUrl, declared
 * in the body, is ignored by them and dropped by copy. Gson fills fields by reflection, so a key
 * missing from the JSON leaves that field at its JVM default even when its Kotlin type is
 * non-null.
 */
data class ToolInfoBean(
    @SerializedName("id")
    var id: Int,
    @SerializedName("name")
    var name: String,
    @SerializedName("symbol")
    var symbol: String,
    @SerializedName("summary")
    var summary: String,
    @SerializedName("logo")
    var logo: String,
    @SerializedName("cover")
    var cover: String,
    @SerializedName("coverVertical")
    var coverVertical: String,
    @SerializedName("details")
    var details: String,
    @SerializedName("status")
    var status: Int,
    @SerializedName("free")
    var free: Boolean,
    @SerializedName("ordered")
    var ordered: Boolean,
    @SerializedName("saleOnPc")
    var saleOnPc: Boolean,
    @SerializedName("vendorId")
    var vendorId: String,
    @SerializedName("goodsId")
    var goodsId: Int,
    @SerializedName("pcUrl")
    var pcUrl: String,
    @SerializedName("saleOnApp")
    var saleOnApp: Boolean,
    @SerializedName("appUrl")
    var appUrl: String,
    @SerializedName("buttonText")
    var buttonText: String,
    @SerializedName("buttonLink")
    var buttonLink: String,
    @SerializedName("prices")
    var prices: List<Price>,
    @SerializedName("minPriceId")
    var minPriceId: Int,
    @SerializedName("minPrice")
    var minPrice: Int,
    @SerializedName("minReferPrice")
    var minReferPrice: Int,
    @SerializedName("subscriptionCount")
    var subscriptionCount: Int?,
    @SerializedName("createTime")
    var createTime: Long,
    @SerializedName("shelvesTime")
    var shelvesTime: Long,
) {
    /** The vendor's page of the tool, when a vendor sells it. */
    var vendorUrl: String? = null


    // Because status is typed Any, Gson keeps whatever JSON type arrives, for example a number as
    // a Double, so readers must check its type before use.
    data class Price(
        @SerializedName("id")
        var id: Int,
        @SerializedName("type")
        var type: String,
        @SerializedName("num")
        var num: Int,
        @SerializedName("timeUnit")
        var timeUnit: String,
        @SerializedName("price")
        var price: Int,
        @SerializedName("referPrice")
        var referPrice: Int,
        @SerializedName("goodsId")
        var goodsId: Long?,
        @SerializedName("status")
        var status: Any
    )
}

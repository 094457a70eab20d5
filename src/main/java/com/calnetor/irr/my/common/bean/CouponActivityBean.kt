/*
 * Holds the reply for a coupon activated by code as a tree that Gson fills in: the coupon carries
 * its goods in goodsDetails, and each good carries its own prices. Gson matches each field to the
 * JSON key named in @SerializedName, so a property can be renamed without changing the key it
 * reads. All fields are var, so the objects can be changed after parsing.
 */
package com.calnetor.irr.my.common.bean

import com.google.gson.annotations.SerializedName

/**
 * 优惠券code兑换激活
 */
data class CouponActivityBean(
        @SerializedName("couponConfigId") var couponConfigId: Int,
        @SerializedName("name") var name: String,
        @SerializedName("code") var code: String,
        @SerializedName("couponName") var couponName: String,
        @SerializedName("couponNote") var couponNote: String,
        @SerializedName("value") var value: Int,
        @SerializedName("minOrderValue") var minOrderValue: Int,
        @SerializedName("type") var type: String,
        @SerializedName("goodsRange") var goodsRange: String,
        @SerializedName("amount") var amount: Int,
        @SerializedName("pickedAmount") var pickedAmount: Int,
        @SerializedName("usedAmount") var usedAmount: Int,
        @SerializedName("status") var status: String,
        @SerializedName("createTime") var createTime: Long,
        @SerializedName("startTime") var startTime: Long,
        @SerializedName("endTime") var endTime: Long,
        @SerializedName("picked") var picked: Boolean,
        @SerializedName("vendorId") var vendorId: Int,
        @SerializedName("goodsDetails") var goodsDetails: MutableList<GoodsDetail>
) {
    /**
     * One good from the goodsDetails array. As a data class, equality and copy cover every field,
     * including the whole prices list.
     */
    data class GoodsDetail(
            @SerializedName("id") var id: Long,
            @SerializedName("name") var name: String,
            @SerializedName("vendorId") var vendorId: String,
            @SerializedName("description") var description: String,
            @SerializedName("imgUrl") var imgUrl: String,
            @SerializedName("type") var type: String,
            @SerializedName("pcVisible") var pcVisible: Boolean,
            @SerializedName("appVisible") var appVisible: Boolean,
            @SerializedName("prices") var prices: MutableList<Price>
    ) {
        /**
         * One entry of a good's prices array. Fields such as num, timeUnit, price and referPrice
         * keep the raw values as sent, with no unit conversion here.
         */
        data class Price(
                @SerializedName("id") var id: Int,
                @SerializedName("goodsId") var goodsId: Int,
                @SerializedName("type") var type: String,
                @SerializedName("num") var num: Int,
                @SerializedName("timeUnit") var timeUnit: String,
                @SerializedName("status") var status: Boolean,
                @SerializedName("price") var price: Int,
                @SerializedName("referPrice") var referPrice: Int
        )
    }
}

package com.calnetor.irr.my.common.bean

import com.google.gson.annotations.SerializedName

/**
 * Fields map to JSON keys through SerializedName, so a property can be renamed without changing
 * the key it reads. Only pickStartTime, pickEndTime and expireIn are declared nullable. Every other field is
 * non-null, and the amounts and times are Int and Long.
 */
data class CouponInfoBean (
    @SerializedName("couponConfigId")
    var couponConfigId :Int  ,
    @SerializedName("name")
    var name :String     ,
    @SerializedName("code")
    var code :String ,
    @SerializedName("couponName")
    var couponName :String   ,   // 优惠券名称
    @SerializedName("couponNote")
    var couponNote :String ,      //  优惠券描述
    @SerializedName("value")
    var value :Int  ,    //  抵扣金额
    @SerializedName("minOrderValue")
    var minOrderValue : Int ,   // 订单限制金额
    @SerializedName("type")
    var type :String  ,      // 使用类型
    @SerializedName("goodsRange")
    var goodsRange : String ,    // 商品范围
    @SerializedName("amount")
    var amount :Int  ,       // 总份数
    @SerializedName("pickedAmount")
    var pickedAmount :Int ,    // 已领取份数
    @SerializedName("usedAmount")
    var usedAmount :Int ,      // 已使用份数
    @SerializedName("status")
    var status :String ,       // 状态
    @SerializedName("createTime")
    var createTime : Long ,    // 创建时间
    @SerializedName("startTime")
    var startTime :Long ,      // 开始时间
    @SerializedName("endTime")
    var endTime  :Long ,    // 结束时间
    @SerializedName("pickStartTime")
    var pickStartTime  :Long? ,   // 领取开始时间
    @SerializedName("pickEndTime")
    var pickEndTime  :Long? ,   // 领取结束时间
    @SerializedName("endDate")
    var endDate : String ,         // 结束时间
    @SerializedName("picked")
    var picked :Boolean ,
    @SerializedName("expireIn")
    var expireIn :Int? = null )   // 自购买之日起有效天数

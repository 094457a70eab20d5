package com.calnetor.irr.my.common.bean

import com.google.gson.annotations.SerializedName

//是否有优惠券
data class CouponStatusBean (
    @SerializedName("hasPickActivity")
    var  hasPickActivity : Boolean /**是否有赠送活动*/)

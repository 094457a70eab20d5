/*
 * Holds one activity's popup settings parsed by Gson, whose SerializedName keys match the JSON
 * names; optional values are nullable, and each entry in buttons carries its own image, title
 * styling and jump link.
 */
package com.calnetor.irr.balance_api.beans

import com.google.gson.annotations.SerializedName

data class ItemActivityInfo(
    /*活动id*/
    @SerializedName("id") var id: String,
    /*开始时间*/
    @SerializedName("startTime") var startTime: Long,
    /*结束时间*/
    @SerializedName("endTime") var endTime: Long,
    /*优惠标签*/
    @SerializedName("tag") var tag: String?,
    /*弹框类型*/
    @SerializedName("showTimeType") var showTimeType: Int,
    /*最多显示次数*/
    @SerializedName("maxShowTimes") var maxShowTimes: Int?,
    /*活动背景图*/
    @SerializedName("bgImgUrl") var bgImgUrl: String,
    /*跳转链接*/
    @SerializedName("jumpUrl") var jumpUrl: String?,
    /*按钮跳转*/
    @SerializedName("buttons") var buttons: List<ButtonBean>?

) {
    /**
     * One button of the activity; unlike the outer class, every field here is non-null, so each
     * button takes all five values.
     */
    data class ButtonBean(
        /*背景图*/
        @SerializedName("bgImgUrl") var bgImgUrl: String,
        /*按钮标题*/
        @SerializedName("title") var title: String,
        /*标题字体*/
        @SerializedName("titleFont") var titleFont: String,
        /*标题颜色*/
        @SerializedName("titleColor") var titleColor: Int,
        /*跳转链接*/
        @SerializedName("jumpUrl") var jumpUrl: String
    )
}

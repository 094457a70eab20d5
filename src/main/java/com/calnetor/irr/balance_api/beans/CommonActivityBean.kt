/*
 * Holds the activity data for each page slot as parsed by Gson, with one field per ActivityEnum
 * type string. Every field is nullable, so a slot missing from the response stays null and callers
 * must check it before use.
 */
package com.calnetor.irr.balance_api.beans

import com.google.gson.annotations.SerializedName

/**
 * noticeInfoForMarket has no SerializedName, but Gson's default field naming reads the same key,
 * noticeInfoForMarket, so all twelve keys line up with ActivityEnum.
 */
data class CommonActivityBean(


    /**
     * 首页的活动弹框处理
     */
    @SerializedName("homePageDialog")
    var homePageDialog: ItemActivityInfo?,

    /**
     * 首页抵用券标签信息
     */
    @SerializedName("homePageTag")
    var homePageTag: ItemActivityInfo?,

    /**
     * 个人中心的优惠券标记信息
     */
    @SerializedName("minePageTag")
    var minePageTag: ItemActivityInfo?,

    /**
     * 首页的宣传图信息
     */
    @SerializedName("homePageBanner")
    var homePageBanner: ItemActivityInfo?,

    /**
     * 搜索页的宣传图信息
     */
    @SerializedName("searchPageBanner")
    var searchPageBanner: ItemActivityInfo?,

    /**
     * 客服信息
     */
    @SerializedName("customerServiceInfo")
    var customerServiceInfo: ItemActivityInfo?,

    /**
     * 自选股顶部走马灯消息
     */
    var noticeInfoForMarket: ItemActivityInfo?,

    /**
     * 返现活动
     */
    @SerializedName("cashbackActivity")
    var cashbackActivity: ItemActivityInfo?,

    /**
     * 618活动的首页图标
     */
    @SerializedName("activity618Icon")
    var activity618Icon: ItemActivityInfo?,

    /**
     * 1111活动首页图标
     */
    @SerializedName("activity1111Info")
    var activity1111Info: ItemActivityInfo?,

    /**
     * 活动任务入口
     */
    @SerializedName("activityInStoreInfo")
    var activityInStoreInfo: ItemActivityInfo?,

    /**
     * 直播入口
     */
    @SerializedName("liveMainPageInfo")
    var liveMainPageInfo: ItemActivityInfo?
)

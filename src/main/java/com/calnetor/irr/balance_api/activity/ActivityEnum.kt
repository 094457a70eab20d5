/*
 * Names each kind of activity data by its type string, which matches a JSON key in
 * CommonActivityBean, and pairs it with a readable intro.
 */
package com.calnetor.irr.balance_api.activity

/**
 * intro has no val, so it is only a constructor argument and no property stores it; type is the
 * only value an entry exposes.
 */
enum class ActivityEnum(val type: String, intro: String) {

    /**
     * 首页的活动弹框
     */
    HOME_PAGE_DIALOG("homePageDialog", "首页活动弹框"),

    /**
     * 首页的标签信息
     */
    HOME_PAGE_TAG("homePageTag", "首页标签"),

    /**
     * 首页的banner信息
     */
    HOME_PAGE_BANNER("homePageBanner", "首页宣传Banner"),

    /**
     * 个人中心的标签信息
     */
    MINE_PAGE_TAG("minePageTag", "个人中心标签"),

    /**
     * 搜索页活动Banner
     */
    SEARCH_PAGE_BANNER("searchPageBanner", "搜索页活动Banner"),

    /**
     * 客服信息
     */
    IRA_CUSTOMER_SERVICE("customerServiceInfo", "昝停股票客服热线"),

    /**
     * 自选股顶部走马灯信息
     */
    NOTICE_INFO_FOR_MARKET("noticeInfoForMarket", "自选股顶部走马灯"),

    /**
     * 返现活动信息
     */
    CASH_BACK_ACTIVITY("cashbackActivity", "返现活动"),

    /**
     * 618首页图标
     */
    HOME_PAGE_ICON_618("activity618Icon", "618首页图标"),

    /**
     * 1111首页图标的信息
     */
    HOME_PAGE_ICON_1111("activity1111Info", "1111首页图标"),

    /**
     * 首页活动信息
     */
    HOME_PAGE_ACTIVITY_STORE_INFO("activityInStoreInfo", "首页活动信息"),

    /**
     * 直播入口
     */
    LIVE_PAGE_INFO("liveMainPageInfo", "直播入口")
}

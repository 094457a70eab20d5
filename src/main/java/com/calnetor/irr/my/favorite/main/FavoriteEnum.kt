/*
 * Defines the entries of the favorites menu, each with a display label, an onlyZuhu visibility
 * flag and a route path, and the companion filters and opens them. getNormalUserItems drops every
 * entry whose onlyZuhu is true. onItemClick opens a tapped entry, either through a special case or
 * through its router. It then reports one click event to the tracking service.
 */
package com.calnetor.irr.my.favorite.main

import android.net.Uri
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.irr.rrp_api.track.ITrackService
import com.calnetor.irr.rrp_api.track.bean.ClickInfo

/**
 * onlyZuhu defaults to true and router to an empty string. An entry given only a label is
 * therefore hidden from normal users and needs its own branch in onItemClick.
 */
enum class FavoriteEnum(val intro: String, val onlyZuhu: Boolean = true, val router: String = "") {

    /**
     * 投资线索
     */
    INVEST_CLUE("投资线索", false, "/rrpmy/collection/clue"),

    WEXIN_INFO("微信资讯"),
    WEIXIN_FILE("微信文件"),

    NEWS("信息", false, "/rrpuser/collections/news/list"),
    ANNOUNCE("公告", false, "/rrpuser/collections/announcement"),

    INDUSTRY_RESEARCH("行业投研", router = "/rrpuser/collections/industry/framework"),
    REPORT("券商研报", false, "/rrpmy/collection/brokerreport"),

    STOCK_INDUSTRY("个股产业链", router = "/rrpuser/collections/stock/research"),
    RELATION_MAP("关系图谱", router = "/rrpuser/collections/relation/map"),
    REPORT_DATA("研报数据", onlyZuhu = false),

    /**
     * 会议纪要
     */
    MEETING_SUMMARY("纪要",)
    ;

    companion object {
        fun getNormalUserItems(): List<FavoriteEnum> {
            // Keeps declaration order. With the current flags this yields five entries:
            // INVEST_CLUE, NEWS, ANNOUNCE, REPORT and REPORT_DATA.
            return values().mapNotNull { if (!it.onlyZuhu) it else null }
        }

        fun onItemClick(item: FavoriteEnum) {
            // Each entry with an empty router is handled by a branch here. The two WeChat entries
            // share one route and differ only in the serializable extra.
            when (item) {
                WEXIN_INFO ->{
                    ARouter.getInstance().build("/rrpuser/collections").withSerializable("bundle_collection_info", "WeiChatType").navigation()
                }
                WEIXIN_FILE ->{
                    ARouter.getInstance().build("/rrpuser/collections").withSerializable("bundle_collection_info", "OtherType").navigation()
                }
                REPORT_DATA ->{
                    ARouter.getInstance().build("/rrpuser/favorite/report/data").navigation()
                }
                MEETING_SUMMARY ->{
                    // Opens a web page built from the configured robot base URL. The hideNavBar=1
                    // query parameter is part of that URL.
                    ARouter.getInstance().build(Uri.parse("${CommonConfig.mRobotWebBaseUrl}/meeting/collection-list?hideNavBar=1")).navigation()
                }
                else ->{
                    // Every entry that reaches this branch declares a non-empty router.
                    ARouter.getInstance().build(item.router).navigation()
                }

            }

            // Runs after navigation for every entry. If no ITrackService is registered, the lookup
            // returns null and no event is sent.
            ARouter.getInstance().navigation(ITrackService::class.java)?.trackClick(
                ClickInfo().apply {
                    moduleId = 5L
                    pageId = 7L
                    clickId = 1L
                    name = "收藏页面Cell点击"
                }
            )
        }
    }
}

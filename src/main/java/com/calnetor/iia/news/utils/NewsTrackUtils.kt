/*
 * Reports the news module's click and exposure events to the shared Tracking helper, all under
 * module id 3. Most public methods fix a page id, an event id and a display name, and pack their
 * arguments into a JSONObject sent as the info string. click builds a ClickTrackInfo. exposure
 * builds an ExposureTrackInfo that also carries the time spent. exposureThemeMainTrack, outside
 * the object, sends the theme home exposure with literal ids and asks for it to be posted at once.
 */
package com.calnetor.iia.news.utils

import com.calnetor.common.tracking.Tracking
import com.calnetor.common.tracking.bean.ClickTrackInfo
import com.calnetor.common.tracking.bean.ExposureTrackInfo
import com.calnetor.irr.rrp_api.track.bean.PageTrackingInfo
import org.json.JSONObject

/**
 * 资讯模块埋点
 */
object NewsTrackUtils {
    /**
     * Module id of every event built by click and exposure.
     */
    private const val MODULE_ID = 3L
    /**
     * Page ids within the module. Each event pairs one with an id that is unique on that page.
     */
    private const val PAGE_FEED_DETAIL = 4L
    private const val PAGE_NEWS_DETAIL = 5L
    private const val PAGE_STOCK_CLUE = 6L
    private const val PAGE_SELF_CLUE = 7L
    private const val PAGE_THEME_MAIN = 8L

    /**
     * The info JSON is sent as its string form. When info is null, setInfo is not called.
     */
    private fun click(pageId: Long, clickId: Long, name: String, info: JSONObject? = null) {
        Tracking.INSTANCE.getHelper().clickTrack(
            ClickTrackInfo.Builder()
                .setModuleId(MODULE_ID)
                .setPageId(pageId)
                .setClickId(clickId)
                .setName(name)
                .apply { if (info != null) setInfo(info.toString()) }
                .build()
        )
    }

    /**
     * timeSpent is passed straight to the builder. The callers give a stay time or a loading time.
     */
    private fun exposure(pageId: Long, cTag: Long, name: String, timeSpent: Long, info: JSONObject? = null) {
        Tracking.INSTANCE.getHelper().addExposureTrackInfo(
            ExposureTrackInfo.Builder()
                .setModuleId(MODULE_ID)
                .setPageId(pageId)
                .setcTag(cTag)
                .setcName(name)
                .setTimeSpent(timeSpent)
                .apply { if (info != null) setInfo(info.toString()) }
                .build()
        )
    }

    /**
     * The page info of a news detail: the news id.
     */
    @JvmStatic
    fun createPageTrack(moduleId: Int, newsId: String?): PageTrackingInfo = PageTrackingInfo(moduleId, newsId ?: "")

    /**
     * 更多弹窗里的分享/操作项；type 为 "NEWS" 或 "FEED"
     */
    @JvmStatic
    fun clickMoreItem(id: Long, item: String?, type: String) {
        // A null item is interpolated as the text "null" in the name.
        click(PAGE_NEWS_DETAIL, 1, "详情-更多-$item", JSONObject().put("id", id).put("type", type))
    }

    @JvmStatic
    fun clickReportDetailMore(id: Long, type: String) {
        click(PAGE_NEWS_DETAIL, 2, "详情-更多", JSONObject().put("id", id).put("type", type))
    }

    @JvmStatic
    fun clickNewsDetailRelative(uri: String?, newsId: String?) {
        // JSONObject.put with a null value removes the key, so a null uri or id is left out of the
        // info.
        click(PAGE_NEWS_DETAIL, 3, "新闻详情-相关链接", JSONObject().put("uri", uri).put("id", newsId))
    }

    /**
     * iOuter: 1 opened the outer link, 0 the detail page.
     */
    @JvmStatic
    fun clickOuterNewsTrack(id: String?, infoUrl: String?, iOuter: Int) {
        // The iOuter argument is sent under the key "isOuter".
        click(PAGE_NEWS_DETAIL, 4, "新闻-打开", JSONObject().put("id", id).put("url", infoUrl).put("isOuter", iOuter))
    }

    /**
     * Time (ms) spent on a feed detail.
     */
    @JvmStatic
    fun exposureFeedDetailTrack(deltaTs: Long, feedId: Long, videoUrl: String?) {
        // deltaTs becomes the time spent. A null videoUrl leaves the "video" key out.
        exposure(PAGE_FEED_DETAIL, 1, "Feed卡片详情页-停留时长", deltaTs, JSONObject().put("id", feedId).put("video", videoUrl))
    }

    /**
     * The user closed a page before its H5 finished loading: the page url and how long it loaded.
     */
    @JvmStatic
    fun trackWhenH5NotLoadedButUserClosed(url: String, loadingTs: Long) {
        // The loading time is reported as the time spent of this exposure.
        exposure(PAGE_FEED_DETAIL, 2, "Feed卡片详情页-H5未加载完成关闭", loadingTs, JSONObject().put("url", url))
    }

    @JvmStatic
    fun clickClueNewsTrack(position: Int, ticker: String?, infoId: String?) {
        // Click ids 1 to 5 below all belong to the stock clue page.
        click(PAGE_STOCK_CLUE, 1, "个股线索-新闻", JSONObject().put("position", position).put("ticker", ticker).put("id", infoId))
    }

    @JvmStatic
    fun clickStareMarketTrack(landingType: Int, ticker: String?, id: String?) {
        click(PAGE_STOCK_CLUE, 2, "个股线索-盯盘", JSONObject().put("landingType", landingType).put("ticker", ticker).put("id", id))
    }

    @JvmStatic
    fun clickStockClueCellTrack(landingType: Int, ticker: String?, id: String?, subName: String?) {
        click(PAGE_STOCK_CLUE, 3, "个股线索-投资信号", JSONObject().put("landingType", landingType).put("ticker", ticker).put("id", id).put("name", subName))
    }

    @JvmStatic
    fun clickInvestSignalListTrack(landingType: Int, ticker: String?, id: String?, subName: String?) {
        click(PAGE_STOCK_CLUE, 4, "投资信号列表", JSONObject().put("landingType", landingType).put("ticker", ticker).put("id", id).put("name", subName))
    }

    @JvmStatic
    fun clickInvestSignalMoreTrack() {
        // The only click here without any info JSON.
        click(PAGE_STOCK_CLUE, 5, "个股线索-投资信号-更多")
    }

    @JvmStatic
    fun clickSelfClueCellClick(landingType: Int, ticker: String?, id: String?, subName: String?) {
        // Click id 1 of the self clue page.
        click(PAGE_SELF_CLUE, 1, "自选线索-信号", JSONObject().put("landingType", landingType).put("ticker", ticker).put("id", id).put("name", subName))
    }
}

/**
 * 主题投研首页曝光
 */
fun exposureThemeMainTrack() {
    // Uses the literals 3 and 8, the same values as MODULE_ID and PAGE_THEME_MAIN. Unlike
    // exposure, it sets no info or time spent and asks for immediate posting.
    Tracking.INSTANCE.getHelper().addExposureTrackInfo(
        ExposureTrackInfo.Builder()
            .setModuleId(3)
            .setPageId(8)
            .setcTag(1)
            .setcName("主题投研-首页")
            .setNeedPostNow(true)
            .build()
    )
}

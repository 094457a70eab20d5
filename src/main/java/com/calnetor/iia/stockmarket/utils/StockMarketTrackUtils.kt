/*
 * Sends click and exposure events to the tracking helper through two private builders, which fix
 * module 8 and take a page id, an event id, a name and optional info. The public methods only pick
 * those values. Page 2 covers the detail tabs, bubble, banner, F10 cards and diagnose button.
 * Pages 30 to 33 each carry a single exposure with id 1. createTrackHelper only wraps a level and
 * info into a PageTrackingInfo.
 */
package com.calnetor.iia.stockmarket.utils

import com.calnetor.irr.rrp_api.track.bean.PageTrackingInfo
import com.calnetor.common.tracking.Tracking
import com.calnetor.common.tracking.bean.ClickTrackInfo
import com.calnetor.common.tracking.bean.ExposureTrackInfo
import com.calnetor.iia.stockmarket.common.bean.StockBannerBean

/**
 * Page, click and exposure tracking of the stock market module (module 8).
 */
object StockMarketTrackUtils {

    /**
     * A click and an exposure may share the same page and id pair. For example, page 2 with id 21
     * is used for both the bubble click and the bubble exposure.
     */
    private fun click(pageId: Long, clickId: Long, name: String, info: String? = null) {
        Tracking.INSTANCE.helper.clickTrack(
            ClickTrackInfo.Builder().setModuleId(8L).setPageId(pageId).setClickId(clickId)
                .setName(name).setInfo(info).build()
        )
    }

    private fun exposure(pageId: Long, tag: Long, name: String, info: String? = null) {
        Tracking.INSTANCE.helper.addExposureTrackInfo(
            ExposureTrackInfo.Builder().setModuleId(8L).setPageId(pageId).setcTag(tag)
                .setcName(name).setInfo(info).build()
        )
    }

    /** The page tracking of a detail page, its info the ticker or id shown. */
    @JvmStatic
    fun createTrackHelper(pLevel: Int, info: String): PageTrackingInfo = PageTrackingInfo(pLevel, info)

    fun clickStockDetailTabTrack(title: String) = click(2L, 20L, "个股详情tab", title)

    fun clickStockDetailBubble(url: String?) = click(2L, 21L, "个股详情气泡", url)

    fun exposureStockDetailBubble(url: String?) = exposure(2L, 21L, "个股详情气泡", url)

    /**
     * info joins ticker, position and banner title with colons, so ticker 600000 at position 3
     * with title T sends "600000:3:T".
     */
    fun clickStockBannerTrack(bean: StockBannerBean, ticker: String, position: Int) =
        click(2L, 22L, "个股详情banner", "$ticker:$position:${bean.title}")

    fun exposureStockBannerTrack(bean: StockBannerBean, ticker: String, position: Int) =
        exposure(2L, 22L, "个股详情banner", "$ticker:$position:${bean.title}")

    /**
     * The header click uses id 23, the same id as the F10 card exposure below, while the expand
     * click uses 24.
     */
    fun clickF10CardHeaderTrack(card: String) = click(2L, 23L, "F10卡片标题", card)

    fun clickF10CardExpandTrack(card: String) = click(2L, 24L, "F10卡片展开", card)

    fun exposureF10CardTrack(card: String) = exposure(2L, 23L, "F10卡片", card)

    /**
     * No info argument is given, so the event carries the builder's default of null.
     */
    fun clickDiagnoseBtnTrack() = click(2L, 8L, "个股诊断")

    @JvmStatic
    fun exposureStockDiagnose(ticker: String?) = exposure(30L, 1L, "个股诊断", ticker)

    fun diagnoseV2MainTrack() = exposure(31L, 1L, "诊断首页")

    fun diagnoseV2DetailTrack() = exposure(32L, 1L, "诊断详情")

    fun exposureRoboChatTrack() = exposure(33L, 1L, "AI问答")
}

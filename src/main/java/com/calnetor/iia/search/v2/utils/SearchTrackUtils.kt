package com.calnetor.iia.search.v2.utils

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common.tracking.Tracking
import com.calnetor.common.tracking.bean.ClickTrackInfo

/**
 * The search page's tracking events (module 15, the global search).
 */
object SearchTrackUtils {
    private const val MODULE_ID = 15L
    private const val HISTORY_PAGE_ID = 1L

    private fun click(clickId: Long, name: String, info: String?) {
        Tracking.INSTANCE.helper?.clickTrack(
            ClickTrackInfo.Builder()
                .setModuleId(MODULE_ID)
                .setPageId(HISTORY_PAGE_ID)
                .setClickId(clickId)
                .setName(name)
                .setInfo(info)
                .build()
        )
    }

    /** A tap in the history page: its section and the keyword. */
    fun searchHistoryClick(type: String, keyword: String) = click(1, type, keyword)

    /** The history page shown in the named host. */
    fun searchHistoryShow(page: String) = click(2, "搜索历史曝光", page)

    fun searchBannerExpose(position: Int) = click(3, "搜索banner曝光", position.toString())

    fun searchBannerClick(url: String?, position: Int) = click(4, "搜索banner点击", "$position:$url")

    /** Opens the url in the module's web page. */
    fun jumpToWebUrl(url: String?) {
        if (!url.isNullOrBlank()) {
            ARouter.getInstance().build("/datayesiia/webview").withString("url", url).navigation()
        }
    }
}

package com.calnetor.iia.search.v2.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.calnetor.common.tracking.Tracking
import com.calnetor.common.tracking.bean.ClickTrackInfo
import com.calnetor.iia.search.v2.clue.model.ClueResultModel
import com.calnetor.iia.search.v2.clue.model.ClueSearchCellEnum
import com.calnetor.iia.search.v2.clue.model.ClueSearchMultiModel
import com.calnetor.iia.search.v2.clue.model.ColumnResultModel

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

    /** A keyword searched from the search bar. */
    fun clickSearchKeywords(keyword: String) = click(7, "搜索关键词", keyword)

    fun searchBannerExpose(position: Int) = click(3, "搜索banner曝光", position.toString())

    fun searchBannerClick(url: String?, position: Int) = click(4, "搜索banner点击", "$position:$url")

    /** A tap on a column or clue found by the keyword. */
    fun clickFeedTrack(keyword: String, cell: ClueSearchCellEnum, item: MultiItemEntity) =
        click(5, "线索搜索点击", "$keyword:${cell.name}:${idOf(item)}")

    /** The clues and columns in sight once the list stops scrolling. */
    fun exposureFeedSearch(keyword: String, recyclerView: RecyclerView, data: List<MultiItemEntity>) {
        val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val first = manager.findFirstVisibleItemPosition()
        if (first < 0) return
        val ids = (first..manager.findLastVisibleItemPosition()).mapNotNull { data.getOrNull(it)?.let(::idOf) }
        click(6, "线索搜索曝光", "$keyword:${ids.joinToString(",")}")
    }

    private fun idOf(item: MultiItemEntity): Long? = when (val t = (item as? ClueSearchMultiModel)?.t ?: item) {
        is ClueResultModel -> t.clueId
        is ColumnResultModel -> t.columnId
        else -> null
    }

    /** Opens the url in the module's web page. */
    fun jumpToWebUrl(url: String?) {
        if (!url.isNullOrBlank()) {
            ARouter.getInstance().build("/datayesiia/webview").withString("url", url).navigation()
        }
    }
}

/*
 * Sends the report module's click and exposure tracking records to the shared Tracking helper.
 * Each public method packs its arguments into a JSONObject and passes it, with a fixed page id and
 * a click id or exposure tag, to click or exposure. Those two add MODULE_ID, turn the info into a
 * string and submit the record. requestId and algorithmId are shared mutable state that
 * overviewInfo copies into every overview record, so a record carries whatever values they hold at
 * the moment of the call.
 */
package com.calnetor.iia.report.utils

import com.calnetor.common.tracking.Tracking
import com.calnetor.common.tracking.bean.ClickTrackInfo
import com.calnetor.common.tracking.bean.ExposureTrackInfo
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calnetor.iia.report.common.bean.ReportInfoBean
import com.calnetor.iia.report.common.bean.ReportListBean
import com.calnetor.iia.report.dehydration.overview.ReportTagType
import com.calnetor.iia.report.detailv2.ReportTabEnum
import com.calnetor.iia.report.main.v5.bean.ReportIntroBean
import org.json.JSONObject

/**
 * 研报模块埋点
 */
object ReportTrackUtils {
    /**
     * Every detail-page method passes PAGE_DETAIL and differs from the others only by its click id
     * or exposure tag.
     */
    private const val MODULE_ID = 12L
    private const val PAGE_OVERVIEW = 2L
    private const val PAGE_DETAIL = 3L
    private const val PAGE_AI_PAPER = 4L

    /** The recommendation that served the last page of the report list, sent with its tracking. */
    var requestId: String? = null
    /**
     * Within this object only overviewInfo reads it, and a null here goes out as an empty string.
     */
    var algorithmId: String? = null

    /**
     * When info is null, setInfo is never called, so the record has no info string at all rather
     * than the text null.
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
     * Same shape as click, but the record goes to addExposureTrackInfo, and the tag and name go
     * into the builder's cTag and cName.
     */
    private fun exposure(pageId: Long, cTag: Long, name: String, info: JSONObject? = null) {
        Tracking.INSTANCE.getHelper().addExposureTrackInfo(
            ExposureTrackInfo.Builder()
                .setModuleId(MODULE_ID)
                .setPageId(pageId)
                .setcTag(cTag)
                .setcName(name)
                .apply { if (info != null) setInfo(info.toString()) }
                .build()
        )
    }

    /** 研报详情页曝光 */
    @JvmStatic
    fun exposureReportDetail(reportId: Long) {
        exposure(PAGE_DETAIL, 1, "研报详情页", JSONObject().put("id", reportId))
    }

    /** 研报摘要曝光 */
    @JvmStatic
    fun exposureReportSummary(reportId: String, info: ReportInfoBean?) {
        exposure(PAGE_DETAIL, 2, "研报详情-摘要", JSONObject().put("id", reportId).put("title", info?.articleTitle ?: ""))
    }

    /** 详情右上角的更多 */
    @JvmStatic
    fun clickReportDetailMore(reportId: Long, title: String) {
        click(PAGE_DETAIL, 1, "研报详情-更多", JSONObject().put("id", reportId).put("title", title))
    }

    /** 更多弹窗里的分享/操作项 */
    @JvmStatic
    fun clickMoreItem(reportId: Long, title: String, item: String) {
        click(PAGE_DETAIL, 2, "研报详情-更多-$item", JSONObject().put("id", reportId).put("title", title))
    }

    /** 详情页的标签：摘要、图表、原文、翻译 */
    @JvmStatic
    fun clickReportDetailTab(tab: ReportTabEnum, reportId: Long, title: String) {
        click(PAGE_DETAIL, 3, "研报详情-${tab.intro}", JSONObject().put("id", reportId).put("title", title))
    }

    /** 图表收藏；favorite 为点击后的状态 */
    @JvmStatic
    fun clickGraphFavorite(reportId: Long, title: String, graphTitle: String, pageIndex: Int, imgUrl: String, favorite: Boolean) {
        // Both names share click id 4, so only the name tells favoriting from unfavoriting.
        click(PAGE_DETAIL, 4, if (favorite) "研报详情-图表-收藏" else "研报详情-图表-取消收藏",
            JSONObject().put("id", reportId).put("title", title).put("graphTitle", graphTitle)
                .put("page", pageIndex).put("imgUrl", imgUrl))
    }

    /** 原文 PDF 收藏 */
    @JvmStatic
    fun clickOriginalPdfFavorite(reportId: Long?, title: String) {
        // reportId may be null; org.json's put removes a key whose value is null, so such a record
        // has no id field.
        click(PAGE_DETAIL, 5, "研报详情-原文-收藏", JSONObject().put("id", reportId).put("title", title))
    }

    /** 研报概览：列表中可见的研报曝光 */
    @JvmStatic
    fun exposureReportOverviewPage(recyclerView: RecyclerView, list: List<Any>?, tagType: ReportTagType) {
        // Only a LinearLayoutManager reports a visible range here; with any other layout manager
        // nothing is tracked.
        val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val first = manager.findFirstVisibleItemPosition()
        val last = manager.findLastVisibleItemPosition()
        // findFirstVisibleItemPosition gives -1 when no item is visible, so that case and a null
        // list send nothing.
        if (first < 0 || list == null) return
        // The range is cut at the list's last index, so visible positions past the list are
        // skipped. For example, first 3, last 9 and a list of 7 expose indexes 3 to 6. An empty
        // list ends at -1 and gives an empty range.
        for (i in first..minOf(last, list.size - 1)) {
            // Entries that are not report items are skipped, but each position sent is still the
            // index in the whole list.
            val bean = list[i] as? ReportListBean.ReportBean.DataBean ?: continue
            exposure(PAGE_OVERVIEW, 1, "研报概览-${tagType.reportTag}", overviewInfo(bean, i))
        }
    }

    /** 研报概览：点击一篇研报 */
    @JvmStatic
    fun clickReportOverview(recyclerView: RecyclerView?, list: List<Any>?, bean: ReportListBean.ReportBean.DataBean) {
        // The position comes from indexOf, which matches by equals. It is -1 when the list is null
        // or lacks the bean, and the first match when equal beans repeat.
        click(PAGE_OVERVIEW, 1, "研报概览-研报", overviewInfo(bean, list?.indexOf(bean) ?: -1))
    }

    /** 研报概览：点击分析师 */
    @JvmStatic
    fun clickReportOverviewAnalyst(authorId: String, authorName: String?, title: String) {
        click(PAGE_OVERVIEW, 2, "研报概览-分析师", JSONObject().put("authorId", authorId).put("authorName", authorName ?: "").put("title", title))
    }

    /** 研报概览：点击机构 */
    @JvmStatic
    fun clickReportOverviewOrg(reportId: String, orgName: String, title: String) {
        click(PAGE_OVERVIEW, 3, "研报概览-机构", JSONObject().put("id", reportId).put("orgName", orgName).put("title", title))
    }

    /** AI研报：点击一篇报告卡片，type 为所在栏目 */
    @JvmStatic
    fun clickAiPaperCellTrack(bean: ReportIntroBean?, type: String) {
        // A null bean still sends a record, with an empty id and title and position -1.
        click(PAGE_AI_PAPER, 1, "AI研报-$type", JSONObject().put("id", bean?.id ?: "").put("title", bean?.title ?: "")
            .put("position", bean?.position ?: -1))
    }

    /**
     * The overview exposure and click both use this, so they carry the same five fields. For
     * example, bean id 7 at index 2 with requestId null gives position 2 and requestId "".
     */
    private fun overviewInfo(bean: ReportListBean.ReportBean.DataBean, position: Int) =
        JSONObject().put("id", bean.id).put("title", bean.title).put("position", position)
            .put("requestId", requestId ?: "").put("algorithmId", algorithmId ?: "")
}

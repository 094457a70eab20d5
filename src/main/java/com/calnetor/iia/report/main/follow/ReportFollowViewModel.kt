/*
 * Builds each page of the followed feed. Page 1 first asks the follow service for the followed
 * analysts, keeps their ids and puts a header cell before the reports. Later pages reuse the ids
 * kept from page 1. Report rows come from the feed request for those author ids, 20 a page, each
 * wrapped as a REPORT cell.
 */
package com.calnetor.iia.report.main.follow

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.viewmodel.BasePageViewModel
import com.calnetor.iia.report.common.holders.ReportCellBean
import com.calnetor.iia.report.common.net.ReportServiceKt
import com.calnetor.iia.report.common.service.AnalystFollowService
import com.calnetor.iia.report.main.follow.model.AnalystHeaderCellBean
import com.calnetor.iia.report.main.follow.model.ReportFollowCellEnum
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * The followed page: the analysts the user follows, then their reports page by page; without any
 * followed analyst, one cell that invites to follow.
 */
class ReportFollowViewModel : BasePageViewModel<MultiItemEntity>() {
    private val apiService by lazy { ReportServiceKt.createApi() }
    private val followService by lazy { ARouter.getInstance().navigation(AnalystFollowService::class.java) }
    /**
     * Comma-joined cids of the followed analysts, set on page 1 only, so later pages depend on
     * page 1 having run first.
     */
    private var authorIds = ""

    override suspend fun fetchData(pageNow: Int) {
        val cells = ArrayList<MultiItemEntity>()
        if (pageNow == 1) {
            loading()
            val analysts = followService?.fetchFollowAnalystList().orEmpty()
            if (analysts.isEmpty()) {
                // With nobody followed, the single empty cell is the whole list with total 1, and
                // no feed request is made.
                onNewDataList(listOf(MultiItemEntity { ReportFollowCellEnum.EMPTY_ANALYST.ordinal }), 1)
                return
            }
            authorIds = analysts.joinToString(",") { it.cid.toString() }
            cells.add(AnalystHeaderCellBean(analysts))
        }
        val response = apiService.fetchReportFeedList(CommonConfig.INSTANCE.adventureSubUrl, authorIds, pageNow, PAGE_SIZE)
        val data = response.data
        if (response.code != 1 || data == null) {
            onFail()
            return
        }
        data.list.mapTo(cells) { ReportCellBean(it.data, ReportFollowCellEnum.REPORT.ordinal) }
        // The total counts the header cell as well: 45 reports give 46 items, on every page.
        onNewDataList(cells, data.total + 1)
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}

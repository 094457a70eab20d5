/*
 * Fetches case-share pages from the report service and prepares each ReportIntroBean for display
 * before handing the page to BasePageViewModel. Publish times become hour:minute text and
 * month-day-weekday text. Items are marked free when hasAuth is false, and the first target's
 * highest change percentage is formatted. A page number of 1 or lower clears held data first, and
 * after each fetch every held item is renumbered from 1. A failed call delivers an empty list
 * instead.
 */
package com.calnetor.iia.report.main.v5.page.case_

import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.viewmodel.BasePageViewModel
import com.calnetor.iia.module_common.ext.callNetwork
import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.calnetor.iia.module_common.net.RetrofitManager
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.iia.report.common.net.ReportServiceKt
import com.calnetor.iia.report.main.v5.ReportUtils
import com.calnetor.iia.report.main.v5.bean.ReportIntroBean
import java.util.Calendar
import java.util.Locale

class CaseShareViewModel(val hasAuth: Boolean) : BasePageViewModel<ReportIntroBean>() {

    /**
     * The Retrofit service is created lazily, on the first request.
     */
    private val api: ReportServiceKt by lazy {
        RetrofitManager.create(ReportServiceKt::class.java)
    }

    override fun startRequest(page: Int) {
        fetchCaseShareList(page)
    }

    private fun fetchCaseShareList(pageNow: Int) {
        callNetwork({
            val list = api.fetchCaseShareList(
                CommonConfig.INSTANCE.rrpMammonSubUrl,
                "v3",
                pageNow
            ).data?.list?.also {
                // Clearing happens only when the response has a list. A null list skips this and
                // hands over an empty list instead.
                if (pageNow <= 1) {
                    clean()
                }
                // One calendar is reused for every bean, and each bean resets it through
                // timeInMillis. A missing publishTime formats as epoch zero.
                val calendar = IiaTimeManager.getCurCalendar(Locale.CHINA)
                it.forEachIndexed { index, bean ->
                    calendar.timeInMillis = bean.publishTime ?: 0
                    bean.shouldFree = !hasAuth
                    // The hour is not padded but the minute is, so 9:05 gives "9:05".
                    bean.time = calendar[Calendar.HOUR_OF_DAY].toString() + ":" + calendar[Calendar.MINUTE].toString().padStart(2, '0')
                    // MONTH is zero-based, hence the +1. DAY_OF_WEEK runs 1 to 7 from Sunday and
                    // is shifted to 0 to 6. For example, Tuesday 7 March gives "3-7 " plus
                    // dayOfWeekFormat(2).
                    val date = (calendar[Calendar.MONTH] + 1).toString() + "-" +
                            calendar[Calendar.DAY_OF_MONTH].toString() + " " +
                            ReportUtils.dayOfWeekFormat(calendar[Calendar.DAY_OF_WEEK] -1)
                    bean.date = date
                    // Only the first target is formatted, and a null percentage shows "--".
                    bean.targets?.firstOrNull()?.apply {
                        highestChgPctStr =
                            if (highestChgPct != null)
                                NumberFormatUtils.anyNumber2StringWithPercentCheckNull(highestChgPct, true)
                            else "--"
                    }

                    // Only index 0 of the first page is flagged, so later pages never add another
                    // first item.
                    if (pageNow <= 1 && index == 0) {
                        bean.isFirst = true
                    }
                }
            } ?: mutableListOf()
            onNewDataList(list, Int.MAX_VALUE)
            // Positions are 1-based across everything getList returns. For example, two pages of
            // 20 give 1 through 40.
            getList()?.forEachIndexed { index, reportDetailBean ->
                reportDetailBean.position = index+1
            }
        }, {
            onNewDataList(mutableListOf(), Int.MAX_VALUE)
        })
    }

}

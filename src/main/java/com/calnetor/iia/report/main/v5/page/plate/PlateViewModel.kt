/*
 * Fetches pages of plate reports and formats each item before handing the page to the base paging
 * model. Each request passes 2, the page number and version "v3". Every bean then gets a clock
 * time, a month-day date with weekday, a percentage string for its first target, and on page 1 a
 * first-item flag. Page 1 clears the base list first. A failed call delivers an empty page.
 */
package com.calnetor.iia.report.main.v5.page.plate

import com.calnetor.common.net.ApiServiceGenerator
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.viewmodel.BasePageViewModel
import com.calnetor.iia.module_common.ext.callNetwork
import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.iia.report.common.net.ReportServiceKt
import com.calnetor.iia.report.main.v5.ReportUtils
import com.calnetor.iia.report.main.v5.bean.ReportIntroBean
import java.util.Calendar
import java.util.Locale

class PlateViewModel : BasePageViewModel<ReportIntroBean>() {

    /**
     * The service is created on the first request, not when the view model is built.
     */
    private val api:ReportServiceKt by lazy { ApiServiceGenerator.createService(ReportServiceKt::class.java) }

    override fun startRequest(page: Int) {
        fetchPlateList(page)
    }

    private fun fetchPlateList(pageNow: Int) {
        callNetwork({

            // A missing data object or list becomes an empty ArrayList, so onNewDataList never
            // gets null here.
            val response = api.fetchReportV5Recommend(CommonConfig.INSTANCE.rrpMammonSubUrl, 2, pageNow, version = "v3")
                    .data
                    ?.list
                    ?.also { list->
                        IiaTimeManager.getCurCalendar(Locale.CHINA).let { calendar->
                            list.forEachIndexed { index, reportBean ->
                                calendar.timeInMillis = reportBean.publishTime ?: 0L
                                // Minutes are zero-padded: 9:05 stays "9:05".
                                reportBean.time = "${calendar[Calendar.HOUR_OF_DAY]}:${calendar[Calendar.MINUTE].toString().padStart(2, '0')}"
                                // One calendar is reused and overwritten per item, and a null
                                // publishTime reads as 0. MONTH counts from 0 and DAY_OF_WEEK runs
                                // 1 to 7 from Sunday, so a Wednesday, March 5 gives "3-5" plus
                                // dayOfWeekFormat(3).
                                reportBean.date = "${calendar[Calendar.MONTH] + 1}-${calendar[Calendar.DAY_OF_MONTH]} ${ReportUtils.dayOfWeekFormat(calendar[Calendar.DAY_OF_WEEK] - 1)}"
                                // Only the first target gets a string, and a null highestChgPct
                                // gives "--". With no targets, firstOrNull is null and nothing is
                                // assigned.
                                reportBean.targets?.firstOrNull()?.highestChgPctStr = if (reportBean.targets?.isNotEmpty() == true && reportBean.targets?.get(0)?.highestChgPct != null) {
                                    NumberFormatUtils.anyNumber2StringWithPercentCheckNull(reportBean.targets?.get(0)?.highestChgPct, true)
                                } else {
                                    "--"
                                }
                                // Only the first item of page 1 or lower is flagged, and items on
                                // later pages never are.
                                if (pageNow <= 1 && index == 0) {
                                    reportBean.isFirst = true                                //设置是否是第一个
                                }
                            }
                        }
                    } ?: ArrayList()

            if (pageNow <= 1) {
                // This list is the base model's list, not the lambda's, so the first page does not
                // add to earlier results.
                list?.clear()
            }
            onNewDataList(response, Int.MAX_VALUE)
        }, {
            // On failure an empty page is delivered and the existing list is left uncleared.
            onNewDataList(ArrayList(), Int.MAX_VALUE)
        })
    }

}

/*
 * Fetches pages of recommended reports and prepares each bean for display before passing the list
 * to onNewDataList. Each bean gets time and date strings from its publishTime and a shouldFree
 * flag from hasAuth. Its first target supplies an unlock flag and a percentage string. The first
 * item of page 1 is marked isFirst. A failed call delivers an empty list, the same result as a
 * response without a list.
 */
package com.calnetor.iia.report.main.v5.page.recommend

import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.viewmodel.BasePageViewModel
import com.calnetor.iia.module_common.ext.callNetwork
import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.iia.report.common.net.ReportServiceKt
import com.calnetor.iia.report.main.v5.ReportUtils
import com.calnetor.iia.report.main.v5.bean.ReportIntroBean
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

class RecommendViewModel(val hasAuth: Boolean): BasePageViewModel<ReportIntroBean>() {
    private val api: ReportServiceKt by lazy(ReportApiInit)

    override fun startRequest(page: Int) {
        fetchPlateList(page)
    }

    private fun fetchPlateList(pageNow: Int) {
        callNetwork({
            val response = api.fetchReportV5Recommend(CommonConfig.INSTANCE.rrpMammonSubUrl, 1, pageNow, version = "v3")
            val data = response.data?.list?.apply {
                // One calendar serves every bean. Each pass resets timeInMillis, so no value
                // carries over, and a null publishTime becomes 0.
                val calendar = IiaTimeManager.getCurCalendar(Locale.CHINA)
                forEachIndexed { index, bean ->
                    calendar.timeInMillis = bean.publishTime ?: 0
                    bean.shouldFree = !hasAuth
                    // Hours and minutes are zero-padded, so 09:05 is shown as "09:05".
                    bean.time = String.format(Locale.CHINA, "%02d:%02d", calendar[Calendar.HOUR_OF_DAY], calendar[Calendar.MINUTE])
                    // MONTH counts from zero and DAY_OF_WEEK runs from 1 (Sunday) to 7. So a
                    // Wednesday on 3 March gives "3-3 " plus dayOfWeekFormat(3). Unlike the time,
                    // these parts are not zero-padded.
                    bean.date = "${calendar[Calendar.MONTH] + 1}-${calendar[Calendar.DAY_OF_MONTH]} ${ReportUtils.dayOfWeekFormat(calendar[Calendar.DAY_OF_WEEK] - 1)}"
                    bean.targets?.firstOrNull()?.let { target ->
                        // a masked stock name means the report is still locked
                        bean.unlock = target.stockName?.run { !target.stockName!!.contains("******") } ?: false
                        // A missing change percentage is shown as "--".
                        target.highestChgPctStr = if (target.highestChgPct != null) NumberFormatUtils.anyNumber2StringWithPercentCheckNull(target.highestChgPct, true) else "--"
                    }
                    // pageNow of 0 or below also counts as the first page.
                    if (pageNow <= 1 && index == 0) {
                        bean.isFirst = true
                    }
                }
            } ?: ArrayList()
            data.let { onNewDataList(it, Int.MAX_VALUE) }
        }, {
            onNewDataList(ArrayList(), Int.MAX_VALUE)
        })
    }
}

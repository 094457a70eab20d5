/*
 * Loads pages of weekly reviews and turns them into a flat list of year title rows (type 0) and
 * review rows (type 1) for BasePageViewModel. startRequest resets the heading record on page 1 and
 * then fetches; the fetch labels each review from its publish time and inserts a title row before
 * the first review of each year not yet headed. A null list and a failed call both publish an
 * empty list.
 */
package com.calnetor.iia.report.main.v5.page.review

import androidx.lifecycle.MutableLiveData
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.viewmodel.BasePageViewModel
import com.calnetor.iia.module_common.ext.callNetwork
import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.iia.report.common.net.ReportServiceKt
import com.calnetor.iia.report.main.v5.ReportUtils
import java.util.Calendar
import java.util.Locale

class WeeklyReviewListViewModel : BasePageViewModel<ListBean>() {

    private val api: ReportServiceKt by lazy {
        ModuleReportApi.instance.getReportService()
    }

    // Years already given a title row, so each year heading appears once across pages
    private val groupResource: MutableLiveData<MutableMap<String, Any?>> by lazy {
        MutableLiveData()
    }

    init {
        groupResource.value = mutableMapOf()
    }

    override fun startRequest(page: Int) {
        // Clearing here lets a refresh show each year heading again; later pages reuse the map so
        // a year started on an earlier page gets no second title.
        if (page == 1) {
            groupResource.value?.clear()
        }
        fetchHistoryList(page)
    }

    private fun fetchHistoryList(pageNow: Int) {
        callNetwork({
            // The second argument is passed as the constant 3, and the page number goes through
            // unchanged.
            val response = api.fetchReportV5Recommend(CommonConfig.INSTANCE.rrpMammonSubUrl, 3, pageNow, version = "v3")
            val data = response?.data
            val list = data?.list
            if (list == null) {
                // Every path passes Int.MAX_VALUE as the second argument to onNewDataList.
                onNewDataList(arrayListOf(), Int.MAX_VALUE)
            } else {
                val calendar = IiaTimeManager.getCurCalendar(Locale.CHINA)
                val groupMap = groupResource.value
                onNewDataList(arrayListOf<ListBean>().apply {
                    list.forEachIndexed { index, bean ->
                        calendar.timeInMillis = bean.publishTime ?: 0
                        bean.year = calendar[Calendar.YEAR].toString()
                        // Calendar months start at 0, so a month index of 2 gives the label "3月"
                        // followed by the formatted week of the month and "回顾".
                        bean.date = "${(calendar[Calendar.MONTH] + 1)}月${ReportUtils.weekOfMonthFormat(calendar[Calendar.WEEK_OF_MONTH])}回顾"
                        val year = bean.year ?: ""
                        // Example: a page with two reviews from one year and then one from an
                        // earlier year yields title, review, review, title, review; if the map
                        // were null, every review would get its own title.
                        if (groupMap == null || !groupMap.containsKey(year)) {
                            add(ListBean(0, year))
                            groupMap?.set(year, null)
                        }
                        // The position is the index within this page's response, not within the
                        // whole list.
                        add(ListBean(1, bean).also { it.position = index })
                        bean.targets?.forEach {
                            // Targets with no highest change percentage show "--".
                            it.highestChgPctStr = if (it.highestChgPct != null) NumberFormatUtils.anyNumber2StringWithPercentCheckNull(it.highestChgPct, true) else "--"
                        }
                    }
                }, Int.MAX_VALUE)
            }
        }, {
            onNewDataList(arrayListOf(), Int.MAX_VALUE)
        })
    }
}

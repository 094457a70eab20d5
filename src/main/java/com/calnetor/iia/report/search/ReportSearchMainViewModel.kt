/*
 * Keeps every filter the search page sets and turns them into request parameters on each page
 * load. startRequest cancels any running search and asks for one page built by params. Industry,
 * institution and sort start from FilterCacheHelper's cache, and the tag list is built from
 * ReportTagType. Report types are filled when requestReportTypeData first succeeds, while industry
 * groups are fetched again on each call. doSearch stores the keyword and refreshes.
 */
package com.calnetor.iia.report.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.calnetor.iia.module_common.base.viewmodel.BasePageViewModel
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.module_common.view.checkfilter.CheckBoxBean
import com.calnetor.iia.module_common.view.datepicker.bean.DateBean
import com.calnetor.iia.report.common.bean.ReportListBean
import com.calnetor.iia.report.common.bean.ReportTypeListBean.ReportTypeBean
import com.calnetor.iia.report.common.net.RequestKt
import com.calnetor.iia.report.dehydration.overview.ReportTagType
import com.calnetor.iia.report.dehydration.overview.filter.FilterCacheHelper
import com.calnetor.iia.report.dehydration.overview.filter.FilterCacheType
import com.calnetor.iia.report.search.filter.bean.FilterOptionGroup
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The report search page: the results for the keyword under the filters (report type, chosen
 * tags, industry, broker, period, sort), a page of 20 at a time. A filter change posts
 * mFilterChangeNotify, on which the page asks again.
 */
class ReportSearchMainViewModel : BasePageViewModel<ReportListBean.ReportBean.DataBean>() {

    private val mRequest by lazy { RequestKt() }
    private var keyword = ""
    /**
     * The running list request; disposed before each new one so an earlier page cannot deliver
     * after a later one, and again on clear.
     */
    private var disposable: Disposable? = null

    /**
     * Posted with null by the sort filter; only the emission matters.
     */
    val mFilterChangeNotify = MutableLiveData<String>()
    /**
     * Both dates are optional; each one present adds its dateStr as pubTimeStart or pubTimeEnd.
     */
    var mBeginDateBean: DateBean? = null
    var mEndDateBean: DateBean? = null
    /**
     * Read from the cache once when the view model is made; ReportSortFilterWrapper replaces it
     * when a new sort is applied.
     */
    var mSortFilterData = FilterCacheHelper.readSortType()

    /**
     * Plain names joined with commas into the industry parameter; a null cache gives an empty
     * list, which sends no parameter.
     */
    val mIndustryFilterList: MutableList<String> =
        FilterCacheHelper.readCacheByType(FilterCacheType.INDUSTRY_CACHE)?.toMutableList() ?: ArrayList()
    val mInstitutionFilterList: MutableList<String> =
        FilterCacheHelper.readCacheByType(FilterCacheType.INSTITUTION_CACHE)?.toMutableList() ?: ArrayList()

    /** The report types as the server names them; mReportTypeFilterList is filled before each post. */
    val mReportTypeListData = MutableLiveData<List<ReportTypeBean>?>()
    /**
     * Rebuilt in full on each successful type load; its checked entries are sent as reportType by
     * title.
     */
    val mReportTypeFilterList: MutableList<CheckBoxBean> = ArrayList()

    /** "不限" first, then the chosen tags; "不限" stands while no tag is checked. */
    val reportChosenFilterList: MutableList<CheckBoxBean> = (listOf(CheckBoxBean("不限", true, null)) +
            ReportTagType.values().filter { it != ReportTagType.SMART_RECOMMEND }
                .map { CheckBoxBean(it.reportTag, false, it) }).toMutableList()

    /**
     * null after a failed request, so observers must treat it as no groups.
     */
    val industryCategory = MutableLiveData<List<FilterOptionGroup>?>()

    fun doSearch(input: String) {
        keyword = input
        onRefresh(true)
    }

    /**
     * Returns at once after a list has been posted, so types load once per view model. An answer
     * with a null list returns without posting, leaving a later call free to try again. A failed
     * request is dropped by the empty error handler.
     */
    fun requestReportTypeData() {
        if (mReportTypeListData.value != null) return
        mRequest.requestReportTypeList()
            .compose(RxJavaUtils.observableIoToMain())
            .subscribe({ result ->
                val list = result.data?.reportTypeList ?: return@subscribe
                val cached = FilterCacheHelper.readCacheByType(FilterCacheType.REPORT_TYPE_CACHE) ?: emptyList()
                mReportTypeFilterList.clear()
                // An alias found in the cached report types starts checked, so a type chosen
                // before comes back selected.
                list.forEach { mReportTypeFilterList.add(CheckBoxBean(it.reportTypeAlias, cached.contains(it.reportTypeAlias), it)) }
                mReportTypeListData.value = list
            }, {})
    }

    fun getIndustryCategory_2() {
        // Runs on the IO dispatcher, which is why both outcomes use postValue rather than value.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                industryCategory.postValue(mRequest.getIndustryCategory().data)
            } catch (e: Exception) {
                industryCategory.postValue(null)
            }
        }
    }

    /**
     * Page 1 with no rows shows the empty state. A later empty page passes an empty list with the
     * total, so the list can tell it has reached the end.
     */
    override fun startRequest(page: Int) {
        disposable?.dispose()
        disposable = mRequest.requestReportList(params(page))
            .compose(RxJavaUtils.observableIoToMain())
            .subscribe({ result ->
                val data = result.data
                if (result.code != 1 || data == null) {
                    onFail()
                } else if (data.list.isEmpty()) {
                    if (page == 1) onNoData() else onNewDataList(emptyList(), data.total)
                } else {
                    onNewDataList(data.list.map { it.data }, data.total)
                }
            }, { onFail() })
    }

    /**
     * Keyword "chip" on page 2 with no filters gives only query, pageNow=2, pageSize=20 and
     * sortField. Each filter adds its key only when it has a value, with lists joined by commas.
     */
    private fun params(page: Int): Map<String, String> {
        val params = mutableMapOf("query" to keyword, "pageNow" to page.toString(), "pageSize" to "20",
            "sortField" to mSortFilterData.sortField)
        mReportTypeFilterList.filter { it.isChecked }.takeIf { it.isNotEmpty() }
            ?.let { list -> params["reportType"] = list.joinToString(",") { it.title } }
        // The 不限 entry has a null tag, so it is never sent, even when checked.
        reportChosenFilterList.filter { it.isChecked && it.tag != null }.takeIf { it.isNotEmpty() }
            ?.let { list -> params["derReportTag"] = list.joinToString(",") { it.title } }
        mIndustryFilterList.takeIf { it.isNotEmpty() }?.let { params["industry"] = it.joinToString(",") }
        mInstitutionFilterList.takeIf { it.isNotEmpty() }?.let { params["orgName"] = it.joinToString(",") }
        mBeginDateBean?.let { params["pubTimeStart"] = it.dateStr }
        mEndDateBean?.let { params["pubTimeEnd"] = it.dateStr }
        return params
    }

    /**
     * Ends the running search so no answer arrives after the view model is gone.
     */
    override fun onCleared() {
        disposable?.dispose()
    }
}

/*
 * Holds the filter state for a report list screen and turns it into request parameters. Field
 * initializers and the init block seed the dates, sort choice and the industry, institution and
 * report-type selections from cached filters. A saved report-type selection is kept only for types
 * also found in the locally stored type list. requestReportTypeData publishes the stored type list
 * at once when there is one, then fetches the list from the network and rewrites the store.
 * requestReportList reads the selection lists and dates as they are at call time, so callers
 * change those fields before requesting a page.
 */
package com.calnetor.iia.report.dehydration.overview

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.calnetor.common.net.rx.BaseNetObserver
import com.calnetor.common_storage.SPUtils
import com.calnetor.common_utils.Utils
import com.calnetor.irr.rrp_api.base.BaseRoboBean as BaseRrpBean
import com.calnetor.iia.module_common.view.datepicker.bean.DateBean
import com.calnetor.iia.report.Report
import com.calnetor.iia.report.common.bean.ReportListBean
import com.calnetor.iia.report.common.bean.ReportTypeListBean
import com.calnetor.iia.report.common.bean.ReportTypeListBean.ReportTypeBean
import com.calnetor.iia.report.common.net.RequestKt
import com.calnetor.iia.report.dehydration.overview.filter.FilterCacheHelper
import com.calnetor.iia.report.dehydration.overview.filter.FilterCacheType
import com.calnetor.iia.report.dehydration.overview.filter.initBeginPeriodDate
import com.calnetor.iia.report.dehydration.overview.filter.initEndPeriodDate
import com.calnetor.iia.report.dehydration.overview.filter.sort.ReportSortFilter

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import org.json.JSONArray
import org.json.JSONObject

/**
 * 研报首页viewModel
 **/
class ReportOverviewViewModel : ViewModel(){
    companion object{
        /**
         * 研报搜索的原始数据
         */
        const val SP_REPORT_TYPE_LIST_KEY = "reportTypeListKey"
    }

    /**
     * Set from initEndPeriodDate and initBeginPeriodDate in init; a null date leaves its pubTime
     * bound out of the request parameters.
     */
    var mEndDateBean: DateBean?
    var mBeginDateBean: DateBean?
    var mSortFilterData: ReportSortFilter

    val mRequest: RequestKt by lazy { RequestKt() }

    /**
     * 请求到的研报类型原始数据
     */
    val mReportTypeListData: MutableLiveData<List<ReportTypeBean>?> = MutableLiveData()

    /**
     * 筛选变更的通知：研报类型、行业、机构
     */
    val mFilterChangeNotify = MutableLiveData<String>()

    /**
     * 研报类型筛选列表
     */
    val mReportTypeFilterList: MutableList<ReportTypeBean> = initReportTypeFilter()

    /**
     * 行业筛选列表
     */
    val mIndustryFilterList: MutableList<String> = FilterCacheHelper.readCacheByType(FilterCacheType.INDUSTRY_CACHE)?.toMutableList() ?: ArrayList()

    /**
     * 机构筛选列表
     */
    val mInstitutionFilterList: MutableList<String> by lazy {
        // Read from the filter cache on first access, while the industry list is read during
        // construction; a missing cache gives an empty list.
        FilterCacheHelper.readCacheByType(FilterCacheType.INSTITUTION_CACHE)?.toMutableList() ?: ArrayList()
    }

    /**
     * Initializers and init blocks run in declaration order, so the report-type and industry
     * selections are already loaded when this block sets the dates and sort type.
     */
    init {
        mEndDateBean = initEndPeriodDate()
        mBeginDateBean = initBeginPeriodDate()
        mSortFilterData = FilterCacheHelper.readSortType()
    }

    /**
     * 请求研报类型列表
     */
    fun requestReportTypeData() {
        // Does nothing once a list has been published to the LiveData.
        if (mReportTypeListData.value != null) return
        val cacheList = readFromCache()
        // If the store is empty or unreadable, nothing is published here and the network result
        // fills the LiveData instead.
        if(cacheList.isNotEmpty()){
            mReportTypeListData.postValue(cacheList)
        }
        // The request runs on the io scheduler and its callbacks post from there, which is why
        // postValue is used rather than setValue.
        mRequest.requestReportTypeList()
            .subscribeOn(Schedulers.io())
            .subscribe(object : BaseNetObserver<BaseRrpBean<ReportTypeListBean>>(){
                override fun doNext(t: BaseRrpBean<ReportTypeListBean>?) {
                    // Only code 1 counts as success; other codes and errors are ignored, so any
                    // cached list that was already published stays in place.
                    if(t?.code == 1){
                        t.data?.reportTypeList?.let { list->
                            if(cacheList.isEmpty()){
                                // When a cached list was already shown, the fresh list is not
                                // published and only reaches readFromCache through the store.
                                mReportTypeListData.postValue(list.toMutableList())
                            }
                            // Overwrites the store so later readFromCache and initReportTypeFilter
                            // calls see the latest types; an empty list keeps the old store.
                            restoreCache(list)
                        }
                    }
                }
                override fun doComplete() {}
                override fun doError(e: Throwable?) {}
            })
    }

    /**
     * 请求列表数据
     */
    fun requestReportList(pageIndex: Int, reportTagType: ReportTagType): Observable<ReportListBean?> {
        return mRequest
            .requestReportList(createParamsMap(pageIndex, reportTagType))
            .map {
                // Any code other than 1 gives null, which RxJava 2 turns into an error for the
                // caller's onError.
                if (it.code == 1) {
                    it.data
                } else {
                    null
                }
            }
    }

    /**
     * Example: page 2 of UP_TARGET_PRICE with industries A and B gives pageNow "2", pageSize "20",
     * derReportTag "上调目标价" and industry "A,B", plus query and sortField. Empty lists and null
     * dates add no key.
     */
    private fun createParamsMap(pageNum: Int, listTag: ReportTagType): MutableMap<String, String>{
        val paramsMap = mutableMapOf<String, String>()
        paramsMap["query"] = ""
        paramsMap["pageNow"] = pageNum.toString()
        paramsMap["pageSize"] = "20"
        // The smart-recommend tab sends no derReportTag at all.
        if (listTag != ReportTagType.SMART_RECOMMEND) {
            paramsMap["derReportTag"] = listTag.reportTag
        }
        paramsMap["sortField"] = mSortFilterData.sortField
        //研报类型多选
        mReportTypeFilterList.takeIf { listParam -> listParam.isNotEmpty() }?.let {
            // Joins the aliases with commas in list order, with no comma before the first one.
            var reportType = ""
            for ((index, item) in it.withIndex()) {
                reportType += if (index == 0) {
                    item.reportTypeAlias
                } else {
                    ",${item.reportTypeAlias}"
                }
            }
            paramsMap["reportType"] = reportType
        }
        //行业多选
        mIndustryFilterList.takeIf { industryParam -> industryParam.isNotEmpty() }?.let {
            var industryName = ""
            for ((index, item) in it.withIndex()) {
                industryName += if (index == 0) {
                    item
                } else {
                    ",$item"
                }
            }
            paramsMap["industry"] = industryName
        }
        //机构多选
        mInstitutionFilterList.takeIf { organizationParam -> organizationParam.isNotEmpty() }?.let {
            var orgName = ""
            for ((index, item) in it.withIndex()) {
                orgName += if (index == 0) {
                    item
                } else {
                    ",$item"
                }
            }
            paramsMap["orgName"] = orgName
        }
        //起始日期
        mBeginDateBean?.let {
            paramsMap["pubTimeStart"] = it.dateStr
        }
        //截至日期
        mEndDateBean?.let {
            paramsMap["pubTimeEnd"] = it.dateStr
        }
        return paramsMap
    }

    /**
     * 读取本地保存的研报搜索类型的原始数据
     */
    private fun readFromCache(): MutableList<ReportTypeBean>{
        val result = mutableListOf<ReportTypeBean>()
        // A missing key returns the empty default, which skips parsing and gives an empty list.
        val cache = SPUtils.getInstance().get(Utils.getContext(), SP_REPORT_TYPE_LIST_KEY, "", Report) as String
        if(cache.isNotEmpty()){
            // Malformed JSON or a missing field stops parsing and returns the entries read before
            // the failure.
            try {
                val jsonArray = JSONArray(cache)
                if(jsonArray.length() > 0){
                    for(i in 0 until jsonArray.length()){
                        val obj = jsonArray.getJSONObject(i)
                        val reportTypeEn = obj.getString("reportType")
                        val reportTypeZn = obj.getString("reportTypeAlias")
                        result.add(ReportTypeListBean.ReportTypeBean(reportTypeEn, reportTypeZn))
                    }
                }
            }catch (e: Exception){
                e.printStackTrace()
            }
        }
        return result
    }

    private fun restoreCache(list: List<ReportTypeBean>){
        if(list.isNotEmpty()){
            val jsonArray = JSONArray()
            list.forEach {
                val obj = JSONObject()
                obj.put("reportType", it.reportType)
                obj.put("reportTypeAlias", it.reportTypeAlias)
                jsonArray.put(obj)
            }
            SPUtils.getInstance().put(Utils.getContext(), SP_REPORT_TYPE_LIST_KEY, jsonArray.toString(), Report)
        }
    }

    /**
     * 从缓存的研报类型中取出已保存的筛选项
     */
    private fun initReportTypeFilter(): MutableList<ReportTypeBean> {
        val result = mutableListOf<ReportTypeBean>()
        val cacheList = readFromCache()
        // Without a stored type list, no saved selection is restored, even if the filter cache
        // holds entries.
        if (cacheList.isNotEmpty()) {
            val filterCache = FilterCacheHelper.readCacheByType(FilterCacheType.REPORT_TYPE_CACHE)
            if (!filterCache.isNullOrEmpty()) {
                // Keeps the stored order of types rather than the order in the filter cache.
                // Matching uses reportType, while createParamsMap sends the alias.
                cacheList.filter { filterCache.contains(it.reportType) }.forEach {
                    result.add(it)
                }
            }
        }
        return result
    }

    override fun onCleared() {}
}

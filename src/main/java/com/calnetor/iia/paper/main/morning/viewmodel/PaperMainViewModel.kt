/*
 * Backs the morning and evening paper main screen by loading the access flag, the ready date,
 * header update counts, hot news, hot feeds, reports and heat growth, each published through its
 * own MutableLiveData. Requests run either inside callNetwork, with a success block and a failure
 * block, or as Request observables subscribed with NextErrorObserver; most failure paths post null
 * so observers can show an empty state. The access flag is mirrored into SPUtils storage by its
 * setter, so it outlives this instance. Header counts are cached per type, and report and
 * heat-growth responses are reshaped by Observable map steps before posting.
 */
package com.calnetor.iia.paper.main.morning.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_cloud.user.User
import com.calnetor.common_storage.SPUtils
import com.calnetor.common_utils.Utils
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.module_common.ext.callNetwork
import com.calnetor.iia.module_common.utils.DateUtils
import com.calnetor.iia.paper.Paper
import com.calnetor.iia.paper.common.Request
import com.calnetor.iia.paper.common.RequestKt
import com.calnetor.iia.paper.common.beans.response.PaperHeatGrowthV2Bean
import com.calnetor.iia.paper.common.beans.response.PaperMessageSummaryBean
import com.calnetor.iia.paper.common.beans.response.PaperReadyDateBean
import com.calnetor.iia.paper.common.beans.response.PaperReportBean
import com.calnetor.iia.paper.common.beans.response.PaperReportCardBean
import com.calnetor.iia.paper.common.beans.response.PaperSelfImportClueBean
import com.calnetor.iia.paper.common.beans.response.UpdateCountBean
import com.calnetor.iia.paper.main.morning.model.MorningPaperInfo
import com.calnetor.iia.paper.main.morning.model.PaperHeatGrowthBeanWrapper
import com.calnetor.iia.paper.morning.main.heatgrowthrate.v2.Entry
import com.calnetor.irr.rrp_api.base.BaseRoboBean
import com.calnetor.irr.rrp_api.paper.morning.v2.IMorningPaperV2Service
import com.calnetor.irr.rrp_api.paper.morning.v2.bean.AmPaperAuthInfoBean

import io.reactivex.Observable

/**
 * Open so subclasses can extend it; cacheHeadData is protected so they can read or reset the
 * per-type cache.
 */
open class PaperMainViewModel : ViewModel() {
    companion object {
        /**
         * Storage key for the access flag, read and written with the Paper argument in SPUtils.
         */
        private const val KEY_PAPER_AMPAPER_AUTH = "key_paper_ampaper_auth"
    }

    //本地缓存的，AmPaper2.0权限
    var hasAmPaperV2AuthLocal: Boolean = SPUtils.getInstance().get(Utils.getContext(), KEY_PAPER_AMPAPER_AUTH, false, Paper) as Boolean
        set(value) {
            // The field is set before the value is persisted, so every assignment is stored,
            // including the false written by clearResource and by a failed check. The initial
            // value is read once at construction and defaults to false.
            field = value
            SPUtils.getInstance().put(Utils.getContext(), KEY_PAPER_AMPAPER_AUTH, value, Paper)
        }

    //AmPaper2.0权限返回结果
    val amPaperAuthResource = MutableLiveData<AmPaperAuthInfoBean>()

    //资讯热点标签汇总信息
    var messageSummaryResource = MutableLiveData<PaperMessageSummaryBean>()

    //自定义导入线索搜索热度汇总
    var selfImportClueResource = MutableLiveData<PaperSelfImportClueBean>()

    //研报列表信息
    var reportListResource = MutableLiveData<PaperReportCardBean>()

    //热度增长率
    var heatGrowthResource = MutableLiveData<PaperHeatGrowthBeanWrapper>()

    // 早晚报日期
    val paperDateResource by lazy { MutableLiveData<MorningPaperInfo>() }

    /**
     * Keyed only by header type. Failed loads are stored too, with a null countBean, and later
     * calls for the same type return that entry.
     */
    protected val cacheHeadData: HashMap<Int, HeaderDataBean> = HashMap()
    val headerDataRes: MutableLiveData<HeaderDataBean> = MutableLiveData()

    /**
     * Created on first use. serviceImpl is resolved through ARouter on the first use of the
     * service, which happens inside the network block of checkAmPaperV2Auth.
     */
    private val mRequestV2 by lazy {
        RequestKt()
    }

    private val request by lazy { Request() }

    private val serviceImpl by lazy {
        ARouter.getInstance().navigation(IMorningPaperV2Service::class.java)
    }

    /**
     * Resets only the access flag; through the setter this also clears the persisted value.
     */
    fun clearResource() {
        hasAmPaperV2AuthLocal = false
    }

    /**
     * The flag becomes true only when the response has data and hasAuth is true. A null data
     * payload gives false and posts null, the same result as a failed request.
     */
    fun checkAmPaperV2Auth() {
        callNetwork(
            {
                val resp = serviceImpl.fetchAmPaperAuthInfo()
                hasAmPaperV2AuthLocal = resp.data?.hasAuth == true
                amPaperAuthResource.postValue(resp.data)
            },
            {
                hasAmPaperV2AuthLocal = false
                amPaperAuthResource.postValue(null)
            }
        )
    }

    /**
     * Fetches only when logged in and no date has been posted yet; otherwise it re-posts the
     * current value, so observers still get an update. A null or blank sourceDate is sent as "".
     * An error posts null, which lets a later call fetch again.
     */
    fun requestDateInfo(sourceDate: String?){
        if (User.isLogin() && paperDateResource.value==null){
            request.getReadyDateInfo(if (sourceDate.isNullOrBlank()) "" else sourceDate!!)
                    .subscribe(object : NextErrorObserver<BaseRoboBean<PaperReadyDateBean>>(){
                        override fun onError(throwable: Throwable) {
                           paperDateResource.postValue(null)
                        }

                        override fun onNext(netBean: BaseRoboBean<PaperReadyDateBean>) {
                            val data = netBean.data
                            // A response counts as valid only when code is 1 and data is present;
                            // any other code posts null.
                            if (netBean.code == 1 && data != null){
                                // Dashes are stripped, so "YYYY-MM-DD" becomes "YYYYMMDD". Only an
                                // 8-character result is split into year, month and day and given a
                                // week label; any other length keeps both display strings as "--"
                                // but still posts the stripped date and stockNum.
                                val readyDate = data.readyDate.replace("-","")
                                val length = readyDate.length
                                var formatDate ="--"
                                var showDate = "--"
                                if (length==8){
                                    val year = DateUtils.getYearFromDate(readyDate)
                                    val month = DateUtils.getMonthFromDate(readyDate)
                                    val day = DateUtils.getDayFromDate(readyDate)
                                    formatDate = DateUtils.getWeekByDate(readyDate)
                                    // Joined with dots, e.g. year "Y", month "M" and day "D" give
                                    // "Y.M.D".
                                    showDate ="$year.$month.$day"
                                }
                                paperDateResource.postValue(MorningPaperInfo(readyDate,data.stockNum, showDate,formatDate))

                            }else{
                                paperDateResource.postValue(null)
                            }

                        }

                    })
        }else{
            paperDateResource.postValue(paperDateResource.value)
        }
    }

    /**
     * A cache hit ignores date, so a second call for the same type with another date gets the
     * first result. A null date is sent as "" and stored as "".
     */
    fun getUpdateCountInfo(type: Int, date: String?) {
        if (cacheHeadData[type] != null) {
            headerDataRes.postValue(cacheHeadData[type])
        } else {
            request.getUpdateCountInfo(date ?: "")
                    .subscribe(object : NextErrorObserver<BaseRoboBean<UpdateCountBean>>() {
                        override fun onError(t: Throwable) {
                            cacheHeadData[type] = HeaderDataBean(type, date ?: "", null)
                            headerDataRes.postValue(cacheHeadData[type])
                        }

                        override fun onNext(netBean: BaseRoboBean<UpdateCountBean>) {
                            cacheHeadData[type] =
                                    HeaderDataBean(type, date ?: "", netBean.data)
                            headerDataRes.postValue(cacheHeadData[type])
                        }
                    })
        }
    }

    /**
     * Posts result.data as returned, which may itself be null.
     */
    fun fetchHotNews(date: String?) {
        callNetwork(
            {
                var result = mRequestV2.fetchHotNews(date ?: "")
                messageSummaryResource.postValue(result.data)
            },
            {
                messageSummaryResource.postValue(null)
            }
        )
    }

    fun fetchHotFeeds(date: String?) {
        callNetwork(
            {
                var result = mRequestV2.fetchHotFeeds(date ?: "")
                selfImportClueResource.postValue(result.data)
            },
            {
                selfImportClueResource.postValue(null)
            }
        )
    }

    /**
     * A null payload posts null. Otherwise the data is regrouped by ticker and subscribed in
     * place; because the Observable has no scheduler, the map runs on the thread that subscribes.
     */
    fun fetchReportList(date: String?) {
        callNetwork(
            {
                var data = mRequestV2.fetchReportList(date ?: "").data
                if (data == null) reportListResource.postValue(null)
                else convertReportData(data)?.subscribe(object : NextErrorObserver<PaperReportCardBean>(){
                    override fun onError(t: Throwable) {
                        reportListResource.postValue(null)
                    }

                    override fun onNext(t: PaperReportCardBean) {
                        reportListResource.postValue(t)
                    }

                })
            },
            {
                reportListResource.postValue(null)
            }
        )
    }

    /**
     * Groups reports by ticker in a mutableMapOf, which keeps insertion order. Tickers A, B, A
     * therefore give two cards: A with two items and B with one. A null or empty reportList leaves
     * reportCardList unassigned, and only stockCount is copied.
     */
    private fun convertReportData(data: PaperReportBean): Observable<PaperReportCardBean>? {
        return Observable.just(data)
                .map {
                    //按ticker分组
                    val result = PaperReportCardBean()
                    result.stockCount = it.stockCount
                    //ticker,reportList
                    var groupData = mutableMapOf<String, MutableList<PaperReportBean.ReportListBean>>()
                    it.reportList?.forEach { reportItem ->
                        val ticker = reportItem.ticker
                        groupData[ticker]?.let { value ->
                            value.add(reportItem)
                        } ?: run {
                            groupData[ticker] = mutableListOf(reportItem)
                        }
                    }

                    //最外层ui展示的数据结构
                    if (!groupData.isNullOrEmpty()) {
                        result.reportCardList = mutableListOf()
                        groupData.forEach { entry ->
                            val ticker = entry.key
                            val reportList = entry.value
                            val cardData = PaperReportCardBean.ReportCardBean()
                            // The card is added before it is filled; later assignments still show
                            // because the list holds the same object.
                            result.reportCardList.add(cardData)

                            cardData.ticker = ticker
                            cardData.reportList = mutableListOf()

                            reportList.indices.forEach { i ->
                                val reportItem = PaperReportCardBean.ReportCardBean.ReportItemBean()
                                val reportData = reportList[i]

                                // Each card takes its stock name from the first report in its
                                // group.
                                if (i == 0) {
                                    //第一个时，赋值股票名称
                                    cardData.stockName = reportData.secShortName
                                }
                                //转换数据结构，ui和互联网数据结构不一致
                                reportItem.resReportId = reportData.resReportId //报告id
                                reportItem.reportS3Url = reportData.reportS3Url
                                reportItem.analystName = reportData.analystName //作者
                                reportItem.currentRating = reportData.currentRating //评级
                                reportItem.ratingOrgName = reportData.ratingOrgName //机构
                                reportItem.reportTitle = reportData.reportTitle //标题
                                cardData.reportList.add(reportItem)
                            }
                        }
                    }
                    result
                }
    }

    fun fetchHeatGrowthInfo(date: String?) {
        callNetwork(
            {
                val data = mRequestV2.fetchHeatGrowthInfo(date ?: "").data
                if (data == null) heatGrowthResource.postValue(null)
                else covertHeatGrowthData(data).subscribe(object : NextErrorObserver<PaperHeatGrowthBeanWrapper>(){
                    override fun onError(t: Throwable) {
                        heatGrowthResource.postValue(null)
                    }

                    override fun onNext(t: PaperHeatGrowthBeanWrapper) {
                        heatGrowthResource.postValue(t)
                    }

                })
            },
            {
                heatGrowthResource.postValue(null)
            }
        )
    }

    /**
     * Up-list items become raiseList entries and down-list items become dropList entries, in
     * response order. A null growth becomes 0F, a null list gives an empty list, and each Entry
     * keeps the source item as its last argument.
     */
    private fun covertHeatGrowthData(data: PaperHeatGrowthV2Bean): Observable<PaperHeatGrowthBeanWrapper> {
        return Observable.just(data)
                .map {
                    val raiseList = mutableListOf<Entry>()
                    val dropList = mutableListOf<Entry>()

                    it.hotUpGrowthList?.forEach { growth ->
                        raiseList.add(Entry(growth.growth?.toFloat()?: 0F,growth.stockName,growth.sentiment,growth))
                    }

                    it.hotDownGrowthList?.forEach { growth ->
                        dropList.add(Entry(growth.growth?.toFloat()?: 0F,growth.stockName,growth.sentiment,growth))
                    }
                    PaperHeatGrowthBeanWrapper(it.stockCount,raiseList,dropList)
                }
    }

    /**
     * Pairs a header type with the date it was requested for and the count payload, which is null
     * when the load failed.
     */
    data class HeaderDataBean(
            val type: Int,
            val date: String,
            val countBean: UpdateCountBean?
    ) {
        /**
         * Type 0 gives the morning-paper analysis window text, type 1 the evening-paper text, and
         * any other type an empty string.
         */
        fun getAnalysisInterval(): String {
            return when (type) {
                0 -> "早报分析区间:T日15:00～T+1日 8:00；T=今日"
                1 -> "晚报分析区间:T日8:00～T日 20:00；T=今日"
                else -> ""
            }
        }
    }

    /**
     * 跳转购买晨会早报AmPaper2.0权限
     */
    fun jumpBuyMorPaperV2() {
        // Opens the mall goods-detail route with type MORNING_PAPER so the user can buy access.
        ARouter.getInstance().build("/mall/goods/detail/tools")
            .withString("type", "MORNING_PAPER")
            .navigation()
    }

    /**
     * Reads the persisted flag, so before checkAmPaperV2Auth finishes it reflects the last stored
     * result, and the view is shown whenever that result was false.
     */
    fun needShowFloatingView(): Boolean {
        return hasAmPaperV2AuthLocal.not()
    }
}

/*
 * Fetches and publishes the data behind a tabbed stock-market chart panel. The panel covers a
 * header summary, a beiShang capital-flow series, rise/fall counts, previous limit-change entries
 * paired with an index time-sharing series, and a market close notice. Callers pick a tab with
 * setCurTab or refresh it with sendChartRequest, and a dispatch on the tab number runs the
 * matching requests. Each request subscribes to an Rx stream and writes its result into a LiveData
 * field that the view observes. beiShangType is shared by the header and flow requests. The cached
 * zhiShuData is shared by the index and limit-change requests, so those two responses can arrive
 * in either order.
 */
package com.calnetor.iia.stockmarket.marketv2.hs.chart

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common.net.ApiServiceGenerator
import com.calnetor.common_chart_v2.controller_calnetor.beishangchart.BeiShangData
import com.calnetor.common_chart_v2.controller_calnetor.beishangchart.HkCapitalFlow
import com.calnetor.common_chart_v2.controller_calnetor.zhangting.ZhangTingData
import com.calnetor.common_chart_v2.data.IdxTimeSharingDataSet
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.bean.BaseIiaBean
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.stockmarket.common.Request
import com.calnetor.iia.stockmarket.common.bean.HsMarketChartHeadBean
import com.calnetor.iia.stockmarket.common.bean.response.BriefStatisticsBean
import com.calnetor.iia.stockmarket.marketv2.common.IApiService
import com.calnetor.iia.stockmarket.marketv2.hk.funds.HkFundsTypeEnum
import com.calnetor.iia.stockmarket.marketv2.prompt.MarketPromptBean
import com.calnetor.irr.rrp_api.base.BaseRoboBean
import com.calnetor.irr.rrp_api.servicestock.IStockKlineService
import com.calnetor.irr.rrp_api.servicestock.bean.PrevLimitChgEntry
import com.calnetor.irr.rrp_api.servicestock.bean.TimeSharingBean
import kotlin.math.abs

class HsChartMarketViewModel : ViewModel() {

    private val request: Request by lazy { Request() }
    /**
     * Resolved through ARouter on first use, so the route for IStockKlineService must be
     * registered before any index request runs.
     */
    private val kLineService: IStockKlineService by lazy { ARouter.getInstance().navigation(IStockKlineService::class.java) }
    private val apiService: IApiService by lazy { ApiServiceGenerator.INSTANCE.createService(IApiService::class.java) }

    //图表头部数据
    val chartHeadData = MutableLiveData<ChartHeadBean>()
    //当前选择哪个tab， 0：北上资金，1：涨跌，2：涨停封板率， 3：市场风格和板块风格， 4：融资融券余额和沪股通、深股通
    val curChartTab = MutableLiveData<Int>()
    //北上资金数据
    val beiShang: MutableLiveData<BeiShangData> = MutableLiveData()
    /**
     * Series parameter sent by both sendChartHeadRequest and sendBeiShangRequest. It defaults to
     * net turnover until switchBeishangType changes it.
     */
    private var beiShangType: String = HkFundsTypeEnum.NET_TURNOVER.paramName
    /**
     * Only stores the new type and sends nothing, so the caller must re-issue the header or flow
     * request to see data for it.
     */
    fun switchBeishangType(hfte: HkFundsTypeEnum) {
        beiShangType = hfte.paramName
    }
    val closeNoticeResource: MutableLiveData<MarketPromptBean> by lazy { MutableLiveData<MarketPromptBean>() }
    //涨停数据
    val zhangTingData: MutableLiveData<ZhangTingData> = MutableLiveData()
    /**
     * Last index time-sharing series received. It is kept even when tab 2 is not showing, so a
     * later limit-change response can attach it.
     */
    var zhiShuData: IdxTimeSharingDataSet? = null
    //涨跌数据
    val zhangDieData: MutableLiveData<List<Int>> = MutableLiveData()
    //北上资金的最新一条数据
    var beiShangLastData: HkCapitalFlow? = null
    /**
     * Falls back to tab 1 while nothing has been set yet, or while a postValue is still pending.
     */
    fun getCurTab(): Int {
        return curChartTab.value ?: 1
    }

    fun setCurTab(tab: Int) {
        curChartTab.postValue(tab)
        // The tab is passed explicitly because postValue updates curChartTab asynchronously, and
        // getCurTab called here would still return the previous tab.
        sendChartRequest(tab)
    }

    fun sendChartRequest() {
        val curChartTab = getCurTab()
        sendChartRequest(curChartTab)
    }

    /**
     * @param type 0：北上资金，1：涨跌，2：涨停封板率， 3：市场风格和板块风格， 4：融资融券余额和沪股通、深股通
     */
    private fun sendChartRequest(type: Int) {
        when (type) {
            0 -> sendBeiShangRequest()
            1 -> sendZhangDieRequest()
            // The limit-change chart needs both the entries and the index series. Whichever
            // response lands second merges in the other's data through zhangTingData and
            // zhiShuData.
            2 -> {
                sendZhangTingRequest()
                sendSzIndexRequest()
            }
            3 -> sendMarketStyleRequest()
            4 -> {
                sendRongQuanRequest()
                sendSzIndexRequest()
            }
            else -> {}
        }
    }

    fun sendChartHeadRequest() {
        request.fetchHsMarketChartHead(beiShangType).subscribe(object : NextObserver<BaseRoboBean<HsMarketChartHeadBean>>() {
            override fun onNext(t: BaseRoboBean<HsMarketChartHeadBean>) {
                // A non-negative code counts as success. Otherwise, and when data is null, nothing
                // is posted and observers keep the previous header.
                if (t.code >= 0) {
                    if (t.data == null) return
                    val data = t.data!!
                    val chartHead: ChartHeadBean = ChartHeadBean()
                    data.northCapital?.let { northCapital ->
                        chartHead.beiShang = northCapital.netTurnover
                        // The text form gets the absolute value, so the sign is carried only by
                        // the numeric beiShang field.
                        chartHead.sBeiShang = NumberFormatUtils.number2StringArray(abs(northCapital.netTurnover.toDouble()))
                        chartHead.beiShangOpen = northCapital.open
                    }
                    data.riseOrFall?.let { riseOrFall ->
                        chartHead.zhang = riseOrFall.rise
                        chartHead.die = riseOrFall.fall
                    }
                    // The ratio is scaled by 100 for display. For example, 0.035 becomes the
                    // rounded 3.5 with a leading "+", and zero or negative values get no added
                    // sign.
                    data.prevLimitChg?.let { prevLimitChg ->
                        chartHead.yestodayZhangTing = prevLimitChg.prevLimitChg
                        //涨停板
                        chartHead.sYestodayZhangTing = if (prevLimitChg.prevLimitChg > 0) {
                            "+${NumberFormatUtils.number2Round(prevLimitChg.prevLimitChg * 100)}"
                        } else {
                            "${NumberFormatUtils.number2Round(prevLimitChg.prevLimitChg * 100)}"
                        }
                    }
                    // postValue is used because this stream has no main-thread compose, and
                    // LiveData's postValue can be called from any thread.
                    chartHeadData.postValue(chartHead)
                }
            }
        })
    }

    private fun sendSzIndexRequest() {
        kLineService.getZhiShuTimeSharingDiagramV2("000001.XSHG")
                .compose(RxJavaUtils.observableIoToMain())
                .subscribe(object : NextErrorObserver<TimeSharingBean>() {
                    override fun onNext(t: TimeSharingBean) {
                        if (t.data != null) {
                            val curTab = getCurTab()
                            zhiShuData = IdxTimeSharingDataSet(t.data)
                            // The index series merges into zhangTingData only while tab 2 is
                            // current. Otherwise, as when tab 4 requested it, the series is only
                            // cached.
                            if (curTab == 2) {
                                val data = zhangTingData.value ?: ZhangTingData()
                                data.timeSharingBean = zhiShuData
                                // Direct assignment is valid because observableIoToMain delivers
                                // onNext on the main thread.
                                zhangTingData.value = data
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                    }
                })
    }

    fun sendBeiShangRequest() {
        // Sends the current beiShangType with the other fixed arguments. The same type is used by
        // the header request, so both views stay on one series.
        apiService.getHkCapitalFlow(CommonConfig.INSTANCE.marketAdvSubUrl, "NB", "DAY", beiShangType, false)
                .subscribe(object : NextObserver<BaseRoboBean<MutableList<HkCapitalFlow>>>() {
                    override fun onNext(t: BaseRoboBean<MutableList<HkCapitalFlow>>) {
                        if (t.code >= 0) {
                            // A failed or empty response returns early without posting, so the
                            // previously shown series stays in place.
                            if (t.data.isNullOrEmpty()) return
                            val data = BeiShangData().apply {
                                netData = t.data
                            }
                            // last() is safe because the list was just checked to be non-empty. It
                            // keeps the newest entry for callers that need the latest flow value.
                            beiShangLastData = t.data.last()
                            beiShang.postValue(data)
                        }
                    }
                })
    }

    private fun sendZhangDieRequest() {
        request.getSzStockMktBriefStatistics("all")
                .subscribe(object : NextObserver<BaseIiaBean<BriefStatisticsBean>>() {
                    override fun onNext(t: BaseIiaBean<BriefStatisticsBean>) {
                        if (t.isSuccess && t.data != null) {
                            // Posts the dbl list from the brief statistics as the rise/fall data.
                            zhangDieData.postValue(t.data!!.dbl)
                        }
                    }
                })
    }

    private fun sendZhangTingRequest() {
        request.getPrevLimitChgChartData("", "")
                .map { responseBean ->
                    if (responseBean.code < 0 || responseBean.data == null ||
                            responseBean.data?.list == null) {
                        return@map null
                    }
                    // Entries are scaled by 100 in place, matching the header's display of the
                    // same ratio. For example, 0.12 becomes 12.0.
                    val list = responseBean.data?.list!!
                    for (v in list) {
                        v.prevLimitChg = v.prevLimitChg * 100
                    }
                    return@map list
                }
                .compose(RxJavaUtils.observableIoToMain())
                .subscribe(object : NextObserver<List<PrevLimitChgEntry>?>() {
                    override fun onNext(t: List<PrevLimitChgEntry>) {
                        // Reuses any existing ZhangTingData so an index series that arrived first
                        // is kept rather than replaced.
                        val data = zhangTingData.value ?: ZhangTingData()
                        data.zhangTingData = t
                        // Attaches the cached index series when the index response came first. If
                        // it has not arrived yet, sendSzIndexRequest adds it later while tab 2 is
                        // current.
                        zhiShuData?.let {
                            data.timeSharingBean = zhiShuData
                        }
                        zhangTingData.value = data
                    }
                })
    }

    private fun sendRongQuanRequest() {

    }

    fun fetchMarketCloseNotice() {
        // A failed request, or data that cannot be cast to MarketPromptBean, ends in onError.
        request.fetchMarketCloseNotice().compose(RxJavaUtils.observableIoToMain())
                .map { t -> t.data as MarketPromptBean }
                .subscribe(object : NextErrorObserver<MarketPromptBean>() {
                    override fun onError(e: Throwable) {
                        // Posting null tells observers there is no notice, so they can hide any
                        // notice shown earlier.
                        closeNoticeResource.postValue(null)
                    }

                    override fun onNext(t: MarketPromptBean) {
                        closeNoticeResource.postValue(t)
                    }
                })
    }

    private fun sendMarketStyleRequest() {

    }

}

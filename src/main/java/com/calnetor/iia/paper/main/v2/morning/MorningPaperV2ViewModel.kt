/*
 * Holds the data for each morning paper 2.0 card. Each request method runs one IServiceKt call
 * through load, or for config a ConfigService found by ARouter, and posts the result's data into
 * that card's LiveData. postValue lets the call finish off the main thread. Null dates are sent as
 * an empty string. Cards share one instance and each LiveData keeps one value, so when two calls
 * of the same method overlap, for example for two tickers, the one that finishes last wins.
 */
package com.calnetor.iia.paper.main.v2.morning

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.ext.callNetwork
import com.calnetor.iia.module_common.net.ApiServiceGenerator
import com.calnetor.iia.paper.Paper
import com.calnetor.iia.paper.common.IServiceKt
import com.calnetor.iia.paper.common.beans.response.AffectionChangeBean
import com.calnetor.iia.paper.common.beans.response.CourseStudyBean
import com.calnetor.iia.paper.common.beans.response.PotentialStockBean
import com.calnetor.iia.paper.common.beans.response.PotentialTopsBean
import com.calnetor.iia.paper.common.beans.response.SelfImportStockBean
import com.calnetor.iia.paper.common.beans.response.SentimentImportStockBean
import com.calnetor.iia.paper.common.beans.response.StockInfoBean
import com.calnetor.iia.paper.evening.common.bean.EveningDailyBannerBean
import com.calnetor.irr.rrp_api.config.ConfigInfoBean
import com.calnetor.irr.rrp_api.config.ConfigService

/**
 * 早报 2.0 各卡片的数据。每个请求的结果（失败时为 null）发到对应的 LiveData；卡片共享同一个实例。
 */
class MorningPaperV2ViewModel : ViewModel() {

    /** The paper's date, "yyyyMMdd"; set by the fragment. */
    var date: String? = null

    val affectionChangeResource = MutableLiveData<AffectionChangeBean?>()
    val futureGuessResource = MutableLiveData<List<StockInfoBean>?>()
    val potentialTopResource = MutableLiveData<PotentialTopsBean?>()
    val potentialStockResource = MutableLiveData<PotentialStockBean?>()
    val courseInfoResource = MutableLiveData<CourseStudyBean?>()
    val bannerInfoResource = MutableLiveData<EveningDailyBannerBean?>()
    val configInfoResource = MutableLiveData<ConfigInfoBean?>()
    val selfImportStockResource = MutableLiveData<List<SelfImportStockBean>?>()
    val selfStockResource = MutableLiveData<SelfImportStockBean?>()
    val sentimentImportResource = MutableLiveData<List<StockInfoBean>?>()
    val sentimentStockResource = MutableLiveData<SentimentImportStockBean?>()

    private val service: IServiceKt by lazy { ApiServiceGenerator.createService(IServiceKt::class.java) }

    /** Runs one call and posts its data, or null when it fails. */
    private fun <T> load(target: MutableLiveData<T?>, call: suspend () -> T?) {
        // callNetwork gets a success block that posts call()'s value and a failure block that
        // posts null. Observers therefore see null both for a failed call and for a response whose
        // data is null.
        callNetwork({ target.postValue(call()) }, { target.postValue(null) })
    }

    /**
     * Each request method takes its date from its argument, not from the date property.
     */
    fun requestAffectChangeData(date: String?) =
        load(affectionChangeResource) { service.fetchAffectionChange(Paper.commonSubUrl, date ?: "").data }

    fun requestFutureGuessData(date: String) =
        load(futureGuessResource) { service.fetchFutureGuessStocks(Paper.commonSubUrl, date).data }

    fun requestPotentialTopStocks(date: String?) =
        load(potentialTopResource) { service.fetchPotentialTops(Paper.commonSubUrl, date ?: "").data }

    /**
     * ticker is sent as given, possibly null. Only date is non-null here.
     */
    fun requestItemPotentialStockData(ticker: String?, date: String) =
        load(potentialStockResource) { service.fetchPotentialStock(Paper.commonSubUrl, ticker, date).data }

    fun requestCourseStudyInfo() =
        load(courseInfoResource) { service.fetchCourseStudy(Paper.commonSubUrl).data }

    fun requestBannerInfo() =
        load(bannerInfoResource) { service.fetchBanner(Paper.commonSubUrl).data }

    /** The research entry is a server config of the app; without the config service there is none. */
    fun requestConfigInfo() = load(configInfoResource) {
        ARouter.getInstance().navigation(ConfigService::class.java)?.fetchConfigByKey("morningPaperResearch", "paper")
    }

    fun requestSelfImportData(date: String?) =
        load(selfImportStockResource) { service.fetchSelfImportStocks(Paper.commonSubUrl, date ?: "").data }

    /**
     * Sends the bean's tickerSymbol, or null when bean is null, with tradeDay as the date.
     */
    fun requestItemSelfStockInfo(bean: SelfImportStockBean?, tradeDay: String?) =
        load(selfStockResource) { service.fetchSelfImportStock(Paper.commonSubUrl, bean?.tickerSymbol, tradeDay ?: "").data }

    fun requestSentimentImportStocks(date: String?) =
        load(sentimentImportResource) { service.fetchSentimentImportStocks(Paper.commonSubUrl, date ?: "").data }

    fun requestItemSentimentStockInfo(ticker: String?, date: String?) =
        load(sentimentStockResource) { service.fetchSentimentStock(Paper.commonSubUrl, ticker, date ?: "").data }
}

/*
 * Wraps a Retrofit service for the stock detail pages. Each Observable method puts the current sub
 * path, read from the common config at every call, into the {sub} segment. That segment is
 * declared encoded, so Retrofit does not escape the value. Each of these methods also subscribes
 * on the io scheduler, so the request runs off the caller's thread; observing on the main thread
 * is left to the caller. The suspend endpoints have no wrapper here: callers reach them through
 * service and pass a sub path of their own.
 */
package com.calnetor.iia.stockmarket.marketv3.common.network

import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.net.ApiServiceGenerator
import com.calnetor.iia.stockmarket.common.bean.StockBannerBean
import com.calnetor.iia.stockmarket.common.bean.response.RenownedOrgRemindBean
import com.calnetor.iia.stockmarket.common.bean.response.StockAiPaperBean
import com.calnetor.iia.stockmarket.marketv3.common.network.bean.StockFeedRemindBean
import com.calnetor.iia.stockmarket.marketv3.common.network.bean.TransactionTrendNetBean
import com.calnetor.iia.stockmarket.marketv3.common.view.transaction.TransactionTrendAnnouncementView
import com.calnetor.irr.rrp_api.base.BaseRoboBean
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The detail pages' requests (quote summary, reminders, banners), each bound to its sub path and
 * run on the io scheduler.
 */
class Request {

    /**
     * Built on first use and then shared by every call through this instance; it is public, which
     * is how the suspend endpoints below are reached.
     */
    val service: Service by lazy { ApiServiceGenerator.createService(Service::class.java) }

    /**
     * A getter rather than a stored value, so a change of the configured sub url is picked up by
     * the next request.
     */
    private val sub get() = CommonConfig.INSTANCE.adventureSubUrl

    /** The quote summary of a security of the given type (stock, index, industry...). */
    fun getTransactionTrendDataV2(ticker: String, type: String): Observable<BaseRoboBean<TransactionTrendNetBean>> =
        service.fetchTransactionTrend(sub, ticker, type).subscribeOn(Schedulers.io())

    /** The same summary with the popup's extra figures (limits, amplitude, shares, rise/fall counts). */
    fun getTransactionTrendDataV2Extra(ticker: String, type: String): Observable<BaseRoboBean<TransactionTrendNetBean>> =
        service.fetchTransactionTrendExtra(sub, ticker, type).subscribeOn(Schedulers.io())

    /** The ticker's important info line; an answer without data ends in an error. */
    fun fetchTickerImportantInfo(ticker: String): Observable<TransactionTrendAnnouncementView.DataBean> =
        service.fetchTickerImportantInfo(sub, ticker).map { it.data!! }.subscribeOn(Schedulers.io())

    /** Whether a relation map exists for the company of this name. */
    fun getRelationMapIsExist(name: String): Observable<RelationMapExistBean> =
        service.getRelationMapIsExist(sub, name).subscribeOn(Schedulers.io())

    /** The news, column or feed bubble for the stock page. */
    fun fetchStockFeedBubbleRemind(ticker: String, type: Int): Observable<BaseRoboBean<StockFeedRemindBean>> =
        service.fetchStockFeedBubbleRemind(sub, ticker, type).subscribeOn(Schedulers.io())

    /** The relation map answer: code below zero means none. */
    class RelationMapExistBean(val code: Int = -1, val relationMapExistInfo: RelationMapExistInfo = RelationMapExistInfo())

    class RelationMapExistInfo(val companyId: Long = -1L)

    /**
     * Paths are relative to the base url that ApiServiceGenerator sets up, and every path begins
     * with the encoded sub segment. Each Observable endpoint wraps its answer in BaseRoboBean
     * except the relation map check, whose answer carries its own code.
     */
    interface Service {
        @GET("{sub}/ticker/transaction/trend")
        fun fetchTransactionTrend(@Path(value = "sub", encoded = true) sub: String, @Query("ticker") ticker: String,
                                  @Query("type") type: String): Observable<BaseRoboBean<TransactionTrendNetBean>>

        @GET("{sub}/ticker/transaction/trend/extra")
        fun fetchTransactionTrendExtra(@Path(value = "sub", encoded = true) sub: String, @Query("ticker") ticker: String,
                                       @Query("type") type: String): Observable<BaseRoboBean<TransactionTrendNetBean>>

        // The data type is nullable here. The wrapper above turns a null data into an exception
        // through its non-null assertion, and RxJava delivers it to the subscriber as onError.
        @GET("{sub}/ticker/important/info")
        fun fetchTickerImportantInfo(@Path(value = "sub", encoded = true) sub: String,
                                     @Query("ticker") ticker: String): Observable<BaseRoboBean<TransactionTrendAnnouncementView.DataBean?>>

        // The company name goes out as the input query parameter.
        @GET("{sub}/whitelist/relationMap/exist")
        fun getRelationMapIsExist(@Path(value = "sub", encoded = true) sub: String,
                                  @Query("input") input: String): Observable<RelationMapExistBean>

        @GET("{sub}/ticker/feed/remind")
        fun fetchStockFeedBubbleRemind(@Path(value = "sub", encoded = true) sub: String, @Query("ticker") ticker: String,
                                       @Query("type") type: Int): Observable<BaseRoboBean<StockFeedRemindBean>>

        // As suspend functions, these return the body directly and throw on a failed call instead
        // of emitting an error, so callers run them in a coroutine and handle the exception
        // themselves.
        @GET("{sub}/ticker/aiPaper")
        suspend fun fetchStockAiPaper(@Path(value = "sub", encoded = true) sub: String,
                                      @Query("ticker") ticker: String): BaseRoboBean<StockAiPaperBean?>

        @GET("{sub}/ticker/renownedOrg/remind")
        suspend fun fetchRenownedOrgRemind(@Path(value = "sub", encoded = true) sub: String,
                                           @Query("ticker") ticker: String): BaseRoboBean<RenownedOrgRemindBean?>

        @GET("{sub}/ticker/banner/info")
        suspend fun fetchStockBannerInfo(@Path(value = "sub", encoded = true) sub: String): BaseRoboBean<StockBannerBean?>

        // The ticker may be null, and Retrofit then leaves the ticker query parameter out of the
        // request.
        @GET("{sub}/ticker/banner")
        suspend fun fetchStockBanner(@Path(value = "sub", encoded = true) sub: String,
                                     @Query("ticker") ticker: String?): BaseRoboBean<List<StockBannerBean?>?>
    }
}

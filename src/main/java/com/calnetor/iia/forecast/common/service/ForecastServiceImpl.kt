/*
 * One object serves both forecast interfaces and shares a LimitUpClueService that is created on
 * first use. The remind calls go through LimitUpClueRepository and RemindHelper. The market
 * forecast is fetched from the v2 address and unwrapped.
 */
package com.calnetor.iia.forecast.common.service

import android.content.Context
import com.calnetor.iia.forecast.common.network.api.LimitUpClueService
import com.calnetor.iia.forecast.limitupclue.common.LimitUpClueRepository
import com.calnetor.iia.forecast.utils.RemindHelper
import com.calnetor.iia.forecast_api.bean.MarketForecastBean
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.net.ApiServiceGenerator
import com.calnetor.irr.rrp_api.forecast.bean.LimitUpRemindBean
import io.reactivex.Observable
import com.calnetor.iia.forecast_api.service.IForecastService as IMarketForecastService
import com.calnetor.irr.rrp_api.forecast.IForecastService as ILimitUpRemindService

/**
 * The forecast module's service, under both of its interfaces: the limit-up remind dot (through
 * [RemindHelper]) and the robot's market forecast.
 */
class ForecastServiceImpl : ILimitUpRemindService, IMarketForecastService {

    private val service by lazy { ApiServiceGenerator.createService(LimitUpClueService::class.java) }

    override fun init(context: Context?) {
    }

    /**
     * Emits only the first remind whose type equals the one asked for, and completes with no value
     * when none matches. For example, type 2 with entries of types 1 and 2 emits the type-2 entry.
     */
    override fun getLimitUpRemindByType(type: Int): Observable<LimitUpRemindBean.RemindBean> =
        LimitUpClueRepository.getInstance(service).requestLimitUpRemind(type.toString())
            .flatMap { list -> list.firstOrNull { it.type == type }?.let { Observable.just(it) } ?: Observable.empty() }

    /**
     * The cache read runs first, and its value is replaced by the check made after it. A null bean
     * gives false without checking.
     */
    override fun checkShowLimitUpRemind(remindBean: LimitUpRemindBean.RemindBean?): Observable<Boolean> =
        RemindHelper.readCache().map { remindBean != null && RemindHelper.checkShowRemind(remindBean) }

    override fun cacheLimitUpRemind(remindBean: LimitUpRemindBean.RemindBean?) {
        RemindHelper.cacheRemind(remindBean)
    }

    /**
     * The envelope's code is not looked at. If data is null, RxJava's map signals a
     * NullPointerException as an error.
     */
    override fun fetchMarketForecastV2(): Observable<MarketForecastBean> =
        service.fetchMarketForecast(CommonConfig.adventureSubUrl + "/forecast/market/v2").map { it.data }
}

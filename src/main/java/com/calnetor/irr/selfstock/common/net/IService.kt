package com.calnetor.irr.selfstock.common.net

import com.calnetor.iia.module_common.base.bean.BaseRrpBean
import com.calnetor.irr.selfstock.common.bean.StockMonitorHeadBean
import com.calnetor.irr.selfstock.common.bean.StrongSignalBean
import com.calnetor.irr.selfstock.monitor.main.MonitorBean
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The self-stock monitor: a day's summary, the feed of monitored events, the latest strong signal.
 */
interface IService {
    @GET("{subServer}/selfstock/monitor/head")
    fun getUserStockMonitorHead(@Path(value = "subServer", encoded = true) subServer: String, @Query("day") day: String?): Observable<BaseRrpBean<StockMonitorHeadBean>>

    /** Events before lastTime (empty for the newest), at most maxCount. */
    @GET("{subServer}/selfstock/monitor/list")
    fun getUserStockMonitorList(@Path(value = "subServer", encoded = true) subServer: String, @Query("lastTime") lastTime: String,
                                @Query("maxCount") maxCount: Int): Observable<BaseRrpBean<List<MonitorBean>?>>

    @GET("{subServer}/selfstock/monitor/signal")
    fun getStrongSignalData(@Path(value = "subServer", encoded = true) subServer: String, @Query("day") day: String): Observable<BaseRrpBean<StrongSignalBean>>
}

package com.calnetor.iia.servicestock.service

import com.calnetor.irr.rrp_api.servicestock.bean.KLineBean
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The K-line request of the quote service.
 */
interface IService {
    /**
     * num bars of ticker in period klineType from date; fuquan: 0 none, 1 after, -1 before.
     */
    @GET("{subServer}/kline")
    fun getKLineData(@Path(value = "subServer", encoded = true) subServer: String,
                     @Query("ticker") ticker: String,
                     @Query("fuquan") fuquan: Int,
                     @Query("klineType") klineType: String,
                     @Query("date") date: String,
                     @Query("flag") flag: Int,
                     @Query("num") num: Int,
                     @Query("type") type: String,
                     @Query("needCkn") needCkn: Boolean): Observable<KLineBean>
}

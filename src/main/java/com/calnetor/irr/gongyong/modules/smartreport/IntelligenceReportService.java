/*
 * Declares the Retrofit calls for the forecast cards. subServer is marked encoded, so any slashes
 * in it are passed through unescaped and it can carry a path of several segments.
 */
package com.calnetor.irr.gongyong.modules.smartreport;

import com.calnetor.irr.gongyong.modules.smartreport.bean.IntelligenceRecommendBean;
import com.calnetor.irr.gongyong.modules.smartreport.bean.IntelligenceReportBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Endpoints of the forecast cards: the forecasts of some tickers, and the recommended tickers.
 */
public interface IntelligenceReportService {

    /** tickers: comma-separated. */
    @Headers("Accept:application/json")
    @GET("{subServer}/whitelist/intelligence/report/forecast")
    Observable<IntelligenceReportBean> getReportListDetails(@Path(value = "subServer", encoded = true) String subServer,
                                                            @Query("tickers") String tickers);

    /**
     * Takes no query. The tickers come back in the reply's own order, which the presenter puts
     * after the history.
     */
    @Headers("Accept:application/json")
    @GET("{subServer}/whitelist/intelligence/report/recommend")
    Observable<IntelligenceRecommendBean> getRecommendCard(@Path(value = "subServer", encoded = true) String subServer);
}

/*
 * Retrofit interface for two GET endpoints, each returning an RxJava Observable and sending a JSON
 * Accept header and a one-hour public Cache-Control header. subServer and ticker are placed in the
 * path with encoded = true, so Retrofit does not percent-encode them and a slash inside subServer
 * stays a path separator.
 */
package com.calnetor.irr.gongyong.modules.stock.finance.network;

import com.calnetor.irr.gongyong.modules.stock.finance.network.bean.IndicBean;
import com.calnetor.irr.gongyong.modules.stock.finance.network.bean.PEBand;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface FinanceApiService {


    @Headers({
            "Accept:application/json",
            "Cache-Control: public, max-age=3600"
    })
    @GET("{subServer}/whitelist/stockModel/band/{ticker}")
    Observable<PEBand> getHistoryData(@Path(value = "subServer", encoded = true) String subServer,
                                      @Path(value = "ticker", encoded = true) String ticker,
                                      @Query("category") final String category,
                                      @Query("years") final String years);


    @Headers({
            "Accept:application/json",
            "Cache-Control: public, max-age=3600"
    })
    @GET("{subServer}/whitelist/data")
    Observable<IndicBean> getIndicData(@Path(value = "subServer", encoded = true) String subServer,
                                       @Query("indicID") final String indicID);
}

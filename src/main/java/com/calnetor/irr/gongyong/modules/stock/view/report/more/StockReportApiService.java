/*
 * Retrofit endpoint that posts a JSON body to fetch one page of external reports for a stock
 * group, expecting a JSON response.
 */
package com.calnetor.irr.gongyong.modules.stock.view.report.more;

import com.calnetor.irr.gongyong.modules.report.report.ResReportNetBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface StockReportApiService {

    @Headers("Accept:application/json")
    @POST("{subServer}/whitelist/getExternalReportsByStockGroupNew")
    Observable<ResReportNetBean> getReportListByStock(@Path(value = "subServer", encoded = true) String subServer
            , @Body RequestBody body);
}

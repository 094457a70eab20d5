package com.calnetor.irr.gongyong.comm.network;

import com.calnetor.iia.search.common.beans.ComplexSearchBean;
import com.calnetor.irr.gongyong.comm.beans.request.AnalystFollowPostBean;
import com.calnetor.irr.gongyong.comm.beans.response.AnalystInfoNetBean;
import com.calnetor.irr.gongyong.comm.beans.response.StockSnapshotInfoBean;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The search boxes' JSON calls; the first argument is the service's address (a setting).
 */
public interface CommonApiService {

    /** A stock's real-time snapshot. */
    @GET("{baseUrl}/whitelist/stock/ticker")
    Observable<StockSnapshotInfoBean> stockTicker(@Path(value = "baseUrl", encoded = true) String baseUrl,
                                                 @Query("type") String type, @Query("ticker") String ticker);

    /** An analyst's basic information. */
    @GET("{baseUrl}/whitelist/externalReport/author")
    Observable<AnalystInfoNetBean> getAnalystInfo(@Path(value = "baseUrl", encoded = true) String baseUrl,
                                                  @Query("authorId") String authorId);

    /** Follows an analyst. */
    @POST("{baseUrl}/account/attentToAAnalyst")
    Observable<Object> attentToAAnalyst(@Path(value = "baseUrl", encoded = true) String baseUrl,
                                        @Body AnalystFollowPostBean body);

    /** Stops following an analyst. */
    @GET("{baseUrl}/account/unattentToAAnalyst")
    Observable<Object> unattentToAAnalyst(@Path(value = "baseUrl", encoded = true) String baseUrl,
                                          @Query("id") String id);

    /** What the input is recognised as, and the blocks the search's type-cast page shows. */
    @GET("{baseUrl}/whitelist/search/complex")
    Observable<ComplexSearchBean> getTypCastType(@Path(value = "baseUrl", encoded = true) String baseUrl,
                                                 @Query("input") String input,
                                                 @Query("addHistory") boolean addHistory);
}

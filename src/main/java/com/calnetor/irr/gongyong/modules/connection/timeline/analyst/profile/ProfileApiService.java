/*
 * Declares a Retrofit endpoint that fetches one page of an author's entries between a begin and an
 * end date, as an Observable of PredictBean.
 */
package com.calnetor.irr.gongyong.modules.connection.timeline.analyst.profile;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ProfileApiService {

    /**
     * subServer is inserted as an already encoded path segment, so characters such as slashes in
     * it are not escaped; curPage and pageSize are sent as pageIndex and pageSize.
     */
    @Headers("Accept:application/json")
    @GET("{subServer}/whitelist/analyst/getTickerListByAuthor")
    Observable<PredictBean> getReportListDetails(@Path(value = "subServer", encoded = true) String subServer,
                                                                 @Query("authorId") String authorId,
                                                                 @Query("beginDate") String beginDate,
                                                                 @Query("endDate") String endDate,
                                                                 @Query("pageIndex") int curPage,
                                                                 @Query("pageSize") int pageSize);
}

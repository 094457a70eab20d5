/*
 * Retrofit service with two GET calls to the same whitelist news path. Both take the same type,
 * page, page size and classification query parameters and return RxJava Observables.
 * listNewsFilter requests a protobuf body through its Accept header, and getUserSearchHistory maps
 * the response to Bean.
 */
package com.calnetor.irr.gongyong.comm.test.rxjava;

import com.calnetor.bdb.rrp.common.pb.bean.ResultProto;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

interface Service {

    @GET("/rrpqa/mobile/whitelist/news")
    @Headers("Accept:application/x-protobuf")
    Observable<ResultProto.Result> listNewsFilter(@Query("type") String id, @Query("pageNow") int page, @Query("pageSize") int pageSize,
                                                  @Query("classification") String filterId);

    @GET("/rrpqa/mobile/whitelist/news")
    Observable<Bean> getUserSearchHistory(@Query("type") String id, @Query("pageNow") int page, @Query("pageSize") int pageSize,
                                          @Query("classification") String filterId);
}

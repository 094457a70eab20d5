/*
 * Retrofit interface for one stock ticker endpoint whose response is read as a protobuf Result.
 * The sub-server is an encoded path segment, so slashes in the value stay path separators. The
 * string constants are full header lines used in @Headers annotations.
 */
package com.calnetor.irr.gongyong.modules.laboratory.networkwithrxjava.network.service;

import com.calnetor.bdb.rrp.common.pb.bean.ResultProto;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface RxJavaService {

    String CONTENT_TYPE = "Content-Type:application/json";
    String ACCEPT_JSON = "Accept:application/json";
    String ACCEPT_PROTOBUF = "Accept:application/x-protobuf";
    String MULTIPART_FORM_DATA = "Content-Type: multipart/form-data; boundary=----WebKitFormBoundaryJKxbzue2e43U4Bc4";

    @GET("{subServer}/whitelist/stock/ticker")
    @Headers({ACCEPT_PROTOBUF, CONTENT_TYPE})
    Observable<ResultProto.Result> stockTicker(@Path(value = "subServer", encoded = true) String subUrl,
                                               @Query("type") String type,
                                               @Query("tickers") String ticker);


}

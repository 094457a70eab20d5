/*
 * Retrofit interface for the three endpoints that RxJavaMVPModel calls. Each takes the sub-server
 * as an encoded path segment, so the value is inserted without escaping. The endpoints differ in
 * path and query parameters, and each asks for JSON or protobuf through its Accept header,
 * matching the observeJson or observePb wrapper used in the model.
 */
package com.calnetor.irr.gongyong.modules.laboratory.rxjavamvp;

import com.calnetor.bdb.rrp.common.pb.bean.ResultProto;
import com.calnetor.irr.gongyong.modules.laboratory.rxjavamvp.bean.Yny1Bean;
import com.calnetor.irr.gongyong.modules.laboratory.rxjavamvp.bean.Yny2Bean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface RxJavaMVPService {
    String ACCEPT_PROTOBUF = "Accept:application/x-protobuf";

    @GET("{subServer}/whitelist/data")
    @Headers({"Accept:application/json"})
    Observable<Yny1Bean> getIndicData(@Path(value = "subServer", encoded = true) String subUrl,
                                      @Query("indicID") String indicID);
    /**
     * As a request header, max-age=3600 asks that any cached response used be at most 3600 seconds
     * old. The ticker is a second encoded path segment, and category and years go in the query
     * string.
     */
    @Headers({"Accept:application/json","Cache-Control: public, max-age=3600"})
    @GET("{subServer}/whitelist/stockModel/band/{ticker}")
    Observable<Yny2Bean> getHistoryData(@Path(value = "subServer", encoded = true) String subUrl,
                                        @Path(value = "ticker", encoded = true) String ticker,
                                        @Query("category") String category,
                                        @Query("years") String years
    );

    /**
     * Accept is set to protobuf through the interface constant, which pairs with observePb in the
     * model.
     */
    @GET("{subServer}/whitelist/news/indu/list")
    @Headers({ACCEPT_PROTOBUF})
    Observable<ResultProto.Result> getNewsInduList(@Path(value = "subServer",encoded = true) String subServer,
                                                   @Query("level") String level);


}

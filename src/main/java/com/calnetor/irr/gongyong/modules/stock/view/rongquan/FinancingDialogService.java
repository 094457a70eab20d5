/*
 * Retrofit endpoints for the financing dialog, both GET requests asking for protobuf Results under
 * a server prefix passed in by the caller. One returns financing data for a ticker within a date
 * range, the other the ticker's daily price history.
 */
package com.calnetor.irr.gongyong.modules.stock.view.rongquan;

import com.calnetor.bdb.rrp.common.pb.bean.ResultProto;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface FinancingDialogService {
    /**
     * Shared Accept header, so both endpoints return protobuf that is parsed into
     * ResultProto.Result.
     */
    String ACCEPT_PROTOBUF = "Accept:application/x-protobuf";

    /**
     * 融资融券
     */
    @GET("{subServer}/whitelist/stock/equityTrade")
    @Headers({ACCEPT_PROTOBUF})
    Observable<ResultProto.Result> stockEquityTradeRequest(
            @Path(value = "subServer", encoded = true) String subServer,
            @Query("ticker") String ticker,
            @Query("beginDate") String beginDate,
            @Query("endDate") String endDate);

    /**
     * 历史数据接口
     */
    @GET("{subServer}/whitelist/stock/mktEqud/history")
    @Headers({ACCEPT_PROTOBUF})
    Observable<ResultProto.Result> stockMktEqudHistoryRequest(
            @Path(value = "subServer", encoded = true) String subServer,
            @Query("ticker") String ticker);
}

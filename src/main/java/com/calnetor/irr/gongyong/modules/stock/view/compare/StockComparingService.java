/*
 * Retrofit declarations for the two stock-comparison endpoints. One returns the comparison table
 * for a ticker, industry level, report period and column set. The other returns the report dates
 * available for a ticker. Both return RxJava Observables, and each takes a sub-server path segment
 * that is inserted without escaping.
 */
package com.calnetor.irr.gongyong.modules.stock.view.compare;

import com.calnetor.irr.gongyong.modules.stock.view.compare.bean.ReportTypeBean;
import com.calnetor.irr.gongyong.modules.stock.view.compare.bean.StockComparingBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The table endpoint expects columnNames as one comma-joined string, the format produced by
 * StockComparingFilterManager.columnParams. The report-date response has the DateListBean shape
 * that StockComparingFilterManager.setType turns into period options.
 */
public interface StockComparingService {

    String ACCEPT_JSON = "Accept:application/json";

    /**
     * 行业对比接口
     * level   行业三级，二级，一级 3 2 1
     * reportPeriodType 报告期类型
     * reportYear  报告期 年
     * columnNames 列名列表，以，分割  "XSJLRL,XSMLL,PE,PB"
     */
    @Headers(ACCEPT_JSON)
    @GET("{subServer}/whitelist/stock/comparison/table")
    Observable<StockComparingBean> getStockComparingData(@Path(value = "subServer", encoded = true) String server,
                                                         @Query("ticker") String ticker,
                                                         @Query("level") String level,
                                                         @Query("reportPeriodType") String reportPeriodType,
                                                         @Query("reportYear") String reportYear,
                                                         @Query("columnNames") String column
    );




    /**
     *  /whitelist/stock/comparison/reportDate
     */
    @Headers(ACCEPT_JSON)
    @GET("{subServer}/whitelist/stock/comparison/reportDate")
    Observable<ReportTypeBean> getStockComparingReportType(@Path(value = "subServer", encoded = true) String server,
                                                           @Query("ticker") String ticker);



}

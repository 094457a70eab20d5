package com.calnetor.iia.report.common.net;

import com.calnetor.iia.report.common.bean.AiReportLatestBean;
import com.calnetor.iia.report.common.bean.BrokerListBean;
import com.calnetor.iia.report.common.bean.ReportNetBean;
import com.calnetor.irr.rrp_api.report.bean.HotBrokerBean;
import com.calnetor.irr.rrp_api.report.bean.StockReportBean;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The report calls that {@link Request} makes; each takes its sub path first.
 */
public interface ReportService {

    /** 股票的研报列表；body: ticker, pageNow, pageSize */
    @POST("{subServer}/mobile/whitelist/report/stocks")
    Observable<StockReportBean> getYanbaoWithPageByStocks(@Path(value = "subServer", encoded = true) String subServer, @Body RequestBody body);

    /** 热门券商 */
    @GET("{subServer}/mobile/whitelist/searchReport/hotBroker")
    Observable<HotBrokerBean> getHotBroker(@Path(value = "subServer", encoded = true) String subServer);

    /** 最新的 AI 研报线索 */
    @GET("{subServer}/mobile/whitelist/aiReport/latest")
    Observable<AiReportLatestBean> getReportAiLatest(@Path(value = "subServer", encoded = true) String subServer);

    /** 推荐的个股研报，size 条 */
    @GET("{subServer}/mobile/whitelist/aiReport/recommend")
    Observable<ReportNetBean> getRecommendReport(@Path(value = "subServer", encoded = true) String subServer, @Query("size") int size);

    /** 全部券商（研究机构）及其拼音 */
    @GET("{subServer}/mobile/whitelist/searchReport/brokers")
    Observable<BrokerListBean> getBrokers(@Path(value = "subServer", encoded = true) String subServer);
}

/*
 * Builds the report module's network calls. Each method fills in the current sub path from
 * CommonConfig and returns ReportService's Observable without subscribing, so nothing is sent
 * until the caller subscribes. Only the stock report call builds a request body; the rest pass
 * plain path or query values.
 */
package com.calnetor.iia.report.common.net;

import com.calnetor.iia.module_common.CommonConfig;
import com.calnetor.iia.module_common.net.ApiServiceGenerator;
import com.calnetor.iia.report.common.bean.AiReportLatestBean;
import com.calnetor.iia.report.common.bean.BrokerListBean;
import com.calnetor.iia.report.common.bean.ReportNetBean;
import com.calnetor.irr.rrp_api.report.bean.HotBrokerBean;
import com.calnetor.irr.rrp_api.report.bean.StockReportBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The report module's requests through {@link ReportService}, each bound to its sub path.
 */
public class Request {

    /**
     * One Retrofit service per Request instance, created when the instance is built.
     */
    private final ReportService mService = ApiServiceGenerator.INSTANCE.createService(ReportService.class);

    /**
     * One page of the reports on the given stocks.
     */
    public Observable<StockReportBean> getYanbaoWithPageByStocks(int pageNow, int pageSize, String... tickers) {
        JSONObject json = new JSONObject();
        try {
            // Null varargs become an empty JSON array; for example, (1, 20, "AAA") sends ticker
            // ["AAA"], pageNow 1 and pageSize 20.
            json.put("ticker", new JSONArray(tickers == null ? new String[0] : tickers));
            json.put("pageNow", pageNow);
            json.put("pageSize", pageSize);
        } catch (JSONException e) {
            // A put failure comes back as an error stream rather than being thrown, so callers
            // handle it in onError like a network failure.
            return Observable.error(e);
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        // The sub path is read on each call, so a change in CommonConfig applies to the next
        // request.
        return mService.getYanbaoWithPageByStocks(CommonConfig.INSTANCE.getAdventureSubUrl(), body);
    }

    public Observable<HotBrokerBean> getHotBroker() {
        return mService.getHotBroker(CommonConfig.INSTANCE.getAdventureSubUrl());
    }

    public Observable<AiReportLatestBean> getReportAiLatest() {
        return mService.getReportAiLatest(CommonConfig.INSTANCE.getAdventureSubUrl());
    }

    public Observable<ReportNetBean> getRecommendReport(int size) {
        return mService.getRecommendReport(CommonConfig.INSTANCE.getAdventureSubUrl(), size);
    }

    public Observable<BrokerListBean> getBrokers() {
        return mService.getBrokers(CommonConfig.INSTANCE.getAdventureSubUrl());
    }
}

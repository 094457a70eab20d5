/*
 * Wraps a Retrofit interface for announcement events and financial reports. Each public method
 * reads the current sub path from CommonConfig and passes it, with its own arguments, to the
 * matching Api call, returning the Observable without subscribing. Nothing is sent until a caller
 * subscribes, and because the sub path is read on every call, a change in configuration applies to
 * the next request.
 */
package com.calnetor.iia.announce.common.net;

import com.calnetor.iia.announce.common.beans.request.CommentRequestBean;
import com.calnetor.iia.announce.common.beans.response.EventDistributeBean;
import com.calnetor.iia.announce.common.beans.response.EventListBean;
import com.calnetor.iia.announce.common.beans.response.FdmtReportPerformanceBean;
import com.calnetor.iia.announce.common.beans.response.GraphReportHomeBean;
import com.calnetor.iia.module_common.CommonConfig;
import com.calnetor.iia.module_common.net.ApiServiceGenerator;
import com.calnetor.irr.rrp_api.announce.bean.event.EventCountBean;
import com.calnetor.irr.rrp_api.announce.bean.event.EventIncreaseBean;
import com.calnetor.irr.rrp_api.announce.bean.event.TypicalEventBean;
import com.calnetor.irr.rrp_api.base.BaseRoboBean;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Announcement events and financial reports.
 */
public class Request {

    /**
     * The service is created once per Request object, so reusing one Request avoids building the
     * service again.
     */
    private final Api mApi = ApiServiceGenerator.INSTANCE.createService(Api.class);

    /**
     * Read on every call rather than cached. The Path is marked encoded, so slashes in this value
     * stay path separators instead of being escaped.
     */
    private String sub() {
        return CommonConfig.INSTANCE.getAdventureSubUrl();
    }

    /** How many events the stocks (codes joined by commas) have. */
    public Observable<BaseRoboBean<EventCountBean>> sendFetchCustomEventCountRequest(String codes) {
        // codes goes out unchanged as the tickers query, for example tickers=000001,600000.
        return mApi.fetchCustomEventCount(sub(), codes);
    }

    public Observable<BaseRoboBean<TypicalEventBean>> sendFetchTypicalEvent() {
        // Takes no filter; only the sub path goes into the request.
        return mApi.fetchTypicalEvent(sub());
    }

    /** The announcements of each category over the last dayPeriod days. */
    public Observable<BaseRoboBean<EventDistributeBean>> sendFetchEventDistributeRequest(int dayPeriod) {
        // dayPeriod is sent as the dayPeriod query value; as a primitive int it is always present,
        // 0 included.
        return mApi.fetchEventDistribute(sub(), dayPeriod);
    }

    public Observable<BaseRoboBean<EventIncreaseBean>> sendFetchEventIncreaseRequest(int dayPeriod) {
        // The same dayPeriod query is sent to the increase endpoint instead of the distribution
        // one.
        return mApi.fetchEventIncrease(sub(), dayPeriod);
    }

    /** One page of events of a category (type), of one stock when ticker is set. */
    public Observable<BaseRoboBean<EventListBean>> requestEventData(String beginDate, String endDate, int page, int pageSize, int type, String ticker) {
        // page goes out as pageNow. Retrofit leaves a null ticker, beginDate or endDate out of the
        // URL entirely.
        return mApi.fetchEventData(sub(), beginDate, endDate, page, pageSize, type, ticker);
    }

    public Observable<BaseRoboBean<GraphReportHomeBean>> fetchGraphReportHomeInfo() {
        // Takes no arguments beyond the sub path; the count and hot tickers come back in one bean.
        return mApi.fetchGraphReportHome(sub());
    }

    /** The report periods, latest first. */
    public Observable<BaseRoboBean<List<FdmtReportPerformanceBean.ReportTimeBean>>> fetchReportPeriods() {
        // The response is a bare list of period beans, the same type that a performances page
        // carries as its time.
        return mApi.fetchReportPeriods(sub());
    }

    /**
     * One page of the companies of a period; each filter is a comma list, empty for none: published
     * (1, 0), results (1 growth, -1 decline), industries, and the tickers of self-selected stocks
     * (null for all).
     */
    public Observable<BaseRoboBean<FdmtReportPerformanceBean>> fetchReportPerformances(String year, String reportType, String published,
            String performance, String industries, String tickers, int page, int pageSize) {
        // The filters go out unchanged: a null tickers is dropped from the URL, while an empty
        // string is sent as an empty tickers= parameter, so the two are not interchangeable.
        return mApi.fetchReportPerformances(sub(), year, reportType, published, performance, industries, tickers, page, pageSize);
    }

    public Observable<BaseRoboBean<String>> postReportComment(CommentRequestBean comment) {
        // The bean is serialised into the POST body; unlike the read calls, this path has no
        // whitelist segment.
        return mApi.postReportComment(sub(), comment);
    }

    /**
     * Package-private, so code outside this package reaches these endpoints only through the
     * wrapper methods.
     */
    interface Api {
        /**
         * The only event call whose path lacks the whitelist segment; its Java parameter is named
         * codes but is sent as tickers.
         */
        @GET("{sub}/announcement/event/count")
        Observable<BaseRoboBean<EventCountBean>> fetchCustomEventCount(@Path(value = "sub", encoded = true) String sub, @Query("tickers") String codes);

        @GET("{sub}/whitelist/announcement/event/typical")
        Observable<BaseRoboBean<TypicalEventBean>> fetchTypicalEvent(@Path(value = "sub", encoded = true) String sub);

        @GET("{sub}/whitelist/announcement/event/distribute")
        Observable<BaseRoboBean<EventDistributeBean>> fetchEventDistribute(@Path(value = "sub", encoded = true) String sub, @Query("dayPeriod") int dayPeriod);

        @GET("{sub}/whitelist/announcement/event/increase")
        Observable<BaseRoboBean<EventIncreaseBean>> fetchEventIncrease(@Path(value = "sub", encoded = true) String sub, @Query("dayPeriod") int dayPeriod);

        /**
         * The server reads the page number from pageNow, so renaming only the Java parameter
         * changes nothing in the request.
         */
        @GET("{sub}/whitelist/announcement/event/list")
        Observable<BaseRoboBean<EventListBean>> fetchEventData(@Path(value = "sub", encoded = true) String sub,
                @Query("beginDate") String beginDate, @Query("endDate") String endDate, @Query("pageNow") int page,
                @Query("pageSize") int pageSize, @Query("type") int type, @Query("ticker") String ticker);

        @GET("{sub}/whitelist/financialReport/home")
        Observable<BaseRoboBean<GraphReportHomeBean>> fetchGraphReportHome(@Path(value = "sub", encoded = true) String sub);

        @GET("{sub}/whitelist/financialReport/periods")
        Observable<BaseRoboBean<List<FdmtReportPerformanceBean.ReportTimeBean>>> fetchReportPeriods(@Path(value = "sub", encoded = true) String sub);

        /**
         * The query names match the server's fields; the annotation values, not the Java names,
         * decide what is sent.
         */
        @GET("{sub}/whitelist/financialReport/performances")
        Observable<BaseRoboBean<FdmtReportPerformanceBean>> fetchReportPerformances(@Path(value = "sub", encoded = true) String sub,
                @Query("year") String year, @Query("reportType") String reportType, @Query("published") String published,
                @Query("performance") String performance, @Query("industries") String industries, @Query("tickers") String tickers,
                @Query("pageNow") int page, @Query("pageSize") int pageSize);

        /**
         * The only write in this interface; the data of the wrapped response is typed as a plain
         * String.
         */
        @POST("{sub}/financialReport/comment")
        Observable<BaseRoboBean<String>> postReportComment(@Path(value = "sub", encoded = true) String sub, @Body CommentRequestBean comment);
    }
}

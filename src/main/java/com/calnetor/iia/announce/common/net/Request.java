package com.calnetor.iia.announce.common.net;

import com.calnetor.iia.announce.common.beans.request.CommentRequestBean;
import com.calnetor.iia.announce.common.beans.response.EventDistributeBean;
import com.calnetor.iia.announce.common.beans.response.EventListBean;
import com.calnetor.iia.announce.common.beans.response.GraphReportHomeBean;
import com.calnetor.iia.module_common.CommonConfig;
import com.calnetor.iia.module_common.net.ApiServiceGenerator;
import com.calnetor.irr.rrp_api.announce.bean.event.EventCountBean;
import com.calnetor.irr.rrp_api.announce.bean.event.EventIncreaseBean;
import com.calnetor.irr.rrp_api.announce.bean.event.TypicalEventBean;
import com.calnetor.irr.rrp_api.base.BaseRoboBean;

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

    private final Api mApi = ApiServiceGenerator.INSTANCE.createService(Api.class);

    private String sub() {
        return CommonConfig.INSTANCE.getAdventureSubUrl();
    }

    /** How many events the stocks (codes joined by commas) have. */
    public Observable<BaseRoboBean<EventCountBean>> sendFetchCustomEventCountRequest(String codes) {
        return mApi.fetchCustomEventCount(sub(), codes);
    }

    public Observable<BaseRoboBean<TypicalEventBean>> sendFetchTypicalEvent() {
        return mApi.fetchTypicalEvent(sub());
    }

    /** The announcements of each category over the last dayPeriod days. */
    public Observable<BaseRoboBean<EventDistributeBean>> sendFetchEventDistributeRequest(int dayPeriod) {
        return mApi.fetchEventDistribute(sub(), dayPeriod);
    }

    public Observable<BaseRoboBean<EventIncreaseBean>> sendFetchEventIncreaseRequest(int dayPeriod) {
        return mApi.fetchEventIncrease(sub(), dayPeriod);
    }

    /** One page of events of a category (type), of one stock when ticker is set. */
    public Observable<BaseRoboBean<EventListBean>> requestEventData(String beginDate, String endDate, int page, int pageSize, int type, String ticker) {
        return mApi.fetchEventData(sub(), beginDate, endDate, page, pageSize, type, ticker);
    }

    public Observable<BaseRoboBean<GraphReportHomeBean>> fetchGraphReportHomeInfo() {
        return mApi.fetchGraphReportHome(sub());
    }

    public Observable<BaseRoboBean<String>> postReportComment(CommentRequestBean comment) {
        return mApi.postReportComment(sub(), comment);
    }

    interface Api {
        @GET("{sub}/announcement/event/count")
        Observable<BaseRoboBean<EventCountBean>> fetchCustomEventCount(@Path(value = "sub", encoded = true) String sub, @Query("tickers") String codes);

        @GET("{sub}/whitelist/announcement/event/typical")
        Observable<BaseRoboBean<TypicalEventBean>> fetchTypicalEvent(@Path(value = "sub", encoded = true) String sub);

        @GET("{sub}/whitelist/announcement/event/distribute")
        Observable<BaseRoboBean<EventDistributeBean>> fetchEventDistribute(@Path(value = "sub", encoded = true) String sub, @Query("dayPeriod") int dayPeriod);

        @GET("{sub}/whitelist/announcement/event/increase")
        Observable<BaseRoboBean<EventIncreaseBean>> fetchEventIncrease(@Path(value = "sub", encoded = true) String sub, @Query("dayPeriod") int dayPeriod);

        @GET("{sub}/whitelist/announcement/event/list")
        Observable<BaseRoboBean<EventListBean>> fetchEventData(@Path(value = "sub", encoded = true) String sub,
                @Query("beginDate") String beginDate, @Query("endDate") String endDate, @Query("pageNow") int page,
                @Query("pageSize") int pageSize, @Query("type") int type, @Query("ticker") String ticker);

        @GET("{sub}/whitelist/financialReport/home")
        Observable<BaseRoboBean<GraphReportHomeBean>> fetchGraphReportHome(@Path(value = "sub", encoded = true) String sub);

        @POST("{sub}/financialReport/comment")
        Observable<BaseRoboBean<String>> postReportComment(@Path(value = "sub", encoded = true) String sub, @Body CommentRequestBean comment);
    }
}

/*
 * Wraps a Retrofit interface for the self-stock page's side calls and hands back its Observables
 * as they are. Lists are comma-joined by join, which turns a null list into null; Retrofit leaves
 * a null query value out of the URL, so a caller picks between tickers and groupId by passing null
 * for the one it does not use. Every call but the index snapshot goes to the adventure prefix,
 * read from CommonConfig per call.
 */
package com.calnetor.irr.selfstock.common.net;

import com.calnetor.iia.module_common.CommonConfig;
import com.calnetor.iia.module_common.base.bean.BaseRrpBean;
import com.calnetor.iia.module_common.net.ApiServiceGenerator;
import com.calnetor.irr.selfstock.common.bean.HotStockBean;
import com.calnetor.irr.selfstock.common.bean.IndexSnapshotBean;
import com.calnetor.irr.selfstock.common.bean.InfoCountBean;
import com.calnetor.irr.selfstock.common.bean.SelfStockAnnouncementNetBean;
import com.calnetor.irr.selfstock.common.bean.SelfStockNewsNetBean;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The self-stock page's side requests: hot stocks, index quotes, new-information counts, and the
 * news and announcements of the self stocks (by group when logged in, by tickers when not).
 */
public class Request {

    /**
     * One Api per Request instance, built when the instance is created.
     */
    private final Api mApi = ApiServiceGenerator.INSTANCE.createService(Api.class);

    private static String sub() {
        return CommonConfig.INSTANCE.getAdventureSubUrl();
    }

    /**
     * ["a","b"] gives "a,b"; an empty list gives "", which is still sent, while null drops the
     * parameter altogether.
     */
    private static String join(List<String> list) {
        return list == null ? null : String.join(",", list);
    }

    public Observable<BaseRrpBean<List<HotStockBean>>> getHotStocks() {
        return mApi.getHotStocks(sub());
    }

    public Observable<BaseRrpBean<IndexSnapshotBean>> getIndexSnapshot(List<String> secIds) {
        // Index quotes come from the market prefix, not the adventure one.
        return mApi.getIndexSnapshot(CommonConfig.INSTANCE.getMarketAdvSubUrl(), join(secIds));
    }

    /** How many pieces of information on the stocks came after the given time. */
    public Observable<BaseRrpBean<InfoCountBean>> getInfoCount(String updateTime, List<String> tickers) {
        // updateTime is passed as the caller's string, unparsed; a null tickers list leaves
        // tickers out of the query.
        return mApi.getInfoCount(sub(), updateTime, join(tickers));
    }

    public Observable<SelfStockNewsNetBean> fetchNewsByStockGroup(int page, int pageSize, List<String> tickers, Long groupId) {
        // page goes out as pageNow; groupId is a boxed Long, so null leaves it out and only the
        // tickers narrow the query.
        return mApi.fetchNews(sub(), page, pageSize, join(tickers), groupId);
    }

    public Observable<SelfStockAnnouncementNetBean> fetchAnnouncementsByTicker(int page, int pageSize, List<String> tickers, Long groupId) {
        // Same parameters and null handling as the news call, against the announcements path.
        return mApi.fetchAnnouncements(sub(), page, pageSize, join(tickers), groupId);
    }

    /** New items of the page's entries (info, clue, monitor, paper) since each was last opened. */
    public Observable<BaseRrpBean<Map<String, Integer>>> getRemindCounts(long infoTime, long clueTime, long monitorTime, long paperTime) {
        // All four times are primitives and are always sent, a 0 included; the answer maps each
        // entry's name to its count.
        return mApi.getRemindCounts(sub(), infoTime, clueTime, monitorTime, paperTime);
    }

    /**
     * The subServer placeholder takes the prefix chosen in the wrapper, unencoded.
     */
    interface Api {
        @GET("{subServer}/selfstock/remind/counts")
        Observable<BaseRrpBean<Map<String, Integer>>> getRemindCounts(@Path(value = "subServer", encoded = true) String subServer, @Query("infoTime") long infoTime,
                                                                     @Query("clueTime") long clueTime, @Query("monitorTime") long monitorTime, @Query("paperTime") long paperTime);

        @GET("{subServer}/selfstock/hotstocks")
        Observable<BaseRrpBean<List<HotStockBean>>> getHotStocks(@Path(value = "subServer", encoded = true) String subServer);

        @GET("{subServer}/snapshot/index")
        Observable<BaseRrpBean<IndexSnapshotBean>> getIndexSnapshot(@Path(value = "subServer", encoded = true) String subServer, @Query("secIds") String secIds);

        @GET("{subServer}/selfstock/info/count")
        Observable<BaseRrpBean<InfoCountBean>> getInfoCount(@Path(value = "subServer", encoded = true) String subServer,
                                                            @Query("updateTime") String updateTime, @Query("tickers") String tickers);

        @GET("{subServer}/selfstock/news")
        Observable<SelfStockNewsNetBean> fetchNews(@Path(value = "subServer", encoded = true) String subServer, @Query("pageNow") int page,
                                                   @Query("pageSize") int pageSize, @Query("tickers") String tickers, @Query("groupId") Long groupId);

        @GET("{subServer}/selfstock/announcements")
        Observable<SelfStockAnnouncementNetBean> fetchAnnouncements(@Path(value = "subServer", encoded = true) String subServer, @Query("pageNow") int page,
                                                                    @Query("pageSize") int pageSize, @Query("tickers") String tickers, @Query("groupId") Long groupId);
    }
}

/*
 * Sends the news, announcement, industry, cluster and advertisement requests through Retrofit.
 * Each public method builds an Observable from Api against Config's MOBILE base URL. It then
 * passes that Observable to the inherited start along with a path string, the callback, the
 * InitService and the lifecycle provider, and the reply is reported under that path string. The
 * constructor hands Api.class to the base class, and getService returns the implementation of Api
 * that the methods call.
 */
package com.calnetor.irr.gongyong.modules.news.news.model;

import com.calnetor.bdb.rrp.common.pb.bean.AnnouncementClassProto;
import com.calnetor.bdb.rrp.common.pb.bean.AnnouncementPageProto;
import com.calnetor.bdb.rrp.common.pb.bean.ChannelListProto;
import com.calnetor.bdb.rrp.common.pb.bean.InduListProto;
import com.calnetor.bdb.rrp.common.pb.bean.InfoNewsListProto;
import com.calnetor.bdb.rrp.common.pb.bean.InfoNewsPageProto;
import com.calnetor.irr.gongyong.Config;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.comm.model.network.ProtoRequestManager;
import com.calnetor.irr.gongyong.modules.banner.AdvertisementListBean;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import java.util.Collections;
import java.util.Map;

/**
 * Requests of the news, announcement and banner pages; the replies land in an InformationService.
 */
public class InformationManager extends ProtoRequestManager<InformationManager.Api> {

    /** The server calls these requests make. */
    public interface Api {
        @GET("{baseUrl}/whitelist/announcements")
        Observable<AnnouncementPageProto.AnnouncementPage> getAnnouncementList(@Path(value = "baseUrl", encoded = true) String baseUrl,
                @Query("page") int page, @Query("pageSize") int pageSize, @Query("beginDate") String beginDate, @Query("endDate") String endDate,
                @Query("ticker") String ticker, @Query("important") String important, @Query("category") String category,
                @Query("groupId") String groupId, @Query("industry") String industry);

        @GET("{baseUrl}/announcement/classes")
        Observable<AnnouncementClassProto.AnnouncementClass> getAnnouncementClass(@Path(value = "baseUrl", encoded = true) String baseUrl);

        @GET("{baseUrl}/announcement/channels")
        Observable<ChannelListProto.ChannelList> getAnnouncementChannels(@Path(value = "baseUrl", encoded = true) String baseUrl);

        @GET("{baseUrl}/whitelist/searchNews")
        Observable<InfoNewsPageProto.InfoNewsPage> getNewsList(@Path(value = "baseUrl", encoded = true) String baseUrl,
                @Query("type") String type, @Query("page") int page, @Query("pageSize") int pageSize, @Query("p4") String p4,
                @Query("id") String id, @Query("p6") String p6, @Query("p7") String p7);

        /**
         * The route ends in a slash, and sendGetNewListFilterRequest's path key keeps that slash.
         */
        @GET("{baseUrl}/whitelist/news/")
        Observable<InfoNewsPageProto.InfoNewsPage> getNewsFilterList(@Path(value = "baseUrl", encoded = true) String baseUrl,
                @Query("type") String type, @Query("page") int page, @Query("pageSize") int pageSize, @Query("category") String category,
                @Query("filter1") String filter1, @Query("filter2") String filter2, @Query("indu") String indu);

        @GET("{baseUrl}/whitelist/news/indu/list")
        Observable<InduListProto.InduList> getNewsInduList(@Path(value = "baseUrl", encoded = true) String baseUrl,
                @QueryMap Map<String, String> params);

        /**
         * clusterId is a long and is sent as its decimal text.
         */
        @GET("{baseUrl}/infoNews/cluster")
        Observable<InfoNewsListProto.InfoNewsList> getClusterList(@Path(value = "baseUrl", encoded = true) String baseUrl,
                @Query("classification") String classification, @Query("clusterId") long clusterId, @Query("beginDate") String beginDate,
                @Query("endDate") String endDate);

        @GET("{baseUrl}/advertisements")
        Observable<AdvertisementListBean> getAdvertisementList(@Path(value = "baseUrl", encoded = true) String baseUrl,
                @Query("width") int width, @Query("height") int height);
    }

    /**
     * Passing Api.class lets the base class build the service that getService returns.
     */
    public InformationManager() {
        super(Api.class);
    }

    /** The reply's path is "/whitelist/announcements" followed by beginDate. */
    public void sendGetAnnouncementListRequest(int page, int pageSize, String beginDate, String endDate, String ticker, String important,
                                               String category, String groupId, String industry, NetCallBack netCallBack,
                                               NetCallBack.InitService initService, LifecycleProvider lifecycleProvider) {
        // The path key is the route with beginDate appended. For example, beginDate "X" gives
        // "/whitelist/announcementsX", and a null beginDate gives "/whitelist/announcementsnull"
        // through Java string concatenation. As a result, requests with different beginDate values
        // report under different keys.
        start("/whitelist/announcements" + beginDate, netCallBack, initService, getService().getAnnouncementList(Config.ConfigUrlType.MOBILE.getUrl(),
                page, pageSize, beginDate, endDate, ticker, important, category, groupId, industry), lifecycleProvider);
    }

    /** The announcements of one stock; the reply's path is "/whitelist/announcements" followed by the ticker. */
    public void stockDetailAnnouncementListRequest(int page, int pageSize, String ticker, String important, String category,
                                                   String groupId, String industry, NetCallBack netCallBack,
                                                   NetCallBack.InitService initService, LifecycleProvider lifecycleProvider) {
        // The key carries the ticker in place of a date, so each stock's reply has its own key.
        // beginDate and endDate go out as empty strings, which Retrofit sends rather than omits.
        start("/whitelist/announcements" + ticker, netCallBack, initService, getService().getAnnouncementList(Config.ConfigUrlType.MOBILE.getUrl(),
                page, pageSize, "", "", ticker, important, category, groupId, industry), lifecycleProvider);
    }

    public void sendGetAnnouncementClassifyRequest(NetCallBack netCallBack, NetCallBack.InitService initService, LifecycleProvider lifecycleProvider) {
        start("/announcement/classes", netCallBack, initService, getService().getAnnouncementClass(Config.ConfigUrlType.MOBILE.getUrl()), lifecycleProvider);
    }

    public void sendGetAnnounceHangyeList(NetCallBack netCallBack, NetCallBack.InitService initService, LifecycleProvider lifecycleProvider) {
        start("/announcement/channels", netCallBack, initService, getService().getAnnouncementChannels(Config.ConfigUrlType.MOBILE.getUrl()), lifecycleProvider);
    }

    public void sendGetNewListRequest(String type, int page, int pageSize, String p4, String id, String p6, String p7,
                                      NetCallBack netCallBack, NetCallBack.InitService initService, LifecycleProvider lifecycleProvider) {
        // The key is fixed, so every call reports under "/whitelist/searchNews" no matter its
        // type, page or other parameters.
        start("/whitelist/searchNews", netCallBack, initService, getService().getNewsList(Config.ConfigUrlType.MOBILE.getUrl(),
                type, page, pageSize, p4, id, p6, p7), lifecycleProvider);
    }

    /** News of a category narrowed by two filters and an industry name. */
    public void sendGetNewListFilterRequest(String type, int page, int pageSize, String category, String filter1, String filter2,
                                            String indu, NetCallBack netCallBack, NetCallBack.InitService initService,
                                            LifecycleProvider lifecycleProvider) {
        start("/whitelist/news/", netCallBack, initService, getService().getNewsFilterList(Config.ConfigUrlType.MOBILE.getUrl(),
                type, page, pageSize, category, filter1, filter2, indu), lifecycleProvider);
    }

    /** The industries news can be filtered by; params may be null. */
    public void sendGetNewInduListRequest(NetCallBack netCallBack, NetCallBack.InitService initService, LifecycleProvider lifecycleProvider,
                                          Map<String, String> params) {
        // Replaces a null params with an empty map, because Retrofit rejects a null @QueryMap; the
        // request then goes out with no extra parameters.
        start("/whitelist/news/indu/list", netCallBack, initService, getService().getNewsInduList(Config.ConfigUrlType.MOBILE.getUrl(),
                params == null ? Collections.<String, String>emptyMap() : params), lifecycleProvider);
    }

    public void sendGetClusterListRequest(String classification, long clusterId, String beginDate, String endDate,
                                          NetCallBack netCallBack, NetCallBack.InitService initService, LifecycleProvider lifecycleProvider) {
        // The key is fixed, so replies for different clusterId values share "/infoNews/cluster".
        start("/infoNews/cluster", netCallBack, initService, getService().getClusterList(Config.ConfigUrlType.MOBILE.getUrl(),
                classification, clusterId, beginDate, endDate), lifecycleProvider);
    }

    /**
     * Unlike the other methods, width and height come after the callback and the InitService.
     */
    public void getAdvertisementList(NetCallBack netCallBack, NetCallBack.InitService initService, int width, int height,
                                     LifecycleProvider lifecycleProvider) {
        start("/advertisements", netCallBack, initService, getService().getAdvertisementList(Config.ConfigUrlType.MOBILE.getUrl(),
                width, height), lifecycleProvider);
    }
}

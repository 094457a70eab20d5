package com.calnetor.irr.gongyong.modules.news.news.model;

import com.calnetor.bdb.rrp.common.pb.bean.AnnouncementClassProto;
import com.calnetor.bdb.rrp.common.pb.bean.AnnouncementPageProto;
import com.calnetor.bdb.rrp.common.pb.bean.ChannelListProto;
import com.calnetor.bdb.rrp.common.pb.bean.InfoNewsListProto;
import com.calnetor.irr.gongyong.Config;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.comm.model.network.ProtoRequestManager;
import com.calnetor.irr.gongyong.modules.banner.AdvertisementListBean;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Requests of the news, announcement and banner pages; the replies land in an InformationService.
 */
public class InformationManager extends ProtoRequestManager<InformationManager.Api> {

    /** The server calls these requests make. */
    public interface Api {
        @GET("{baseUrl}/announcements")
        Observable<AnnouncementPageProto.AnnouncementPage> getAnnouncementList(@Path(value = "baseUrl", encoded = true) String baseUrl,
                @Query("page") int page, @Query("pageSize") int pageSize, @Query("beginDate") String beginDate, @Query("endDate") String endDate,
                @Query("ticker") String ticker, @Query("important") String important, @Query("category") String category,
                @Query("groupId") String groupId, @Query("industry") String industry);

        @GET("{baseUrl}/announcement/classes")
        Observable<AnnouncementClassProto.AnnouncementClass> getAnnouncementClass(@Path(value = "baseUrl", encoded = true) String baseUrl);

        @GET("{baseUrl}/announcement/channels")
        Observable<ChannelListProto.ChannelList> getAnnouncementChannels(@Path(value = "baseUrl", encoded = true) String baseUrl);

        @GET("{baseUrl}/infoNews")
        Observable<InfoNewsListProto.InfoNewsList> getNewsList(@Path(value = "baseUrl", encoded = true) String baseUrl,
                @Query("type") String type, @Query("page") int page, @Query("pageSize") int pageSize, @Query("p4") String p4,
                @Query("id") String id, @Query("p6") String p6, @Query("p7") String p7);

        @GET("{baseUrl}/infoNews/cluster")
        Observable<InfoNewsListProto.InfoNewsList> getClusterList(@Path(value = "baseUrl", encoded = true) String baseUrl,
                @Query("classification") String classification, @Query("clusterId") long clusterId, @Query("beginDate") String beginDate,
                @Query("endDate") String endDate);

        @GET("{baseUrl}/advertisements")
        Observable<AdvertisementListBean> getAdvertisementList(@Path(value = "baseUrl", encoded = true) String baseUrl,
                @Query("width") int width, @Query("height") int height);
    }

    public InformationManager() {
        super(Api.class);
    }

    public void sendGetAnnouncementListRequest(int page, int pageSize, String beginDate, String endDate, String ticker, String important,
                                               String category, String groupId, String industry, NetCallBack netCallBack,
                                               NetCallBack.InitService initService, LifecycleProvider lifecycleProvider) {
        start("/announcements", netCallBack, initService, getService().getAnnouncementList(Config.ConfigUrlType.MOBILE.getUrl(),
                page, pageSize, beginDate, endDate, ticker, important, category, groupId, industry), lifecycleProvider);
    }

    /** The announcements of one stock, newest first. */
    public void stockDetailAnnouncementListRequest(int page, int pageSize, String ticker, String important, String category,
                                                   String groupId, String industry, NetCallBack netCallBack,
                                                   NetCallBack.InitService initService, LifecycleProvider lifecycleProvider) {
        sendGetAnnouncementListRequest(page, pageSize, "", "", ticker, important, category, groupId, industry, netCallBack,
                initService, lifecycleProvider);
    }

    public void sendGetAnnouncementClassifyRequest(NetCallBack netCallBack, NetCallBack.InitService initService, LifecycleProvider lifecycleProvider) {
        start("/announcement/classes", netCallBack, initService, getService().getAnnouncementClass(Config.ConfigUrlType.MOBILE.getUrl()), lifecycleProvider);
    }

    public void sendGetAnnounceHangyeList(NetCallBack netCallBack, NetCallBack.InitService initService, LifecycleProvider lifecycleProvider) {
        start("/announcement/channels", netCallBack, initService, getService().getAnnouncementChannels(Config.ConfigUrlType.MOBILE.getUrl()), lifecycleProvider);
    }

    public void sendGetNewListRequest(String type, int page, int pageSize, String p4, String id, String p6, String p7,
                                      NetCallBack netCallBack, NetCallBack.InitService initService, LifecycleProvider lifecycleProvider) {
        start("/infoNews", netCallBack, initService, getService().getNewsList(Config.ConfigUrlType.MOBILE.getUrl(),
                type, page, pageSize, p4, id, p6, p7), lifecycleProvider);
    }

    public void sendGetClusterListRequest(String classification, long clusterId, String beginDate, String endDate,
                                          NetCallBack netCallBack, NetCallBack.InitService initService, LifecycleProvider lifecycleProvider) {
        start("/infoNews/cluster", netCallBack, initService, getService().getClusterList(Config.ConfigUrlType.MOBILE.getUrl(),
                classification, clusterId, beginDate, endDate), lifecycleProvider);
    }

    public void getAdvertisementList(NetCallBack netCallBack, NetCallBack.InitService initService, int width, int height,
                                     LifecycleProvider lifecycleProvider) {
        start("/advertisements", netCallBack, initService, getService().getAdvertisementList(Config.ConfigUrlType.MOBILE.getUrl(),
                width, height), lifecycleProvider);
    }
}

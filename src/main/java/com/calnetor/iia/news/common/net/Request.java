package com.calnetor.iia.news.common.net;

import com.calnetor.iia.module_common.CommonConfig;
import com.calnetor.iia.module_common.net.ApiServiceGenerator;
import com.calnetor.iia.news.common.bean.NewsFlashBean;
import com.calnetor.iia.news_api.bean.CustomNewsTabBean;
import com.calnetor.irr.rrp_api.base.BaseRoboBean;
import com.calnetor.irr.rrp_api.news.bean.SearchNewsBean;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * News searches, the news columns that can be subscribed, and the flash news.
 */
public class Request {

    private final Api mApi = ApiServiceGenerator.INSTANCE.createService(Api.class);

    /**
     * One page of news matching query; bigV 1 searches what the big V accounts said, null all
     * news.
     */
    public Observable<SearchNewsBean> searchNewsInfoRequest(String query, int pageNow, int pageSize, Integer bigV) {
        return mApi.searchNewsInfo(CommonConfig.INSTANCE.getAdventureSubUrl(), query, "NEWS", pageSize, pageNow, bigV);
    }

    /** The news columns offered as subscriptions. */
    public Observable<BaseRoboBean<CustomNewsTabBean>> customNewsTabRequest() {
        return mApi.customNewsTab(CommonConfig.INSTANCE.getAdventureSubUrl());
    }

    /** The flash news (7x24) grouped by day; hotNews true gives only the important ones. */
    public Observable<BaseRoboBean<NewsFlashBean>> flashNewsRequest(boolean hotNews) {
        return mApi.flashNews(CommonConfig.INSTANCE.getAdventureSubUrl(), hotNews);
    }

    interface Api {
        @GET("{subServer}/whitelist/news/flash")
        Observable<BaseRoboBean<NewsFlashBean>> flashNews(
                @Path(value = "subServer", encoded = true) String subServer,
                @Query("hotNews") boolean hotNews);

        @GET("{subServer}/whitelist/news/column/list")
        Observable<BaseRoboBean<CustomNewsTabBean>> customNewsTab(@Path(value = "subServer", encoded = true) String subServer);

        @GET("{subServer}/whitelist/searchInfo")
        Observable<SearchNewsBean> searchNewsInfo(
                @Path(value = "subServer", encoded = true) String subServer,
                @Query("query") String query,
                @Query("type") String type,
                @Query("pageSize") int pageSize,
                @Query("pageNow") int pageNow,
                @Query("bigV") Integer bigV);
    }
}

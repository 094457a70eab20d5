/*
 * Wraps IService so callers need not pass the server path: each method supplies the adventure sub
 * URL from CommonConfig as subServer and returns the Retrofit Observable unchanged.
 */
package com.calnetor.irr.home.common;

import com.calnetor.iia.module_common.CommonConfig;
import com.calnetor.iia.module_common.base.bean.BaseRrpBean;
import com.calnetor.iia.news.common.bean.RoboNumberInfoBean;
import com.calnetor.irr.home.homev2.main.enter.common.EnterTagBean;

import io.reactivex.Observable;

import java.util.List;

public class Request {
    /**
     * The proxy is created once per Request instance from the shared Client Retrofit; as with any
     * Retrofit Observable, a request runs only when the returned Observable is subscribed.
     */
    private final IService mApiService = Client.INSTANCE.getRetrofit().create(IService.class);

    //获取机器人数据
    public Observable<BaseRrpBean<RoboNumberInfoBean>> fetchRoboNumberInfo(String author) {
        // The sub URL is read on each call, so a changed value applies to the next request.
        return mApiService.fetchRoboNumberInfo(CommonConfig.INSTANCE.getAdventureSubUrl(), author);
    }

    public Observable<BaseRrpBean<String>> requestDeleteFeed(long id) {
        return mApiService.requestDeleteFeed(CommonConfig.INSTANCE.getAdventureSubUrl(), id);
    }

    public Observable<BaseRrpBean<List<EnterTagBean>>> getHomeTagList() {
        return mApiService.getHomeTagList(CommonConfig.INSTANCE.getAdventureSubUrl());
    }

}

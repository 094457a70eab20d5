/*
 * Retrofit interface for the news endpoints. Each method returns an RxJava Observable that runs
 * the HTTP call when subscribed and emits the parsed response bean. Every path starts with a
 * subServer segment marked encoded, so Retrofit inserts it without escaping. For example, a
 * subServer of "api/mobile" gives "api/mobile/whitelist/news". The list, recommend and subscribe
 * calls all yield NewsInfoNetBean, so one observer can handle any of them. Subscription rules and
 * self-defined channel searches have their own beans.
 */
package com.calnetor.irr.gongyong.modules.news.personal;

import com.calnetor.irr.gongyong.modules.news.personal.bean.DefineRuleNetBean;
import com.calnetor.irr.gongyong.modules.news.personal.bean.NewsInfoNetBean;
import com.calnetor.irr.gongyong.modules.news.personal.bean.NewsSubscribeNetBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface NewsApiService {
    // 获取新闻列表
    @GET("{subServer}/whitelist/news")
    Observable<NewsInfoNetBean> sendGetNewsListRequest(
            @Path(value = "subServer", encoded = true) String subServer,
            @Query("type") String type,
            @Query("pageNow") int pageNow,
            @Query("pageSize") int pageSize,
            @Query("date") String date,
            @Query("classification") String classification,
            @Query("filterTag") String filterTag,
            @Query("ministry") String ministry,
            @Query("induName") String induName);

    // 获取推荐新闻列表
    @POST("{subServer}/whitelist/news/recommend")
    Observable<NewsInfoNetBean> fetchRecommendNewsRequest(
            @Path(value = "subServer", encoded = true) String subServer,
            @Body RequestBody body);

    // 获取订阅新闻列表
    @GET("{subServer}/whitelist/news/subscribe")
    Observable<NewsInfoNetBean> fetchSubscribeNewsRequest(
            @Path(value = "subServer", encoded = true) String subServer,
            @Query("input") String subscribe,
            @Query("pageNow") int pageNow,
            @Query("pageSize") int pageSize);

    /**
     * 订阅规则列表
     */
    @GET("{subServer}/newsSubscribeRule/list")
    Observable<NewsSubscribeNetBean> fetchNewsSubscribeRuleRequest(
            @Path(value = "subServer", encoded = true) String subServer);

    /**
     * 新增订阅规则
     *
     * @param jsonObj 规则JSON
     */

    @POST("{subServer}/newsSubscribeRules")
    Observable<NewsSubscribeNetBean> pushNewsSubscribeRuleRequest(
            @Path(value = "subServer", encoded = true) String subServer,
            @Body RequestBody jsonObj);

    /**
     * 搜索自定义频道
     *
     * @param input    搜索词
     * @param pageNow  当前页
     * @param pageSize 页面大小
     */
    @GET("{subServer}/whitelist/channel/selfDefined")
    Observable<DefineRuleNetBean> searchDefineRuleRequest(@Path(value = "subServer", encoded = true) String subServer,
                                                          @Query("input") String input,
                                                          @Query("pageNow") int pageNow,
                                                          @Query("pageSize") int pageSize);
}

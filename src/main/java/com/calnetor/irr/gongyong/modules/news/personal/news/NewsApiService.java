/*
 * Declares the Retrofit endpoints for the personal news screens, each returning an RxJava
 * Observable of the parsed response. Every path starts with a subServer segment passed with
 * encoded set, so a value containing slashes is inserted as is rather than escaped. Recommended
 * news is posted as a request body, while subscribed news, popular news and rule search are GET
 * queries with paging parameters.
 */
package com.calnetor.irr.gongyong.modules.news.personal.news;

import com.calnetor.bdb.rrp.common.pb.bean.ResultProto;
import com.calnetor.irr.gongyong.modules.news.personal.bean.DefineRuleNetBean;
import com.calnetor.irr.gongyong.modules.news.personal.bean.NewsInfoNetBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface NewsApiService {
    //推荐新闻
    @POST("{subServer}/whitelist/news/recommend")
    Observable<NewsInfoNetBean> fetchRecommendNewsRequest(@Path(value = "subServer", encoded = true) String subServer, @Body RequestBody param);

    //订阅新闻
    @GET("{subServer}/whitelist/news/subscribe")
    @Headers({"Cache-Control: public, max-stale=60"})
    Observable<NewsInfoNetBean> fetchSubscribeNewsRequest(@Path(value = "subServer", encoded = true) String subServer, @Query("input") String input, @Query("pageNow") int pageNow, @Query("pageSize") int pageSize);
    /**
     * Same path and parameters as the call above, but without the max-stale header that lets that
     * call accept a cached response up to 60 seconds stale.
     */
    @GET("{subServer}/whitelist/news/subscribe")
    Observable<NewsInfoNetBean> fetchSubscribeNewsRequestNoCache(@Path(value = "subServer", encoded = true) String subServer, @Query("input") String input, @Query("pageNow") int pageNow, @Query("pageSize") int pageSize);

    //热门新闻
    @GET("{subServer}/whitelist/newsPopularity")
    @Headers({"Accept:application/x-protobuf"})
    Observable<ResultProto.Result> getNewsPopularityList(@Path(value = "subServer", encoded = true) String subServer, @Query("clientDate") String date, @Query("pageNum") int pageNum);

    //搜索自定义规则
    @GET("{subServer}/whitelist/channel/selfDefined")
    Observable<DefineRuleNetBean> searchDefineRuleRequest(@Path(value = "subServer", encoded = true) String subServer, @Query("input") String input, @Query("pageNow") int pageNow, @Query("pageSize") int pageSize);
}

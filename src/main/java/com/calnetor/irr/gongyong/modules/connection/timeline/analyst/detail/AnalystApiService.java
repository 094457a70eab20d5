/*
 * Retrofit interface that declares the analyst endpoints, each returning an RxJava Observable.
 * Every method takes a subServer path prefix marked encoded, so Retrofit inserts it as given and
 * does not escape slashes in it. The profile lookup is parsed into AnalystNetBean. The search and
 * statement queries return the protobuf ResultProto.Result, and the follow and unfollow calls
 * return BaseNetBean.
 */
package com.calnetor.irr.gongyong.modules.connection.timeline.analyst.detail;

import com.calnetor.bdb.rrp.common.pb.bean.ResultProto;
import com.calnetor.common_cloud.webmail.bean.BaseNetBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface AnalystApiService {

    /**
     * Shared Accept header constant that every method in this interface adds.
     */
    String ACCEPT_JSON = "Accept:application/json";

    /**
     * max-age=86400 lets an HTTP cache reuse the profile response for up to 24 hours (86400
     * seconds).
     */
    @Headers({ACCEPT_JSON, "Cache-Control: public, max-age=86400"})
    @GET("{subServer}/whitelist/externalReport/author/{userId}")
    Observable<AnalystNetBean> getAnalystInfo(
            @Path(value = "subServer", encoded = true) String subServer,
            @Path("userId") String userId);

    /**
     * This method and the next two call the same searchInfo path and differ only in the query
     * parameters they add.
     */
    @Headers(ACCEPT_JSON)
    @GET("{subServer}/whitelist/searchInfo")
    Observable<ResultProto.Result> getAnalystResReportInfo(
            @Path(value = "subServer", encoded = true) String subServer,
            @Query("query") String query,
            @Query("type") String type,
            @Query("pageNow") int pageIndex,
            @Query("pageSize") int pageSize,
            @Query("autoAddHistory") boolean autoAddHistory);

    @Headers(ACCEPT_JSON)
    @GET("{subServer}/whitelist/searchInfo")
    Observable<ResultProto.Result> getAnalystNewsInfo(
            @Path(value = "subServer", encoded = true) String subServer,
            @Query("query") String query,
            @Query("type") String type,
            @Query("pageNow") int pageIndex,
            @Query("pageSize") int pageSize,
            @Query("sortField") String sortField);

    /**
     * Unlike the two search methods above, this one takes pageSize before pageNow, so callers must
     * pass the size first and the page index second.
     */
    @Headers(ACCEPT_JSON)
    @GET("{subServer}/whitelist/searchInfo")
    Observable<ResultProto.Result> getAnalystWechatInfo(
            @Path(value = "subServer", encoded = true) String subServer,
            @Query("query") String query,
            @Query("type") String type,
            @Query("siteName") String wxName,
            @Query("pageSize") int pageSize,
            @Query("pageNow") int pageNow,
            @Query("sortField") String sourceFiled);

    /**
     * Fetches statements for one author, filtered by sourceClassification and paged by pageSize
     * and pageNow.
     */
    @Headers(ACCEPT_JSON)
    @GET("{subServer}/whitelist/statement/getStatements")
    Observable<ResultProto.Result> getAnalystViewpointInfo(
            @Path(value = "subServer", encoded = true) String subServer,
            @Query("sourceClassification") String sourceClassification,
            @Query("authorId") String authorId,
            @Query("pageSize") int pageSize,
            @Query("pageNow") int pageNow);

    /**
     * The body is passed through as built by the caller; no converter serializes it.
     */
    @POST("{subServer}/account/attentToAAnalyst")
    @Headers({ACCEPT_JSON})
    Observable<BaseNetBean> sendAttentionAnalyst(
            @Path(value = "subServer", encoded = true) String subServer,
            @Body RequestBody requestBody);

    /**
     * The followed analyst's id travels in the path, and the request has no body.
     */
    @DELETE("{subServer}/account/unattentToAAnalyst/{id}")
    @Headers({ACCEPT_JSON})
    Observable<BaseNetBean> sendDeleteAttention(
            @Path(value = "subServer", encoded = true) String subServer,
            @Path("id") String userId);


}

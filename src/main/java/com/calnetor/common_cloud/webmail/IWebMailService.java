/*
 * Retrofit interface for the gateway's mail endpoints; each call returns an RxJava Observable that
 * sends the request when subscribed. The paths begin with a slash, so Retrofit resolves them from
 * the host root and ignores any path in the base URL.
 */
package com.calnetor.common_cloud.webmail;

import com.calnetor.common_cloud.webmail.bean.BaseNetBean;
import com.calnetor.common_cloud.webmail.bean.WebMailBean;
import com.calnetor.common_cloud.user.bean.CloudBaseBean;

import io.reactivex.Observable;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Field;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The mail service on the gateway.
 */
public interface IWebMailService {

    /**
     * pageNow and pageSize select the page; Retrofit leaves out any query parameter whose String
     * value is null.
     */
    @GET("/paas_message/webmail/list.json")
    Observable<WebMailBean> getWebMailList(@Query("pageNow") int page,
                                           @Query("pageSize") int pageSize,
                                           @Query("styles") String styles,
                                           @Query("status") String status,
                                           @Query("deviceId") String deviceId);

    /**
     * The count sits in CloudBaseBean's data and means something only when code is 0.
     */
    @GET("/paas_message/webmail/unread.json")
    Observable<CloudBaseBean<Integer>> getUnreadCount(@Query("styles") String styles,
                                                      @Query("deviceId") String deviceId);

    @FormUrlEncoded
    @POST("/paas_message/webmail/status.json")
    Observable<BaseNetBean> setAllStatus(@Field("style") String style,
                                         @Field("status") String status,
                                         @Field("deviceId") String deviceId);
}

/*
 * Retrofit interface for the help topics; the paths begin with a slash, so they resolve from the
 * gateway host's root, not from a path in the base URL.
 */
package com.calnetor.common_cloud.help;

import com.calnetor.common_cloud.help.bean.HelpDetailBean;
import com.calnetor.common_cloud.help.bean.HelpListBean;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The help pages service on the gateway.
 */
public interface IHelpService {

    @GET("/usermaster/whitelist/helps")
    Observable<HelpListBean> getHelpList(@Query("pageNow") int pageNow, @Query("pageSize") int pageSize);

    @GET("/usermaster/whitelist/help/{id}")
    Observable<HelpDetailBean> getHelpDetail(@Path("id") String helpId);
}

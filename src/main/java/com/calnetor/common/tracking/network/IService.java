/*
 * Retrofit declarations for the track backend: a JSON upload of logged events to a path relative
 * to the base URL, and a black list fetched from a caller-given full URL.
 */
package com.calnetor.common.tracking.network;

import com.calnetor.common.tracking.bean.BaseRrpBean;
import com.calnetor.common.tracking.bean.ResponseBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface IService {

    @Headers({"Accept:application/json", "Content-Type:application/json"})
    @POST("track/upload")
    Observable<ResponseBean> uploadLogRequest(@Body RequestBody body);

    @GET
    Observable<BaseRrpBean<String[]>> getTrackBlackList(@Url String url);
}

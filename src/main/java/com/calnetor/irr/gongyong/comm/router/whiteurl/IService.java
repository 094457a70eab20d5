package com.calnetor.irr.gongyong.comm.router.whiteurl;

import com.calnetor.iia.module_common.base.bean.BaseRrpBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * The gateway call for the addresses that open in the browser instead of the app.
 */
interface IService {

    @GET("{baseUrl}/whiteUrl/list")
    Observable<BaseRrpBean<List<WhiteUrlBean>>> getWhiteUrl(@Path(value = "baseUrl", encoded = true) String baseUrl);
}

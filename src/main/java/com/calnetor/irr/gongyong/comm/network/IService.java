/*
 * Retrofit endpoints for favorites: ask whether one object is a favorite, add one, delete one, and
 * page through a list of them. Each call returns an RxJava Observable, so nothing is sent until it
 * is subscribed. The first argument is inserted with encoded set to true, so slashes in it stay
 * unescaped and it can carry several path segments. The interface is package-private, so only code
 * in this package can call it.
 */
package com.calnetor.irr.gongyong.comm.network;

import com.calnetor.common_cloud.webmail.bean.BaseNetBean;
import com.calnetor.irr.gongyong.comm.beans.request.FavoriteRequestBean;
import com.calnetor.irr.gongyong.comm.beans.response.FavoriteBean;
import com.calnetor.irr.gongyong.comm.beans.response.FavoriteStatusBean;
import com.calnetor.irr.gongyong.comm.beans.response.ReportDataFavoriteListBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The favorites calls of the gateway, below the server part passed first.
 */
interface IService {

    /**
     * The type and objectId values fill the last two path segments of the URL.
     */
    @GET("{subServer}/mobile/isFavorite/{type}/{objectId}")
    Observable<FavoriteStatusBean> fetchSaveStatusByType(@Path(value = "subServer", encoded = true) String subServer,
                                                         @Path("type") int type, @Path("objectId") long objectId);

    /**
     * The request body is serialized by the converter of the Retrofit instance that creates this
     * service.
     */
    @POST("{subServer}/mobile/favorite")
    Observable<FavoriteBean> postFavoriteStatus(@Path(value = "subServer", encoded = true) String subServer,
                                                @Body FavoriteRequestBean bean);

    /**
     * Deletion is keyed by the same type and id pair in the path, and it answers a generic
     * BaseNetBean rather than a favorite.
     */
    @DELETE("{subServer}/mobile/favorite/{type}/{id}")
    Observable<BaseNetBean> deleteFavorite(@Path(value = "subServer", encoded = true) String subServer,
                                           @Path("type") int type, @Path("id") long id);

    /**
     * The page number is sent as a query parameter; nothing here checks where paging starts or
     * ends.
     */
    @GET("{subServer}/mobile/favorites/{type}")
    Observable<ReportDataFavoriteListBean> fetchFavoriteList(@Path(value = "subServer", encoded = true) String subServer,
                                                             @Path("type") int type, @Query("page") int page);
}

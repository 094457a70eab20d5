/*
 * Builds one Retrofit IService from the shared OkHttp client and the gateway base URL, and exposes
 * favorite calls for reading a favorite status, adding a favorite, deleting one and fetching a
 * page of favorites. Each call passes the adventure sub-URL from CommonConfig as its first
 * argument.
 */
package com.calnetor.irr.gongyong.comm.network;

import com.calnetor.common.net.RetrofitHelper;
import com.calnetor.iia.module_common.CommonClient;
import com.calnetor.iia.module_common.CommonConfig;
import com.calnetor.irr.gongyong.comm.beans.request.FavoriteRequestBean;
import com.calnetor.irr.gongyong.comm.beans.response.FavoriteBean;
import com.calnetor.irr.gongyong.comm.beans.response.FavoriteStatusBean;
import com.calnetor.irr.gongyong.comm.beans.response.ReportDataFavoriteListBean;
import com.calnetor.common_cloud.webmail.bean.BaseNetBean;

import io.reactivex.Observable;

import okhttp3.OkHttpClient;

public class Request {
    private final IService mApiService;

    public Request() {
        // This reuses the client held by CommonClient, so these calls go through the same OkHttp
        // instance as other requests that use it.
        OkHttpClient client = CommonClient.INSTANCE.getClient().getClient();
        mApiService = new RetrofitHelper(client,
                CommonConfig.INSTANCE.getGateWayBaseUrl())
                .build()
                .create(IService.class);
    }

    /**
     * 获取收藏状态
     */
    public Observable<FavoriteStatusBean> getSaveStatusByType(int type, long catalogVo) {
        return mApiService.fetchSaveStatusByType(CommonConfig.INSTANCE.getAdventureSubUrl(), type, catalogVo);
    }

    public Observable<FavoriteBean> postFavoriteRequest(int type, long objectId) {
        // The add call sends type and objectId in a FavoriteRequestBean body, while the other
        // calls pass their values as separate arguments.
        FavoriteRequestBean bean = new FavoriteRequestBean();
        bean.setType(type);
        bean.setObjectId(objectId);
        return mApiService.postFavoriteStatus(CommonConfig.INSTANCE.getAdventureSubUrl(), bean);
    }

    public Observable<BaseNetBean> deleteFavoriteRequest(int type, long id) {
        return mApiService.deleteFavorite(CommonConfig.INSTANCE.getAdventureSubUrl(), type, id);
    }

    /**
     * 获取收藏列表
     */

    public Observable<ReportDataFavoriteListBean> fetchFavoriteList(int type, int page) {
        return mApiService.fetchFavoriteList(CommonConfig.INSTANCE.getAdventureSubUrl(), type, page);
    }
}

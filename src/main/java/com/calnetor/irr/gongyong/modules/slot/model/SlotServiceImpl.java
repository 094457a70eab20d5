/*
 * Builds the slot data service that is reached through its route path. init creates the request
 * manager. getDefaultDataDetails turns the request into JSON with Gson, sends it as the body of
 * one service call and returns that call's Observable as it is. init must run first, because the
 * manager is created only there.
 */
package com.calnetor.irr.gongyong.modules.slot.model;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnetor.common_utils.parse.GsonUtils;
import com.calnetor.irr.gongyong.Config;
import com.calnetor.irr.gongyong.comm.model.network.AppService;
import com.calnetor.irr.gongyong.comm.model.network.JsonRequestManager;
import com.calnetor.irr.rrp_api.indic.ISlotService;
import com.calnetor.irr.rrp_api.indic.bean.DataListRequest;
import com.calnetor.irr.rrp_api.indic.bean.DataListResponse;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The slot service: the data of the indicators that a slot list shows, asked for in one request
 * whose body is the request as JSON.
 */
@Route(path = "/rrphome/data/slot/service")
public class SlotServiceImpl implements ISlotService {

    /**
     * Null until init runs, so getDefaultDataDetails needs init to have been called before it.
     */
    private JsonRequestManager<AppService> mRequestManager;

    @Override
    public void init(Context context) {
        mRequestManager = new JsonRequestManager<>(AppService.class);
    }

    @Override
    public Observable<DataListResponse> getDefaultDataDetails(DataListRequest request) {
        // The charset in the media type sets how OkHttp encodes the JSON text into bytes.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), GsonUtils.createGsonString(request));
        return mRequestManager.getService().getDefaultDataDetails(Config.ConfigUrlType.MOBILE.getUrl(), body);
    }
}

/*
 * Each call joins the adventure service's base address with a fixed path and hands the full
 * address to LimitUpClueService. It returns the Observable without subscribing, so the caller
 * picks threads and subscribes.
 */
package com.calnetor.iia.forecast.common;

import com.calnetor.iia.forecast.common.bean.response.LimitStocksBean;
import com.calnetor.iia.forecast.common.network.api.LimitUpClueService;
import com.calnetor.iia.module_common.CommonConfig;
import com.calnetor.iia.module_common.net.ApiServiceGenerator;
import com.calnetor.irr.rrp_api.base.BaseRoboBean;
import com.calnetor.irr.rrp_api.forecast.bean.UpDownLimitBean;

import io.reactivex.Observable;

/**
 * The market summary's requests: the day's limit-up and limit-down counts, and the board ratios.
 */
public class Request {

    /**
     * Created once per Request, when the instance is constructed.
     */
    private final LimitUpClueService mService = ApiServiceGenerator.INSTANCE.createService(LimitUpClueService.class);

    public Observable<BaseRoboBean<UpDownLimitBean>> fetchUpDownLimit() {
        return mService.fetchUpDownLimit(CommonConfig.INSTANCE.getAdventureSubUrl() + "/limitup/updown");
    }

    public Observable<BaseRoboBean<LimitStocksBean>> getLimitStocks() {
        return mService.fetchLimitStocks(CommonConfig.INSTANCE.getAdventureSubUrl() + "/limitup/ratio");
    }
}

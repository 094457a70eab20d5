/*
 * Declares, as an ARouter provider, the call that emits the robot's market forecast as an
 * Observable.
 */
package com.calnetor.iia.forecast_api.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.calnetor.iia.forecast_api.bean.MarketForecastBean;

import io.reactivex.Observable;

/**
 * The robot's market forecast.
 */
public interface IForecastService extends IProvider {
    Observable<MarketForecastBean> fetchMarketForecastV2();
}

package com.calnetor.iia.servicestock_api;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.calnetor.iia.servicestock_api.bean.TimeSharingBean;

import io.reactivex.Observable;

/**
 * Chart data of stocks and indexes.
 */
public interface IStockKlineService extends IProvider {
    /**
     * The time-sharing chart of an index, by its secid.
     */
    Observable<TimeSharingBean> getZhiShuTimeSharingDiagram(String secId);
}

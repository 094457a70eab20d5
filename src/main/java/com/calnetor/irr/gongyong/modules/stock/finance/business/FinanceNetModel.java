/*
 * Network model for the finance presenter. Each method calls the matching FinanceApiService
 * endpoint with the MOBILE config URL and the ticker, then wraps the call in an Observable through
 * the inherited observeJson.
 */
package com.calnetor.irr.gongyong.modules.stock.finance.business;

import com.calnetor.irr.gongyong.Config;
import com.calnetor.irr.gongyong.comm.mvp.BaseNetModel;
import com.calnetor.irr.gongyong.modules.stock.finance.network.FinanceApiService;
import com.calnetor.irr.gongyong.modules.stock.finance.network.bean.IndicBean;
import com.calnetor.irr.gongyong.modules.stock.finance.network.bean.PEBand;

import io.reactivex.Observable;

public class FinanceNetModel extends BaseNetModel<FinanceApiService> implements IContract.IModel {

    public FinanceNetModel(Class<FinanceApiService> financeApiServiceClass) {
        super(financeApiServiceClass);
    }

    @Override
    public Observable<IndicBean> getIndicData(String ticker) {
        return observeJson(mRequestManager.getService().getIndicData(Config.ConfigUrlType.MOBILE.getUrl(), ticker));
    }

    @Override
    public Observable<PEBand> getHistoryData(String ticker, String category, String period) {
        // Category and period are passed through unchanged as strings, in the order ticker,
        // category, period.
        return observeJson(mRequestManager.getService().getHistoryData(Config.ConfigUrlType.MOBILE.getUrl(),ticker, category, period));

    }
}

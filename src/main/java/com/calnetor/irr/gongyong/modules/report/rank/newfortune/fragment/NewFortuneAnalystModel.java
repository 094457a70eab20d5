/*
 * Fetches the analyst ranking and its year options from ResReportApiService, passing
 * CommonConfig's adventure sub-URL as the first argument of each call.
 */
package com.calnetor.irr.gongyong.modules.report.rank.newfortune.fragment;

import com.calnetor.iia.module_common.CommonConfig;
import com.calnetor.irr.gongyong.comm.mvp.BaseNetModel;
import com.calnetor.irr.gongyong.modules.report.main.ResReportApiService;
import com.calnetor.irr.gongyong.modules.report.rank.bean.net.NewFortuneAnalystBean;
import com.calnetor.irr.gongyong.modules.report.rank.bean.net.YearBean;

import io.reactivex.Observable;

public class NewFortuneAnalystModel extends BaseNetModel<ResReportApiService> implements IContract.IAnalystModel{

    public NewFortuneAnalystModel(Class<ResReportApiService> service) {
        super(service);
    }

    @Override
    public Observable<NewFortuneAnalystBean> getNewFortuneAnalystList(String year) {
        // The year string from the presenter is forwarded unchanged as the request parameter.
        return getService().getNewFortuneAnalystList(CommonConfig.INSTANCE.getAdventureSubUrl(), year);
    }

    @Override
    public Observable<YearBean> yearFilter() {
        // Passes true as the second argument; the organization model makes the same call with
        // false.
        return getService().yearFilter(CommonConfig.INSTANCE.getAdventureSubUrl(), true);
    }
}

/*
 * Fetches the organization ranking and its year options from ResReportApiService, passing
 * CommonConfig's adventure sub-URL as the first argument of each call.
 */
package com.calnetor.irr.gongyong.modules.report.rank.newfortune.fragment;

import com.calnetor.iia.module_common.CommonConfig;
import com.calnetor.irr.gongyong.comm.mvp.BaseNetModel;
import com.calnetor.irr.gongyong.modules.report.main.ResReportApiService;
import com.calnetor.irr.gongyong.modules.report.rank.bean.net.NewFortuneOrganizationBean;
import com.calnetor.irr.gongyong.modules.report.rank.bean.net.YearBean;

import io.reactivex.Observable;

public class NewFortuneOrganizationModel extends BaseNetModel<ResReportApiService> implements IContract.IOrganizationModel{

    public NewFortuneOrganizationModel(Class<ResReportApiService> service) {
        super(service);
    }

    @Override
    public Observable<NewFortuneOrganizationBean> getNewFortuneOrganizationList(String year) {
        // Forwards the year unchanged; threading and lifecycle are left to the caller, which
        // composes them onto the returned Observable.
        return getService().getNewFortuneOrganizationList(CommonConfig.INSTANCE.getAdventureSubUrl(), year);
    }

    @Override
    public Observable<YearBean> yearFilter() {
        // Same year-filter call as the analyst model, except that false is passed as the second
        // argument.
        return getService().yearFilter(CommonConfig.INSTANCE.getAdventureSubUrl(), false);
    }
}

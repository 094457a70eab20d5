/*
 * Issues the report organisation request. A fresh manager is made per call, the parameters are
 * read from stored preferences, and the call is handed to the shared request base with the mobile
 * base URL.
 */
package com.calnetor.irr.gongyong.modules.quanshang.manager;

import com.calnetor.baseapp.BaseApp;
import com.calnetor.baseapp.utils.SPUtils;
import com.calnetor.irr.gongyong.Config;
import com.calnetor.irr.gongyong.comm.model.network.AppService;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.comm.model.network.ProtoRequestManager;
import com.trello.rxlifecycle2.LifecycleProvider;

public class ResearchOrgManager extends ProtoRequestManager<AppService> {
    public ResearchOrgManager() {
        super(AppService.class);
    }

    public static ResearchOrgManager getManager() {
        return new ResearchOrgManager();
    }

    public void sendGetResearchOrgInfoRequest(NetCallBack callBack, NetCallBack.InitService initService) {

        // The parameter string comes from the preference key net_research_org_params and is "0"
        // when nothing has been stored.
        String params = (String) SPUtils.get(BaseApp.getInstance().getApplicationContext(), "net_research_org_params", "0");

        // The path, both callbacks, the built service call and a null lifecycle provider all go to
        // the base class start method together.
        start("/whitelist/v2/searchExReport", callBack, initService,
                getService().getResearchReportOrgInfo(Config.ConfigUrlType.MOBILE.getUrl(), params),
                (LifecycleProvider) null);
    }
}

/*
 * Sends the request for research organisation data through ProtoRequestManager. It passes along
 * the timestamp that ResearchOrgService saves after a successful download.
 */
package com.calnetor.irr.gongyong.modules.report.manager;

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

    /**
     * Returns a fresh instance on every call rather than a shared one.
     */
    public static ResearchOrgManager getManager() {
        return new ResearchOrgManager();
    }
    
    public void sendGetResearchOrgInfoRequest(NetCallBack listener, NetCallBack.InitService init) {
        // Falls back to "0" when no timestamp has been stored yet.
        Object timeObj = SPUtils.get(BaseApp.getInstance().getApplicationContext(), "net_research_org_params", "0");
        String timestamp = (String) timeObj;
        start("/whitelist/v2/searchExReport", listener, init,
                getService().getResearchReportOrgInfo(Config.ConfigUrlType.MOBILE.getUrl(), timestamp),
                (LifecycleProvider) null);
    }
}

/*
 * Builds help-list and help-detail requests through AppService against the MOBILE_MASTER base URL
 * and passes each, with its path, callbacks and lifecycle provider, to start.
 */
package com.calnetor.irr.gongyong.modules.help.model;

import com.calnetor.irr.gongyong.Config;
import com.calnetor.irr.gongyong.comm.model.network.AppService;
import com.calnetor.irr.gongyong.comm.model.network.JsonRequestManager;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.trello.rxlifecycle2.LifecycleProvider;

public class HelpManager extends JsonRequestManager<AppService> {

    /**
     * Page counter starting at 1; it only scales the list request's size.
     */
    private int mPageIndex = 1;

    public HelpManager() {
        super(AppService.class);
    }

    public int getPageIndex() {
        return mPageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.mPageIndex = pageIndex;
    }

    public void sendGetHelpList(NetCallBack netCallBack, NetCallBack.InitService initService, LifecycleProvider provider) {
        // Always requests page 1 with size mPageIndex*100, so index 3 fetches 300 items in one
        // call rather than the third page.
        start("/whitelist/helps",netCallBack,initService,
                getService().sendGetHelpList(Config.ConfigUrlType.MOBILE_MASTER.getUrl(), 1, mPageIndex*100),provider);
    }

    public void sendGetHelpDetail(NetCallBack netCallBack, NetCallBack.InitService initService, String helpid, LifecycleProvider provider) {
        start("/whitelist/help/",netCallBack,initService,
                getService().sendGetHelpDetail(Config.ConfigUrlType.MOBILE_MASTER.getUrl(),helpid),provider);
    }
}

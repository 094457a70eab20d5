/*
 * Starts paged remind and data-center requests through the AppService proxy that
 * ProtoRequestManager supplies, handing each prepared service call to start together with a path
 * string, the caller's callback, init hook and lifecycle provider. The two list methods choose the
 * service method by page number: page 1 uses the plain call and any later page uses the NoCache
 * variant.
 */
package com.calnetor.irr.gongyong.modules.slot.view.remind.manager;

import com.calnetor.irr.gongyong.Config;
import com.calnetor.irr.gongyong.comm.model.network.AppService;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.comm.model.network.ProtoRequestManager;
import com.trello.rxlifecycle2.LifecycleProvider;

public class MonitorRemindManager extends ProtoRequestManager<AppService> {

    public MonitorRemindManager(){
        super(AppService.class);
    }

    /**
     * Returns a fresh manager on every call, so no request state is shared between callers.
     */
    public static MonitorRemindManager getManager(){
        return new MonitorRemindManager();
    }

    /**
     * The pageNo check picks the service method: pageNo 1 calls requestLastMonthUpdate, while
     * pageNo 2 or any other value calls requestLastMonthUpdateNoCache with the same arguments.
     */
    public void requestLastMonthUpdate(NetCallBack netCallBack, NetCallBack.InitService initService, LifecycleProvider lifecycleProvider, int pageNo, int pageSize) {
        if (pageNo == 1) {
            start("/personalDataCenter/recent/indics",
                    netCallBack, initService,
                    getService().requestLastMonthUpdate(Config.ConfigUrlType.MOBILE.getUrl(),pageNo, pageSize),
                    lifecycleProvider);
        } else {
            start("/personalDataCenter/recent/indics",
                    netCallBack, initService,
                    getService().requestLastMonthUpdateNoCache(Config.ConfigUrlType.MOBILE.getUrl(),pageNo, pageSize),
                    lifecycleProvider);
        }
    }


    /**
     * Same paging rule as requestLastMonthUpdate, with tag forwarded unchanged; the else branch
     * has no braces and covers only the single start call.
     */
    public void requestUnusualActionRemind(NetCallBack netCallBack, NetCallBack.InitService initService, LifecycleProvider lifecycleProvider, String tag, int pageNo, int pageSize) {
        if (pageNo == 1) {
            start("/dataRemind/messages",
                    netCallBack, initService,
                    getService().requestUnusualActionRemind(Config.ConfigUrlType.MOBILE.getUrl(), tag, pageNo, pageSize),
                    lifecycleProvider);
        } else
            start("/dataRemind/messages",
                    netCallBack, initService,
                    getService().requestUnusualActionRemindNoCache(Config.ConfigUrlType.MOBILE.getUrl(), tag, pageNo, pageSize),
                    lifecycleProvider);
    }


    /**
     * Not paged, so it always uses one service call, and it passes start the same path string as
     * requestUnusualActionRemind.
     */
    public void setReadingActive(NetCallBack netCallBack, NetCallBack.InitService initService, LifecycleProvider lifecycleProvider, String tag) {
        start("/dataRemind/messages",
                netCallBack, initService,
                getService().setReadingActive(Config.ConfigUrlType.MOBILE.getUrl(),tag),
                lifecycleProvider);
    }

}

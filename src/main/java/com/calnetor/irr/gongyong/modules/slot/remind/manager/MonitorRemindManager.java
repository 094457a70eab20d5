/*
 * Sends the remind-related network requests through the service returned by getService() from the
 * ProtoRequestManager base. Each request passes CommonConfig.INSTANCE.getAdventureSubUrl() as its
 * first argument. Most methods hand the call to start together with a path label, the caller's
 * callback, the init service and a lifecycle provider. For the two paged lists, skip == 1 selects
 * the service method without NoCache in its name and every other page uses the NoCache variant.
 * getRecentUpdateData instead returns an Observable converted by protoBufToJsonFormat, so the
 * caller subscribes to it.
 */
package com.calnetor.irr.gongyong.modules.slot.remind.manager;

import com.calnetor.bdb.rrp.common.pb.bean.ResultProto;
import com.calnetor.iia.module_common.CommonConfig;
import com.calnetor.irr.gongyong.comm.model.network.AppService;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.comm.model.network.ProtoRequestManager;
import com.trello.rxlifecycle3.LifecycleProvider;

import io.reactivex.Observable;

public class MonitorRemindManager extends ProtoRequestManager<AppService> {

    public MonitorRemindManager() {
        super(AppService.class);
    }

    /**
     * Builds a new manager on every call, so callers never share an instance or any state it
     * holds.
     */
    public static MonitorRemindManager getManager() {
        return new MonitorRemindManager();
    }

    // 近期更新本插槽
    public void requestLastMonthUpdate(NetCallBack callback, NetCallBack.InitService iSer, LifecycleProvider lifeProvider, int skip, int pageSize) {
        // Only the first page (skip == 1) takes this branch, so skip values start at 1 here. For
        // example, skip 2 with pageSize 20 goes to requestLastMonthUpdateNoCache.
        if (skip == 1) {
            start("/personalDataCenter/recent/indics", callback, iSer,
                    getService().requestLastMonthUpdate(CommonConfig.INSTANCE.getAdventureSubUrl(), skip, pageSize), lifeProvider);
        } else {
            start("/personalDataCenter/recent/indics", callback, iSer,
                    getService().requestLastMonthUpdateNoCache(CommonConfig.INSTANCE.getAdventureSubUrl(), skip, pageSize), lifeProvider);
        }
    }

    // 近期指标update
    public Observable<ResultProto.Result> getRecentUpdateData(int skip, int pageSize) {
        // Always calls the NoCache variant, whatever skip is, and returns the converted stream
        // without calling start. Nothing runs until the caller subscribes.
        return protoBufToJsonFormat(getService().requestLastMonthUpdateNoCache(CommonConfig.INSTANCE.getAdventureSubUrl(), skip, pageSize));
    }

    // 异动消息提醒
    public void requestUnusualActionRemind(NetCallBack callback, NetCallBack.InitService iSer, LifecycleProvider lifeProvider, String domainId, int skip, int pageSize) {
        // Uses the same skip == 1 split as requestLastMonthUpdate. The extra domainId is passed
        // through unchanged to whichever service method is chosen.
        if (skip == 1) {
            start("/dataRemind/messages", callback, iSer,
                    getService().requestUnusualActionRemind(CommonConfig.INSTANCE.getAdventureSubUrl(), domainId, skip, pageSize), lifeProvider);
        } else {
            start("/dataRemind/messages", callback, iSer,
                    getService().requestUnusualActionRemindNoCache(CommonConfig.INSTANCE.getAdventureSubUrl(), domainId, skip, pageSize), lifeProvider);
        }
    }

    public void setReadingActive(NetCallBack callback, NetCallBack.InitService iSer, LifecycleProvider lifeProvider, String messageId) {
        // Passes start the same "/dataRemind/messages" label as requestUnusualActionRemind, but
        // the request itself is setReadingActive for a single messageId.
        start("/dataRemind/messages", callback, iSer, getService().setReadingActive(CommonConfig.INSTANCE.getAdventureSubUrl(), messageId), lifeProvider);
    }

}

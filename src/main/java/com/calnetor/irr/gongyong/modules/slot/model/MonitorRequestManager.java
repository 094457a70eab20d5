package com.calnetor.irr.gongyong.modules.slot.model;

import com.calnetor.irr.gongyong.Config;
import com.calnetor.irr.gongyong.comm.model.network.AppService;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.comm.model.network.ProtoRequestManager;
import com.trello.rxlifecycle2.LifecycleProvider;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The requests of the user's data center: the monitor groups (nodes), their slots, the slots'
 * related stocks, an indicator's data and the indicator sources. Bodies are JSON; each request is
 * handed to start with its path.
 */
public class MonitorRequestManager extends ProtoRequestManager<AppService> {

    private static final MediaType JSON = MediaType.parse("application/json; charset=UTF-8");

    public MonitorRequestManager() {
        super(AppService.class);
    }

    private static RequestBody body(String json) {
        return RequestBody.create(JSON, json);
    }

    /** The user's groups and the version of the group tree. */
    public void getNodes(NetCallBack callBack, NetCallBack.InitService service) {
        start("/personalDataCenter/nodes", callBack, service,
                getService().getDataCenterNodes(Config.ConfigUrlType.MOBILE.getUrl()), null);
    }

    /** Runs a change of the group tree (create, rename, delete, move); json names the change. */
    public void changeNodes(String action, String json, NetCallBack callBack, NetCallBack.InitService service) {
        start("/personalDataCenter/nodes/" + action, callBack, service,
                getService().changeDataCenterNodes(Config.ConfigUrlType.MOBILE.getUrl(), action, body(json)), null);
    }

    /** The slots of the group. */
    public void getSlots(long supervisorId, NetCallBack callBack, NetCallBack.InitService service) {
        start("/personalDataCenter/slots", callBack, service,
                getService().getDataCenterSlots(Config.ConfigUrlType.MOBILE.getUrl(), supervisorId), null);
    }

    /** One slot with its indicators. */
    public void getSlot(long slotId, NetCallBack callBack, NetCallBack.InitService service) {
        start("/personalDataCenter/slot", callBack, service,
                getService().getDataCenterSlot(Config.ConfigUrlType.MOBILE.getUrl(), slotId), null);
    }

    /** Runs a change of slots (add, save, delete, move); json names the change. */
    public void changeSlots(String action, String json, NetCallBack callBack, NetCallBack.InitService service) {
        start("/personalDataCenter/slots/" + action, callBack, service,
                getService().changeDataCenterSlots(Config.ConfigUrlType.MOBILE.getUrl(), action, body(json)), null);
    }

    /** The stocks related to the slot; with a ticker and action "add" or "delete" they change first. */
    public void slotStocks(String action, String slotId, String ticker, NetCallBack callBack, NetCallBack.InitService service) {
        start("/personalDataCenter/slot/stocks/" + action, callBack, service,
                getService().slotRelateStocks(Config.ConfigUrlType.MOBILE.getUrl(), action, slotId, ticker), null);
    }

    /** The data of the indicator between the dates. */
    public void getIndicDetail(String indicId, String beginDate, String endDate, NetCallBack callBack, NetCallBack.InitService service) {
        start("/whitelist/data", callBack, service,
                getService().getIndicDetail(Config.ConfigUrlType.MOBILE.getUrl(), indicId, beginDate, endDate), null);
    }

    /** One page of the indicators that match the keyword. */
    public void searchIndicators(String keyword, int pageNow, int pageSize, NetCallBack callBack, NetCallBack.InitService service,
                                 LifecycleProvider provider) {
        start("/whitelist/indicator/search", callBack, service,
                getService().searchIndicators(Config.ConfigUrlType.MOBILE.getUrl(), keyword, pageNow, pageSize), provider);
    }

    /** The indicators recommended to the user. */
    public void getRecommendIndicators(NetCallBack callBack, NetCallBack.InitService service, LifecycleProvider provider) {
        start("/whitelist/indicator/recommend", callBack, service,
                getService().getRecommendIndicators(Config.ConfigUrlType.MOBILE.getUrl()), provider);
    }

    /** The indicator sources and whether the user may see each. */
    public void getIndicatorSource(NetCallBack callBack, NetCallBack.InitService service, LifecycleProvider provider) {
        start("/personalDataCenter/indicator/sources", callBack, service,
                getService().getIndicatorSources(Config.ConfigUrlType.MOBILE.getUrl()), provider);
    }
}

/*
 * Sends two news requests through the inherited start(...) helper. Each call is built on the
 * AppService interface from getService() and aimed at the mobile base URL from Config. The
 * caller's callback, init hook and lifecycle provider are passed through unchanged.
 */
package com.calnetor.irr.gongyong.modules.news.subscription.model;

import android.content.Context;

import com.calnetor.irr.gongyong.Config;
import com.calnetor.irr.gongyong.comm.model.network.AppService;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.comm.model.network.ProtoRequestManager;
import com.calnetor.irr.gongyong.utils.GlobalUtil;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.HashMap;

public class SubscriptionManager extends ProtoRequestManager<AppService> {

    /**
     * The context argument is not used; only the service interface class goes to the parent.
     */
    public SubscriptionManager(Context context) {
        super(AppService.class);
    }

    public void getRecommendSubscriptionList(NetCallBack callBack, String name,
                                             NetCallBack.InitService initService, LifecycleProvider provider) {
        HashMap<String, String> param = new HashMap<>();
        // The "level" entry is added only for a non-empty name, so an empty or blank name sends an
        // empty parameter map.
        if (!GlobalUtil.checkStringEmpty(name)) {
            param.put("level", name);
        }
        start("/whitelist/news/indu/list", callBack, initService, getService().newsInduList(Config.ConfigUrlType.MOBILE.getUrl(), param), provider);
    }

    public void subscriptionSearch(NetCallBack callBack, String name, int page, int size,
                                   NetCallBack.InitService initService, LifecycleProvider provider) {
        // The name, page and size values go to the service call as given, with no checks here.
        start("/whitelist/channel/selfDefined", callBack, initService,
                getService().channelSelfDefined(Config.ConfigUrlType.MOBILE.getUrl(), name, page, size), provider);
    }
}

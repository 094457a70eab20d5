/*
 * Builds the subscription-rule HTTP calls on AppService against the mobile base URL from Config,
 * and runs each through the inherited start. Each call is tagged with an operation path and passes
 * the caller's NetCallBack and InitService, with no lifecycle provider.
 */
package com.calnetor.irr.gongyong.modules.news.subscription.model;

import com.calnetor.irr.gongyong.Config;
import com.calnetor.irr.gongyong.comm.model.network.AppService;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.comm.model.network.ProtoRequestManager;
import com.calnetor.irr.gongyong.utils.GlobalUtil;
import com.google.gson.JsonObject;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class NewsSubscriptionManager extends ProtoRequestManager<AppService>{

    public NewsSubscriptionManager() {
        super(AppService.class);
    }

    public void sendGetNewsSubscriptionListRequest(NetCallBack netCallBack, NetCallBack.InitService initService) {
        start("/newsSubscribeRule/list", netCallBack, initService,
                ((AppService) getService()).newsSubscriptionList(Config.ConfigUrlType.MOBILE.getUrl()), (LifecycleProvider) null);
    }

    public void sendCreateNewsSubscriptionRequest(String keywords, NetCallBack netCallBack, NetCallBack.InitService initService){
        JsonObject jsonObject = new JsonObject();
        // The create body is a JSON object with a single keywords property, sent as UTF-8 JSON.
        jsonObject.addProperty("keywords", keywords);
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=UTF-8"),
                jsonObject.toString());
        start("/newsSubscribeRule", netCallBack, initService,
                ((AppService) getService()).createNewMonitor(Config.ConfigUrlType.MOBILE.getUrl(), body), (LifecycleProvider) null);
    }

    public void sendDeleteNewsSubscriptionRequest(long id, NetCallBack netCallBack, NetCallBack.InitService initService) {
        // Delete uses the same operation path as create and identifies the rule by its server id.
        start("/newsSubscribeRule", netCallBack, initService,
                ((AppService) getService()).deleteSubscription(Config.ConfigUrlType.MOBILE.getUrl(), id), (LifecycleProvider) null);
    }

    public void sendMoveSubscriptionRequest(List<Long> ids, NetCallBack netCallBack, NetCallBack.InitService initService) {
        // The full id order is turned into one string by GlobalUtil.encodeListLongToString before
        // it is sent.
        start("/newsSubscribeRule/move", netCallBack, initService,
                ((AppService) getService()).moveSubscription(Config.ConfigUrlType.MOBILE.getUrl(), GlobalUtil.encodeListLongToString(ids)), (LifecycleProvider) null);
    }
}

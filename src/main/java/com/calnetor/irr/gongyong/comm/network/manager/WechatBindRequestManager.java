/*
 * Fetches WeChat binding data with two calls that take no request parameters, one for an id and
 * one for a code. Unlike the proto-based managers, this class extends JsonRequestManager. Each
 * call passes a fixed key path, the callback and the lifecycle provider to the inherited start.
 */
package com.calnetor.irr.gongyong.comm.network.manager;

import com.calnetor.irr.gongyong.Config;
import com.calnetor.irr.gongyong.comm.model.network.AppService;
import com.calnetor.irr.gongyong.comm.model.network.JsonRequestManager;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.trello.rxlifecycle2.LifecycleProvider;

/**
 * 获取WechatId
 */
public class WechatBindRequestManager extends JsonRequestManager<AppService> {
    public WechatBindRequestManager() {
        super(AppService.class);
    }

    public void getWeChatIdInfo(NetCallBack netCallBack, NetCallBack.InitService baseService, LifecycleProvider lifecycleProvider) {
        // Only the mobile base URL is sent; the callback gets the reply.
        start("/wechat/id", netCallBack, baseService, getService().getWeChatIdInfo(Config.ConfigUrlType.MOBILE.getUrl()), lifecycleProvider);
    }

    public void getWeChatCode(NetCallBack netCallBack, NetCallBack.InitService baseService, LifecycleProvider lifecycleProvider) {
        start("/wechat/code", netCallBack, baseService, getService().getWeChatCode(Config.ConfigUrlType.MOBILE.getUrl()), lifecycleProvider);
    }
}

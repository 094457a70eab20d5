package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.pm.PackageManager;

import com.tencent.mm.sdk.modelbase.BaseReq;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the old WeChat SDK's API factory. The API looks for the WeChat app as the SDK does;
 * handing a request over needs the app's own protocol, which this stand-in cannot speak, so
 * requests are kept and sendReq answers false, as the SDK does when WeChat cannot take them.
 */
public final class WXAPIFactory {

    static final String WECHAT_PACKAGE = "com.tencent.mm";

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        final Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return new IWXAPI() {
            private String registeredAppId = appId;
            private final List<BaseReq> unsent = new ArrayList<>();

            @Override
            public boolean registerApp(String id) {
                registeredAppId = id;
                return isWXAppInstalled();
            }

            @Override
            public boolean isWXAppInstalled() {
                try {
                    app.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
                    return true;
                } catch (PackageManager.NameNotFoundException e) {
                    return false;
                }
            }

            @Override
            public boolean sendReq(BaseReq req) {
                unsent.add(req);
                return false;
            }
        };
    }
}

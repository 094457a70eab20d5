/*
 * Stand-in for the Umeng share SDK's UMShareAPI (not served here). No share or sign-in client is
 * installed on this device, so none counts as installed, and results handed back are dropped.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.handler.UMWXHandler;

public class UMShareAPI {

    private static UMShareAPI sInstance;
    private final UMWXHandler mWXHandler = new UMWXHandler();

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA media) {
        return false;
    }

    public Object getHandler(SHARE_MEDIA media) {
        return media == SHARE_MEDIA.WEIXIN || media == SHARE_MEDIA.WEIXIN_CIRCLE ? mWXHandler : null;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}

/*
 * Sends events to Umeng through MobclickAgent. doUserRegister sends a sign-up event carrying the
 * user's principal name. trackClick turns a ClickTrackInfo into an event id plus optional name and
 * info attributes.
 */
package com.calnetor.common.tracking.umeng;

import android.content.Context;

import com.calnetor.common.tracking.bean.ClickTrackInfo;
import com.calnetor.common_cloud.user.User;
import com.calnetor.common_cloud.user.UserInfoManager;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands clicks (as C_module_page_click events) and the user's sign-up to Umeng analytics.
 */
public class Umeng {

    private final Context mContext;
    private final String mChannel;
    private final String mAppKey;
    private final boolean mIsDebug;

    public Umeng(Context context, boolean isDebug) {
        this(context, null, null, isDebug);
    }

    public Umeng(Context context, String channel, String umengAppKey, boolean isDebug) {
        // Keeping the application context avoids holding on to an Activity passed in.
        mContext = context.getApplicationContext();
        mChannel = channel;
        mAppKey = umengAppKey;
        mIsDebug = isDebug;
    }

    /** Reports the signed-in user's sign-up, as the "__register" event. */
    public void doUserRegister() {
        // Nothing is sent without a signed-in user.
        if (User.INSTANCE.isLogin()) {
            Map<String, String> map = new HashMap<>();
            map.put("userid", UserInfoManager.INSTANCE.getPrincipalName());
            MobclickAgent.onEvent(mContext, "__register", map);
        }
    }

    public void trackClick(ClickTrackInfo track) {
        // Example: module 3, page 5 and click 7 give the event id C_3_5_7.
        String eventId = "C_" + track.getModuleId() + "_" + track.getPageId() + "_" + track.getClickId();
        Map<String, String> map = new HashMap<>();
        // A null name or info is left out of the map rather than sent as a value.
        if (track.getName() != null) {
            map.put("name", track.getName());
        }
        if (track.getInfo() != null) {
            map.put("info", track.getInfo());
        }
        MobclickAgent.onEvent(mContext, eventId, map);
    }
}

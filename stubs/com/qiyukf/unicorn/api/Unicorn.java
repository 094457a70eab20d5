package com.qiyukf.unicorn.api;

import android.content.Context;

/**
 * Stand-in for the Qiyu (NetEase) customer-service SDK entry (not served). It keeps the options
 * and user it is handed; the chat needs Qiyu's server, which is out of reach here, so no session
 * opens and no message, hence no unread one, ever arrives.
 */
public final class Unicorn {

    private static String appKey;
    private static YSFOptions options;
    private static UnicornImageLoader imageLoader;
    private static YSFUserInfo userInfo;

    private Unicorn() {
    }

    public static boolean init(Context context, String key, YSFOptions ysfOptions, UnicornImageLoader loader) {
        appKey = key;
        options = ysfOptions;
        imageLoader = loader;
        return true;
    }

    public static boolean setUserInfo(YSFUserInfo info) {
        userInfo = info;
        return true;
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
    }

    public static int getUnreadCount() {
        return 0;
    }
}

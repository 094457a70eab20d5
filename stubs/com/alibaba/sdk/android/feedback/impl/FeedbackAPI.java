package com.alibaba.sdk.android.feedback.impl;

import com.alibaba.sdk.android.feedback.util.IUnreadCountCallback;

import org.json.JSONObject;

/**
 * Stand-in for the Aliyun feedback SDK (vendor repository, not served). It keeps the extra info
 * it is handed; the feedback page and the unread count need Aliyun's server, which is out of
 * reach here, so the page does not open and the count answers onError.
 */
public final class FeedbackAPI {

    /** The code the SDK gives when its server cannot be reached. */
    public static final int NETWORK_ERROR = -1;

    private static JSONObject appExtInfo;

    private FeedbackAPI() {
    }

    public static void setAppExtInfo(JSONObject info) {
        appExtInfo = info;
    }

    public static void openFeedbackActivity() {
    }

    public static void getFeedbackUnreadCount(IUnreadCountCallback callback) {
        callback.onError(NETWORK_ERROR, "cannot reach the feedback server");
    }
}

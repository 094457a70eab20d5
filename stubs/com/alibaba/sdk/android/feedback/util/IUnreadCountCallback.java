package com.alibaba.sdk.android.feedback.util;

/** Stand-in for the Aliyun feedback SDK's unread-count callback. */
public interface IUnreadCountCallback {
    void onSuccess(int count);

    void onError(int code, String message);
}

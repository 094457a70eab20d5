package cn.jiguang.verifysdk.d;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.VerifySDK;

/** Stand-in for a JVerification SDK internal: hands authorization page events to the app. */
public final class c {
    private c() {
    }

    public static void a(int cmd, String msg) {
        AuthPageEventListener listener = VerifySDK.getInstance().getAuthPageEventListener();
        if (listener != null) {
            listener.onEvent(cmd, msg);
        }
    }

    /** After the page has closed no more events go out. */
    public static void a(boolean closed) {
        if (closed) {
            VerifySDK.getInstance().clearAuthPageEventListener();
        }
    }
}

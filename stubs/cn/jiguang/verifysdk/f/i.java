package cn.jiguang.verifysdk.f;

import android.util.Log;

/** Stand-in for a JVerification SDK internal: its error log. */
public final class i {
    private i() {
    }

    public static void g(String tag, String msg) {
        Log.e(tag, msg);
    }
}

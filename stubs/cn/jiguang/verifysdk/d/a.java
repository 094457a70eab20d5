package cn.jiguang.verifysdk.d;

import android.app.Activity;
import android.util.Log;

import cn.jiguang.verifysdk.a_2;
import cn.jiguang.verifysdk.api.VerifySDK;

/** Stand-in for a JVerification SDK internal: the running login of one operator and its page. */
public class a {
    private final String operator;

    a(String operator) {
        this.operator = operator == null ? "" : operator;
    }

    /** Logs a result code of the page (6002 cancelled, 6003 page failed). */
    public void a(int code) {
        Log.i("VerifySDK", operator + " auth page result " + code);
    }

    public void a(Activity page) {
        if (page instanceof a_2) {
            VerifySDK.getInstance().setPage((a_2) page);
        }
    }

    /** The page is up. */
    public void c() {
        q.a_3.set(true);
        c.a(2, "login activity started.");
    }

    /** The page is gone. */
    public void d() {
        VerifySDK.getInstance().clearPage();
    }

    /** The login is over; no request is left pending offline. */
    public void b() {
    }
}

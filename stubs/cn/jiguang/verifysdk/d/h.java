package cn.jiguang.verifysdk.d;

import android.content.Context;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.VerifyListener;

/**
 * Stand-in for a JVerification SDK internal: the China Telecom token request. The operator's
 * server is out of reach, so it answers with the login failure code.
 */
public class h {
    private static h instance;

    public static synchronized h a(Context context) {
        if (instance == null) {
            instance = new h();
        }
        return instance;
    }

    public void a(VerifyListener listener) {
        listener.onResult(JVerificationInterface.CODE_LOGIN_FAILED, "network unreachable", "CT");
    }
}

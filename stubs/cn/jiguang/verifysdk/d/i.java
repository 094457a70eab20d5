package cn.jiguang.verifysdk.d;

import android.content.Context;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.VerifyListener;

/**
 * Stand-in for a JVerification SDK internal: the China Unicom token request with the app's id and
 * secret. The operator's server is out of reach, so it answers with the login failure code.
 */
public class i {
    private static i instance;

    public static synchronized i a(Context context) {
        if (instance == null) {
            instance = new i();
        }
        return instance;
    }

    public void a(String appId, String appSecret, VerifyListener listener) {
        listener.onResult(JVerificationInterface.CODE_LOGIN_FAILED, "network unreachable", "CU");
    }
}

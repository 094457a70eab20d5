package cn.jiguang.verifysdk.api;

import android.content.Context;

/**
 * Stand-in for the JVerification SDK's public entry (vendor SDK, not served). Pre-fetching the
 * number and fetching the login token both need the operators' servers, which are out of reach
 * here, so each request answers with the SDK's failure code; it never reports a login on its own.
 */
public final class JVerificationInterface {

    /** Pre-login failed: the operator could not be reached. */
    public static final int CODE_PRE_LOGIN_FAILED = 7001;
    /** Login failed: no token could be fetched. */
    public static final int CODE_LOGIN_FAILED = 6001;
    /** A login is already running. */
    public static final int CODE_LOGIN_RUNNING = 6004;

    private static final String NO_NETWORK = "network unreachable";

    private JVerificationInterface() {
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
        VerifySDK.getInstance().setCustomUIConfig(config);
    }

    /** Nothing is cached while no pre-login has succeeded. */
    public static void clearPreLoginCache() {
    }

    public static void preLogin(Context context, int timeout, PreLoginListener listener) {
        listener.onResult(CODE_PRE_LOGIN_FAILED, NO_NETWORK);
    }

    public static void preLogin(Context context, int timeout, PreLoginResultListener listener) {
        listener.onResult(CODE_PRE_LOGIN_FAILED, NO_NETWORK, null);
    }

    public static void loginAuth(Context context, LoginSettings settings, VerifyListener listener) {
        VerifySDK sdk = VerifySDK.getInstance();
        if (sdk.isLoginRunning.get()) {
            listener.onResult(CODE_LOGIN_RUNNING, "login is running", "");
            return;
        }
        sdk.settings = settings;
        listener.onResult(CODE_LOGIN_FAILED, NO_NETWORK, "");
    }

    public static void loginAuth(Context context, LoginSettings settings, LoginAuthListener listener) {
        loginAuth(context, settings, (code, content, operator) -> listener.onResult(code, content, operator, null));
    }

    /** Closes the open authorization page, if any. */
    public static void dismissLoginAuthActivity() {
        VerifySDK sdk = VerifySDK.getInstance();
        if (sdk.page != null) {
            sdk.page.close(true, null);
        }
    }
}

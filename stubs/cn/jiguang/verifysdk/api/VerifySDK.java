package cn.jiguang.verifysdk.api;

import java.util.concurrent.atomic.AtomicBoolean;

import cn.jiguang.verifysdk.a_2;

/**
 * Stand-in for the JVerification SDK's core (vendor SDK, not served): it keeps the page look, the
 * login settings and listener of the running request, and the open authorization page.
 */
public class VerifySDK {

    private static final VerifySDK INSTANCE = new VerifySDK();

    public final AtomicBoolean isLoginRunning = new AtomicBoolean(false);

    private JVerifyUIConfig uiConfig;
    LoginSettings settings;
    a_2 page;

    public static VerifySDK getInstance() {
        return INSTANCE;
    }

    /** The look set by the app, or the SDK's default one. */
    public synchronized JVerifyUIConfig getCustomUIConfig(int orientation) {
        if (uiConfig == null) {
            uiConfig = new JVerifyUIConfig.Builder().build();
        }
        return uiConfig;
    }

    synchronized void setCustomUIConfig(JVerifyUIConfig config) {
        uiConfig = config;
    }

    /** Drops the look once its page has closed, unless a newer one was set meanwhile. */
    public synchronized void releaseUIConfig(long createTime) {
        if (uiConfig != null && uiConfig.getCreateTime() == createTime) {
            uiConfig = null;
        }
    }

    public AuthPageEventListener getAuthPageEventListener() {
        return settings == null ? null : settings.getAuthPageEventListener();
    }

    public void clearAuthPageEventListener() {
        settings = null;
    }

    public void setPage(a_2 page) {
        this.page = page;
    }

    public void clearPage() {
        page = null;
    }
}

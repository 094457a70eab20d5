package cn.udesk;

import android.content.Context;

import cn.udesk.config.UdeskConfig;

/**
 * Stand-in for the Udesk customer-service SDK entry point (vendor SDK, not served by any registry).
 * It keeps the keys and the last chat request it is handed; with no Udesk server to reach, no
 * chat session opens.
 */
public class UdeskSDKManager {

    private static final UdeskSDKManager INSTANCE = new UdeskSDKManager();

    private String domain;
    private String appKey;
    private String appId;
    private UdeskConfig udeskConfig;
    private String sdkToken;
    private int helperRequests;

    public static UdeskSDKManager getInstance() {
        return INSTANCE;
    }

    public void initApiKey(Context context, String domain, String appKey, String appId) {
        this.domain = domain;
        this.appKey = appKey;
        this.appId = appId;
    }

    /** Records the chat request; the config stays readable through getUdeskConfig. */
    public void entryChat(Context context, UdeskConfig config, String sdkToken) {
        this.udeskConfig = config;
        this.sdkToken = sdkToken;
    }

    /** The help centre needs the server; the request is only counted. */
    public void toLanuchHelperAcitivty(Context context, UdeskConfig config) {
        helperRequests++;
    }

    public UdeskConfig getUdeskConfig() {
        return udeskConfig;
    }
}

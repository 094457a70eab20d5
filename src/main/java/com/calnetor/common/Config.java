/*
 * Resolves the app and gateway base addresses from the current Environment type through the
 * singleton INSTANCE, and returns the fixed app id and select values. Only the gateway address can
 * be overridden at runtime, through setGateWayBaseUrl; the app address always follows the
 * environment.
 */
package com.calnetor.common;

import com.calnetor.baseapp.model.network.Environment;

/**
 * 提供在代码中使用的统一接口
 */
public enum Config {
    INSTANCE;

    /**
     * The QA and STG constants hold the same value, so those two environment types resolve to one
     * host and only PRD differs.
     */
    private static final String APP_URL_QA = "https://app.service-stg.example";
    private static final String APP_URL_STG = "https://app.service-stg.example";
    private static final String APP_URL_PRD = "https://app.service.example";

    private static final String GW_URL_QA = "https://gw.service-stg.example";
    private static final String GW_URL_STG = "https://gw.service-stg.example";
    private static final String GW_URL_PRD = "https://gw.service.example";

    private String mAppId = "YOUR_APP_ID";
    private String mAppSelect = "YOUR_APP_SECRET";

    /**
     * The gateway address when it is set (a server on this machine, say); else the environment's.
     */
    private String mGateWayBaseUrl;

    /**
     * Passing null or an empty string clears the override, because getGateWayBaseUrl then falls
     * back to the environment switch.
     */
    public void setGateWayBaseUrl(String gateWayBaseUrl) {
        mGateWayBaseUrl = gateWayBaseUrl;
    }

    public String getGateWayBaseUrl() {
        if (mGateWayBaseUrl != null && !mGateWayBaseUrl.isEmpty()) {
            return mGateWayBaseUrl;
        }
        String gwUrl;
        // The environment type is read on each call and not cached here, so the address follows
        // whatever type Environment reports at that moment.
        switch (Environment.INSTANCE.getType()) {
            case QA:
                gwUrl = GW_URL_QA;
                break;
            case STG:
                gwUrl = GW_URL_STG;
                break;
            case PRD:
                gwUrl = GW_URL_PRD;
                break;
            default:
                //未知情况统一执行灰度环境
                gwUrl = GW_URL_STG;
                break;
        }
        return gwUrl;
    }

    /**
     * Uses the same mapping as getGateWayBaseUrl but has no override field.
     */
    public String getAppBaseUrl() {
        String baseUrl;
        switch (Environment.INSTANCE.getType()) {
            case QA:
                baseUrl = APP_URL_QA;
                break;
            case STG:
                baseUrl = APP_URL_STG;
                break;
            case PRD:
                baseUrl = APP_URL_PRD;
                break;
            default:
                //未知情况统一执行灰度环境
                baseUrl = APP_URL_STG;
                break;
        }
        return baseUrl;
    }

    public String getAppId() {
        return mAppId;
    }

    public String getAppSelect() {
        return mAppSelect;
    }
}

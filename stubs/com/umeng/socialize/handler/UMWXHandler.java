/*
 * Stand-in for the Umeng share SDK's WeChat handler (not served here). The WeChat client is a
 * sign-in service of another company that is not on this device: the client counts as not
 * installed and no request it is handed gets through.
 */
package com.umeng.socialize.handler;

import java.util.ArrayList;
import java.util.List;

public class UMWXHandler {

    /** The WeChat API as the handler hands it out: takes a request, reports whether it was sent. */
    public static class WXApi {
        /** Requests handed over, oldest first. */
        public final List<Object> requests = new ArrayList<>();

        public boolean sendReq(Object req) {
            requests.add(req);
            return false;
        }
    }

    private final WXApi mApi = new WXApi();

    public boolean isClientInstalled() {
        return false;
    }

    public WXApi getWXApi() {
        return mApi;
    }
}

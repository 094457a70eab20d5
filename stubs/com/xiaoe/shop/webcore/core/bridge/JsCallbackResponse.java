// Stand-in for the XiaoE shop SDK (com.xiaoe.shop.webcore, not served by a registry): what a
// shop page sends through the JS bridge.
package com.xiaoe.shop.webcore.core.bridge;

public class JsCallbackResponse {
    public final String responseData;

    public JsCallbackResponse(String responseData) {
        this.responseData = responseData;
    }
}

// Stand-in for the XiaoE shop SDK (com.xiaoe.shop.webcore, not served by a registry): receives
// the shop page's bridge calls (1 share, 4 title).
package com.xiaoe.shop.webcore.core.bridge;

public interface JsBridgeListener {
    void onJsInteract(int actionType, JsCallbackResponse response);
}

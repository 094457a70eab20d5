package com.tencent.mm.sdk.modelbiz;

import com.tencent.mm.sdk.modelbase.BaseReq;

/** Stand-in for the old WeChat SDK's subscribe-message request (package com.tencent.mm.sdk, not served). */
public class SubscribeMessage {

    public static class Req extends BaseReq {
        public int scene;
        public String templateID;
        public String reserved;
    }
}

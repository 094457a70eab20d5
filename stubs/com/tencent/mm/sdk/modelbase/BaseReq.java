package com.tencent.mm.sdk.modelbase;

/** Stand-in for the old WeChat SDK's request base (package com.tencent.mm.sdk, not served). */
public abstract class BaseReq {
    public String transaction;
}

package com.tencent.mm.sdk.modelmsg;

/** Stand-in for the old WeChat SDK's web page media. */
public class WXWebpageObject implements WXMediaMessage.IMediaObject {
    public final String webpageUrl;

    public WXWebpageObject(String webpageUrl) {
        this.webpageUrl = webpageUrl;
    }
}

package com.tencent.mm.sdk.modelmsg;

/** Stand-in for the old WeChat SDK's mini program card: its id, page path, fallback page and version type. */
public class WXMiniProgramObject implements WXMediaMessage.IMediaObject {
    public String webpageUrl;
    public String userName;
    public String path;
    public int miniprogramType;
}

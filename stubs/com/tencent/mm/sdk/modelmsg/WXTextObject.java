package com.tencent.mm.sdk.modelmsg;

/** Stand-in for the old WeChat SDK's text media. */
public class WXTextObject implements WXMediaMessage.IMediaObject {
    public final String text;

    public WXTextObject(String text) {
        this.text = text;
    }
}

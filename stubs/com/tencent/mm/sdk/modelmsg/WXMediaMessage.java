package com.tencent.mm.sdk.modelmsg;

/** Stand-in for the old WeChat SDK's message: title, description, thumbnail bytes and the media. */
public class WXMediaMessage {

    /** Stand-in for the SDK's media part of a message. */
    public interface IMediaObject {
    }

    public String title;
    public String description;
    public byte[] thumbData;
    public IMediaObject mediaObject;

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }
}

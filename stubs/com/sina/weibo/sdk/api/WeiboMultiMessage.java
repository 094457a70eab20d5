package com.sina.weibo.sdk.api;

/** Stand-in for the Weibo 4.x SDK's message to share: text, image and media parts. */
public class WeiboMultiMessage {
    public TextObject textObject;
    public ImageObject imageObject;
    public BaseMediaObject mediaObject;
}

package com.sina.weibo.sdk.api;

/** Stand-in for the Weibo 4.x SDK's shared text. */
public class TextObject {
    public String text;
}

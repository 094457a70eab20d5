package com.sina.weibo.sdk.api;

/** Stand-in for the Weibo 4.x SDK's shared web page. */
public class WebpageObject extends BaseMediaObject {
}

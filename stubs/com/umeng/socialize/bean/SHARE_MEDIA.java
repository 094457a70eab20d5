/*
 * Stand-in for the Umeng share SDK's SHARE_MEDIA (not served here): the share targets the code
 * names.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE
}

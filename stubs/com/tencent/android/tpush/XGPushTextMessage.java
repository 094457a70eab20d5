/*
 * Unlike the XG class, this has no title field and no getContent getter.
 */
package com.tencent.android.tpush;

/** Stand-in for the XG push SDK's pass-through message. */
public class XGPushTextMessage {
    private final String content;
    private final String customContent;

    public XGPushTextMessage(String content, String customContent) {
        this.content = content;
        this.customContent = customContent;
    }

    public String getCustomContent() {
        return customContent;
    }

    @Override
    public String toString() {
        return "XGPushTextMessage [content=" + content + ", customContent=" + customContent + "]";
    }
}

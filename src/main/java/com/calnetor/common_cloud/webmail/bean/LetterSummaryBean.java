package com.calnetor.common_cloud.webmail.bean;

/**
 * The summary of one kind of mail: its style, the newest subject and time, and how many are
 * unread.
 */
public class LetterSummaryBean {

    private String style;
    private String subject;
    private long receiveTimestamp;
    private int unreadCount;

    public String getStyle() {
        return style;
    }

    public String getSubject() {
        return subject;
    }

    public long getReceiveTimestamp() {
        return receiveTimestamp;
    }

    public int getUnreadCount() {
        return unreadCount;
    }
}

package com.calnetor.irr.my.notification.main;

/**
 * The message types of the notification centre: the title of each list and the web-mail style
 * its messages are filed under on the server (the "notifyStyle" a route carries).
 */
public enum MyNotifyCellEnum {
    ACTIVITY_NOTICE_CELL("活动提醒", "ACTIVITY_REMIND"),
    IMPORTANT_7X24_CELL("今日影响市场重大事件", "IMPORTANT_7X24"),
    INDU_ROTATE_CELL("行业轮动", "INDU_ROTATE"),
    SELECTED_REPORT_REPORT_CELL("精选研报", "SELECTED_REPORT"),
    SELFSTOCK_CELL("机器人盯盘", "SELFSTOCK"),
    DATA_REMIND_CELL("数据推送提醒", "DATA_REMIND"),
    CALENDAR_REMIND_CELL("日历提醒", "CALENDAR_REMIND"),
    SYSTEM_CELL("系统通知", "SYSTEM");

    /** Every style, comma separated, as the unread-count request takes them. */
    public static final String allNoticeStyles;

    static {
        StringBuilder styles = new StringBuilder();
        for (MyNotifyCellEnum e : values()) {
            if (styles.length() > 0) styles.append(',');
            styles.append(e.style);
        }
        allNoticeStyles = styles.toString();
    }

    private final String notifyName;
    private final String style;

    MyNotifyCellEnum(String notifyName, String style) {
        this.notifyName = notifyName;
        this.style = style;
    }

    public String getNotifyName() {
        return notifyName;
    }

    public String getStyle() {
        return style;
    }

    /** The type filed under this style, or null. */
    public static MyNotifyCellEnum obtainEnum(String style) {
        for (MyNotifyCellEnum e : values()) {
            if (e.style.equals(style)) return e;
        }
        return null;
    }
}

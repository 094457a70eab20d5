package com.calnetor.common_view.widget.notice;

/**
 * One line of an AutoScrollNoticeView: its title and the object it stands for.
 */
public class NoticeEntity {

    private final String title;
    private final Object data;

    public NoticeEntity(String title, Object data) {
        this.title = title;
        this.data = data;
    }

    public String getTitle() {
        return title;
    }

    public Object getData() {
        return data;
    }
}

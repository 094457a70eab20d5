/*
 * List cell for one announcement that keeps the announcement's id and raw title alongside the span
 * list inherited from the base cell.
 */
package com.calnetor.irr.gongyong.modules.news.announcement;

import com.calnetor.baseapp.view.holder.bean.StringSpanBean;

class CellBean extends com.calnetor.baseapp.view.holder.bean.CellBean<StringSpanBean> {
    private final long announceID;
    private final String title;

    CellBean(long announceID, String title) {
        this.announceID = announceID;
        this.title = title;
    }

    String getTitle() {
        return title;
    }

    long getAnnounceID() {
        return announceID;
    }
}

package com.calnetor.iia.announce.event.common.event.bean;

import com.calnetor.iia.announce.event.common.event.ECellType;

/**
 * One row of an event list: its data (a title, or the group's events), the row kind, the event
 * category and whether the title links to more.
 */
public class CellBean {

    private final Object data;
    private final ECellType cellType;
    private final int eventType;
    private final boolean hasMore;

    public CellBean(Object data, ECellType cellType, int eventType) {
        this(data, cellType, eventType, false);
    }

    public CellBean(Object data, ECellType cellType, int eventType, boolean hasMore) {
        this.data = data;
        this.cellType = cellType;
        this.eventType = eventType;
        this.hasMore = hasMore;
    }

    public Object getData() {
        return data;
    }

    public ECellType getCellType() {
        return cellType;
    }

    public int getEventType() {
        return eventType;
    }

    public boolean isHasMore() {
        return hasMore;
    }
}

/*
 * Holds one event row: the stock it concerns, its type and text, the announcement it points to and
 * its place in the list, each through a plain getter and setter. Nothing here sorts or checks the
 * values; sequence, timeStamp and lastPosition are only stored for whoever orders and draws the
 * list.
 */
package com.calnetor.irr.gongyong.modules.home.model.bean;

import com.calnetor.irr.gongyong.modules.home.base.model.IBoxModelInterfaces;

/**
 * An event of the user's stocks (forecast, additional issue, dividend ...) on the home page; sequence and timeStamp order the list, lastPosition marks its last row.
 */
public class AnnouncementEventBean extends IBoxModelInterfaces.BaseClickCellBean {
    /**
     * An int, so an unset sequence reads 0, like an unset timeStamp.
     */
    private int sequence;
    private long timeStamp;
    private long stockId;
    private String stockName;
    /**
     * eventType is a free string, not an enum, so any value the source sends is kept as is.
     */
    private String eventType;
    private String eventDesc;
    private String contentDetail;
    private String announcementId;
    /**
     * False until setLastPosition(true) is called; the bean does not work it out from the list.
     */
    private boolean lastPosition;

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public long getStockId() {
        return stockId;
    }

    public void setStockId(long stockId) {
        this.stockId = stockId;
    }

    public String getStockName() {
        return stockName;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getEventDesc() {
        return eventDesc;
    }

    public void setEventDesc(String eventDesc) {
        this.eventDesc = eventDesc;
    }

    public String getContentDetail() {
        return contentDetail;
    }

    public void setContentDetail(String contentDetail) {
        this.contentDetail = contentDetail;
    }

    public String getAnnouncementId() {
        return announcementId;
    }

    public void setAnnouncementId(String announcementId) {
        this.announcementId = announcementId;
    }

    public boolean isLastPosition() {
        return lastPosition;
    }

    public void setLastPosition(boolean lastPosition) {
        this.lastPosition = lastPosition;
    }
}

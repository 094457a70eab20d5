/*
 * Row model for the future calendar table: a fixed row type plus an optional content bean. The
 * card fills the content for a header that has a date range and for each event row. Loading and
 * empty rows, and the header when there are no events, keep the content null.
 */
package com.calnetor.iia.paper.morning.main.calendar;

/**
 * 未来日历事件表的一行：类型，以及表头（日期区间）或事件行（日期、股票、事件）的内容。
 */
public class FutureCalendarCellViewBean {

    /**
     * Fixed at construction; only the content can change afterwards.
     */
    private final ECalendarCellType mType;
    private ContentBean mContentBean;

    public FutureCalendarCellViewBean(ECalendarCellType type) {
        mType = type;
    }

    public ECalendarCellType getType() {
        return mType;
    }

    public ContentBean getContentBean() {
        return mContentBean;
    }

    public void setContentBean(ContentBean contentBean) {
        mContentBean = contentBean;
    }

    /**
     * The header uses only dateText, holding "begin - end"; event rows fill all four fields.
     */
    public static class ContentBean {
        private String dateText;
        private String stockName;
        private String ticker;
        private String eventName;

        public String getDateText() {
            return dateText;
        }

        public void setDateText(String dateText) {
            this.dateText = dateText;
        }

        public String getStockName() {
            return stockName;
        }

        public void setStockName(String stockName) {
            this.stockName = stockName;
        }

        public String getTicker() {
            return ticker;
        }

        public void setTicker(String ticker) {
            this.ticker = ticker;
        }

        public String getEventName() {
            return eventName;
        }

        public void setEventName(String eventName) {
            this.eventName = eventName;
        }
    }
}

package com.calnetor.irr.gongyong.modules.calendar;

/**
 * Calendar names shared by the calendar requests.
 */
public final class CalendarDataManager {

    private CalendarDataManager() {
    }

    /** The kind of an IPO event, sent by its name with the IPO detail request. */
    public enum ECalendarEventCategory {
        IPO,
        IPOONLINE,
        IPOOFFLINE
    }
}

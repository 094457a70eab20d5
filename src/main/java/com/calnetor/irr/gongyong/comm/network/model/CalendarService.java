/*
 * Holds calendar response data as a BaseNetModel subclass: available dates, a page of calendar
 * events, a single event, a search result detail and an event filter. Each value is exposed
 * through a getter. The class declares no constructor or setters, so each getter returns whatever
 * its field holds, which is null until it is assigned.
 */
package com.calnetor.irr.gongyong.comm.network.model;

import com.calnetor.bdb.rrp.common.pb.bean.CalendarEventProto;
import com.calnetor.bdb.rrp.common.pb.bean.SearchResultDetailProto;
import com.calnetor.irr.gongyong.comm.model.network.BaseNetModel;

import java.util.ArrayList;
import java.util.List;

public class CalendarService extends BaseNetModel{
    private CalendarEventProto.AvailableDates mAvailableDates;
    private CalendarEventProto.CalendarEventPage mCalendarEventPage;
    private CalendarEventProto.CalendarEvent mCalendarEvent;
    private SearchResultDetailProto.SearchResultDetail mSearchResultDetail;
    private CalendarEventProto.CalendarEventFilter mCalendarEventFilter;

    public CalendarEventProto.AvailableDates getAvailableDates() {
        return mAvailableDates;
    }

    public CalendarEventProto.CalendarEventPage getCalendarEventPage() {
        return mCalendarEventPage;
    }

    public CalendarEventProto.CalendarEvent getCalendarEvent() {
        return mCalendarEvent;
    }

    /**
     * Unlike the other getters, this one never returns null for a missing detail. When
     * mSearchResultDetail is null it builds a new empty ArrayList on every call. Otherwise it
     * returns the news result list that the detail object supplies.
     */
    public List<SearchResultDetailProto.InfoNewsSearchResult> getNewsSearchResultList() {
        List<SearchResultDetailProto.InfoNewsSearchResult> newsSearchResultList =
                mSearchResultDetail != null ? mSearchResultDetail.getInfoNewsSearchResultList() : new ArrayList<>();
        return newsSearchResultList;
    }

    public CalendarEventProto.CalendarEventFilter getCalendarEventFilter() {
        return mCalendarEventFilter;
    }
}

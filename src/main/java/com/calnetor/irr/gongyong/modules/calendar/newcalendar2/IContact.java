package com.calnetor.irr.gongyong.modules.calendar.newcalendar2;

import com.calnetor.baseapp.contract.IStringBeanListContract;

/**
 * Contract of the calendar screen's tabs: each tab is a list page of calendar events, and the
 * screen redraws the week strip's blue points when a tab has loaded them.
 */
public interface IContact {

    interface IView extends IStringBeanListContract.IStringBeanListView<CalendarCellBean> {
    }

    interface IActivity {
        /** The current tab has new blue-point data; the week strip redraws its points. */
        void refreshBluePoint();
    }
}

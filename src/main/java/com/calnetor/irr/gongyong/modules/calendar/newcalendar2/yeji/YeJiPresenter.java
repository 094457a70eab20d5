/*
 * Turns each loaded page of report-tab events into rows of two strings, the event name and then
 * its publish date. It passes them with the page's total to the base presenter's paging and sets
 * the returned list on the view. Requests and the private-pool switch come from
 * BaseCalenderPresenter.
 */
package com.calnetor.irr.gongyong.modules.calendar.newcalendar2.yeji;

import android.content.Context;

import com.calnetor.bdb.rrp.common.pb.bean.CalendarEventProto;
import com.calnetor.irr.gongyong.comm.view.holder.bean.StringBean;
import com.calnetor.irr.gongyong.modules.calendar.newcalendar2.BaseCalenderPresenter;
import com.calnetor.irr.gongyong.modules.calendar.newcalendar2.CalendarCellBean;
import com.calnetor.irr.gongyong.modules.calendar.newcalendar2.IContact;

import java.util.ArrayList;
import java.util.List;

/**
 * Report tab: each row shows the company, the report name and its publish date.
 */
class YeJiPresenter extends BaseCalenderPresenter {

    YeJiPresenter(Context context, IContact.IView view, String types, Object lifecycleProvider) {
        super(context, view, types, lifecycleProvider);
    }

    @Override
    protected void refreshListView(CalendarEventProto.CalendarEventPage eventPage) {
        List<CalendarCellBean> cells = new ArrayList<>();
        for (CalendarEventProto.CalendarEvent event : eventPage.getCalendarEventsList()) {
            CalendarCellBean cell = new CalendarCellBean(event);
            List<StringBean> list = new ArrayList<>();
            // Row order is name first, publish date second, each taken straight from the proto.
            list.add(new StringBean(event.getName()));
            list.add(new StringBean(event.getPublishDate()));
            cell.setList(list);
            cells.add(cell);
        }
        // An empty page still goes through onSuccess, with no cells and the page's total.
        mView.setList(onSuccess(mView.getList(), cells, eventPage.getTotal()));
    }
}

/*
 * Turns each loaded page of IPO-tab events into rows of four strings. Each row is one
 * CalendarCellBean. The rows go to the base presenter's paging together with the page's total, and
 * the list that paging returns replaces the view's list. What one cell shows depends on which of
 * the three IPO event kinds the proto carries. Requests, filters and blue points all come from
 * BaseCalenderPresenter.
 */
package com.calnetor.irr.gongyong.modules.calendar.newcalendar2.ipo;

import android.content.Context;

import com.calnetor.bdb.rrp.common.pb.bean.CalendarEventProto;
import com.calnetor.irr.gongyong.comm.view.holder.bean.StringBean;
import com.calnetor.irr.gongyong.modules.calendar.newcalendar2.BaseCalenderPresenter;
import com.calnetor.irr.gongyong.modules.calendar.newcalendar2.CalendarCellBean;
import com.calnetor.irr.gongyong.modules.calendar.newcalendar2.IContact;

import java.util.ArrayList;
import java.util.List;

/**
 * IPO tab: each row shows the stock's short name, the event name, the issue price or the
 * subscription arrangement, and the publish date.
 */
class IPOPresenter extends BaseCalenderPresenter {

    IPOPresenter(Context context, IContact.IView view, String types, Object lifecycleProvider) {
        super(context, view, types, lifecycleProvider);
    }

    @Override
    protected void refreshListView(CalendarEventProto.CalendarEventPage eventPage) {
        List<CalendarCellBean> cells = new ArrayList<>();
        for (CalendarEventProto.CalendarEvent event : eventPage.getCalendarEventsList()) {
            CalendarCellBean cell = new CalendarCellBean(event);
            List<StringBean> list = new ArrayList<>();
            String shortName = "";
            String detail = "";
            // Only the first sub-event found is read, checked in the order IPO, online plan,
            // offline plan. An event with none of them keeps an empty short name and detail, so
            // its row still has four cells.
            if (event.hasIpoEvent()) {
                shortName = event.getIpoEvent().getSecShortName();
                // With no issue price the cell shows "--". Otherwise it shows the double's default
                // text: 10.5 gives "10.5" and 12.0 gives "12.0".
                detail = event.getIpoEvent().hasIssuePrice() ? String.valueOf(event.getIpoEvent().getIssuePrice()) : "--";
            } else if (event.hasIpoplanOnlineEvent()) {
                shortName = event.getIpoplanOnlineEvent().getSecShortName();
                detail = event.getIpoplanOnlineEvent().getOnlineArrange();
            } else if (event.hasIpoplanOfflineEvent()) {
                shortName = event.getIpoplanOfflineEvent().getSecShortName();
                detail = event.getIpoplanOfflineEvent().getOfflineArrange();
            }
            // The cells are in a fixed order: short name, event name, price or arrangement, then
            // publish date.
            list.add(new StringBean(shortName));
            list.add(new StringBean(event.getName()));
            list.add(new StringBean(detail));
            list.add(new StringBean(event.getPublishDate()));
            cell.setList(list);
            cells.add(cell);
        }
        // The view's current list goes in with this page's cells and the server's total. The list
        // that comes back is set on the view.
        mView.setList(onSuccess(mView.getList(), cells, eventPage.getTotal()));
    }
}

/*
 * Wraps one calendar event for a list cell and carries its reminder toggle, which starts on only
 * when the event has isActive set and true; setOpenRemind changes the toggle later without
 * touching the event.
 */
package com.calnetor.irr.gongyong.modules.calendar.newcalendar2;

import com.calnetor.bdb.rrp.common.pb.bean.CalendarEventProto;
import com.calnetor.baseapp.view.holder.bean.CellBean;
import com.calnetor.irr.gongyong.comm.view.holder.bean.StringBean;

public class CalendarCellBean extends CellBean<StringBean>{

    private final CalendarEventProto.CalendarEvent event;
    private boolean isOpenRemind = false;
    public CalendarCellBean(CalendarEventProto.CalendarEvent event){
        this.event = event;
        setOpenRemind(event.hasIsActive() && event.getIsActive());
    }
    /**
     * Returns the wrapped event itself.
     */
    public CalendarEventProto.CalendarEvent getEventType(){
        return event;
    }

    public boolean isOpenRemind() {
        return isOpenRemind;
    }

    public void setOpenRemind(boolean openRemind) {
        isOpenRemind = openRemind;
    }
}

/*
 * Cell model for one calendar event: the inherited string list feeds the row text, while the id,
 * publish date and event type decide which detail screen a tap opens.
 */
package com.calnetor.irr.gongyong.modules.calendar.newcalendar;

import com.calnetor.baseapp.view.holder.bean.CellBean;
import com.calnetor.baseapp.view.holder.bean.StringBean;
import com.calnetor.bdb.rrp.common.pb.bean.CalendarEventProto;

class NewCellBean extends CellBean<StringBean> {

    protected String id;//事件id
    protected String publishDate;
    protected CalendarEventProto.EventType eventType;


    NewCellBean(String id, String publishDate, CalendarEventProto.EventType eventType) {
        this.id = id;
        this.publishDate = publishDate;
        this.eventType = eventType;
    }
}

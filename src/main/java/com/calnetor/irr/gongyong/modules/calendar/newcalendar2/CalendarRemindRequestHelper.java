package com.calnetor.irr.gongyong.modules.calendar.newcalendar2;

import com.calnetor.bdb.rrp.common.pb.bean.CalendarEventProto;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.modules.remind.common.RemindRequestManager;
import com.trello.rxlifecycle2.LifecycleProvider;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adds and deletes the reminder of a calendar event through a RemindRequestManager.
 */
public final class CalendarRemindRequestHelper {

    private CalendarRemindRequestHelper() {
    }

    /**
     * Adds a reminder of the event. reminderTime is how long before the event the reminder comes
     * (the timer dialog's value); -1 leaves it to the server's default and is not sent.
     */
    public static void sendAddRemindRequest(CalendarEventProto.CalendarEvent event, String eventId, int reminderTime,
                                            RemindRequestManager requestManager, NetCallBack callBack,
                                            NetCallBack.InitService service, LifecycleProvider provider) {
        try {
            JSONObject body = new JSONObject();
            body.put("eventId", eventId);
            if (event != null) {
                body.put("type", event.getType().name());
                body.put("name", event.getName());
                body.put("publishDate", event.getPublishDate());
            }
            if (reminderTime >= 0) {
                body.put("reminderTime", reminderTime);
            }
            requestManager.sendAddCalendarRemind(body.toString(), callBack, service, provider);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** Deletes the reminder of the event. */
    public static void sendDeleteCalendarRemindRequest(String eventId, RemindRequestManager requestManager, NetCallBack callBack,
                                                       NetCallBack.InitService service, LifecycleProvider provider) {
        requestManager.sendDeleteCalendarRemind(eventId, callBack, service, provider);
    }
}

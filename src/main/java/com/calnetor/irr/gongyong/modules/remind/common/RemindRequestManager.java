package com.calnetor.irr.gongyong.modules.remind.common;

import com.calnetor.irr.gongyong.Config;
import com.calnetor.irr.gongyong.comm.model.network.AppService;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.comm.model.network.ProtoRequestManager;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * The reminder requests: the calendar reminder switches (get and set) and a calendar event's
 * reminder (add and delete). Each is handed to start with the name that the callers'
 * networkFinished compares.
 */
public class RemindRequestManager extends ProtoRequestManager<AppService> {

    public RemindRequestManager() {
        super(AppService.class);
    }

    /** The user's calendar reminder switches, one a category. */
    public void sendGetCalendarRemindConfigInfo(NetCallBack callBack, NetCallBack.InitService service, LifecycleProvider provider) {
        start("/reminders/calendar/configs/get", callBack, service,
                getService().getCalendarRemindConfigs(Config.ConfigUrlType.MOBILE.getUrl()), provider);
    }

    /** Sets the switches: category code to 1 (on) or 0 (off). */
    public void sendSetCalendarRemindConfig(Map<String, Integer> configs, NetCallBack callBack, NetCallBack.InitService service,
                                            LifecycleProvider provider) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), new JSONObject(configs).toString());
        start("/reminders/calendar/configs/post", callBack, service,
                getService().setCalendarRemindConfigs(Config.ConfigUrlType.MOBILE.getUrl(), body), provider);
    }

    /** Adds a reminder of the calendar event; the body names the event and the reminder time. */
    public void sendAddCalendarRemind(String body, NetCallBack callBack, NetCallBack.InitService service, LifecycleProvider provider) {
        RequestBody reqBody = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), body);
        start("/reminders/calendar/events/add", callBack, service,
                getService().addCalendarRemind(Config.ConfigUrlType.MOBILE.getUrl(), reqBody), provider);
    }

    /** Deletes the reminder of the calendar event. */
    public void sendDeleteCalendarRemind(String eventId, NetCallBack callBack, NetCallBack.InitService service, LifecycleProvider provider) {
        start("/reminders/calendar/events/delete", callBack, service,
                getService().deleteCalendarRemind(Config.ConfigUrlType.MOBILE.getUrl(), eventId), provider);
    }
}

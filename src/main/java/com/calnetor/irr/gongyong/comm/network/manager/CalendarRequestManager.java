/*
 * Builds calendar requests against AppService, each aimed at the mobile base URL from Config. Most
 * methods create the service call and pass it to the inherited start, together with a key string,
 * the caller's NetCallBack, its InitService and its LifecycleProvider. Two overloads instead
 * return the Observable for the caller to subscribe to. The month-based methods share one date
 * routine. It turns a year and a zero-based Calendar month into the first and last day of that
 * month, as yyyyMMdd strings.
 */
package com.calnetor.irr.gongyong.comm.network.manager;

import com.calnetor.bdb.rrp.common.pb.bean.ResultProto;
import com.calnetor.irr.gongyong.Config;
import com.calnetor.irr.gongyong.comm.model.network.AppService;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.comm.model.network.ProtoRequestManager;
import com.calnetor.irr.gongyong.comm.model.time.AppTimeManager;
import com.calnetor.irr.gongyong.modules.calendar.CalendarDataManager;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.Observable;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 日历请求接口
 */
public class CalendarRequestManager extends ProtoRequestManager<AppService>
{

    public CalendarRequestManager() {
        super(AppService.class);
    }

    /**
     * Fetches the event list for dataId up to endTime. The dataId also serves as the key passed to
     * start, so each list query is keyed by its own id rather than by a fixed path.
     */
    public void getCalendarListRequest(NetCallBack callBack, NetCallBack.InitService service, String dataId, String endTime, int type, int typeId,
            String country, String event, LifecycleProvider lifecycleProvider) {
        start(dataId, callBack, service, getService().getCalendarList(Config.ConfigUrlType.MOBILE.getUrl(), dataId,
                endTime, country, event, "", type, typeId), lifecycleProvider);
    }

    /**
     * Sends the same keyed list query to the YeJi endpoint, which also takes typeName and
     * hasReport. Java picks this overload from the extra String and boolean parameters.
     */
    public void getCalendarListRequest(NetCallBack callBack, NetCallBack.InitService service, String dataId, String endTime, int type, int typeId,
                   String country, String typeName, boolean hasReport, String event, LifecycleProvider lifecycleProvider) {
        start(dataId, callBack, service, getService().getCalendarYeJiList(Config.ConfigUrlType.MOBILE.getUrl(), dataId,
                endTime, country, typeName, "", type, typeId, hasReport, event), lifecycleProvider);
    }

    public void getCalendarDataList(NetCallBack callBack, NetCallBack.InitService service, int year, int month, String country, String event,
            LifecycleProvider lifecycleProvider) {
        // The key suffix joins year and month with no padding. For example, year 2024 with month 1
        // gives "/20241", and month 11 gives "/202411".
        String requestDate = "/" + year + month;
        Calendar calendar = AppTimeManager.INSTANCE.getSafeCurCalendar(Locale.CHINA);
        calendar.set(Calendar.YEAR, year);
        // month is a Calendar.MONTH value, so 0 means January.
        calendar.set(Calendar.MONTH, month);
        // The day is set to 1 after year and month and before any read. Because Calendar
        // recomputes its fields only on read, today's day of month (say 31) can't push a short
        // month such as February into the next month.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        SimpleDateFormat sdf = AppTimeManager.INSTANCE.getSafeDateFomat(Locale.CHINA, "yyyyMMdd");
        String beginDate = sdf.format(calendar.getTime());
        calendar.add(Calendar.MONTH, 1);
        // Moving to the first of the next month and stepping back one day gives the month's last
        // day. For year 2024 and month 1, begin is 20240201; the calendar then moves to 20240301,
        // and end is 20240229.
        calendar.add(Calendar.DATE, -1);// 日期回滚一天
        String endDate = sdf.format(calendar.getTime());
        start("/whitelist/calendar/events/dates" + requestDate, callBack, service, getService().getCalendarDataList(Config.ConfigUrlType.MOBILE.getUrl(), beginDate, endDate, country, event, ""), lifecycleProvider);
    }

    /**
     * Uses the same date range as the callback overload but returns the Observable without calling
     * start. Nothing runs here until the caller subscribes.
     */
    public Observable<ResultProto.Result> getCalendarDataList(int year, int month, String country, String event) {
        Calendar calendar = AppTimeManager.INSTANCE.getSafeCurCalendar(Locale.CHINA);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        SimpleDateFormat sdf = AppTimeManager.INSTANCE.getSafeDateFomat(Locale.CHINA, "yyyyMMdd");
        String beginDate = sdf.format(calendar.getTime());
        calendar.add(Calendar.MONTH, 1);
        calendar.add(Calendar.DATE, -1);// 日期回滚一天
        String endDate = sdf.format(calendar.getTime());
        return getService().getCalendarDataList(Config.ConfigUrlType.MOBILE.getUrl(), beginDate, endDate, country, event, "");
    }

    /**
     * Observable form of the YeJi month query. beginDate and endDate come from the same
     * first-to-last-day computation as the other month methods.
     */
    public Observable<ResultProto.Result> getCalendarDataList(int year, int month, String typeName, String event, boolean hasReport, String country) {
        String requestDate = "/" + year + month;
        Calendar calendar = AppTimeManager.INSTANCE.getSafeCurCalendar(Locale.CHINA);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        SimpleDateFormat sdf = AppTimeManager.INSTANCE.getSafeDateFomat(Locale.CHINA, "yyyyMMdd");
        String beginDate = sdf.format(calendar.getTime());
        calendar.add(Calendar.MONTH, 1);
        calendar.add(Calendar.DATE, -1);// 日期回滚一天
        String endDate = sdf.format(calendar.getTime());
        return getService().getCalendarYeJiDataList(Config.ConfigUrlType.MOBILE.getUrl(), beginDate, endDate, typeName, event, "", hasReport, country);
    }

    /**
     * Callback form of the YeJi month query. It uses the same key path as the plain month query,
     * so both are keyed only by year and month.
     */
    public void getCalendarDataList(NetCallBack callBack, NetCallBack.InitService service, int year, int month, String typeName, String event, boolean hasReport, String country,
            LifecycleProvider lifecycleProvider) {
        String requestDate = "/" + year + month;
        Calendar calendar = AppTimeManager.INSTANCE.getSafeCurCalendar(Locale.CHINA);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        SimpleDateFormat sdf = AppTimeManager.INSTANCE.getSafeDateFomat(Locale.CHINA, "yyyyMMdd");
        String beginDate = sdf.format(calendar.getTime());
        calendar.add(Calendar.MONTH, 1);
        calendar.add(Calendar.DATE, -1);// 日期回滚一天
        String endDate = sdf.format(calendar.getTime());
        start("/whitelist/calendar/events/dates" + requestDate, callBack, service, getService().getCalendarYeJiDataList(Config.ConfigUrlType.MOBILE.getUrl(), beginDate, endDate, typeName, event, "", hasReport, country), lifecycleProvider);
    }

    public void getCalendarIPODetailRequest(NetCallBack callBack, NetCallBack.InitService service, String eventID, String ticker, CalendarDataManager.ECalendarEventCategory category,
            LifecycleProvider lifecycleProvider) {
        // category is sent as its toString() text. A null category throws before start is reached.
        start("/whitelist/calendar/ipoEvent", callBack, service, getService().getCalendarIPODetail(Config.ConfigUrlType.MOBILE.getUrl(), eventID, ticker, category.toString()), lifecycleProvider);
    }

    public void getCalendarDetailRequest(NetCallBack callBack, NetCallBack.InitService service, String eventID, String begin, String end,
            LifecycleProvider lifecycleProvider) {
        // Unlike the month queries, this takes the detail range exactly as given in begin and end,
        // with no date conversion.
        start("/whitelist/calendar/events/", callBack, service, getService().getCalendarDetail(Config.ConfigUrlType.MOBILE.getUrl(), eventID, begin, end, ""), lifecycleProvider);
    }

    public void getEconomicNewsRequest(NetCallBack netCallBack, NetCallBack.InitService baseService,
            String dataId, String query, int type, int typeId, boolean fuzzySearch, LifecycleProvider lifecycleProvider) {
        // Search request keyed by a fixed path. The service call takes query and dataId in the
        // reverse of this method's parameter order, so keep that mapping when editing.
        start("/whitelist/v2/search", netCallBack, baseService, getService().getSearchResultV2(Config.ConfigUrlType.MOBILE.getUrl(),
                query, dataId, type, typeId, fuzzySearch),lifecycleProvider);
    }
}

/*
 * Holds the shared date state for the morning-meeting screens: the current day, the day before and
 * after it, and today, all built from server time through DatePickerUtils. Setting the current day
 * first recomputes its neighbours and then notifies each registered controller. Controllers are
 * keyed by their simple class name. A small in-memory map from event string to fetched morning
 * list sits alongside and is emptied all at once when it grows past twenty entries. The single
 * enum constant runs init when it is created, so the current day starts equal to today.
 */
package com.calnetor.irr.gongyong.modules.zhuhu.morningmeet.model;

import android.text.TextUtils;

import com.calnetor.bdb.rrp.common.pb.bean.MoblieMorningListProto;
import com.calnetor.iia.module_common.manager.time.IiaTimeManager;
import com.calnetor.iia.module_common.view.datepicker.DatePickerUtils;
import com.calnetor.iia.module_common.view.datepicker.bean.DateBean;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 晨会日期管理，单例
 */
public enum MorningMeetDateManager {

    INSTANCE;

    private MorningMeetDateManager(){
        init();
    }

    /**
     * Detail-list cache keyed by event string; its size is bounded only by the wholesale clear in
     * setDetailListCache.
     */
    private final HashMap<String, MoblieMorningListProto.MoblieMorningList> mCalendarEventsCache = new HashMap<>();
    //controller manager members
    private final HashMap<String, ICalendarBeController> mBeControllers = new HashMap<>();
    private final String mTodayNewsCount = "0";
    /**
     * Previous and next are always derived from the current mode by refreshModeDatas; today is
     * independent and changes only in init and refreshTodayDateModel.
     */
    private DateBean mCurDataMode, mPreDataMode, mNextDataMode, mTodayMode;

    /**
     * @return 今日Mode
     */
    public DateBean getTodayMode(){
        return mTodayMode;
    }

    /**
     * @return 业务定义当前Mode
     */
    public DateBean getCurDataMode() {
        return mCurDataMode;
    }

    /**
     * 业务定义当前Mode
     *
     * @param curDataMode curDataMode
     */
    public void setCurDataMode(DateBean curDataMode) {
        // Neighbours are refreshed before listeners run, so a controller reading getPreDataMode or
        // getNextDataMode in its callback sees the new day's values. A null argument skips the
        // refresh, so the old neighbours stay while listeners receive null.
        mCurDataMode = curDataMode;
        refreshModeDatas();
        onCurDateModeChanged();
    }

    /**
     * @return 业务定义当前Mode的前一个Mode
     */
    public DateBean getPreDataMode() {
        return mPreDataMode;
    }

    /**
     * @return 业务定义当前Mode的后一个Mode
     */
    public DateBean getNextDataMode() {
        return mNextDataMode;
    }



    /**
     * check string date is future day
     *
     * @param date date string，by “yyyyMMdd” pattern
     * @return true if date is future day
     */
    public boolean isFutureDay(String date) {
        // Strings shorter than eight characters count as not future. Only the first eight
        // characters are read, and non-digits there make Integer.valueOf throw
        // NumberFormatException.
        final int length = date.length();
        if (length < 8) {
            return false;
        }
        final int year = Integer.valueOf(date.substring(0, 4));
        final int month = Integer.valueOf(date.substring(4, 6));
        final int day = Integer.valueOf(date.substring(6, 8));
        final Calendar curCalendar = IiaTimeManager.INSTANCE.getSafeCurCalendar(Locale.CHINESE);
        final int curYear = curCalendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so one is added to match the 01–12 month in the string.
        final int curMonth = curCalendar.get(Calendar.MONTH) + 1;
        final int curDay = curCalendar.get(Calendar.DAY_OF_MONTH);
        // Compares year, then month, then day. A later month in the same year counts as future
        // even when its day number is smaller.
        return (year > curYear) || (year == curYear && month > curMonth) || (year == curYear && month == curMonth && day > curDay);
    }

    /**
     * init
     */
    private void init() {
        // Today and current start from the same server timestamp, and the neighbours are computed
        // right after.
        mTodayMode = mCurDataMode = DatePickerUtils.getDataModeByTimestamp(IiaTimeManager.INSTANCE.getServerTimeStamp());
        refreshModeDatas();
    }

    /**
     * register ICalendarBeController
     *
     * @param controller ICalendarBeController
     */
    public void registerManagerControl(ICalendarBeController controller) {
        if (controller != null) {
            final String key = controller.getClass().getSimpleName();
            mBeControllers.put(key, controller);
        }
    }

    /**
     * unregister ICalendarBeController
     *
     * @param controller ICalendarBeController
     */
    public void unRegisterManagerControl(ICalendarBeController controller) {
        if (controller != null) {
            final String key = controller.getClass().getSimpleName();
            mBeControllers.remove(key);
        }
    }

    /**
     * unregister All ICalendarBeController
     */
    public void unRegisterAllControl() {
        mBeControllers.clear();
    }

    /**
     * refresh today mode
     */
    public void refreshTodayDateModel(){
        // Only today is updated: the current day, its neighbours and the controllers are left
        // untouched.
        mTodayMode = DatePickerUtils.getDataModeByTimestamp(IiaTimeManager.INSTANCE.getServerTimeStamp());
    }

    /**
     * refresh mode datas
     */
    private void refreshModeDatas() {
        if (mCurDataMode != null) {
            mPreDataMode = DatePickerUtils.getDataModeByOffset(mCurDataMode, -1);
            mNextDataMode = DatePickerUtils.getDataModeByOffset(mCurDataMode, 1);
        }
    }

    /**
     * date change
     */
    private void onCurDateModeChanged() {
        // A callback that registers or unregisters a controller would change the map during this
        // loop, and HashMap's iterator then throws ConcurrentModificationException. Call order
        // follows HashMap iteration order, which is unspecified.
        for(Map.Entry<String, ICalendarBeController> entry : mBeControllers.entrySet()) {
            entry.getValue().onCurDateChanged(mCurDataMode);
        }
    }

    /**
     * check is exist detail list cache
     *
     * @param event event
     * @return is exist
     */
    public boolean checkDetailListCache(final String event) {
        // Null or empty event strings always count as missing.
        return !TextUtils.isEmpty(event) && mCalendarEventsCache.containsKey(event);
    }

    /**
     * get detail list cache
     *
     * @param event event
     * @return detail list cache
     */
    public MoblieMorningListProto.MoblieMorningList getDetailListCache(final String event) {
        return (checkDetailListCache(event)) ? mCalendarEventsCache.get(event) : null;
    }

    /**
     * set detail list cache
     *
     * @param event      event
     * @param eventsList morning list
     */
    public void setDetailListCache(final String event, MoblieMorningListProto.MoblieMorningList eventsList) {
        // The size check runs before insertion, so up to 21 entries can exist. Example: with 21
        // cached, the next call empties the map and then stores one. The clear also happens when
        // the new entry is then rejected or only replaces an existing key.
        if (mCalendarEventsCache.size() > 20) {
            clearDetailCache();
        }
        if (!TextUtils.isEmpty(event) && eventsList != null) {
            mCalendarEventsCache.put(event, eventsList);
        }
    }

    /**
     * clear detail cache
     */
    public void clearDetailCache() {
        mCalendarEventsCache.clear();
    }

    /**
     * Callback that MorningMeetDateManager runs for each registered controller after
     * setCurDataMode changes the current day.
     */
    public interface ICalendarBeController {

        void onCurDateChanged(DateBean modeDate);

    }

}

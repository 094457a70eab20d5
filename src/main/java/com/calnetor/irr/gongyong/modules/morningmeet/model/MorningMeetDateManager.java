/*
 * Singleton that tracks today, the selected current day and the days one before and one after it,
 * caches morning lists by date key, and notifies registered controllers when the current day
 * changes. setCurDataMode recomputes the neighbours and then calls each controller's
 * onCurDateChanged with the new day. Controllers are keyed by simple class name, so one instance
 * per class is held and a later registration of the same class replaces the earlier one.
 */
package com.calnetor.irr.gongyong.modules.morningmeet.model;

import android.text.TextUtils;

import com.calnetor.bdb.rrp.common.pb.bean.MoblieMorningListProto;
import com.calnetor.irr.gongyong.comm.model.time.AppTimeManager;
import com.calnetor.irr.gongyong.utils.monthdate.DateModel;
import com.calnetor.irr.gongyong.utils.monthdate.DateTools;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public enum MorningMeetDateManager {
	INSTANCE;

	private DateModel mTodayMode;//今天
	private DateModel mCurDataMode;//当前
	private DateModel mPreDataMode;//当前日期的前一天
	private DateModel mNextDataMode;//当前日期的后一天

	private HashMap<String, MoblieMorningListProto.MoblieMorningList> mCalendarEventsCache = new HashMap<>();
	private HashMap<String, ICalendarBeController> mBeControllers = new HashMap<>();
	private MorningMeetRequestManager mRequestManager = new MorningMeetRequestManager();
	private MorningMeetService mMeetService;
	private String mTodayNewsCount = "0";

	public DateModel getTodayMode(){
		return mTodayMode;
	}

	public DateModel getCurDataMode() {
		return mCurDataMode;
	}

	public DateModel getPreDataMode() {
		return mPreDataMode;
	}

	public DateModel getNextDataMode() {
		return mNextDataMode;
	}

	/**
	 * Characters 0-3 are read as year, 4-5 as month and 6-7 as day, and compared field by field
	 * with the app's current calendar. Strings shorter than eight characters give false. Example:
	 * same year and month with a day one greater than today gives true, and today itself gives
	 * false. Non-digits in those positions make Integer.valueOf throw.
	 */
	public boolean isFutureDay(String date){
		boolean result = false;
		if(date.length() >= 8){
			int year = Integer.valueOf(date.substring(0, 4));
			int month = Integer.valueOf(date.substring(4, 6));
			int day = Integer.valueOf(date.substring(6, 8));

			Calendar curCalendar = AppTimeManager.INSTANCE.getSafeCurCalendar(Locale.CHINESE);
			int curYear = curCalendar.get(Calendar.YEAR);
			// Calendar months count from zero, so one is added to match the month digits.
			int curMonth = curCalendar.get(Calendar.MONTH) + 1;
			int curDay = curCalendar.get(Calendar.DAY_OF_MONTH);
			if(year > curYear) result = true;
			else if(year == curYear){
				if(month > curMonth) result = true;
				else if(month == curMonth){
					if(day > curDay) result = true;
				}
			}
		}
		return result;
	}

	/**
	 * Runs once when INSTANCE is first used, seeding today and the current day from the server
	 * timestamp.
	 */
	private MorningMeetDateManager() {
		init();
	}

	public String getTodayNewsCount() {
		return mTodayNewsCount;
	}

	private void init() {
		long currTimeStamp = AppTimeManager.INSTANCE.getServerTimeStamp();
		mCurDataMode = DateTools.getDataModeByTimestamp(currTimeStamp);
		// Today and current start as the same object; setCurDataMode later replaces only current.
		mTodayMode = mCurDataMode;
		refreshModeDatas();
	}

	/**
	 * 注册功能控制器，日历操作后，会触发该控制器相应
	 */
	public void registerManagerControl(ICalendarBeController controller) {
		if (controller != null) mBeControllers.put(controller.getClass().getSimpleName(), controller);
	}

	/**
	 * 注销功能控制器
	 */
	public void unRegisterManagerControl(ICalendarBeController controller) {
		if (controller != null) {
			String clsKey = controller.getClass().getSimpleName();
			if (mBeControllers.containsKey(clsKey)) {
				mBeControllers.remove(clsKey);
			}
		}
	}

	/**
	 * 注销所有功能控制器
	 */
	public void unRegisterAllControl() {
		mBeControllers.clear();
	}

	/**
	 * 日期切换
	 *
	 * @param mode data mode
	 */
	public void setCurDataMode(DateModel mode) {
		mCurDataMode = mode;
		refreshModeDatas();
		// Neighbours are refreshed before the callbacks, so a controller calling getPreDataMode or
		// getNextDataMode inside onCurDateChanged sees values for the new day.
		onCurDateModeChanged();
	}

	/**
	 * 刷新今天
	 */
	public void refreshTodayDateModel() {
		long currTimeStamp = AppTimeManager.INSTANCE.getServerTimeStamp();
		mTodayMode = DateTools.getDataModeByTimestamp(currTimeStamp);
	}

	/**
	 * 刷新数据日期，前一天，当前天，后一天
	 */
	private void refreshModeDatas() {
		if (mCurDataMode != null) {
			mPreDataMode = DateTools.getDataModeByOffset(mCurDataMode, -1);
			mNextDataMode = DateTools.getDataModeByOffset(mCurDataMode, 1);
		}
	}

	/**
	 * 通知所有注入的功能控制器，刷新相关数据
	 */
	private void onCurDateModeChanged() {
		for (Map.Entry<String, ICalendarBeController> entry : mBeControllers.entrySet()) {
			ICalendarBeController controller = entry.getValue();
			controller.onCurDateChanged(mCurDataMode);
		}
	}

	/**
	 * 检测数据是否有缓存
	 */
	public boolean checkDetailListCache(String data) {
		return !TextUtils.isEmpty(data) && mCalendarEventsCache.containsKey(data);
	}

	/**
	 * 加载缓存数据
	 *
	 * @param data data key
	 * @return MoblieMorningList
	 */
	public MoblieMorningListProto.MoblieMorningList getDetailListCache(String data) {
		boolean hasCache = checkDetailListCache(data);
		return hasCache ? mCalendarEventsCache.get(data) : null;
	}

	/**
	 * 设置缓存数据
	 *
	 * @param data data key
	 * @param eventPage MoblieMorningList
	 */
	public void setDetailListCache(String data, MoblieMorningListProto.MoblieMorningList eventPage) {
		// Once more than twenty entries are held, the whole cache is dropped before adding.
		// Example: with 21 entries, the next call clears all and stores just the new one.
		if (mCalendarEventsCache.size() > 20) clearDetailCache();
		// An empty key or a null list leaves the cache as it is after any clearing.
		if (!TextUtils.isEmpty(data) && eventPage != null) {
			mCalendarEventsCache.put(data, eventPage);
		}
	}

	public void clearDetailCache() {
		mCalendarEventsCache.clear();
	}

	/**
	 * 日历操作后需要控制的功能
	 */
	public interface ICalendarBeController {
		/**
		 * 日期发生变化后相应
		 * @param dateModel DataModel
		 */
		void onCurDateChanged(DateModel dateModel);
		/**
		 * 筛选条件变化后相应
		 */
		void onFilterChanged();
	}

}

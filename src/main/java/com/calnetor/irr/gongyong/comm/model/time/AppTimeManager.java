/*
 * Keeps an app-wide estimate of server time as an offset from the device clock, and builds
 * formatters and calendars from it. refreshServerTimeStamp asks AppRequestManager for the server
 * time. The callback stores server-minus-device milliseconds in mServerTimeDifference, which
 * getServerTimeStamp adds to System.currentTimeMillis and which every calendar getter uses. The
 * Chinese locale constants get a fixed GMT+8 zone, and other locales get the device default. The
 * plain getters reuse one cached formatter, Date or Calendar and reconfigure it on each call,
 * while the getSafe variants and safeFormat build a new object on each call.
 */
package com.calnetor.irr.gongyong.comm.model.time;

import android.text.TextUtils;

import com.calnetor.irr.gongyong.comm.model.network.AppRequestManager;
import com.calnetor.irr.gongyong.comm.model.network.AppRequestService;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public enum AppTimeManager {
    INSTANCE;
    /**
     * This is zero until a refresh succeeds, so server time equals device time before then. For
     * example, a server time of 1000500 received when the device reads 1000000 stores 500.
     */
    private long mServerTimeDifference = 0;//服务器时间与本地时间之差

    public long getServerTimeStamp() {
        return System.currentTimeMillis() + mServerTimeDifference;
    }

    private Calendar mZoneTimeCalendar = null;
    private SimpleDateFormat mZoneTimeFormat = null;
    private Date mDate = new Date();

    /**
     * Returns the one shared formatter after re-applying the pattern and zone, so a formatter
     * returned earlier changes under a later call. A null locale or an empty pattern yields null.
     */
    public SimpleDateFormat getDateFomat(Locale lc, String format) {
        if (lc != null && !TextUtils.isEmpty(format)) {
            if (mZoneTimeFormat == null) {
                mZoneTimeFormat = (SimpleDateFormat) SimpleDateFormat.getTimeInstance();
            }
            mZoneTimeFormat.applyPattern(format);
            // Locales are compared with ==, not equals, so only the Locale.CHINA and
            // Locale.CHINESE constants themselves select GMT+8.
            if (lc == Locale.CHINA || lc == Locale.CHINESE) {
                mZoneTimeFormat.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            } else {
                mZoneTimeFormat.setTimeZone(TimeZone.getDefault());
            }
            return mZoneTimeFormat;
        }
        return null;
    }

    public String format(Locale lc, String format, long millis) {
        DateFormat df = getDateFomat(lc, format);
        if (df != null) {
            // mDate is shared as well, so it is reset to millis right before formatting.
            mDate.setTime(millis);
            return df.format(mDate);
        }
        return "";
    }

    public SimpleDateFormat getSafeDateFomat(Locale lc, String format) {
        if (lc != null && !TextUtils.isEmpty(format)) {
            SimpleDateFormat df = (SimpleDateFormat) SimpleDateFormat.getTimeInstance();
            df.applyPattern(format);
            if (lc == Locale.CHINA || lc == Locale.CHINESE) {
                df.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            } else {
                df.setTimeZone(TimeZone.getDefault());
            }
            return df;
        }
        return null;
    }

    public String safeFormat(Locale lc, String format, long millis) {
        DateFormat df = getSafeDateFomat(lc, format);
        if (df != null) {
            Date date = new Date(millis);
            return df.format(date);
        }
        return "";
    }

    private Calendar mLocalCalendar = null;

    public Calendar getCurCalendar(Locale lc) {
        return (lc != null && (lc == Locale.CHINA || lc == Locale.CHINESE)) ? getCurTimeZoneCalendar(8) : getCurLocalCalendar();
    }

    public Calendar getSafeCurCalendar(Locale lc) {
        return (lc != null && (lc == Locale.CHINA || lc == Locale.CHINESE)) ? getSafeCurTimeZoneCalendar(8) : getSafeCurLocalCalendar();
    }

    /**
     * 只给上海时间用
     *
     * @param zone 时区偏移（小时）
     */
    protected Calendar getCurTimeZoneCalendar(int zone) {
        // Builds the GMT offset suffix: 8 gives "+8", and -5 gives "-5" through String.valueOf.
        String szZone = (zone > 0) ? "+" + zone : String.valueOf(zone);
        if (mZoneTimeCalendar == null) {
            // The calendar is created once, so the zone of the first call stays in force, and
            // later calls only move its time to the current server timestamp.
            mZoneTimeCalendar = Calendar.getInstance(TimeZone.getTimeZone("GMT" + szZone));
        }
        mZoneTimeCalendar.setTimeInMillis(getServerTimeStamp());
        return mZoneTimeCalendar;
    }

    /**
     * 每次返回新的实例
     *
     * @param zone 时区偏移（小时）
     */
    protected Calendar getSafeCurTimeZoneCalendar(int zone) {
        String szZone = (zone > 0) ? "+" + zone : String.valueOf(zone);
        Calendar ret = Calendar.getInstance(TimeZone.getTimeZone("GMT" + szZone));
        ret.setTimeInMillis(getServerTimeStamp());
        return ret;
    }

    /**
     * 获取本地时间服务器时间
     */
    protected Calendar getCurLocalCalendar() {
        if (mLocalCalendar == null) {
            mLocalCalendar = Calendar.getInstance();
        }
        // The zone is reset on every call, so a changed device default reaches the cached
        // calendar.
        mLocalCalendar.setTimeZone(TimeZone.getDefault());
        mLocalCalendar.setTimeInMillis(getServerTimeStamp());
        return mLocalCalendar;
    }

    /**
     * 获取本地时间服务器时间
     */
    protected Calendar getSafeCurLocalCalendar() {
        Calendar ret = Calendar.getInstance();
        ret.setTimeZone(TimeZone.getDefault());
        ret.setTimeInMillis(getServerTimeStamp());
        return ret;
    }

    //<editor-fold desc="从服务器更新时间戳">
    private NetCallBack mNetCallBack = new NetCallBack() {
        @Override
        public void networkFinished(String type, BaseBusinessProcess service, int state, String filePath) {
            // Only a non-negative state with the service's time bean present updates the offset. A
            // failed parse here, or a call to the empty onErrorResponse, leaves the previous
            // offset in place.
            if (state >= 0 && mService != null && mService.getServerTimeBean() != null) {
                JSONObject json = mService.getServerTimeBean().jsonObj;
                if (json != null && json.has("currentTime")) {
                    try {
                        long serevrTimeStamp = json.getLong("currentTime");
                        // The offset is measured against the device clock at the moment the
                        // callback runs.
                        mServerTimeDifference = serevrTimeStamp - System.currentTimeMillis();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        @Override
        public void onErrorResponse(String type, String content, String filePath, Throwable error) {

        }
    };
    private AppRequestService mService;
    /**
     * Lazily creates the AppRequestService that the callback reads through mService; nothing else
     * in this class assigns mService.
     */
    private NetCallBack.InitService mInitService = new NetCallBack.InitService() {
        public BaseBusinessProcess initService() {
            if (null == mService) {
                mService = new AppRequestService();
            }
            return mService;
        }
    };

    private AppRequestManager mRequestManager;

    /**
     * One AppRequestManager is reused across refreshes, and the offset changes only when the
     * callback finds a currentTime value.
     */
    public void refreshServerTimeStamp() {
        if (mRequestManager == null) {
            mRequestManager = new AppRequestManager();
        }
        mRequestManager.getServerTime(mNetCallBack, mInitService);
    }
    //</editor-fold>
}

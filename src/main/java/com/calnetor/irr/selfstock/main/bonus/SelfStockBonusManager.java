/*
 * Tracks one bonus activity period and the user's progress in it, and decides when the prompt
 * dialog and the bonus dialog may appear. checkBonusActivity must succeed once to load the period.
 * Until then isOnBonusActivity is false, which blocks stock counting and both dialog checks. Three
 * values persist through SPUtils and are reloaded when the singleton is created: the first-entry
 * time, the last time the prompt was marked shown, and the number of stocks added. The prompt
 * needs fewer than 5 added stocks and the bonus dialog needs 5 or more, so the two never qualify
 * at once.
 */
package com.calnetor.irr.selfstock.main.bonus;

import android.text.TextUtils;

import com.calnetor.common_storage.SPUtils;
import com.calnetor.common_utils.Utils;
import com.calnetor.iia.module_common.manager.time.IiaTimeManager;
import com.calnetor.irr.balance.Balance;
import com.calnetor.irr.balance.common.beans.ActivityPeroidInfoBean;
import com.calnetor.irr.selfstock.SelfStock;

import io.reactivex.Observable;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 自选餐包活动 manager
 */
public enum SelfStockBonusManager {
    INSTANCE;

    private static final String SP_SELFSTOCK_BONUS_ACTIVITY_FIRST_ENTER = "firstEnterSelfStockAfterBonusActivity";
    private static final String SP_SELFSTOCK_ADD_STOCK_COUNT_AFTER_BONUS_ACTIVITY = "addStockCountAfterBonusActivity";
    private static final String SP_SELFSTOCK_BONUS_FIRST_OPENED_TODAY = "firstOpenedSelfStockToday";

    /**
     * 活动中第一次进入自选
     */
    private long mFirstEnterTs;
    /**
     * Server time at which the prompt was last marked shown via
     * resetFirstOpenedSelfStockStatusToday; 0 means never.
     */
    private long mFirstOpenedTodayTs;

    /**
     * 当前餐包活动信息
     */
    private ActivityPeroidInfoBean mPeriodInfoBean;

    // 活动中自选加股总数
    private int mAddStockCount;

    SelfStockBonusManager() {
        // Runs once, when INSTANCE is first created along with the enum class.
        fetchCache();
    }

    private void fetchCache() {
        // A missing key yields the default 0, which the rest of the class reads as "not set".
        mFirstEnterTs = (long) SPUtils.getInstance().get(Utils.getContext(), SP_SELFSTOCK_BONUS_ACTIVITY_FIRST_ENTER, 0L, SelfStock.INSTANCE);
        mFirstOpenedTodayTs = (long) SPUtils.getInstance().get(Utils.getContext(), SP_SELFSTOCK_BONUS_FIRST_OPENED_TODAY, 0L, SelfStock.INSTANCE);
        mAddStockCount = (int) SPUtils.getInstance().get(Utils.getContext(), SP_SELFSTOCK_ADD_STOCK_COUNT_AFTER_BONUS_ACTIVITY, 0, SelfStock.INSTANCE);
    }

    public void checkAndRestoreFirstEnterTs() {
        long curTs = IiaTimeManager.INSTANCE.getServerTimeStamp();
        // Records only the first entry; later calls keep the stored time, and the three-day window
        // in checkBonusActivityPromptDialogAppear counts from it.
        if (mFirstEnterTs <= 0) {
            mFirstEnterTs = curTs;
            SPUtils.getInstance().put(Utils.getContext(), SP_SELFSTOCK_BONUS_ACTIVITY_FIRST_ENTER, mFirstEnterTs, SelfStock.INSTANCE);
        }
    }

    public void resetFirstOpenedSelfStockStatusToday() {
        mFirstOpenedTodayTs = IiaTimeManager.INSTANCE.getServerTimeStamp();
        SPUtils.getInstance().put(Utils.getContext(), SP_SELFSTOCK_BONUS_FIRST_OPENED_TODAY, mFirstOpenedTodayTs, SelfStock.INSTANCE);
    }

    public void increaseStockCount(int addCt) {
        if (isOnBonusActivity()) {
            // The cap is checked before adding, so the total can pass 5: 4 + 3 stores 7, after
            // which further additions are skipped.
            if (mAddStockCount <= 5) {
                mAddStockCount += addCt;
                SPUtils.getInstance().put(Utils.getContext(), SP_SELFSTOCK_ADD_STOCK_COUNT_AFTER_BONUS_ACTIVITY, mAddStockCount, SelfStock.INSTANCE);
            }
        }
    }

    public Observable<Boolean> checkBonusActivity() {
        // Once a period is cached, the answer is recomputed from it against the current server
        // time, with no new request.
        if (mPeriodInfoBean != null) {
            return Observable.create(emitter -> {
               emitter.onNext(isOnBonusActivity());
               emitter.onComplete();
            });
        }

        // The period is cached only when the response code is 0; any other code yields false and
        // leaves the cache empty, so the next call requests again.
        return Balance.INSTANCE.getManager().getRequest()
                .fetchBonusPeriod(2)
                .map(resp -> {
                    if (resp.getCode() == 0) {
                        mPeriodInfoBean = resp.getContent();
                        return isOnBonusActivity();
                    }

                    return false;
                });
    }

    public boolean checkBonusActivityPromptDialogAppear() {
        boolean onBonusActivity = isOnBonusActivity();
        // 不在活动
        if (!onBonusActivity) {
            return false;
        }

        // 已添加股票加股已经>=5
        if (mAddStockCount >= 5) {
            return false;
        }

        // 是否已在今日弹出过
        if (!isBonusPromptDialogNotAppearToday()) {
            return false;
        }

        // 3 * 24 * 3600 * 1000 = 259,200,000 ms, which fits in an int before it is widened for the
        // comparison with the long difference.
        long curTs = IiaTimeManager.INSTANCE.getServerTimeStamp();
        // 当前累积时间已超过3天
        if (curTs - mFirstEnterTs > 3 * 24 * 3600 * 1000) {
            return false;
        }

        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.setTimeInMillis(mFirstEnterTs);
        int startYear = calendar.get(Calendar.YEAR);
        int startDayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
        int startDayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

        calendar.setTimeInMillis(curTs);
        int curYear = calendar.get(Calendar.YEAR);
        int curDayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
        int curDayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

        // Counts calendar days between first entry and now in the default time zone. Within one
        // year it uses day-of-year: day 100 to day 103 gives 3. Across a year boundary it adds 31
        // to the current day-of-month: a start on the 30th and now on the 2nd gives 2 + 31 − 30 =
        // 3.
        int dateDistance;
        if (startYear == curYear) {
            dateDistance = curDayOfYear - startDayOfYear;
        } else {
            curDayOfMonth += 31;
            dateDistance = curDayOfMonth - startDayOfMonth;
        }

        // A negative distance, such as a first-entry time later than now, also blocks the prompt.
        return dateDistance >= 0 && dateDistance <= 3;
    }

    private boolean isBonusPromptDialogNotAppearToday() {
        // A prompt never marked shown counts as not shown today.
        if (mFirstOpenedTodayTs <= 0) {
            return true;
        }

        long curTs = IiaTimeManager.INSTANCE.getServerTimeStamp();
        final SimpleDateFormat dateFormat = IiaTimeManager.INSTANCE.getSafeDateFomat(Locale.CHINA,
                "yyyyMMdd");
        String curDateStr = dateFormat.format(new Date(curTs));
        String firstEnterDateStr = dateFormat.format(new Date(mFirstOpenedTodayTs));
        // Compares yyyyMMdd strings, so the prompt becomes eligible again at the next calendar-day
        // boundary, not 24 hours later.
        return !TextUtils.equals(curDateStr, firstEnterDateStr);
    }

    public boolean checkShowBonusDialogCondition() {
        return isOnBonusActivity() && mAddStockCount >= 5;
    }

    // 检查当前是否在餐包活动内
    private boolean isOnBonusActivity() {
        if (mPeriodInfoBean != null) {
            Long startTs = mPeriodInfoBean.getActivityStartTime();
            Long endTs = mPeriodInfoBean.getActivityEndTime();
            long curTs = IiaTimeManager.INSTANCE.getServerTimeStamp();
            // Both bounds are inclusive, and a missing bound means not in the activity.
            return startTs != null && endTs != null && curTs >= startTs && curTs <= endTs;
        }

        return false;
    }

    /**
     * Returns start and end in "MM月dd日" form joined by "-", or null when no period is loaded or
     * either bound is missing.
     */
    public String getBonusActivityPeriod() {
        if (mPeriodInfoBean != null) {
            Long startTs = mPeriodInfoBean.getActivityStartTime();
            Long endTs = mPeriodInfoBean.getActivityEndTime();
            if (startTs != null && endTs != null) {
                SimpleDateFormat dateFormat = IiaTimeManager.INSTANCE.getSafeDateFomat(Locale.CHINA,
                        "MM月dd日");
                String startStr = dateFormat.format(new Date(startTs));
                String endStr = dateFormat.format(new Date(endTs));
                return startStr + "-" + endStr;
            }
        }

        return null;
    }
}

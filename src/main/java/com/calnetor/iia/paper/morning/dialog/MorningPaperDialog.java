/*
 * Decides at most once per day whether to show a morning-paper prompt, and shows it as a queued
 * window. showDialog checks login state, a stored opt-out flag, the last date shown and an
 * 08:00–09:30 window. When all of them pass, it pushes a handler to WindowQueueManager whose
 * onShow launches this activity. Each of the activity's three buttons ends in finish(), which
 * stores the creation day under SP_MORNING_PAPER_LAST_SHOWING_DATE and calls windowFinish on the
 * queue.
 */
package com.calnetor.iia.paper.morning.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common_cloud.user.User;
import com.calnetor.common_storage.SPUtils;
import com.calnetor.common_utils.Utils;
import com.calnetor.iia.module_common.manager.time.IiaTimeManager;
import com.calnetor.iia.module_common.manager.windowqueue.BaseWindowHandler;
import com.calnetor.iia.module_common.manager.windowqueue.WindowQueueManager;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.module_common.utils.TimeUtils;
import com.calnetor.iia.paper.Paper;
import com.calnetor.iia.paper.R;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.reactivex.Single;

import java.util.Locale;

public class MorningPaperDialog extends AppCompatActivity {
    /**
     * Read as a boolean that is true when absent; only the "no hint" button writes false, which
     * stops showDialog from ever passing again.
     */
    public static final String SP_MORNING_PAPER_HINT_FOREVER = "sp_hint_forever";
    /**
     * Holds a yyyyMMdd string; a missing value reads as "19700101", which differs from any current
     * server date, so a first run passes the same-day test.
     */
    public static final String SP_MORNING_PAPER_LAST_SHOWING_DATE = "sp_morning_paper_last_showing_date";
    private String mToday;

    public static void showDialog() {
        Single
                .just(User.INSTANCE.isLogin())
                .map(isLogin -> {
                    // If the user is logged out or has opted out, the check skips the date and
                    // time reads and returns false.
                    if (isLogin && (boolean) SPUtils.getInstance().get(Utils.getContext(), SP_MORNING_PAPER_HINT_FOREVER, true, Paper.INSTANCE)) {
                        String today = IiaTimeManager.INSTANCE.format(Locale.CHINA, "yyyyMMdd", IiaTimeManager.INSTANCE.getServerTimeStamp());
                        //上次弹出的日期
                        String lastShowingDate = (String) SPUtils.getInstance().get(Utils.getContext(), SP_MORNING_PAPER_LAST_SHOWING_DATE, "19700101", Paper.INSTANCE);
                        // If the stored date equals today's, the prompt was already shown today,
                        // so the check returns false.
                        if (!lastShowingDate.equals(today)) {
                            long startTime = TimeUtils.getTodayHourTime(8, 0);
                            long endTime = TimeUtils.getTodayHourTime(9, 30);
                            long nowTime = IiaTimeManager.INSTANCE.getServerTimeStamp();
                            // Both bounds are inclusive: exactly 08:00 or 09:30 gives true, while
                            // 07:59 or 09:31 gives false.
                            return nowTime >= startTime && nowTime <= endTime;
                        }
                    }
                    return false;
                })
                .compose(RxJavaUtils.singleIoToMain())
                .subscribe(shouldShow -> {
                    if (shouldShow) {
                        // The queue decides when onShow runs; the activity starts only when the
                        // queue hands over an Activity to launch from.
                        WindowQueueManager.Companion.instance().pushHandler(new BaseWindowHandler() {
                            @Override
                            public void onShow(Activity activity) {
                                Intent intent = new Intent(activity, MorningPaperDialog.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                activity.startActivity(intent);
                            }
                        }, false);
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.paper_activity_morning_paper);
        // Captured at creation, so if the prompt is closed after midnight, finish() stores the day
        // it was shown, not the day it was closed.
        mToday = IiaTimeManager.INSTANCE.format(Locale.CHINA, "yyyyMMdd", IiaTimeManager.INSTANCE.getServerTimeStamp());
        RxJavaUtils.viewClick(findViewById(R.id.v_close), view -> {
            finish();
            ViewClickHookAop.trackViewOnClick(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        RxJavaUtils.viewClick(findViewById(R.id.tv_no_hint), view -> {
            // The opt-out is written before finish(), so the date is recorded as well.
            SPUtils.getInstance().put(Utils.getContext(), SP_MORNING_PAPER_HINT_FOREVER, false, Paper.INSTANCE);
            finish();
            ViewClickHookAop.trackViewOnClick(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        RxJavaUtils.viewClick(findViewById(R.id.tv_check), view -> {
            // Opens the morning paper main page by route, then closes the prompt.
            ARouter.getInstance().build("/paper/morning/main")
                    .navigation();
            finish();
            ViewClickHookAop.trackViewOnClick(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

    }

    @Override
    public void finish() {
        // Every button path comes through here, so recording the date and calling windowFinish
        // happen on each dismissal by button.
        SPUtils.getInstance().put(Utils.getContext(), SP_MORNING_PAPER_LAST_SHOWING_DATE, mToday, Paper.INSTANCE);
        WindowQueueManager.Companion.instance().windowFinish();
        super.finish();
    }

}

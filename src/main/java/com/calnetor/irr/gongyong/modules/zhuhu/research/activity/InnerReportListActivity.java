/*
 * Hosts one research report list fragment under a title bar, and keeps the report date range in
 * static fields so the range outlives any single instance of this screen. On creation it shows or
 * hides a permission view by the isZuHu check and adds the fragment once, found by its class-name
 * tag. If no range is set yet, it seeds the end at the server-time date and the begin at an offset
 * of -14 from it. The title bar's right button opens a month-date popup for isZuHu users. A picked
 * range is stored and then pushed to the fragment, which reads it back through getBeginDate and
 * getEndDate.
 */
package com.calnetor.irr.gongyong.modules.zhuhu.research.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.calnetor.common_cloud.user.User;
import com.calnetor.iia.module_common.manager.time.IiaTimeManager;
import com.calnetor.iia.module_common.view.datepicker.DatePickerUtils;
import com.calnetor.iia.module_common.view.datepicker.bean.DateBean;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.activity.BaseTitleActivity;
import com.calnetor.irr.gongyong.modules.zhuhu.permission.SystemPermissionView;
import com.calnetor.irr.gongyong.modules.zhuhu.research.view.ReportMonthDatePopWindow;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * 内部研究首页
 *
 */
public class InnerReportListActivity extends BaseTitleActivity implements View.OnClickListener,
        ReportMonthDatePopWindow.IMonthDateChangeListener, ResearchReportFragment.IResearchReportDateManager {
    private SystemPermissionView mPermissionState;
    private ReportMonthDatePopWindow mDatePopWindow;

    /**
     * These are static, so every instance in the process shares one range and it survives activity
     * recreation; both stay null until init seeds them.
     */
    private static DateBean sEndDataMode;
    private static DateBean sBeginDataMode;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPermissionState = findViewById(R.id.permission_state);
        init();
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_morning_meet;
    }

    private void init() {
        if(User.INSTANCE.isZuHu()) {
            mPermissionState.setVisibility(View.GONE);
        }else {
            mPermissionState.setVisibility(View.VISIBLE);
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        // Looking the fragment up by tag first keeps a recreated activity from adding a second
        // copy on top of the one the fragment manager restored.
        Fragment fragment = fragmentManager.findFragmentByTag(ResearchReportFragment.class.getSimpleName());
        if (fragment == null) {
            fragment = ResearchReportFragment.newInstance(1);
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.fl_content, fragment, ResearchReportFragment.class.getSimpleName());
            fragmentTransaction.commit();
        }
        mTitleBar.setTitleText(getString(R.string.inner_study));
        mTitleBar.setRightButtonClickListener(this);

        // Seeding happens only when both dates are null, so a range picked earlier is kept when
        // the screen is opened again.
        if(sBeginDataMode == null && sEndDataMode == null) {
            sEndDataMode = getInitEndDate();
            sBeginDataMode = getInitBeginDate();
        }
    }

    @Override
    public void onClick(View view) {
        // Users who fail isZuHu get no popup, but the click is still tracked below.
        if(User.INSTANCE.isZuHu()) {
            if (mDatePopWindow == null) {
                mDatePopWindow = new ReportMonthDatePopWindow(this);
                mDatePopWindow.setDateChangedListener(this);
            }
            // The popup is built once and reused, and it opens preset to the stored range.
            mDatePopWindow.show(mTitleBar, sBeginDataMode, sEndDataMode);
        }
        ViewClickHookAop.trackViewOnClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onDateRangeChanged(DateBean beginDate, DateBean endDate) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        ResearchReportFragment reportFragment = (ResearchReportFragment) fragmentManager.findFragmentByTag(ResearchReportFragment.class.getSimpleName());
        // When the fragment cannot be found, the picked range is dropped and the stored range
        // stays unchanged.
        if (reportFragment != null) {
            sBeginDataMode = beginDate;
            sEndDataMode = endDate;
            reportFragment.setTimeRange(sBeginDataMode, sEndDataMode);
        }
    }

    @Override
    public DateBean getInitBeginDate() {
        DateBean endDate = DatePickerUtils.getDataModeByTimestamp(IiaTimeManager.INSTANCE.getServerTimeStamp());
        return DatePickerUtils.getDataModeByOffset(endDate, -14);
    }

    @Override
    public DateBean getInitEndDate() {
        return DatePickerUtils.getDataModeByTimestamp(IiaTimeManager.INSTANCE.getServerTimeStamp());
    }

    @Override
    public DateBean getBeginDate() {
        return sBeginDataMode;
    }

    @Override
    public DateBean getEndDate() {
        return sEndDataMode;
    }
}

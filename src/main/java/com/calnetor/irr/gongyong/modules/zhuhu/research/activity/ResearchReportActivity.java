/*
 * Shows research reports in a ResearchReportViewPage under a title bar whose right button opens a
 * month-date popup. The begin and end dates picked there are kept in static fields shared by every
 * instance in the process, and are pushed into the view page. getBeginDate and getEndDate hand the
 * same dates back to callers. No initial range is seeded, so both dates are null until the user
 * picks one.
 */
package com.calnetor.irr.gongyong.modules.zhuhu.research.activity;

import android.os.Bundle;
import android.view.View;

import com.calnetor.iia.module_common.view.datepicker.bean.DateBean;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.activity.BaseTitleActivity;
import com.calnetor.irr.gongyong.modules.zhuhu.research.view.ReportMonthDatePopWindow;
import com.calnetor.irr.gongyong.modules.research.view.ResearchReportViewPage;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * 研究报告
 */
public class ResearchReportActivity extends BaseTitleActivity implements View.OnClickListener,
        ReportMonthDatePopWindow.IMonthDateChangeListener, ResearchReportFragment.IResearchReportDateManager {

    private ResearchReportViewPage mViewPageReport;
    private ReportMonthDatePopWindow mDatePopWindow;

    /**
     * Static, so a range picked here is still in place the next time this screen opens within the
     * same process.
     */
    private static DateBean sEndDataMode;
    private static DateBean sBeginDataMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewPageReport = findViewById(R.id.view_page_report);
        init();
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_report_research;
    }

    private void init() {
        // The view page receives this activity's fragment manager here, before any range change
        // can reach it.
        mViewPageReport.init(getSupportFragmentManager());
        mTitleBar.setRightButtonClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The popup is created on the first click and reused afterwards, opening preset to the
        // stored range, which may be null.
        if(mDatePopWindow == null){
            mDatePopWindow = new ReportMonthDatePopWindow(this);
            mDatePopWindow.setDateChangedListener(this);
        }
        mDatePopWindow.show(mTitleBar, sBeginDataMode, sEndDataMode);
        ViewClickHookAop.trackViewOnClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public DateBean getInitBeginDate() {
        // Returning null means this screen starts with no default range.
        return null;
    }

    @Override
    public DateBean getInitEndDate() {
        return null;
    }

    @Override
    public void onDateRangeChanged(DateBean beginDate, DateBean endDate) {
        // The range is stored before it is forwarded, so getBeginDate and getEndDate already
        // return the new dates when the view page reloads.
        sBeginDataMode = beginDate;
        sEndDataMode = endDate;
        mViewPageReport.setTimeRange(sBeginDataMode, sEndDataMode);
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

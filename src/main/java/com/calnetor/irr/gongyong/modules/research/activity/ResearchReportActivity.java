/*
 * Shows reports in a ResearchReportViewPage and lets every user pick a date range with the
 * title-bar calendar button through ReportMonthDatePopWindow. The chosen range is kept in static
 * fields that outlive the activity instance and is pushed to the view pager. Fragments read it
 * back via getBeginDate and getEndDate.
 */
package com.calnetor.irr.gongyong.modules.research.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.comm.activity.BaseTitleActivity;
import com.calnetor.irr.gongyong.modules.research.view.ReportMonthDatePopWindow;
import com.calnetor.irr.gongyong.modules.research.view.ResearchReportViewPage;
import com.calnetor.irr.gongyong.utils.monthdate.DateModel;

@Route(path = "/user/research/report")
public class ResearchReportActivity extends BaseTitleActivity implements View.OnClickListener, ReportMonthDatePopWindow.IMonthDateChangeListener, ResearchReportFragment.IResearchReportDateManager {
    // 记忆上次用户退出的时间选择
    private static DateModel sBeginDataMode;
    private static DateModel sEndDataMode;

    @BindView(R.id.view_page_report)
    ResearchReportViewPage mViewPageReport;

    private ReportMonthDatePopWindow mDatePopWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        init();

    }

    @Override
    protected int getContentLayoutRes() {
        return com.calnetor.irr.gongyong.R.layout.activity_report_research;
    }

    private void init() {
        // The pager needs the support FragmentManager to host its pages.
        mViewPageReport.init(getSupportFragmentManager());
        mTitleBar.setRightButtonClickListener(this);
        mTitleBar.setRightButtonResource(R.drawable.ic_home_calendar);
        mTitleBar.setRightButtonVisible(true);
    }

    @Override
    public void onClick(View v) {
        if (mDatePopWindow == null) {
            mDatePopWindow = new ReportMonthDatePopWindow(this);
            mDatePopWindow.setDateChangedListener(this);
        }
        // On the first open both statics can be null, so the window is shown with no preselected
        // range.
        mDatePopWindow.show(mTitleBar, sBeginDataMode, sEndDataMode);
    }

    @Override
    public void onDateRangeChanged(DateModel firstModel, DateModel lastModel) {
        // The statics are set before the pager is told, so fragments that call
        // getBeginDate/getEndDate during the reload see the new values.
        sBeginDataMode = firstModel;
        sEndDataMode = lastModel;

        mViewPageReport.setTimeRange(firstModel, lastModel);
    }

    @Override
    public DateModel getInitBeginDate() {
        return null;
    }

    @Override
    public DateModel getInitEndDate() {
        return null;
    }

    @Override
    public DateModel getBeginDate() {
        return sBeginDataMode;
    }

    @Override
    public DateModel getEndDate() {
        return sEndDataMode;
    }

}

/*
 * Hosts a single ResearchReportFragment created with page type 1 and gives it a begin/end date
 * range kept in static fields, so the range survives across instances of this activity within the
 * process. For users where CurrentUser.isZuHu() is true, a title-bar calendar button opens
 * ReportMonthDatePopWindow. The window reports the chosen range back through onDateRangeChanged,
 * which stores it and asks the fragment to reload. The fragment reads the range back through
 * getBeginDate and getEndDate, so the statics must be updated before setTimeRange is called.
 */
package com.calnetor.irr.gongyong.modules.research.activity;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.comm.activity.BaseTitleActivity;
import com.calnetor.irr.gongyong.comm.model.operationrecord.AppOperationRecordManager;
import com.calnetor.irr.gongyong.comm.model.time.AppTimeManager;
import com.calnetor.irr.gongyong.modules.permission.SystemPermissionView;
import com.calnetor.irr.gongyong.modules.research.view.ReportMonthDatePopWindow;
import com.calnetor.irr.gongyong.modules.user.model.CurrentUser;
import com.calnetor.irr.gongyong.utils.monthdate.DateModel;
import com.calnetor.irr.gongyong.utils.monthdate.DateTools;

@Route(path = "/home/search/inner_research_report")
public class InnerReportListActivity extends BaseTitleActivity implements View.OnClickListener, ReportMonthDatePopWindow.IMonthDateChangeListener, ResearchReportFragment.IResearchReportDateManager {
    // 记忆上次用户退出的时间选择
    private static DateModel sBeginDataMode;
    private static DateModel sEndDataMode;

    /**
     * The permission state view is shown only when CurrentUser.isZuHu() is false.
     */
    @BindView(R.id.permission_state)
    SystemPermissionView mPermissionState;

    /**
     * Created lazily on the first calendar click and reused afterwards, keeping the listener set
     * on creation.
     */
    private ReportMonthDatePopWindow mDatePopWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mPermissionState.setVisibility(CurrentUser.getInstance().isZuHu() ? View.GONE : View.VISIBLE);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Looking the fragment up by its class-name tag first avoids adding a second copy when the
        // activity is recreated and the FragmentManager has already restored the old one.
        Fragment fragment = fragmentManager.findFragmentByTag(ResearchReportFragment.class.getSimpleName());
        if (fragment == null) {
            fragment = ResearchReportFragment.newInstance(1);
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(com.calnetor.irr.gongyong.R.id.fl_content, fragment, ResearchReportFragment.class.getSimpleName());
            fragmentTransaction.commit();
        }
        mTitleBar.setTitleText(getString(com.calnetor.irr.gongyong.R.string.inner_study));
        mTitleBar.setRightButtonClickListener(this);
        mTitleBar.setRightButtonResource(R.drawable.ic_home_calendar);
        mTitleBar.setRightButtonVisible(true);

        // Defaults are computed only when no range is remembered yet, so a range chosen earlier in
        // the same process is kept when the user comes back.
        if (sBeginDataMode == null && sEndDataMode == null) {
            sEndDataMode = getInitEndDate();
            sBeginDataMode = getInitBeginDate();
        }
    }

    @Override
    protected int getContentLayoutRes() {
        return com.calnetor.irr.gongyong.R.layout.activity_morning_meet;
    }

    @Override
    public void onClick(View v) {
        // For users where isZuHu() is false the calendar button does nothing, matching the
        // permission view being visible for them.
        if (CurrentUser.getInstance().isZuHu()) {
            if (mDatePopWindow == null) {
                mDatePopWindow = new ReportMonthDatePopWindow(this);
                mDatePopWindow.setDateChangedListener(this);
            }
            mDatePopWindow.show(mTitleBar, sBeginDataMode, sEndDataMode);
            AppOperationRecordManager.addRecordByType(AppOperationRecordManager.ERecordType.INNER_CALENDER);
        }
    }

    @Override
    public void onDateRangeChanged(DateModel firstModel, DateModel lastModel) {
        // If the fragment is not found, the chosen range is dropped and the remembered range stays
        // unchanged.
        ResearchReportFragment fragment = (ResearchReportFragment) getSupportFragmentManager().findFragmentByTag(ResearchReportFragment.class.getSimpleName());
        if (fragment != null) {
            sBeginDataMode = firstModel;
            sEndDataMode = lastModel;
            fragment.setTimeRange(firstModel, lastModel);
        }
    }

    @Override
    public DateModel getInitBeginDate() {
        // Start of the default range: the date of the server timestamp shifted by -14 through
        // DateTools.getDataModeByOffset, so it uses server time rather than the device clock.
        return DateTools.getDataModeByOffset(DateTools.getDataModeByTimestamp(AppTimeManager.INSTANCE.getServerTimeStamp()), -14);
    }

    @Override
    public DateModel getInitEndDate() {
        // End of the default range: the date of the current server timestamp.
        return DateTools.getDataModeByTimestamp(AppTimeManager.INSTANCE.getServerTimeStamp());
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

/*
 * Provides a fragment pager with exactly one page, a fresh research report fragment created with
 * argument 0. It also pushes a chosen report time range into every research report fragment the
 * fragment manager currently holds.
 */
package com.calnetor.irr.gongyong.modules.research.view;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.calnetor.baseapp.view.adapter.BaseFragmentPageAdapter;
import com.calnetor.irr.gongyong.modules.research.activity.ResearchReportFragment;
import com.calnetor.irr.gongyong.utils.monthdate.DateModel;

import java.util.List;

class ResearchReportAdapter extends BaseFragmentPageAdapter {

    ResearchReportAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setTimeRange(DateModel reportStartTime, DateModel reportEndTime) {
        // Only fragments already added to the inherited fragment manager get the range, so a page
        // created after this call gets none from it.
        List<Fragment> fms = mFragmentManager.getFragments();
        for (Fragment fragment : fms) {
            if (fragment instanceof ResearchReportFragment) {
                ResearchReportFragment reportFragment = (ResearchReportFragment) fragment;
                reportFragment.setTimeRange(reportStartTime, reportEndTime);
            }
        }
    }

    @Override
    public Fragment getItem(int position) {
        // The position is ignored; a count of one means only position 0 is asked for.
        return ResearchReportFragment.newInstance(0);
    }

    @Override
    public int getCount() {
        return 1;
    }
}

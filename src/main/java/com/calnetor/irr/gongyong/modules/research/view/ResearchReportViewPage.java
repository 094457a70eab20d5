/*
 * Pager view that, once init receives a fragment manager, shows the single-page research report
 * adapter and forwards report time ranges to it.
 */
package com.calnetor.irr.gongyong.modules.research.view;

import android.content.Context;
import androidx.fragment.app.FragmentManager;
import android.util.AttributeSet;

import com.calnetor.baseapp.view.ParentViewPage;
import com.calnetor.irr.gongyong.utils.monthdate.DateModel;

public class ResearchReportViewPage extends ParentViewPage {

    private ResearchReportAdapter mReportAdapter;

    public ResearchReportViewPage(Context context) {
        super(context);
    }

    public ResearchReportViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(FragmentManager fm) {
        // A null manager leaves no adapter, and later setTimeRange calls then do nothing.
        if (fm != null) {
            mReportAdapter = new ResearchReportAdapter(fm);
            setAdapter(mReportAdapter);
        }
    }

    public void setTimeRange(DateModel reportStartTime, DateModel reportEndTime) {
        if (mReportAdapter != null) {
            mReportAdapter.setTimeRange(reportStartTime, reportEndTime);
        }
    }
}

/*
 * Titled screen that hosts an AnalystReportFragment listing research reports. onCreate sets the
 * title and then places a new fragment into the content container. Results delivered to the
 * activity are passed on to each fragment it holds.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.analyst.report;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.activity.BaseTitleActivity;
import com.calnetor.irr.gongyong.modules.zhuhu.connection.timeline.analyst.researchreport.AnalystReportFragment;

import java.util.List;

public class ReportListActivity extends BaseTitleActivity {

    private AnalystReportFragment mFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
        createFragment();
    }

    private void initView() {
        mTitleBar.setTitleText(getString(R.string.research_report));
    }

    private void createFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        mFragment = new AnalystReportFragment();
        // replace swaps out whatever sits in fl_content, so on recreation a restored fragment is
        // exchanged for this new instance. The id must exist in the layout returned by
        // getContentLayoutRes.
        transaction.replace(R.id.fl_content, mFragment);

        transaction.commit();
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_analyst_common;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        // Every fragment receives the result whatever its request code, so each one must ignore
        // codes it did not issue.
        for (Fragment fragment : fragmentList) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

}

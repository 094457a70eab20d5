/*
 * Shows a paged report list for one author. newInstance stores the author id in the arguments and
 * onCreate reads it back. onActivityCreated builds the presenter for the list view, and onVisible
 * starts the first load the first time the fragment becomes visible.
 */
package com.calnetor.irr.gongyong.modules.connection.timeline.analyst.researchreport;

import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;

import butterknife.BindView;

import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.comm.fragment.BaseFragment;
import com.calnetor.irr.gongyong.modules.report.relative.ReportListView;

public class AnalystReportFragment extends BaseFragment {

    @BindView(R.id.listView)
    ReportListView mListView;

    private String mAuthorId;

    private AnalystReportPresenter mPagePresenter;

    public static Fragment newInstance(String authorID) {
        AnalystReportFragment fragment = new AnalystReportFragment();
        Bundle bundle = new Bundle();
        // This key must match the one read in onCreate.
        bundle.putString("bundleAuthorId", authorID);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return com.calnetor.irr.gongyong.R.layout.fragment_analyst_report;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mAuthorId = bundle.getString("bundleAuthorId");
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The null check keeps a single presenter per fragment instance if onActivityCreated runs
        // again.
        if (mPagePresenter == null) {
            mPagePresenter = new AnalystReportPresenter(getActivity(), mListView, mAuthorId, bindToLifecycle());
            mListView.setPresenter(mPagePresenter);
            mListView.setMoreEnable(true);
            mListView.setRefreshEnable(true);
        }
    }

    @Override
    protected void onVisible(boolean isVisibleToUser) {
        // Loading starts only on the first visible call and only when an author id is set; later
        // loads come from the list's refresh and load-more, enabled above.
        if (isVisibleToUser && isFirstVisible() && !TextUtils.isEmpty(mAuthorId)) {
            mPagePresenter.start();
        }

        super.onVisible(isVisibleToUser);
    }
}

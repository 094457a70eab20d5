/*
 * Screen that lists intelligence-report entries and acts as the view in an MVP contract. onCreate
 * wires the search entry and builds the list wrapper and the presenter. onResume asks the
 * presenter for the list each time the screen returns to the foreground, and onDestroy clears the
 * presenter. The presenter answers through showList and the loading callbacks.
 */
package com.calnetor.irr.gongyong.modules.smartreport;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.activity.BaseTitleActivity;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class IntelligenceReportEntranceActivity extends BaseTitleActivity implements IContract.IView{

    RecyclerView mRecyclerView;

    private IntelligenceReportEntrancePresenter mPresenter;
    private IntelligenceReportRecyclerView mIntelligenceReportRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarFontColor(R.color.color_B1);
        mRecyclerView = findViewById(R.id.recycler_view);
        findViewById(R.id.searchView).setOnClickListener(v -> {
            onViewClicked();
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // init must run after mRecyclerView is found, because it uses it. It also creates
        // mPresenter, which onResume and onDestroy use.
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list reloads on every resume, so history changed on the detail screen shows up when
        // the user comes back.
        mPresenter.getList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.clear();
    }

    private void init() {

        mIntelligenceReportRecyclerView = new IntelligenceReportRecyclerView(mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mRecyclerView.setNestedScrollingEnabled(false);
        // The presenter gets this activity as its view, together with the activity's lifecycle
        // binding.
        mPresenter = new IntelligenceReportEntrancePresenter(this, bindToLifecycle());

    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_intelligence_report_entrance;
    }


    @Override
    public void showList(List<Object> list) {
        mIntelligenceReportRecyclerView.setList(list);
        // The list becomes visible only once data has been handed over.
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmptyView() {
    }

    @Override
    public void showErrorToast() {
    }

    @Override
    public void showLoadingView() {
        // The wait dialog is shown with an empty message.
        showWaitDialog("");
    }

    @Override
    public void hideLoadingView() {
        hideWaitDialog();
    }


    public void onViewClicked() {
        mPresenter.search();
    }

}

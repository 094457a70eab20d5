/*
 * Shows the day's self-stock reports from the activity-scoped PaperMainViewModel. The observer
 * switches between the list and the no-data state, and visible() asks for the list only while the
 * view model holds no value yet.
 */
package com.calnetor.iia.paper.morning.main.report;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.calnetor.iia.module_common.view.linearlayout.LinearLayoutListView;
import com.calnetor.iia.paper.R;
import com.calnetor.iia.paper.main.morning.viewmodel.PaperMainViewModel;
import com.calnetor.iia.paper.morning.main.BaseMorningCard;

/**
 * 早报-自选股研报：按股票列出当日的研报（请求经由页面的 PaperMainViewModel），没有时显示无数据。
 */
public class SelfStockReportCard extends BaseMorningCard {

    private LinearLayoutListView mListView;
    private SelfStockReportAdapter mAdapter;
    private PaperMainViewModel mViewModel;

    public SelfStockReportCard(Context context) {
        super(context);
    }

    public SelfStockReportCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayout() {
        return R.layout.paper_item_selfstock_report_card;
    }

    @Override
    protected void onViewCreated(View view) {
        mListView = view.findViewById(R.id.ll_report_list);
        mAdapter = new SelfStockReportAdapter(getContext());
        // The view model and observer are set up only when the context is both a
        // ViewModelStoreOwner and a LifecycleOwner. Otherwise mViewModel stays null and visible()
        // never fetches.
        if (getContext() instanceof ViewModelStoreOwner && getContext() instanceof LifecycleOwner) {
            // Scoping the view model to the context's owner gives every card on the same page the
            // same instance.
            mViewModel = new ViewModelProvider((ViewModelStoreOwner) getContext()).get(PaperMainViewModel.class);
            mViewModel.getReportListResource().observe((LifecycleOwner) getContext(), bean -> {
                // A null bean or an empty list hides the list and switches the card to its no-data
                // state.
                if (bean == null || bean.getReportCardList().isEmpty()) {
                    mListView.setVisibility(GONE);
                    onNoDataFail();
                } else {
                    onNormal();
                    mListView.setVisibility(VISIBLE);
                    mAdapter.setList(bean.getReportCardList());
                    // The adapter is set again after every new list so the rows are rebuilt from
                    // it.
                    mListView.setAdapter(mAdapter);
                }
            });
        }
    }

    @Override
    public void visible() {
        super.visible();
        // Any value already held, even an empty list, stops a second request when the card shows
        // again.
        if (mViewModel != null && mViewModel.getReportListResource().getValue() == null) {
            mViewModel.fetchReportList(getCardDate());
        }
    }

    @Override
    public void destroy() {
    }
}

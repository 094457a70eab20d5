/*
 * A collapsible card made of a title and five sub-sections that forwards the card's lifecycle to
 * each sub-section. `visible` enables the limit-stocks entrance and then starts every section.
 * `refresh` makes each section drop its cached data, reloading at once only when the card is
 * visible. `inVisible` stops each section before the base class handles it. The title's open
 * events toggle all five sections together.
 */
package com.calnetor.iia.forecast.main.summary.summarydetail.summary01;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnetor.iia.forecast.R;
import com.calnetor.iia.forecast.main.summary.common.SummaryTitleView;
import com.calnetor.iia.module_common.base.card.BaseStatusCardView;

public class MarketSummaryView extends BaseStatusCardView {
    SummaryTitleView mTitle;
    ClosedView mClosedSummaryView;
    PerformanceView mPerformanceView;
    LimitStocksView mLimitStocksView;
    ProportionView mProportionView;
    IndexDataView mIndexDataView;

    public MarketSummaryView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MarketSummaryView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Runs with the inflated layout, so the sections are looked up here before any lifecycle
     * method uses them.
     */
    @Override
    protected void onViewCreated(final View view) {
        mTitle = view.findViewById(R.id.stv_title);
        mClosedSummaryView = view.findViewById(R.id.closedSummaryView);
        mPerformanceView = view.findViewById(R.id.performanceView);
        mLimitStocksView = view.findViewById(R.id.limitStocksView);
        mProportionView = view.findViewById(R.id.proportion_view);
        mIndexDataView = view.findViewById(R.id.index_data_view);
        // Each open event from the title passes its flag straight to `setContentVisible`.
        mTitle.onOpenClick().subscribe(this::setContentVisible);
    }

    @Override
    protected int getLayout() {
        return R.layout.forecast_view_summary_market;
    }

    @Override
    public void visible() {
        super.visible();
        // Set before the starts below, so the limit-stocks badge check sees the flag as true.
        mLimitStocksView.setShowPursueEntrance(true);
        // `bindToLifecycle` is called separately for each section, so each request gets its own
        // transformer.
        mClosedSummaryView.start(bindToLifecycle());
        mPerformanceView.start(bindToLifecycle());
        mLimitStocksView.start(bindToLifecycle());
        mProportionView.start(bindToLifecycle());
        mIndexDataView.start(bindToLifecycle());
    }

    @Override
    public void refresh() {
        // Sections loaded while invisible clear their cache without fetching. The next `visible`
        // call then reloads them through `start`.
        mClosedSummaryView.refresh(bindToLifecycle(), isVisible());
        mPerformanceView.refresh(bindToLifecycle(), isVisible());
        mLimitStocksView.refresh(bindToLifecycle(), isVisible());
        mProportionView.refresh(bindToLifecycle(), isVisible());
        mIndexDataView.refresh(bindToLifecycle(), isVisible());
    }

    @Override
    public void inVisible() {
        // The sections are stopped before `super.inVisible()` runs.
        mClosedSummaryView.stop();
        mPerformanceView.stop();
        mLimitStocksView.stop();
        mProportionView.stop();
        mIndexDataView.stop();
        super.inVisible();
    }


    @Override
    public void destroy() {
    }

    /**
     * Only the five sections are collapsed; the title stays visible so the card can be opened
     * again.
     */
    public void setContentVisible(boolean isOpen) {
        mClosedSummaryView.setVisibility(isOpen ? View.VISIBLE : View.GONE);
        mPerformanceView.setVisibility(isOpen ? View.VISIBLE : View.GONE);
        mLimitStocksView.setVisibility(isOpen ? View.VISIBLE : View.GONE);
        mProportionView.setVisibility(isOpen ? View.VISIBLE : View.GONE);
        mIndexDataView.setVisibility(isOpen ? View.VISIBLE : View.GONE);

    }
}

/*
 * Card for the supermarket chart block. It inflates a chart layout with a filter row into the
 * title view's body, and creates the presenter and the filter popup once in onCreate. It then
 * shows whatever the presenter pushes: summary text, popup options, loading, failure, and single
 * or dual-line charts. Tapping the filter row opens the popup, which holds the presenter so it can
 * report choices back.
 */
package com.calnetor.iia.search.main.typecast.blocklist.supermarket;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.calnetor.iia.search.R;
import com.calnetor.iia.search.common.beans.ComplexSearchBean;
import com.calnetor.iia.search.common.slot.bean.DataSlotChartBean;
import com.calnetor.iia.search.main.common.chart.indic.IndicChartWrapper;
import com.calnetor.iia.search.main.typecast.blocklist.supermarket.popup.FilterCheckPopupWindow;
import com.calnetor.iia.search.main.typecast.common.view.base.BaseSimpleTitleView;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;
import java.util.Map;

public class SuperMarketView extends BaseSimpleTitleView implements IContract.IView {


    private SuperMarketPresenter mPresenter;
    IndicChartWrapper mChartWrapper;
    TextView mFilterContent;
    View mFilterLayout;
    private FilterCheckPopupWindow mPopupWindow;


    public SuperMarketView(Context context) {
        super(context);
        // With a null context nothing is inflated, and the chart, filter text and filter row
        // fields stay null.
        if (context != null) {
            View indexDetailLayout = View.inflate(context, R.layout.global_search_item_simple_chart_with_selection, null);
            mFilterContent = indexDetailLayout.findViewById(R.id.tv_filter_content);
            mChartWrapper = indexDetailLayout.findViewById(R.id.chart_wrapper);
            mFilterLayout = indexDetailLayout.findViewById(R.id.ll_filter);
            // Opens the popup first, then reports the click to both tracking helpers.
            mFilterLayout.setOnClickListener((View v) -> {
                onViewClicked();
                ViewClickHookAop.trackViewOnClick(v);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            getBody().addView(indexDetailLayout);
        }
    }

    @Override
    public void onCreate() {

        // The title is set from the block's input before any request starts.
        initView();

        // The presenter and popup are created only on the first onCreate; later calls reuse them
        // and only request again.
        if (mPresenter == null) {
            mPresenter = new SuperMarketPresenter(this, getKMapBlockItem());
            initPopupWindow(mContext);
        }

        mPresenter.onCreate();
    }

    @Override
    public void onDestroy() {

    }


    private void initPopupWindow(Context context) {
        if (mPopupWindow == null) {
            mPopupWindow = new FilterCheckPopupWindow(context, mPresenter, false);
        }
    }

    private void showPopupWindow() {
        // Shown anchored to the layout view, and only when it exists and is not already showing.
        if (mPopupWindow != null && !mPopupWindow.isShowing()) {
            mPopupWindow.show(getLayoutView());
        }

    }

    private void initView() {
        if (getKMapBlockItem() != null) {
            ComplexSearchBean.KMapBasicInfo.BlockBean blockBean = getKMapBlockItem();
            if (getKMapBlockItem().getInput() != null) {
                setTitle(blockBean.getInput());
            }
        }
        setMoreEnable(false);
    }

    public void onViewClicked() {
        showPopupWindow();
    }


    @Override
    public void setFilterView(String filterValue) {
        mFilterContent.setText(filterValue);
    }

    @Override
    public void showChartLoading() {
        mChartWrapper.showLoading();
    }

    @Override
    public void showChartFail() {
        // The chart request failed: the chart drops its data and its loading.
        mChartWrapper.clear();
        mChartWrapper.hideLoading();
    }

    @Override
    public void setPopupWindow(Map<String, List<String>> filterMap) {
        // The popup is created in onCreate before the presenter's first request, which is what
        // calls this.
        mPopupWindow.setViewData(filterMap);
    }

    @Override
    public void refreshSingleLine(DataSlotChartBean slotChartBean) {
        // The filter row becomes visible only once chart data arrives; the single and dual paths
        // behave identically here.
        mFilterLayout.setVisibility(View.VISIBLE);
        mChartWrapper.show(slotChartBean);
        onViewCompleted();
    }

    @Override
    public void refreshMultiLine(DataSlotChartBean slotChartBean) {
        mFilterLayout.setVisibility(View.VISIBLE);
        mChartWrapper.show(slotChartBean);
        onViewCompleted();
    }
}

/*
 * Shows one aviation on-time chart in a titled box, with a filter row that opens a radio-group
 * popup. The view forwards user actions and renders what AviationExactPresenter sends. onCreate
 * creates the presenter with the block item and starts its requests. The filter row opens the
 * popup filled from the presenter's current selection, and the popup's bottom button hands the
 * checked options back to the presenter.
 */
package com.calnetor.iia.search.main.typecast.blocklist.aviation.exact;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.calnetor.iia.search.R;
import com.calnetor.iia.search.common.slot.bean.DataSlotChartBean;
import com.calnetor.iia.search.main.common.chart.indic.IndicChartWrapper;
import com.calnetor.iia.search.main.common.view.popup.radio.RadioGroupPopupWindow;
import com.calnetor.iia.module_common.view.checkfilter.CheckBoxBean;
import com.calnetor.iia.search.main.typecast.common.view.base.BaseSimpleTitleView;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AviationExactView extends BaseSimpleTitleView implements IContract.IView {

    private AviationExactPresenter mPresenter;

    TextView mFilterContent;
    IndicChartWrapper mChartWrapper;
    View mFilterLayout;

    private RadioGroupPopupWindow mFilterPopupWindow;

    public AviationExactView(Context context) {
        super(context);
        // With a null context nothing is inflated and no popup is created, so the view fields stay
        // null.
        if (context != null) {
            View contentView = View.inflate(context, R.layout.global_search_item_simple_chart_with_selection, null);
            mFilterContent = contentView.findViewById(R.id.tv_filter_content);
            mChartWrapper = contentView.findViewById(R.id.chart_wrapper);
            mFilterLayout = contentView.findViewById(R.id.ll_filter);
            mFilterLayout.setOnClickListener(view -> {
                onViewClicked();
                ViewClickHookAop.trackViewOnClick(view);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
            getBody().addView(contentView);
            initPopupWindow(context);
        }
    }

    @Override
    public void onCreate() {
        initView();
        // The presenter is created only once and takes the block item, so the block item must be
        // set before onCreate.
        if (mPresenter == null) {
            mPresenter = new AviationExactPresenter(this, getKMapBlockItem());
        }
        mPresenter.onCreate();
    }

    private void initPopupWindow(Context context) {
        if (mFilterPopupWindow == null) {
            // The popup is built with isLand false, so it spans the full width and is shown at the
            // top.
            mFilterPopupWindow = new RadioGroupPopupWindow(context, false);
            mFilterPopupWindow.setBottomButtonClickListener(view -> {
                // This listener replaces the popup's default dismiss, so it dismisses the popup
                // itself after committing.
                commitFilter();
                mFilterPopupWindow.dismiss();
                ViewClickHookAop.trackViewOnClick(view);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }
    }

    private void showPopupWindow() {
        // The data map is rebuilt on every open, so the checks match the presenter's current
        // selection, including one just committed.
        LinkedHashMap<String, List<CheckBoxBean>> dataMap = mPresenter.getFilterMap();
        mFilterPopupWindow.setDataMap(dataMap);
        mFilterPopupWindow.show(getLayoutView());
    }

    private void commitFilter() {
        if (mFilterPopupWindow != null) {
            Map<String, String> dataMap = mFilterPopupWindow.getCheckedMap();
            mPresenter.refreshFilterInfo(dataMap);
        }
    }

    @Override
    public void onDestroy() {

    }

    public void onViewClicked() {
        showPopupWindow();
    }

    private void initView() {
        if (getKMapBlockItem() != null && getKMapBlockItem().getInput() != null) {
            setTitle(getKMapBlockItem().getInput());
        }
        setMoreEnable(false);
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
    public void setFilterView(String content) {
        mFilterContent.setText(content);
    }

    @Override
    public void refreshChart(DataSlotChartBean chartBean) {
        // The filter row is set visible here, once a chart has arrived.
        mFilterLayout.setVisibility(View.VISIBLE);
        mChartWrapper.show(chartBean);
        onViewCompleted();
    }
}

/*
 * Renders a titled card holding a month-operation chart, with a filter row above it, as the view
 * half of the chart presenter. onCreate sets the title and "more" link and starts the presenter.
 * The presenter calls back here to update the filter label, loading, failure and chart. Tapping
 * the filter row opens the filter screen for a result, and when that result returns the presenter
 * checks the shared selection and reloads if it changed.
 */
package com.calnetor.iia.search.main.typecast.blocklist.monthoperate.chart;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.bdb.rrp.common.pb.bean.OperatingDataInfosProto;
import com.calnetor.iia.search.R;
import com.calnetor.iia.search.main.common.chart.monthoperate.MonthOperateChartWrapper;
import com.calnetor.iia.search.main.common.chart.monthoperate.MonthOperateDataLoader;
import com.calnetor.iia.search.main.typecast.common.view.base.BaseSimpleTitleView;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class MonthOperateChartView extends BaseSimpleTitleView implements IContract.IView {

    TextView mFilterContent;
    MonthOperateChartWrapper mChartWrapper;
    View mFilterLayout;

    private MonthOperateChartPresenter mPresenter;
    /**
     * Identifies the filter screen's result in onActivityResult. Other request codes are ignored
     * here.
     */
    private static final int REQUEST_CODE_FILTER = 123;

    /**
     * With a null context nothing is inflated, and the view fields stay null.
     */
    public MonthOperateChartView(final Context context) {
        super(context);
        if (context != null) {
            View view = View.inflate(context, R.layout.global_search_item_simple_chart_with_selection, null);
            mFilterContent = view.findViewById(R.id.tv_filter_content);
            mChartWrapper = view.findViewById(R.id.chart_wrapper);
            mFilterLayout = view.findViewById(R.id.ll_filter);
            mFilterLayout.setOnClickListener(v -> {
                onViewClicked();
                ViewClickHookAop.trackViewOnClick(v);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            getBody().addView(view);
        }
    }

    @Override
    public void onCreate() {
        initView();
        // The presenter is created once. A repeated onCreate reuses it but still issues its first
        // request again.
        if (mPresenter == null) {
            mPresenter = new MonthOperateChartPresenter(this, getKMapBlockItem());
        }
        mPresenter.onCreate();
    }

    @Override
    public void onDestroy() {
    }

    /**
     * Passes the current filter to the filter screen and starts it for a result. mContext must be
     * an Activity for this cast.
     */
    private void showPopupWindow() {
        ARouter.getInstance().build("/searchv2/monthOperate/filter")
                .withSerializable("bundle_operate_filter_info", mPresenter.getFilterInfo())
                .navigation((Activity) mContext, REQUEST_CODE_FILTER);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked. The presenter decides from the shared selection whether
        // anything changed.
        if (requestCode == REQUEST_CODE_FILTER) {
            mPresenter.refreshFilterInfo();
        }
    }

    public void onViewClicked() {
        showPopupWindow();
    }


    /**
     * The title is the security short name followed by the operate-data string, and it is skipped
     * when there is no short name. The more link opens the detail screen for the ticker.
     */
    private void initView() {
        if (getKMapBasicInfo() != null && getKMapBasicInfo().getSecShortName() != null) {
            setTitle(getKMapBasicInfo().getSecShortName() + mContext.getString(R.string.search_operate_data));
        }
        setMoreEnable(true);
        getMoreTextView().setOnClickListener(v -> {
            ARouter.getInstance().build("/searchv2/monthOperate/detail").withString("ticker", getKMapBasicInfo().getTicker()).navigation();
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }


    @Override
    public void setFilterView(String filter) {
        mFilterContent.setText(filter);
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

    /**
     * The filter row becomes visible only once chart data arrives. The data is then wrapped in a
     * loader for the chart.
     */
    @Override
    public void refreshChart(OperatingDataInfosProto.OperatingIndicEcoInfoEx infoEx) {
        mFilterLayout.setVisibility(View.VISIBLE);
        MonthOperateDataLoader dataLoader = new MonthOperateDataLoader(mContext, infoEx);
        mChartWrapper.show(dataLoader);
        onViewCompleted();
    }

}

/*
 * Shows a titled card with a filter row and an indicator chart, acting as the view half of an
 * IContract view and presenter pair. The constructor inflates the chart layout into the base
 * view's body. It also wires clicks on the filter row to a popup that is created when first needed
 * and whose confirmed choices go to the presenter. onCreate builds and starts the presenter only
 * when a block item is present. From then on the presenter drives the display through
 * showChartLoading, setFilterView and setChartBean.
 */
package com.calnetor.iia.search.main.typecast.blocklist.express;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.calnetor.iia.search.R;
import com.calnetor.iia.search.common.beans.ComplexSearchBean;
import com.calnetor.iia.search.main.common.chart.indic.IndicChartWrapper;
import com.calnetor.iia.search.main.typecast.blocklist.express.model.ExpressChartBean;
import com.calnetor.iia.search.main.typecast.blocklist.express.model.ExpressInfoBean;
import com.calnetor.iia.search.main.typecast.blocklist.express.popup.ExpressIndustryPopupWindow;
import com.calnetor.iia.search.main.typecast.common.view.base.BaseSimpleTitleView;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

public class ExpressIndustryView extends BaseSimpleTitleView implements IContract.IView {

    View mLlFilterLayout;
    TextView mTvFilterContent;
    IndicChartWrapper mChartWrapper;

    private IContract.IPresenter mPresenter;
    private ExpressIndustryPopupWindow mPopupWindow;


    public ExpressIndustryView(Context context) {
        super(context);
        setMoreEnable(false);
        View view = View.inflate(context, R.layout.global_search_item_simple_chart_with_selection, null);
        getBody().addView(view);
        mLlFilterLayout = view.findViewById(R.id.ll_filter);
        mTvFilterContent = view.findViewById(R.id.tv_filter_content);
        mChartWrapper = view.findViewById(R.id.chart_wrapper);
        initEvent();
    }

    private void initEvent() {
        // throttleFirst keeps only the first click in each 500 ms window, so a quick double tap
        // opens the popup once rather than twice.
        RxView.clicks(mLlFilterLayout)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(o -> showFilterView());
    }

    private void showFilterView() {
        // The popup is built once and then reused, so it keeps the last confirmed indices between
        // openings. Its callback forwards the two chosen indices, each 1 to 3, to the presenter.
        if (mPopupWindow == null) {
            mPopupWindow = new ExpressIndustryPopupWindow(mContext);
            mPopupWindow.setFilterCallback((type01Index, type02Index) ->
                    mPresenter.setFilter(type01Index, type02Index)
            );
        }
        mPopupWindow.showPopupWindow(getLayoutView());
    }

    @Override
    public void onCreate() {
        ComplexSearchBean.KMapBasicInfo.BlockBean blockItem = getKMapBlockItem();
        if (blockItem != null) {
            setTitle(blockItem.getTitle());
            // The presenter is created only here, with the request, this view and the lifecycle
            // binder, and start lets it begin feeding the view.
            mPresenter = new Presenter(getRequest(), this, bindToLifecycle());
            mPresenter.start();
        }
    }

    @Override
    public void showChartLoading() {
        mChartWrapper.showLoading();
    }

    @Override
    public void setFilterView(String filter) {
        mTvFilterContent.setText(filter);
        // Completion is signalled only after the presenter has supplied the filter label text.
        onViewCompleted();
    }

    @Override
    public void setChartBean(ExpressChartBean chartBean) {
        ExpressInfoBean expressInfoBean = chartBean.getExpressInfoBean();
        mChartWrapper.show(chartBean.getChartBean());
        // The latest-value label is a fixed prefix with the info bean's stat type inserted before
        // the trailing colon.
        mChartWrapper.setLatestValueLabel(String.format("最新%s：", expressInfoBean.getStatType()));
        mChartWrapper.setIndicSource(expressInfoBean.getIndicSource());
    }

    @Override
    public void onDestroy() {

    }
}

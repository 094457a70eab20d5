/*
 * Requests the factor performance for an interval and passes the result to the view as a chart
 * manager, a conclusion and a date. The stream is composed with the page's transformer. Each
 * changeGraphInterval call starts its own request, and nothing orders their answers, so a slow
 * earlier answer can arrive after a later one.
 */
package com.calnetor.iia.forecast.factor;

import com.calnetor.iia.forecast.common.network.api.LimitUpClueService;
import com.calnetor.iia.module_common.CommonConfig;
import com.calnetor.iia.module_common.net.ApiServiceGenerator;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.trello.rxlifecycle3.LifecycleTransformer;

/**
 * Loads the factors' performance over the chosen period and hands the chart, its conclusion and
 * its date to the page; a failed or empty answer leaves the chart empty and the default texts.
 */
public class Presenter implements IContract.IPresenter {

    private final IContract.IView mView;
    private final LifecycleTransformer mTransformer;
    private final LimitUpClueService mService = ApiServiceGenerator.INSTANCE.createService(LimitUpClueService.class);

    public Presenter(IContract.IView view, LifecycleTransformer transformer) {
        mView = view;
        mTransformer = transformer;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void changeGraphInterval(EFactorInterval interval) {
        mService.fetchFactorPerformance(CommonConfig.INSTANCE.getAdventureSubUrl(), interval.getInterval())
                .compose(RxJavaUtils.observableIoToMain())
                .compose(mTransformer)
                .subscribe(o -> {
                    // The raw LifecycleTransformer makes the stream untyped, so the answer arrives
                    // as Object and is cast back here.
                    com.calnetor.irr.rrp_api.base.BaseRoboBean<FactorPerformanceBean> answer =
                            (com.calnetor.irr.rrp_api.base.BaseRoboBean<FactorPerformanceBean>) o;
                    // Only code 1 counts as success; any other code drops the data even when it is
                    // present.
                    FactorPerformanceBean bean = answer.getCode() == 1 ? answer.getData() : null;
                    if (bean == null) {
                        mView.setGraphView(null, null);
                        mView.setDateView(null);
                        return;
                    }
                    // A bean with no factors still shows its conclusion and date, only without a
                    // chart.
                    boolean hasData = bean.getList() != null && !bean.getList().isEmpty();
                    mView.setGraphView(hasData ? new HorizontalBarChartManager(bean.getList()) : null, bean.getConclusion());
                    mView.setDateView(bean.getDate());
                }, e -> {
                    mView.setGraphView(null, null);
                    mView.setDateView(null);
                });
    }
}

/*
 * Loads and refreshes an intraday time-sharing chart for one security. start keeps the security id
 * and the part before its first dot as the ticker, then calls refresh. During market hours, as
 * judged by TimeUtils.judgeInOPenMarket, refresh polls every five seconds starting at once;
 * otherwise it loads once. Each cycle first reads market statistics to set the suspension flag,
 * then requests the diagram by ticker. Each diagram is wrapped in a TimeSharingChartBean and
 * passed with the flag to setLoader. mObserver holds the one live subscription, which stop
 * disposes.
 */
package com.calnetor.iia.stockmarket.common.chart;

import android.content.Context;
import android.util.AttributeSet;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common.net.rx.BaseNetObserver;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.module_common.utils.TimeUtils;
import com.calnetor.iia.stockmarket.common.bean.TimeSharingChartBean;
import com.calnetor.iia.stockmarket.common.chart.view.AbstractTimeSharingChartWrapper;
import com.calnetor.irr.rrp_api.servicestock.IStockKlineService;
import com.calnetor.irr.rrp_api.servicestock.IStockMarketService;
import com.calnetor.irr.rrp_api.servicestock.bean.TimeSharingBean;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class StockTimeSharingChartWrapper extends AbstractTimeSharingChartWrapper {
    /**
     * Holds the current subscription so that stop, and each refresh, can cancel it. It is null
     * while nothing runs.
     */
    protected BaseNetObserver<TimeSharingChartBean> mObserver;

    private String mSecId;
    private String mTicker;
    /**
     * The statistics step writes this flag before it requests the diagram. doNext reads it when
     * the chart data arrives.
     */
    private boolean mIsSuspension = false;
    IStockMarketService mMarketService = ARouter.getInstance().navigation(IStockMarketService.class);
    IStockKlineService mKlineService = ARouter.getInstance().navigation(IStockKlineService.class);

    public StockTimeSharingChartWrapper(Context context) {
        super(context);
    }

    public StockTimeSharingChartWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StockTimeSharingChartWrapper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void start(String secId) {
        // The split argument is a regex, so the dot is escaped. For example, "600000.XSHG" gives
        // the ticker "600000". An id with no dot is used whole, and a null id throws here.
        mSecId = secId;
        String[] split = mSecId.split("\\.");
        mTicker = split[0];
        refresh();
    }

    public void refresh() {
        // Disposes any earlier poll first, so that calling start or refresh again does not leave
        // two streams updating the chart.
        stop();
        Observable<TimeSharingBean> observable;
        if (TimeUtils.judgeInOPenMarket()) {
            // The first tick comes at 0 seconds and then one every 5 seconds, until stop disposes
            // the subscription.
            observable = Observable.interval(0, 5, TimeUnit.SECONDS)
                    .flatMap(aLong -> mMarketService.stockMktStatistics(mSecId))
                    .flatMap(indexTicker -> {
                        // The suspension flag follows the latest statistics. The diagram is requested
                        // whether or not the statistics call succeeded.
                        mIsSuspension = indexTicker.isSuccess() && indexTicker.getData() != null
                                && indexTicker.getData().getStatistics() != null
                                && indexTicker.getData().getStatistics().getSuspension() == 1;
                        return mKlineService.getStockTimeSharingDiagram(mTicker);
                    });
        } else {
            observable = mMarketService.stockMktStatistics(mSecId)
                    .flatMap(indexTicker -> {
                        mIsSuspension = indexTicker.isSuccess() && indexTicker.getData() != null
                                && indexTicker.getData().getStatistics() != null && indexTicker.getData().getStatistics().getSuspension() == 1;
                        return mKlineService.getStockTimeSharingDiagram(mTicker);
                    });
        }
        // The map runs after the thread switch from RxJavaUtils, so the bean is built on the
        // observing side.
        mObserver = observable
                .compose(RxJavaUtils.observableIoToMain())
                .map(data -> new TimeSharingChartBean(mContext, data))
                .subscribeWith(new BaseNetObserver<TimeSharingChartBean>() {
                    @Override
                    public void doNext(TimeSharingChartBean data) {
                        StockTimeSharingChartWrapper.this.setLoader(data, mIsSuspension);
                    }

                    @Override
                    public void doComplete() {
                    }

                    // Errors are ignored, but an RxJava error ends the subscription. A failed
                    // request therefore stops polling until refresh or start is called again.
                    @Override
                    public void doError(Throwable e) {
                    }
                });
    }

    @Override
    public void stop() {
        // The disposed check and the null reset make stop harmless to call repeatedly or before
        // start.
        if (null != mObserver && !mObserver.isDisposed()) {
            mObserver.dispose();
        }
        mObserver = null;
    }

}

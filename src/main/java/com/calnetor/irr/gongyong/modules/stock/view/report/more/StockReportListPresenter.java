/*
 * Drives the paged full report list for a ticker string, reusing ReportListPresenter's observer
 * and paging. start(tickers) must be called before the plain start, because an empty ticker string
 * makes each request end as "no data" without any network call.
 */
package com.calnetor.irr.gongyong.modules.stock.view.report.more;

import android.content.Context;
import android.text.TextUtils;

import com.calnetor.baseapp.contract.IStringBeanListContract;
import com.calnetor.baseapp.utils.RxJavaUtils;
import com.calnetor.irr.gongyong.modules.report.common.MultiTextBean;
import com.calnetor.irr.gongyong.modules.report.relative.ReportListPresenter;
import com.trello.rxlifecycle2.LifecycleTransformer;

public class StockReportListPresenter extends ReportListPresenter {
    /**
     * Starts empty, so startRequest reports no data until start(tickers) supplies a value.
     */
    private String mTickers = "";

    private StockReportNetModel mStockReportNetModel;


    public StockReportListPresenter(Context context, IStringBeanListContract.IStringBeanPageView<MultiTextBean> iListView, LifecycleTransformer lifecycleTransformer) {
        super(context, iListView, lifecycleTransformer);
        mStockReportNetModel = new StockReportNetModel(StockReportApiService.class);
    }

    public void start(String tickers) {
        mTickers = tickers;
        start();
    }

    /**
     * Each page request is tied to the lifecycle transformer and runs on an IO thread, with
     * results delivered on the main thread to the base class observer.
     */
    @Override
    protected void startRequest(int pageNow, int pageSize) {
        if (!TextUtils.isEmpty(mTickers)) {
            mStockReportNetModel
                    .getStockReportList(mTickers, pageNow, pageSize)
                    .compose(getLifecycleTransformer())
                    .compose(RxJavaUtils.observableIoToMain())
                    .subscribeWith(createNewObserver());
        } else {
            // A null or empty ticker string skips the request and reports no data straight to the
            // page view.
            mPageView.onNoDataFail();
        }
    }
}

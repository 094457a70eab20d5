/*
 * Coordinates the comparison screen. It listens for filter changes and login events, requests
 * comparison data through the model using the filter manager's current parameters, and pushes the
 * formatted rows to the view. subscribe must run before getType or getData because it creates
 * mModel. getData stores the ticker and column count that later reloads reuse. unSubscribe only
 * clears mView, and the network callbacks check mView for null before updating it.
 */
package com.calnetor.irr.gongyong.modules.stock.view.compare;

import com.calnetor.baseapp.model.rxbus.LoginAction;
import com.calnetor.baseapp.model.rxbus.RxBus;
import com.calnetor.baseapp.utils.RxJavaUtils;
import com.calnetor.irr.gongyong.comm.mvp.BasePresenter;
import com.calnetor.irr.gongyong.modules.stock.view.compare.bean.ReportTypeBean;
import com.calnetor.irr.gongyong.modules.stock.view.compare.bean.StockComparingBean;
import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.observers.DisposableObserver;

public class StockDetailComparingPresenter extends BasePresenter<IContract.IView> implements IContract.IPresenter {

    protected StockDetailComparingModel mModel;
    protected IContract.IView mView;

    /**
     * Starts as an empty object so it is non-null before the first response. Each response
     * replaces it, possibly with null, which onComplete treats as no data.
     */
    protected StockComparingBean.StockComparisonDataInfoBean mData = new StockComparingBean.StockComparisonDataInfoBean();

    private String mTicker;
    /**
     * Stays -1 until getData supplies the real count; it is passed to columnParams on every
     * request.
     */
    private int mColumnCount = -1;

    StockDetailComparingPresenter(IContract.IView iView, LifecycleTransformer lifecycle) {
        super(iView, lifecycle);
    }

    @Override
    public void subscribe(IContract.IView iView) {
        mModel = new StockDetailComparingModel(StockComparingService.class);
        this.mView = iView;

        // The filter bus carries plain objects, and only the filter-changed string triggers a
        // reload. The lifecycle transformer ends this subscription along with the view's
        // lifecycle.
        addDisposableObserver(StockComparingFilterManager.INSTANCE.getBus()
                .compose(RxJavaUtils.observableIoToMain())
                .compose(getLifecycleTransformer())
                .subscribeWith(new DisposableObserver<Object>() {
                    @Override
                    public void onNext(Object b) {
                        if ("BUS_EVENT_ANALYST_FILTER_CHANGED".equals(b)) {
                            // 点击筛选后的通知事件
                            mView.showLoadingView();
                            requestData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
        // 登录后更新表格数据
        addDisposableObserver(RxBus.INSTANCE.toObservable(LoginAction.class)
                .compose(RxJavaUtils.observableIoToMain())
                .subscribeWith(new DisposableObserver<LoginAction>() {
                    @Override
                    public void onNext(LoginAction loginBus) {
                        // This listener has no lifecycle transformer, so it checks mView, which
                        // unSubscribe clears.
                        if (mView != null) {
                            mView.showLoadingView();
                            requestData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    @Override
    public void unSubscribe() {
        mView = null;
    }

    @Override
    public void getType(String ticker) {
        requestType(ticker);
    }

    @Override
    public void getData(String ticker, int columnCount) {
        // The ticker and column count are kept because bus-triggered reloads call requestData with
        // no arguments.
        this.mTicker = ticker;
        this.mColumnCount = columnCount;
        requestData();
    }

    private void requestType(String ticker) {
        mModel
                .getStockComparingReportType(ticker)
                .compose(getLifecycleTransformer())
                .subscribeWith(new DisposableObserver<ReportTypeBean>() {
                    @Override
                    public void onNext(ReportTypeBean typeBean) {
                        // A successful result only updates the shared filter manager; the view is
                        // not touched here.
                        StockComparingFilterManager.INSTANCE.setType(typeBean);
                    }
                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.showErrorToast();
                        }
                    }
                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void requestData() {
        // The header is shown before the request, from the current selections, so it matches the
        // row builders that read the same selections in onComplete.
        mView.showHeader(mModel.titleData());
        mModel
                .getStockComparingData(mTicker, StockComparingFilterManager.INSTANCE.levelParams(), StockComparingFilterManager.INSTANCE.typeParams(), StockComparingFilterManager.INSTANCE.yearParams(), StockComparingFilterManager.INSTANCE.columnParams(mColumnCount))
                .compose(getLifecycleTransformer())
                .subscribeWith(new DisposableObserver<StockComparingBean>() {
                    @Override
                    public void onNext(StockComparingBean stockComparingBean) {
                        // Only stores the payload; rendering waits for onComplete, so the rows are
                        // drawn once after the stream finishes.
                        mData = stockComparingBean.getStockComparisonDataInfo();
                    }
                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.hideLoadingView();
                            mView.showErrorToast();
                        }
                    }
                    @Override
                    public void onComplete() {
                        if (mView != null) {
                            if (mData != null) {
                                mView.showFilter();
                                // currentData must run before listData, because listData removes
                                // the first entry from the same list that currentData reads.
                                mView.showCurrent(mModel.currentData(mData.getDataList()));
                                mView.showRank(mModel.rankData(mData.getRankInfo()));
                                mView.showList(mModel.listData(mData.getDataList()));
                            } else {
                                mView.showEmptyView();
                            }

                            // The loading view is hidden on both the data path and the empty path;
                            // the error path hides it in onError.
                            mView.hideLoadingView();
                        }
                    }
                });
    }
}

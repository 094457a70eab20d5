/*
 * Loads a month-operation chart for one block through two chained requests: first the filter
 * options for the block's input code, then the data for the indicator ID that filter names. The
 * filter is stored in the model, which supplies the label shown above the chart and the indicator
 * ID used for later comparisons. A selection made on the filter screen arrives through the shared
 * EMonthOperateFilter singleton. The presenter clears that singleton on construction and reads it
 * in refreshFilterInfo to request a new indicator. Each subscribed request shows the chart
 * loading, then either refreshes the chart or shows the failure state on the main thread.
 */
package com.calnetor.iia.search.main.typecast.blocklist.monthoperate.chart;

import android.text.TextUtils;

import com.calnetor.bdb.rrp.common.pb.bean.OperatingDataInfosProto;
import com.calnetor.common.net.rx.BaseNetObserver;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.search.common.beans.ComplexSearchBean;
import com.calnetor.iia.search.common.net.Request;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class MonthOperateChartPresenter implements IContract.IPresenter {

    private IContract.IModel mModel;
    private IContract.IView mView;
    private ComplexSearchBean.KMapBasicInfo.BlockBean mBlockItem;
    private Request mRequest = new Request();

    MonthOperateChartPresenter(IContract.IView mView, ComplexSearchBean.KMapBasicInfo.BlockBean blockItem) {
        mModel = new MonthOperateChartModel();
        this.mView = mView;
        this.mBlockItem = blockItem;
        // Clearing the shared selection stops one left from an earlier screen from being taken as
        // a new choice by refreshFilterInfo.
        EMonthOperateFilter.INSTANCE.setDataFilterInfo(null);
    }

    /**
     * Does nothing without a block or its input. The input serves as the security code for the
     * filter request.
     */
    public void onCreate() {
        if (mBlockItem == null || mBlockItem.getInput() == null) {
            return;
        }
        request(mBlockItem.getInput());
    }

    private void request(String secCode) {

        resultSubscribe(requestFilter(secCode).flatMap(this::getFilterObservable));
    }

    /**
     * Runs inside flatMap and stores the loaded filter in the model before requesting, so the
     * model's label and indicator ID match the request. Under RxJava 2, a null returned here fails
     * the stream, and the subscriber turns that into showChartFail.
     */
    private ObservableSource<OperatingDataInfosProto.OperatingIndicEcoInfoEx> getFilterObservable(OperatingDataInfosProto.OperatingDataFilterInfo filterInfo) {
        if (filterInfo == null) {
            return null;
        }
        mModel.setDataFilterInfo(filterInfo);
        if (filterInfo.getIndicEcoItem() != null) {
            return requestIndic(String.valueOf(filterInfo.getIndicEcoItem().getIndicID()));
        }
        return null;
    }

    /**
     * Passes non-null chart data through unchanged as a one-item stream.
     */
    private Observable<OperatingDataInfosProto.OperatingIndicEcoInfoEx> getChartDataObservable(OperatingDataInfosProto.OperatingIndicEcoInfoEx infoEx) {
        if (infoEx != null) {
            return Observable.just(infoEx);
        }
        return null;
    }


    private Observable<OperatingDataInfosProto.OperatingDataFilterInfo> requestFilter(String secCode) {
        return mRequest.getMonthOperateSearchData(secCode).map(result -> {
            if (result.getOperatingDataFilterInfo() != null) {
                return result.getOperatingDataFilterInfo();
            }
            return null;
        });
    }

    private Observable<OperatingDataInfosProto.OperatingIndicEcoInfoEx> requestIndic(String indicID) {
        if (!TextUtils.isEmpty(indicID)) {
            // The filter label updates on the main thread when the request starts, before any data
            // returns; after a filter load this runs in the flatMap on the IO thread.
            AndroidSchedulers.mainThread().scheduleDirect(() -> mView.setFilterView(mModel.getSelectedStr()));
            return mRequest.getMonthOperateDataDetail(indicID).map(result -> {
                if (result.getOperatingIndicEcoInfoEx() != null) {
                    return result.getOperatingIndicEcoInfoEx();
                }
                return null;
            });
        }

        return null;
    }

    /**
     * Called after the filter screen returns. It requests again only when the singleton holds a
     * selection whose indicator ID differs from the model's, so closing the filter without a
     * change does not reload.
     */
    @Override
    public void refreshFilterInfo() {

        //过滤条件有变 或者类型有变
        if (EMonthOperateFilter.INSTANCE.getDataFilterInfo() != null
                && !EMonthOperateFilter.INSTANCE.getIndicID().equals(mModel.getIndicID())) {
            mModel.setDataFilterInfo(EMonthOperateFilter.INSTANCE.getDataFilterInfo());
            resultSubscribe(requestIndic(mModel.getIndicID()));
        }

    }

    @Override
    public OperatingDataInfosProto.OperatingDataFilterInfo getFilterInfo() {
        return mModel.getDataFilterInfo();
    }

    /**
     * Shows loading, then subscribes on IO with results delivered on main, tied to the view
     * through bindToLifecycle. A null observable does nothing, not even the loading state.
     */
    private void resultSubscribe(Observable<OperatingDataInfosProto.OperatingIndicEcoInfoEx> filterObservable) {
        if (filterObservable != null) {
            mView.showChartLoading();
            filterObservable
                    .flatMap(this::getChartDataObservable)
                    .compose(RxJavaUtils.observableIoToMain())
                    .compose(mView.bindToLifecycle())
                    .subscribe(new BaseNetObserver<OperatingDataInfosProto.OperatingIndicEcoInfoEx>() {
                        @Override
                        public void doNext(OperatingDataInfosProto.OperatingIndicEcoInfoEx infoEx) {
                            mView.refreshChart(infoEx);
                        }

                        @Override
                        public void doError(Throwable throwable) {
                            mView.showChartFail();
                        }

                        @Override
                        public void doComplete() {
                        }
                    });
        }

    }

}

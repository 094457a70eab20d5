/*
 * Presenter for the lab MVP screen. subscribe creates a DataDetailManager and a RxJavaMVPModel and
 * stores the view. request then starts two independent streams. The first asks DataDetailManager
 * for chart data and hands it to showChart. The second asks the model for history data and hands
 * its data list to showChart1. Both streams pass through the lifecycle transformer given to the
 * constructor. unSubscribe nulls the stored view, which the first stream's callbacks and both
 * error handlers check for.
 */
package com.calnetor.irr.gongyong.modules.laboratory.rxjavamvp;

import com.calnetor.irr.gongyong.comm.mvp.BasePresenter;
import com.calnetor.irr.gongyong.comm.view.mpcharts.DataChartUtils;
import com.calnetor.irr.gongyong.modules.laboratory.rxjavamvp.bean.Yny2Bean;
import com.calnetor.irr.gongyong.modules.slot.model.DataDetailManager;
import com.calnetor.irr.gongyong.utils.ConstantUtils;
import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.observers.DisposableObserver;

public class RxJavaMVPPresenter extends BasePresenter<IContract.IView> implements IContract.IPresenter {

    /**
     * Set only in subscribe and nulled in unSubscribe.
     */
    private IContract.IView mView;
    private IContract.IModel mModel;
    /**
     * Created in subscribe, so request needs subscribe to have run before it is called.
     */
    private DataDetailManager mRequestManager;

    public RxJavaMVPPresenter(IContract.IView view, LifecycleTransformer transformer) {
        super(view, transformer);
    }

    @Override
    public void subscribe(IContract.IView view) {//订阅
        mRequestManager = new DataDetailManager();
        mModel = new RxJavaMVPModel(RxJavaMVPService.class);
        mView = view;
    }

    @Override
    public void unSubscribe() {
        mView = null;
    }

    @Override
    public void request(){
        // The indicator is shown once for both streams, and each successful result or error hides
        // it. It therefore goes away as soon as the first of the two streams answers.
        mView.showLoadingView();
        mRequestManager.dataDetailRequest("F000059-IS-revenue", "", "年", true, "", ConstantUtils.EMonthType.ALL_TYPE)
                .compose(getLifecycleTransformer())
                .subscribeWith(new DisposableObserver<DataChartUtils.DataChartBean>() {
                    @Override
                    public void onNext(DataChartUtils.DataChartBean mChartData) {
                        // A null view means unSubscribe has run, so the result is dropped.
                        if (mView == null) {
                            return;
                        }
                        mView.showChart(mChartData);
                        mView.hideLoadingView();
                    }
                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.hideLoadingView();
                        }
                    }
                    @Override
                    public void onComplete() {

                    }
                });

        // Starts right after the first request rather than after it finishes, so the two results
        // can arrive in either order.
        mModel.getHistoryData("002300","2","1")
                .compose(getLifecycleTransformer())
                .subscribeWith(new DisposableObserver<Yny2Bean>() {
                    @Override
                    public void onNext(Yny2Bean yny2Bean) {
                        // showChart1 is called only when the bean, its PE band info and the data
                        // list are all non-null; otherwise the result is ignored.
                        if(yny2Bean!=null&&yny2Bean.getPEBandInfo()!=null&&yny2Bean.getPEBandInfo().getDataList()!=null){
                            mView.showChart1(yny2Bean.getPEBandInfo().getDataList());
                            mView.hideLoadingView();
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.hideLoadingView();
                        }
                    }
                    @Override
                    public void onComplete() {

                    }
                });

    }

}

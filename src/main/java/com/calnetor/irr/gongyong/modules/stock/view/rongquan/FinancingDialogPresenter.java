/*
 * Loads the financing chart for one ticker by running the financing request and the price history
 * request together, merging their Results, and handing the chart points to the view. subscribe
 * must be called before getChartData, because that is where the model and view are set. After
 * unSubscribe the view is null, and callbacks then skip all UI work.
 */
package com.calnetor.irr.gongyong.modules.stock.view.rongquan;

import com.calnetor.baseapp.utils.RxJavaUtils;
import com.calnetor.bdb.rrp.common.pb.bean.FinancingChartInfoItemProto;
import com.calnetor.bdb.rrp.common.pb.bean.ResultProto;
import com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotProto;
import com.calnetor.irr.gongyong.comm.mvp.BasePresenter;
import com.calnetor.irr.gongyong.comm.view.mpcharts.extend.FinancingChartBean;
import com.calnetor.irr.gongyong.utils.GlobalUtil;
import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class FinancingDialogPresenter extends BasePresenter<IContract.IView> implements IContract.IPresenter {

    protected FinancingDialogModel mModel;
    /**
     * The view set in subscribe and cleared in unSubscribe; each callback checks it for null
     * before use.
     */
    protected IContract.IView mView;

    private ArrayList<FinancingChartInfoItemProto.FinancingChartInfoItem> mFinancingChartInfoList = new ArrayList<>();
    private ArrayList<TickRTSnapshotProto.TickRTSnapshotList.TickRTSnapshot> mStockPriceList = new ArrayList<>();
    /**
     * Latest merged chart points; onNext stores them and onComplete shows them, so a result is
     * displayed only after the stream completes.
     */
    private List<FinancingChartBean> mFormatList = new ArrayList<>();

    FinancingDialogPresenter(IContract.IView view, LifecycleTransformer lifecycleTransformer) {
        super(view, lifecycleTransformer);
    }

    @Override
    public void subscribe(IContract.IView view) {
        mModel = new FinancingDialogModel(FinancingDialogService.class);
        mView = view;
    }

    @Override
    public void unSubscribe() {
        mView = null;
    }

    @Override
    public void getChartData(String ticker) {
        // The financing request covers the range from GlobalUtil.beforeDate() to
        // GlobalUtil.nowDate(), while the history request takes no dates.
        final Observable<ResultProto.Result> observable1 = mModel.stockEquityTradeRequest(ticker, GlobalUtil.beforeDate(), GlobalUtil.nowDate());
        final Observable<ResultProto.Result> observable2 = mModel.stockMktEqudHistoryRequest(ticker);

        // zip waits for one Result from each request and fails if either request fails, so the
        // chart never shows one source without the other.
        Observable.zip(
                observable1,
                observable2,
                new BiFunction<ResultProto.Result, ResultProto.Result, List<FinancingChartBean>>() {
                    @Override
                    public List<FinancingChartBean> apply(ResultProto.Result result, ResultProto.Result result2) throws Exception {
                        // The extract methods may return null, which formatNetData handles; the
                        // fields keep the copies that formatNetData trims.
                        mFinancingChartInfoList = mModel.getFinancingChartInfoList(result);
                        mStockPriceList = mModel.getTickRTSnapshotList(result2);


                        // Merging runs inside zip, before the switch to the main thread, so the
                        // date comparison and list trimming stay off the UI thread.
                        return mModel.formatNetData(mStockPriceList, mFinancingChartInfoList);
                    }
                })
                .compose(getLifecycleTransformer())
                .compose(RxJavaUtils.<List<FinancingChartBean>>observableIoToMain())
                .subscribeWith(new DisposableObserver<List<FinancingChartBean>>() {
                    @Override
                    public void onNext(List<FinancingChartBean> financingChartBeans) {
                        mFormatList = financingChartBeans;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error in either request or in the merge hides loading and shows a
                        // toast, unless the view has already been released.
                        if (mView != null) {
                            mView.hideLoadingView();
                            mView.showErrorToast();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mView != null) {
                            mView.hideLoadingView();
                            // An empty merge result only hides loading and leaves the chart
                            // untouched; show receives only a non-empty list.
                            if (mFormatList.size() > 0) {
                                mView.show(mFormatList);
                            }
                        }
                    }
                });

    }
}

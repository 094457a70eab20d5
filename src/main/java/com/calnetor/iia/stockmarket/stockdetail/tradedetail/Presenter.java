/*
 * Loads a stock's trade deals one page at a time from the Retrofit Service, and runs a separate
 * timer for the header's quote. startRequest shows loading only for an empty list. It reports a
 * negative code or a failed call through the page view's onNetFail, and otherwise hands the old
 * list, the new page and a total to the base onSuccess. Callers start and cancel the quote timer,
 * and onDestroy also cancels it.
 */
package com.calnetor.iia.stockmarket.stockdetail.tradedetail;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common_view.inter.contract.IPageContract;
import com.calnetor.common_view.presenter.BasePagePresenter;
import com.calnetor.iia.module_common.CommonConfig;
import com.calnetor.iia.module_common.net.ApiServiceGenerator;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.servicestock_api.bean.IndexMktStatisticsBean;
import com.calnetor.irr.rrp_api.base.BaseRoboBean;
import com.calnetor.irr.rrp_api.servicestock.IStockMarketService;
import com.trello.rxlifecycle3.LifecycleTransformer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Pages the day's deals of one stock, latest first, and refreshes the header's quote every few
 * seconds while the page is shown.
 */
class Presenter extends BasePagePresenter<TradeDetailBean> {

    /**
     * The timer's period. The first quote is asked for at once, not after this delay.
     */
    static final long STOCK_INFO_PERIOD_SECONDS = 5;

    private final IContract.IHeaderView mHeaderView;
    private final String mSecId;
    private final Service mService = ApiServiceGenerator.INSTANCE.createService(Service.class);
    private Disposable mTimer;

    Presenter(Context context, IPageContract.IPageView<TradeDetailBean> pageView, LifecycleTransformer lifecycleTransformer,
              IContract.IHeaderView headerView, String secId) {
        super(context, pageView, lifecycleTransformer);
        mHeaderView = headerView;
        mSecId = secId;
    }

    @Override
    protected void startRequest(int page, int pageSize) {
        // Loading shows only while the list is empty, so a later page or a refresh doesn't cover
        // rows already on screen.
        if (mPageView.getList() == null || mPageView.getList().isEmpty()) {
            mPageView.showLoading();
        }
        mService.fetchTradeDetail(CommonConfig.INSTANCE.getMarketAdvSubUrl(), mSecId, page, pageSize)
                .compose(RxJavaUtils.<BaseRoboBean<List<TradeDetailBean>>>observableIoToMain())
                .compose(getLifecycleTransformer())
                .subscribe(new DisposableObserver<BaseRoboBean<List<TradeDetailBean>>>() {
                    @Override
                    public void onNext(BaseRoboBean<List<TradeDetailBean>> bean) {
                        mPageView.hideLoading();
                        // A negative code goes through this observer's own onError, so the page
                        // view fails the same way as for a network error.
                        if (bean.getCode() < 0) {
                            onError(new Throwable(bean.getMessage()));
                            return;
                        }
                        List<TradeDetailBean> list = bean.getData();
                        // A short page is the last one.
                        int max = list == null || list.size() < pageSize
                                ? (page - 1) * pageSize + (list == null ? 0 : list.size()) : Integer.MAX_VALUE;
                        // Take pageSize 20 as an example. If page 3 returns 7 deals, max is 2 × 20
                        // + 7 = 47, and a null list gives 40. A full page of 20 gives
                        // Integer.MAX_VALUE, because no end is known yet.
                        mPageView.setList(onSuccess(mPageView.getList(), list, max));
                    }

                    @Override
                    public void onError(Throwable e) {
                        mPageView.hideLoading();
                        mPageView.onNetFail(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void start() {
        startRequest(getCurPage(), getPageSize());
    }

    /** The header's quote now and then every few seconds, until {@link #cancelTimer()}. */
    void startStockInfoTimer() {
        // Cancelling first means a second start leaves only one timer running.
        cancelTimer();
        IStockMarketService marketService = ARouter.getInstance().navigation(IStockMarketService.class);
        // Without the market service no timer starts, and the header keeps whatever it shows.
        if (marketService == null) {
            return;
        }
        // A failed fetch becomes an empty result, so one error skips that tick instead of ending
        // the timer.
        mTimer = Observable.interval(0, STOCK_INFO_PERIOD_SECONDS, TimeUnit.SECONDS)
                .flatMap(tick -> marketService.stockMktStatistics(mSecId).onErrorResumeNext(Observable.empty()))
                .compose(RxJavaUtils.<IndexMktStatisticsBean>observableIoToMain())
                .subscribe(bean -> mHeaderView.onGetStockInfo(bean.getData()), Throwable::printStackTrace);
    }

    void cancelTimer() {
        if (mTimer != null && !mTimer.isDisposed()) {
            mTimer.dispose();
        }
        mTimer = null;
    }

    @Override
    public void onDestroy() {
        // Only the timer is cancelled here; the page request is bound to the lifecycle transformer
        // instead.
        cancelTimer();
    }

    interface Service {
        /**
         * The encoded sub path keeps the sub URL's slashes unescaped, and the page number is sent
         * as pageNow.
         */
        @GET("{sub}/market/tradeDetail")
        Observable<BaseRoboBean<List<TradeDetailBean>>> fetchTradeDetail(@Path(value = "sub", encoded = true) String sub,
                                                                        @Query("secId") String secId,
                                                                        @Query("pageNow") int pageNow,
                                                                        @Query("pageSize") int pageSize);
    }
}

/*
 * Polls one 20-row window of the ranking on each MarketTime tick and turns every successful
 * response into a SparseArray keyed by absolute list position. It delivers that array to the bean
 * view on the main thread. The server's total count travels in two steps: the worker writes
 * mNextTotalCount, and onNext copies it into mStockTotalCount just before setBean, so the
 * adapter's item count and rows change together. start and stop are paired by the caller, and stop
 * disposes the current poll.
 */
package com.calnetor.iia.stockmarket.marketv2.hsrank;

import android.content.Context;
import android.util.SparseArray;

import com.calnetor.common_view.inter.contract.IBeanContract;
import com.calnetor.common_view.presenter.BaseBeanPresenter;
import com.calnetor.iia.module_common.manager.time.MarketTime;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.stockmarket.common.Request;
import com.calnetor.iia.stockmarket.common.bean.HsMarketRankNetBean;
import com.calnetor.iia.stockmarket.marketv2.common.MarketTabEnum;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import java.util.List;

class Presenter extends BaseBeanPresenter<SparseArray<HsMarketRankNetBean.DataBean>> {
    private Request mRequest;
    private DisposableObserver mObserver;
    /**
     * Item count the list uses until the first response arrives.
     */
    private int mStockTotalCount = 1000;
    /**
     * Written on the IO thread in map and read on the main thread in onNext, hence volatile.
     */
    private volatile int mNextTotalCount = 1000;
    private String mSortKey;
    private String mSortType;
    private MarketTabEnum mMarketRankType;

    Presenter(Context context, IBeanContract.IBeanView<SparseArray<HsMarketRankNetBean.DataBean>> beanView,
              LifecycleTransformer transformer, MarketTabEnum rankType) {
        super(context, beanView, transformer);
        mRequest = new Request();
        mMarketRankType = rankType;
    }

    /**
     * Read by the adapter as its item count and by the position counter.
     */
    public int getStockTotalCount() {
        return mStockTotalCount;
    }

    public void setSortKey(String mSortKey) {
        this.mSortKey = mSortKey;
    }

    public void setSortType(String mSortType) {
        this.mSortType = mSortType;
    }

    /**
     * For startIndex 40 the request spans 40 to 60.
     */
    public void start(int startIndex) {
        int endIndex = startIndex + 20;
        String marketTab = mMarketRankType != null ? mMarketRankType.getType() : null;

        // Each tick sends a fresh request. Non-success codes, null data and request errors are
        // dropped inside flatMap, so one bad response skips that tick without ending the interval.
        mObserver = MarketTime.marketInterval()
                .flatMap(aLong -> mRequest.fetchHsRank(mSortKey, mSortType, startIndex, endIndex, marketTab)
                        .filter(netBean -> netBean.getCode() == 1 && netBean.getData() != null)
                        .onErrorResumeNext(Observable.empty()))

                .map(netBean -> {
                    // Keys start at startIndex, so three rows fetched from startIndex 40 land at
                    // 40, 41 and 42, matching adapter positions.
                    int i = startIndex;
                    if (netBean.getCode() == 1 && netBean.getData() != null) {
                        SparseArray<HsMarketRankNetBean.DataBean> hsMarketRank = new SparseArray<>();
                        List<HsMarketRankNetBean.DataBean> rankBean = netBean.getData().getList();
                        // Taken over on the main thread with the rows, so the list's count never
                        // changes between its layouts without a notify.
                        mNextTotalCount = netBean.getData().getTotalCount();

                        for (HsMarketRankNetBean.DataBean marketIndexBean : rankBean) {
                            hsMarketRank.append(i, marketIndexBean);
                            i++;
                        }
                        return hsMarketRank;
                    }
                    // Failed responses and request errors are skipped inside flatMap above, so
                    // polling continues with the next tick and this is not reached.
                    return null;
                })

                .compose(RxJavaUtils.observableIoToMain())
                .compose(getLifecycleTransformer())
                .subscribeWith(new DisposableObserver<SparseArray<HsMarketRankNetBean.DataBean>>() {
                    @Override
                    public void onNext(SparseArray<HsMarketRankNetBean.DataBean> rankBean) {
                        mStockTotalCount = mNextTotalCount;
                        mBeanView.setBean(rankBean);

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    /**
     * Calling this again, or before start, only clears the field.
     */
    public void stop() {
        if (mObserver != null && !mObserver.isDisposed()) {
            mObserver.dispose();
        }
        mObserver = null;
    }
}

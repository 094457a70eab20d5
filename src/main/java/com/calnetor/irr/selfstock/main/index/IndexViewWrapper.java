/*
 * Polls a quote snapshot for the index chosen in an IndexView and pushes it into that view.
 * request or a popup selection calls requestIndex, which stops any running timer and starts a new
 * one whose ticks each call requestData with the position captured at start. requestData fetches a
 * single-id snapshot, normalises its name and formats its numbers off the main thread, then sets
 * or clears the view on the main thread.
 */
package com.calnetor.irr.selfstock.main.index;

import com.calnetor.common_utils.collection.CollectionUtils;
import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver;
import com.calnetor.iia.module_common.manager.time.interval.TimerInterval;
import com.calnetor.iia.module_common.manager.time.interval.filter.MarketTimeFilter;
import com.calnetor.iia.module_common.utils.NumberFormatUtils;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.irr.selfstock.common.bean.IndexSnapshotBean;
import com.calnetor.irr.selfstock.common.net.Request;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

public class IndexViewWrapper {
    /**
     * Each emission triggers one fetch; the 0 and 3000 ms arguments and the MarketTimeFilter
     * decide when emissions happen.
     */
    private TimerInterval mTimerInterval = new TimerInterval(0, 3000, TimeUnit.MILLISECONDS, false, new MarketTimeFilter());
    private Request mRequest = new Request();
    private IndexView mView;

    public IndexViewWrapper(IndexView view) {
        this.mView = view;
        // A popup selection restarts polling with the new position; clicks go to the view so it
        // can show the popup.
        this.mView.setChangedListener(this::requestIndex);
        this.mView.setOnClickListener(v -> mView.onViewClick(v));
    }

    //首次请求
    public void request() {
        requestIndex(mView.getSelectedPosition());
    }

    /**
     * Only the timer is stopped; a fetch already in flight still updates the view when it returns.
     */
    public void dispose() {
        mTimerInterval.stop();
    }

    /**
     * 间隔拉取数据
     *
     * @param position 当前selectedPosition
     */
    private void requestIndex(int position) {
        // Stopping first keeps a single timer running, so a new selection does not leave the old
        // position polling alongside it.
        dispose();
        mTimerInterval.start(new NextObserver<Long>() {
            @Override
            public void onNext(Long aLong) {
                requestData(position);
            }
        });
    }

    private void requestData(int position) {
        // position must be 0 to 3 to index SECIDS; only the first snapshot entry is used since one
        // id is requested.
        mRequest.getIndexSnapshot(Collections.singletonList(Constants.SECIDS.get(position))).map(baseBean -> {
            // Any code other than 1 yields null, which ends in clear() just as an error does.
            if (baseBean.getCode() == 1) {
                IndexSnapshotBean data = baseBean.getData();
                if (data != null && !CollectionUtils.isEmpty(data.getSnapshotList())) {
                    if (!CollectionUtils.isEmpty(data.getSnapshotList())) {
                        IndexSnapshotBean.SnapshotListBean snapshotListBean = data.getSnapshotList().get(0);
                        String secShortName = snapshotListBean.getSecShortName();
                        //处理上证指数名称不对
                        if ("上证综指".equals(secShortName)) {
                            snapshotListBean.setSecShortName("上证指数");
                        }
                        //处理changePct, lastPrice
                        double changePct = snapshotListBean.getChangePct();
                        // A positive change gets a leading plus, e.g. 1.5 becomes "+" followed by
                        // the formatted percent; zero and negative values are formatted as they
                        // are.
                        snapshotListBean.setChangePctStr(changePct > 0 ?
                                "+" + NumberFormatUtils.anyNumber2StringWithPercent(changePct) : NumberFormatUtils.anyNumber2StringWithPercent(changePct));
                        snapshotListBean.setLastPriceStr(NumberFormatUtils.number2Round(snapshotListBean.getLastPrice()));
                    }
                }
                return data;
            } else {
                return null;
            }
        }).compose(RxJavaUtils.observableIoToMain()).subscribe(new NextObserver<IndexSnapshotBean>() {
            @Override
            public void onNext(IndexSnapshotBean data) {
                if (data == null || CollectionUtils.isEmpty(data.getSnapshotList())) {
                    //置为初始状态
                    mView.clear();
                } else {
                    if (!CollectionUtils.isEmpty(data.getSnapshotList())) {
                        mView.setData(data.getSnapshotList().get(0));
                    }
                }
            }

            @Override
            public void onError(@NotNull Throwable e) {
                mView.clear();
            }
        });
    }
}

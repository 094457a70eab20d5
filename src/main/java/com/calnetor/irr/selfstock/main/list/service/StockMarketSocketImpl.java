/*
 * Polls quote snapshots for a tracked set of security ids and broadcasts each batch. init() must
 * run first to create the 3.5-second timer; startStockSocket adds ids and starts it, and each tick
 * calls startStockSocketRequest. That method fills display strings on each item, stores items in
 * mCache by stock id, and posts a StockMarketSocketEvent on the bus. The id list builds up across
 * start calls until stopStockAll clears it.
 */
package com.calnetor.irr.selfstock.main.list.service;

import android.content.Context;
import android.text.TextUtils;

import com.calnetor.common_bus.BusManager;
import com.calnetor.common_utils.Utils;
import com.calnetor.iia.module_common.base.bean.BaseRrpBean;
import com.calnetor.iia.module_common.manager.time.interval.TimerInterval;
import com.calnetor.iia.module_common.manager.time.interval.filter.MarketTimeFilter;
import com.calnetor.iia.module_common.utils.NumberFormatUtils;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.irr.selfstock.R;
import com.calnetor.irr.selfstock.common.manager.bean.StockMarketSnapshotBean;
import com.calnetor.irr.selfstock.common.manager.service.Request;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class StockMarketSocketImpl implements IStockMarketSocketService {
    private final Request mRequest = new Request();
    private TimerInterval mTimerInterval;
    /**
     * Holds ids without duplicates or empty entries, and is sent as a whole on every request.
     */
    private final List<String> mOnRequestSecIds = new ArrayList<>();
    private final String mNoDataStr = Utils.getContext().getString(R.string.no_data);

    private final Map<String, StockMarketSnapshotBean.SnapshotListBean> mCache = new HashMap<>();

    @Override
    public void init(Context context) {
        // Uses no initial delay and a 3500 ms period, with ticks passed through MarketTimeFilter.
        mTimerInterval = new TimerInterval(0L, 3500L, TimeUnit.MILLISECONDS, false, new MarketTimeFilter());
    }

    @Override
    public void startStockSocket(List<String> secIdList) {
        if (secIdList == null || secIdList.isEmpty()) return;

        // Empty ids and ids already tracked are skipped, so repeated calls only add new ones.
        for (String secId : secIdList) {
            if (!TextUtils.isEmpty(secId) && !mOnRequestSecIds.contains(secId)) {
                mOnRequestSecIds.add(secId);
            }
        }

        mTimerInterval.start(new DisposableObserver<Long>() {
            @Override
            public void onNext(Long aLong) {
                startStockSocketRequest();
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void stopStockAll() {
        mOnRequestSecIds.clear();
        // Clearing the ids makes any further tick return early. mCache is kept, so getCache still
        // answers after stopping.
        mTimerInterval.stop();
    }

    @Override
    public StockMarketSnapshotBean.SnapshotListBean getCache(String secId) {
        // Keyed by the stock id of received items, and null until a snapshot for that id has
        // arrived.
        return mCache.get(secId);
    }

    private void startStockSocketRequest() {
        if (mOnRequestSecIds.isEmpty()) return;
        mRequest.getTickerSnapShot(mOnRequestSecIds)
                .map(baseMarketRrpBean -> {

                    // A negative code or missing data passes through unchanged, and onNext drops
                    // it with the same check.
                    if (baseMarketRrpBean.getCode() < 0 || baseMarketRrpBean.getData() == null || baseMarketRrpBean.getData().getSnapshotList() == null) {
                        return baseMarketRrpBean;
                    }

                    List<StockMarketSnapshotBean.SnapshotListBean> snapshotList = baseMarketRrpBean.getData().getSnapshotList();
                    if (snapshotList == null || snapshotList.isEmpty()) return baseMarketRrpBean;

                    for (StockMarketSnapshotBean.SnapshotListBean item : snapshotList) {
                        // A null list status becomes an empty string, so later readers never see
                        // null there.
                        if (item.getListStatus() == null) {
                            item.setListStatus("");
                        }
                        if (item.getSuspension() == 1 || "DE".equalsIgnoreCase(item.getListStatus())) {
                            //停牌，摘牌不设置
                            continue;
                        }

                        // Each null numeric field shows the no-data string instead of a formatted
                        // value.
                        item.setLastPriceStr(item.getLastPrice() == null ? mNoDataStr : NumberFormatUtils.number2Round(item.getLastPrice().doubleValue()));
                        item.setChangePctStr(item.getChangePct() == null ? mNoDataStr : NumberFormatUtils.number2StringWithPercent(item.getChangePct().doubleValue()));
                        item.setChangeStr(item.getChange() == null ? mNoDataStr : NumberFormatUtils.number2Round(item.getChange().doubleValue()));
                        item.setValueStr(item.getValue() == null ? mNoDataStr : NumberFormatUtils.number2ValueString(item.getValue().doubleValue(), false));
                        item.setTurnoverRateStr(item.getTurnoverRate() == null ? mNoDataStr : NumberFormatUtils.number2StringWithPercent(item.getTurnoverRate().doubleValue()));
                        // Score is rounded half up to an int, so 72.5 shows as 73 and 72.4 as 72.
                        item.setScoreStr(item.getScore() == null ? mNoDataStr : String.valueOf((int) Math.round(item.getScore().doubleValue())));
                    }

                    return baseMarketRrpBean;
                })
                .compose(RxJavaUtils.observableIoToMain())
                .subscribe(new DisposableObserver<BaseRrpBean<StockMarketSnapshotBean>>() {
                    @Override
                    public void onNext(BaseRrpBean<StockMarketSnapshotBean> baseMarketRrpBean) {
                        if (baseMarketRrpBean.getCode() < 0 || baseMarketRrpBean.getData() == null || baseMarketRrpBean.getData().getSnapshotList() == null) {
                            return;
                        }
                        List<StockMarketSnapshotBean.SnapshotListBean> list = baseMarketRrpBean.getData().getSnapshotList();
                        if (list != null && !list.isEmpty()) {
                            for (StockMarketSnapshotBean.SnapshotListBean item : list) {
                                // A later snapshot for the same stock id replaces the earlier one,
                                // and suspended or delisted items are cached and posted too.
                                mCache.put(item.getStockId(), item);
                            }
                        }
                        // The event receives the whole batch, including items that were skipped
                        // during formatting.
                        BusManager.getBus().post(new StockMarketSocketEvent(list));
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }
}

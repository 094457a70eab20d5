/*
 * Keeps the user's watch-list entries, each a ticker name plus a group id, in the inherited list
 * mDataListCache_, and mirrors every change to a local store, an operation log and server sync.
 * Adds and removes first edit the list on the calling thread, then refresh the
 * ticker-to-StocksBean map, emit an event on mBus, and queue store updates on the Rx IO scheduler
 * or the inherited thread pool, usually ending in startSync. Two entries count as the same when
 * both name and groupId match. The same group may hold a ticker once, but one ticker may sit in
 * several groups. saveData rebuilds the list from a server reply, and dataNeedToUpload turns it
 * back into JSON in the server's order.
 */
package com.calnetor.irr.gongyong.modules.selfstock.model;

import android.text.TextUtils;

import com.calnetor.baseapp.BaseApp;
import com.calnetor.baseapp.utils.RxJavaUtils;
import com.calnetor.bdb.rrp.common.pb.bean.GroupStockListProto;
import com.calnetor.bdb.rrp.common.pb.bean.StockGroupProto;
import com.calnetor.bdb.rrp.common.pb.bean.StockInfoProto;
import com.calnetor.irr.gongyong.comm.model.bean.StocksBean;
import com.calnetor.irr.gongyong.comm.model.operationrecord.AppOperationRecordBean;
import com.calnetor.irr.gongyong.comm.model.operationrecord.AppOperationRecordManager;
import com.calnetor.irr.gongyong.comm.model.synchronize.SyncVersionService;
import com.calnetor.irr.gongyong.comm.model.synchronize.SynchronizeType;
import com.calnetor.irr.gongyong.comm.model.synchronize.UserDataSyncDaoBase;
import com.calnetor.irr.gongyong.comm.model.synchronize.UserDataSyncDataBase;
import com.calnetor.irr.gongyong.comm.model.synchronize.UserDataSyncHelper;
import com.calnetor.irr.gongyong.comm.model.time.AppTimeManager;
import com.calnetor.irr.gongyong.modules.selfstock.model.bean.SelfStockBean;
import com.calnetor.irr.gongyong.modules.selfstock.model.bean.StockDao;
import com.calnetor.irr.gongyong.modules.selfstock.model.bean.StockGroupBean;
import com.calnetor.irr.gongyong.utils.GlobalUtil;
import com.jakewharton.rxrelay2.PublishRelay;
import com.jakewharton.rxrelay2.Relay;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自选
 */
public class SelfSelectStockDataManager extends UserDataSyncDataBase<SelfStockBean> {

    /**
     * Event object pushed on mBus whenever the list changes; listeners compare against this value.
     */
    public static String SELF_STOCK_CHANGED_ACTION = "self_stock_changed_action";
    /**
     * Starting capacity of the ticker map created in refreshStockBeans.
     */
    private static final int INITIAL_SIZE = 16;
    /**
     * Ticker name to StocksBean, filled lazily from mStockDao; keys are only ever added here and
     * are dropped only in clearCache.
     */
    private HashMap<String, StocksBean> mStockBeans;
    private StockDao mStockDao;
    /**
     * Serialized so that accept may be called from the main thread and from background callbacks
     * without overlapping emissions.
     */
    private Relay<Object> mBus = PublishRelay.create().toSerialized();

    public Relay<Object> getBus() {
        return mBus;
    }

    /**
     * The sync type passed to the base class selects which server data set this manager owns; the
     * map is built at once so lookups work before any change.
     */
    public SelfSelectStockDataManager() {
        super(SynchronizeType.TICKER);
        mStockDao = new StockDao(BaseApp.getInstance());
        refreshStockBeans();
    }

    /**
     * Emits the change event synchronously to the current subscribers; nothing is replayed to
     * later subscribers.
     */
    public void sendSelfStockChangedBoradCast() {
        mBus.accept(SELF_STOCK_CHANGED_ACTION);
    }
    public String getNameByTicker(String ticker) {
        StocksBean stocksBean = mStockDao.findBean(ticker);
        return stocksBean.shortNM;
    }


    /**
     * An empty name or an existing name and groupId pair ends the call with no event and no
     * record. Otherwise the base class add stores the entry at index. With isUploadServer an ADD
     * operation record is logged as groupId, secID and name. secID is read after refreshStockBeans
     * has filled it in.
     */
    public void add(int index, SelfStockBean info, boolean isUploadServer) {
        if (GlobalUtil.checkStringEmpty(info.name)) {
            return;
        }
        for (SelfStockBean tempInfo : mDataListCache_) {
            if (tempInfo.name.equals(info.name) && tempInfo.groupId.equals(info.groupId)) {
                return;
            }
        }

        add(index, info);
        refreshStockBeans();
        sendSelfStockChangedBoradCast();
        if (isUploadServer) {
            AppOperationRecordBean appOperationRecordBean = new AppOperationRecordBean();
            appOperationRecordBean.setTimestamp(AppTimeManager.INSTANCE.getServerTimeStamp());
            appOperationRecordBean.setOprationType(AppOperationRecordManager.EOprationType.ADD);
            appOperationRecordBean.setValue0(info.groupId);
            appOperationRecordBean.setValue1(info.secID);
            appOperationRecordBean.setValue2(info.name);
            AppOperationRecordManager.INSTANCE.add(appOperationRecordBean);

        }


    }

    /**
     * Entries are checked only against the cache as it stood before this call, so two equal
     * entries inside infoList both pass. Accepted entries go to the head of the cache in their
     * given order. The store write and ADD status run on the IO scheduler, then startSync runs
     * back on the main thread. The map refresh and the event happen at once, before that
     * background work finishes.
     */
    public void addByList(List<SelfStockBean> infoList, boolean isUploadServer) {
        if (infoList != null) {
            final List<SelfStockBean> list = new ArrayList<>();
            for (SelfStockBean info : infoList) {
                if (GlobalUtil.checkStringEmpty(info.name) || isExistInCache(info)) {
                    continue;
                }
                list.add(info);
            }
            mDataListCache_.addAll(0, list);
            Single.just(list).map(new Function<List<SelfStockBean>, List<SelfStockBean>>() {
                @Override
                public List<SelfStockBean> apply(List<SelfStockBean> selfStockBeens) throws Exception {
                    syncToSql();
                    refreshListStatus(selfStockBeens, UserDataSyncDaoBase.UserDataSyncDaoStatus.ADD);
                    return selfStockBeens;
                }
            }).compose(RxJavaUtils.<List<SelfStockBean>>singleIoToMain()).subscribe(new DisposableSingleObserver<List<SelfStockBean>>() {
                @Override
                public void onSuccess(List<SelfStockBean> selfStockBeens) {
                    startSync();
                }

                // Failures of the background store write are dropped here, so the in-memory list
                // keeps the change.
                @Override
                public void onError(Throwable e) {

                }
            });

            refreshStockBeans();
            sendSelfStockChangedBoradCast();
            if (isUploadServer) {
                // One ADD record per accepted entry, sent to the operation log as a single batch.
                final List<AppOperationRecordBean> mList = new ArrayList<>();
                for (SelfStockBean item : list) {
                    AppOperationRecordBean appOperationRecordBean = new AppOperationRecordBean();
                    appOperationRecordBean.setTimestamp(AppTimeManager.INSTANCE.getServerTimeStamp());
                    appOperationRecordBean.setOprationType(AppOperationRecordManager.EOprationType.ADD);
                    appOperationRecordBean.setValue0(item.groupId);
                    appOperationRecordBean.setValue1(item.secID);
                    appOperationRecordBean.setValue2(item.name);
                    mList.add(appOperationRecordBean);

                }
                AppOperationRecordManager.INSTANCE.add(mList);
            }
        }
    }

    /**
     * Applies additions and removals in one pass; a null list on either side makes the whole call
     * do nothing. Additions follow the addByList rules. A removal counts only if its name and
     * groupId pair is in the cache after the additions. So an entry that appears in both lists is
     * added and then taken out again.
     */
    public void updateByList(List<SelfStockBean> addList, final List<SelfStockBean> removeList, boolean isUploadServer) {
        if (addList == null || removeList == null) {
            return;
        }
        final List<SelfStockBean> list = new ArrayList<>();
        for (SelfStockBean info : addList) {
            if (GlobalUtil.checkStringEmpty(info.name) || isExistInCache(info)) {
                continue;
            }
            list.add(info);
        }

        mDataListCache_.addAll(0, list);

        List<SelfStockBean> deleteList = new ArrayList<>();
        for (SelfStockBean del:removeList){
            if (GlobalUtil.checkStringEmpty(del.name) || !isExistInCache(del)) {
                continue;
            }
            deleteList.add(del);
        }
        // Each kept removal deletes every cache entry with the same name and groupId, not just the
        // first.
        for (SelfStockBean info : deleteList) {
            if (GlobalUtil.checkStringEmpty(info.name)) {
                continue;
            }
            Iterator<SelfStockBean> it = mDataListCache_.iterator();
            while (it.hasNext()) {
                SelfStockBean tempInfo = it.next();
                if (tempInfo.name.equals(info.name) && tempInfo.groupId.equals(info.groupId)) {
                    it.remove();
                }
            }
        }
        //先执行插入 在刷出删除
        Single.just(list).map(new Function<List<SelfStockBean>, List<SelfStockBean>>() {
            @Override
            public List<SelfStockBean> apply(List<SelfStockBean> selfStockBeens) throws Exception {
                syncToSql();
                refreshListStatus(selfStockBeens, UserDataSyncDaoBase.UserDataSyncDaoStatus.ADD);
                return selfStockBeens;
            }
        }).compose(RxJavaUtils.<List<SelfStockBean>>singleIoToMain()).subscribe(new DisposableSingleObserver<List<SelfStockBean>>() {
            @Override
            public void onSuccess(List<SelfStockBean> selfStockBeens) {
                startSync();
            }

            @Override
            public void onError(Throwable e) {

            }
        });
        Single.just(deleteList).map(new Function<List<SelfStockBean>, List<SelfStockBean>>() {
            @Override
            public List<SelfStockBean> apply(List<SelfStockBean> selfStockBeens) throws Exception {
                syncToSql();
                refreshListStatus(selfStockBeens,UserDataSyncDaoBase.UserDataSyncDaoStatus.REMOVE);
                return selfStockBeens;
            }
        }).compose(RxJavaUtils.<List<SelfStockBean>>singleIoToMain()).subscribe(new DisposableSingleObserver<List<SelfStockBean>>() {
            @Override
            public void onSuccess(List<SelfStockBean> selfStockBeens) {
                startSync();
            }

            @Override
            public void onError(Throwable e) {

            }
        });

        refreshStockBeans();
        sendSelfStockChangedBoradCast();
        // The batch holds the ADD records first, then the REMOVE records, all with one shared
        // operation type per list.
        if (isUploadServer) {
            final List<AppOperationRecordBean> mList = new ArrayList<>();
            for (SelfStockBean item : list) {
                AppOperationRecordBean appOperationRecordBean = new AppOperationRecordBean();
                appOperationRecordBean.setTimestamp(AppTimeManager.INSTANCE.getServerTimeStamp());
                appOperationRecordBean.setOprationType(AppOperationRecordManager.EOprationType.ADD);
                appOperationRecordBean.setValue0(item.groupId);
                appOperationRecordBean.setValue1(item.secID);
                appOperationRecordBean.setValue2(item.name);
                mList.add(appOperationRecordBean);

            }
            for (SelfStockBean item : deleteList) {
                AppOperationRecordBean appOperationRecordBean = new AppOperationRecordBean();
                appOperationRecordBean.setTimestamp(AppTimeManager.INSTANCE.getServerTimeStamp());
                appOperationRecordBean.setOprationType(AppOperationRecordManager.EOprationType.REMOVE);
                appOperationRecordBean.setValue0(item.groupId);
                appOperationRecordBean.setValue1(item.secID);
                appOperationRecordBean.setValue2(item.name);
                mList.add(appOperationRecordBean);
            }
            AppOperationRecordManager.INSTANCE.add(mList);
        }

    }

    /**
     * Removes only the first cache entry matching name and groupId and returns that cached
     * instance, not the argument. It returns null for an empty name or when nothing matches. The
     * REMOVE record takes its secID from the argument, so it is whatever the caller filled in.
     */
    public SelfStockBean remove(SelfStockBean info, boolean isUploadServer) {
        if (GlobalUtil.checkStringEmpty(info.name)) {
            return null;
        }
        Iterator<SelfStockBean> it = mDataListCache_.iterator();
        while (it.hasNext()) {
            SelfStockBean tempInfo = it.next();
            if (tempInfo.name.equals(info.name) && tempInfo.groupId.equals(info.groupId)) {
                remove(tempInfo);

                refreshStockBeans();
                sendSelfStockChangedBoradCast();
                if (isUploadServer) {
                    AppOperationRecordBean appOperationRecordBean = new AppOperationRecordBean();
                    appOperationRecordBean.setTimestamp(AppTimeManager.INSTANCE.getServerTimeStamp());
                    appOperationRecordBean.setOprationType(AppOperationRecordManager.EOprationType.REMOVE);
                    appOperationRecordBean.setValue0(info.groupId);
                    appOperationRecordBean.setValue1(info.secID);
                    appOperationRecordBean.setValue2(info.name);
                    AppOperationRecordManager.INSTANCE.add(appOperationRecordBean);

                }
                return tempInfo;
            }
        }
        return null;
    }

    /**
     * Drops the ticker from every group it is in, logging one REMOVE record per removed entry.
     * With nothing removed there is no event, no record and no store work. The store update then
     * runs on the thread pool followed by startSync.
     */
    public void removeAllByTicker(String ticker) {
        final List<SelfStockBean> readyRemoveList = new ArrayList<>();
        List<AppOperationRecordBean> recordBeanList = new ArrayList<>();
        if (!TextUtils.isEmpty(ticker)) {
            Iterator<SelfStockBean> iterator = mDataListCache_.iterator();
            while (iterator.hasNext()) {
                SelfStockBean info = iterator.next();
                if (ticker.equals(info.name)) {
                    readyRemoveList.add(info);
                    AppOperationRecordBean appOperationRecordBean = new AppOperationRecordBean();
                    appOperationRecordBean.setTimestamp(AppTimeManager.INSTANCE.getServerTimeStamp());
                    appOperationRecordBean.setOprationType(AppOperationRecordManager.EOprationType.REMOVE);
                    appOperationRecordBean.setValue0(info.groupId);
                    appOperationRecordBean.setValue1(info.secID);
                    appOperationRecordBean.setValue2(info.name);
                    recordBeanList.add(appOperationRecordBean);
                    iterator.remove();
                }
            }

        }
        if (readyRemoveList.size() > 0) {
            refreshStockBeans();
            sendSelfStockChangedBoradCast();
            AppOperationRecordManager.INSTANCE.add(recordBeanList);
            refreshListASyncStatus(readyRemoveList, UserDataSyncDaoBase.UserDataSyncDaoStatus.REMOVE, true);
        }
    }

    /**
     * Same as removeAllByTicker but for several names; null items and items with empty names are
     * skipped. The pool task is handed over from the IO scheduler. The map is not refreshed here,
     * since removals never need new lookups. The subscribe without callbacks discards both the
     * result and any error.
     */
    public void removeAllByTickers(List<SelfStockBean> tickerList) {
        final List<SelfStockBean> readyRemoveList = new ArrayList<>();
        List<AppOperationRecordBean> recordBeanList = new ArrayList<>();
        if (tickerList != null) {
            String ticker;
            for (SelfStockBean item : tickerList) {
                if (item == null || TextUtils.isEmpty(item.name)) {
                    continue;
                }
                ticker = item.name;

                Iterator<SelfStockBean> iterator = mDataListCache_.iterator();
                while (iterator.hasNext()) {
                    SelfStockBean info = iterator.next();
                    if (ticker.equals(info.name)) {
                        readyRemoveList.add(info);
                        AppOperationRecordBean appOperationRecordBean = new AppOperationRecordBean();
                        appOperationRecordBean.setTimestamp(AppTimeManager.INSTANCE.getServerTimeStamp());
                        appOperationRecordBean.setOprationType(AppOperationRecordManager.EOprationType.REMOVE);
                        appOperationRecordBean.setValue0(info.groupId);
                        appOperationRecordBean.setValue1(info.secID);
                        appOperationRecordBean.setValue2(info.name);
                        recordBeanList.add(appOperationRecordBean);
                        iterator.remove();
                    }
                }
            }


        }
        if (readyRemoveList.size() > 0) {
            Single.just(readyRemoveList).map(new Function<List<SelfStockBean>, List<SelfStockBean>>() {
                @Override
                public List<SelfStockBean> apply(List<SelfStockBean> selfStockBeens) throws Exception {
                    refreshListASyncStatus(selfStockBeens, UserDataSyncDaoBase.UserDataSyncDaoStatus.REMOVE, true);
                    return selfStockBeens;
                }
            }).compose(RxJavaUtils.<List<SelfStockBean>>singleIoToMain()).subscribe();
            sendSelfStockChangedBoradCast();
            AppOperationRecordManager.INSTANCE.add(recordBeanList);
        }

    }

    /**
     * Deletes every cache entry whose groupId is in the list. The cache is walked from the end so
     * that removing by index does not shift entries still to be visited. No event, operation
     * record or startSync follows, only the store status update on the pool.
     */
    public void removeStockByGroupIds(List<String> groupIdsList) {
        if (groupIdsList == null || groupIdsList.isEmpty()) {
            return;
        }
        List<SelfStockBean> readyRemoveList = new ArrayList<>();
        for (String groupId : groupIdsList) {
            if (!GlobalUtil.checkListEmpty(mDataListCache_)) {
                for (int i = mDataListCache_.size() - 1; i >= 0; i--) {
                    SelfStockBean bean = mDataListCache_.get(i);
                    if (groupId.equals(bean.groupId)) {
                        mDataListCache_.remove(i);
                        readyRemoveList.add(bean);
                    }
                }
            }
        }
        refreshListASyncStatus(readyRemoveList,UserDataSyncDaoBase.UserDataSyncDaoStatus.REMOVE);
    }

    /**
     * Marks every stored entry as ADD again and clears their network sync state so the new order
     * is uploaded. The base call refreshes the ticker map first through the override below.
     */
    public void onStockSortChanged() {
        refreshAllDaoStatus(UserDataSyncDaoBase.UserDataSyncDaoStatus.ADD,true);

        sendSelfStockChangedBoradCast();
    }

    /**
     * Group id "-1" selects every group. Tickers missing from the ticker map are left out, and
     * each ticker appears once in cache order. Example: cache [A/g1, B/g2, A/g2] with "-1" gives
     * [A, B]; with "g2" it gives [B, A].
     */
    public List<StocksBean> getStockBeansByGroupId(String groupId) {
        Map<String, StocksBean> tempCheckMap = new HashMap<>(16);
        List<StocksBean> list = new ArrayList<>();
        StocksBean stockBean;
        if (groupId != null) {
            for (SelfStockBean info : mDataListCache_) {
                if (groupId.equals(info.groupId) || "-1".equals(groupId)) {
                    if (mStockBeans.containsKey(info.name)) {
                        if (tempCheckMap.containsKey(info.name)) {
                            continue;
                        }

                        stockBean = mStockBeans.get(info.name);
                        list.add(stockBean);
                        tempCheckMap.put(info.name, stockBean);
                    }
                }
            }
        }
        tempCheckMap.clear();
        return list;
    }

    /**
     * Walks a copy of the cache and returns the entries of one group in cache order; null gives an
     * empty list.
     */
    public List<SelfStockBean> getSelfStockBeansByGroupID(String groupID) {
        List<SelfStockBean> list = new ArrayList<>();
        if (groupID != null) {
            for (SelfStockBean info : new ArrayList<>(mDataListCache_)) {
                if (groupID.equals(info.groupId)) {
                    list.add(info);
                }
            }
        }

        return list;
    }


    /**
     * Joins tickers with commas and trims the trailing comma; [A, B] gives "A,B", and an empty or
     * null list gives "".
     */
    public String getTickersByBeans(List<StocksBean> list) {
        String ret = "";
        if (list != null && list.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (StocksBean info : list) {
                sb.append(info.ticker);
                sb.append(",");
            }
            ret = sb.substring(0, sb.length() - 1);
        }
        return ret;
    }

    /**
     * 获取组的code名称
     */
    public String changeTickers(List<String> stockList) {
        StringBuilder tips = new StringBuilder();
        if (!GlobalUtil.checkListEmpty(stockList)) {
            for (int i = 0; i < stockList.size(); i++) {
                String str = stockList.get(i);
                tips.append(str);
                if (i != stockList.size() - 1) {
                    tips.append(",");
                }
            }
        }
        return tips.toString();
    }

    /**
     * 判断info是否存在于缓存中。存在的话返回true，不存在的话返回false
     */
    private boolean isExistInCache(SelfStockBean info) {
        boolean isExist = true;
        if (mDataListCache_.size() > 0) {
            for (SelfStockBean beanInfo : mDataListCache_) {
                if (beanInfo.name.equals(info.name) && beanInfo.groupId.equals(info.groupId)) {
                    return true;
                }
                isExist = false;
            }
            return isExist;
        }else{
            return false;
        }
    }

    /**
     * 根据证券ticker返回stockBean
     */
    public StocksBean getStocksBean(String ticker) {
        if (!GlobalUtil.checkStringEmpty(ticker) && mStockBeans.containsKey(ticker)) {
            return mStockBeans.get(ticker);
        } else {
            return null;
        }
    }


    /**
     * Fills each cached entry's secID, reading mStockDao only for tickers not already in the map,
     * so each ticker is looked up once until clearCache. Every path that adds entries must call
     * this before their secID is read.
     */
    public void refreshStockBeans() {
        if (mStockBeans == null) {
            mStockBeans = new HashMap<>(INITIAL_SIZE);
        }

        for (SelfStockBean info : mDataListCache_) {
            if (mStockBeans.containsKey(info.name)) {
                info.secID = mStockBeans.get(info.name).secID;
            } else {
                StocksBean bean = mStockDao.findBean(info.name);
                info.secID = bean.secID;
                mStockBeans.put(info.name, bean);
            }
        }
    }


    /* ----------------------------------------------------------------
       以下是同步服务器数据所用的函数
       ----------------------------------------------------------------*/

    private JSONArray getTickersJSONArrayByGroupId(String groupId) {
        JSONArray arr = new JSONArray();
        List<SelfStockBean> tempCache = new ArrayList<>();
        tempCache.addAll(mDataListCache_);
        Collections.reverse(tempCache);
        if (tempCache.size() > 0) {
            for (SelfStockBean info : tempCache) {
                if (info.groupId.equals(groupId)) {
                    arr.put(info.name);
                }
            }
        }
        return arr;
    }


    @Override
    public boolean contains(SelfStockBean data) {
        if (GlobalUtil.checkStringEmpty(data.name) || GlobalUtil.checkListEmpty(mDataListCache_)) {
            return false;
        } else {
            for (SelfStockBean item : mDataListCache_) {
                if (item.name.equals(data.name) && item.groupId.equals(data.groupId)) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * 只判断是否存在
     * @return 是否在自选 true:包含
     */
    public boolean contains(String groupId, String name) {
        if (GlobalUtil.checkStringEmpty(groupId) || GlobalUtil.checkStringEmpty(name)) {
            return false;
        } else {
            for (SelfStockBean item : mDataListCache_) {
                if (item.name.equals(name) && item.groupId.equals(groupId)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True if the ticker is in any group.
     */
    public boolean contains(String name) {
        if (!TextUtils.isEmpty(name)) {
            for (SelfStockBean item : mDataListCache_) {
                if (item.name.equals(name)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected synchronized void addAndRemoveDataHandle(final SelfStockBean data, final boolean isAdd) {
            if (mDao_ != null) {
                if (isAdd) {
                    //将数据放入Dao
                    mDao_.add(data);
                    mDao_.upgradeAll(getSelfStockBeansByGroupID(data.groupId),null);
                } else {
                    mDao_.setDataStatus(data, UserDataSyncDaoBase.UserDataSyncDaoStatus.REMOVE);
                }
                startSync();
            }

    }

    @Override
    public void refreshAllDaoStatus(final UserDataSyncDaoBase.UserDataSyncDaoStatus status,final boolean isClearNetworkSyncStatus) {
        refreshStockBeans();
        super.refreshAllDaoStatus(status,isClearNetworkSyncStatus);
    }
    /**
     * 将List中的数据进行添加与删除的异步同步
     */
    @Override
    public synchronized void refreshListASyncStatus(final List<SelfStockBean> list, final UserDataSyncDaoBase.UserDataSyncDaoStatus status) {
        if (list == null || list.isEmpty()) {
            return;
        }
        mCachedThreadPool_.execute(new Runnable() {
            @Override
            public void run() {
                SelfSelectStockSyncDao mDao = (SelfSelectStockSyncDao) mDao_;
                if (mDao != null) {
                    mDao.upgradeAll(list,status,true);
                }
            }
        });
    }

    /**
     * With isNeedStartSync the pool task calls startSync after the store update, even if mDao_ is
     * null; otherwise it defers to the public overload, which skips startSync.
     */
    private synchronized void refreshListASyncStatus(final List<SelfStockBean> list, final UserDataSyncDaoBase.UserDataSyncDaoStatus status, final boolean isNeedStartSync) {
        if (isNeedStartSync) {
            if (list == null || list.isEmpty()) {
                return;
            }
            mCachedThreadPool_.execute(new Runnable() {
                @Override
                public void run() {
                    SelfSelectStockSyncDao mDao = (SelfSelectStockSyncDao) mDao_;
                    if (mDao != null) {
                        mDao.upgradeAll(list, status, true);
                    }
                    startSync();
                }
            });
        } else {
            refreshListASyncStatus(list,status);
        }
    }

    @Override
    public Object dataNeedToUpload(UserDataSyncHelper.UserSyncMergeType type) {
        JSONArray ret = new JSONArray();
        List<SelfStockBean> mDataListCache_ = this.mDataListCache_;
        try {
            if (mDataListCache_ != null && type != null) {
                if (type == UserDataSyncHelper.UserSyncMergeType.NORMAL) {
                    final List<StockGroupBean> groupList = StockGroupManager.getInstance().getRealStockGroupBeans();
                    if (!GlobalUtil.checkListEmpty(groupList)) {
                        for (StockGroupBean group : groupList) {
                            JSONObject groupObj = new JSONObject();
                            groupObj.put("groupId", group.groupId);

                            JSONArray groupStockList = getTickersJSONArrayByGroupId(group.groupId);
                            groupObj.put("tickerList", groupStockList);
                            ret.put(groupObj);
                        }
                    }
                } else {
                    JSONObject groupObj = new JSONObject();
                    JSONArray groupStockList = getTickersJSONArrayByGroupId("");
                    groupObj.put("tickerList", groupStockList);
                    ret.put(groupObj);
                }
            }
        } catch (JSONException e) {
        }
        return ret;
    }

    /**
     * 保存数据到本地
     */
    @Override
    public void saveData(SyncVersionService obj) {
        if (obj == null || mDataListCache_ == null) {
            return;
        }

        if (obj.getGroupStockList() != null && obj.getGroupStockList().getStockListList() != null) {
            List<GroupStockListProto.GroupStockList.StockList> list = obj.getGroupStockList().getStockListList();
            mDataListCache_.clear();
            for (int i = 0; i < list.size(); i++) {
                GroupStockListProto.GroupStockList.StockList listInfo = list.get(i);
                StockGroupProto.StockGroup group = listInfo.getStockGroup();
                List<StockInfoProto.StockInfo> infoList = listInfo.getStockInfoList();
                for (StockInfoProto.StockInfo info : infoList) {
                    SelfStockBean bean = new SelfStockBean();
                    bean.name = info.getTicker();
                    bean.groupId = String.valueOf(group.getGroupId());
                    StocksBean stocksBean = mStockDao.findBean(info.getTicker());
                    if (stocksBean != null) {
                        bean.secID = stocksBean.secID;
                    }

                    mDataListCache_.add(bean);
                }
            }
            // Reversing puts the server's last ticker at the head, the same way local adds are
            // stored, so getTickersJSONArrayByGroupId gives back the server order.
            Collections.reverse(mDataListCache_);
            syncToSql();
            refreshStockBeans();
        }
    }

    @Override
    public void clearCache() {
        if (mStockBeans != null){
            mStockBeans.clear();
        }

        super.clearCache();
    }
}

/*
 * Holds parsed snapshot and fresh-time lists, plus news, announcement, event and timeline pages,
 * for a stock pool, and joins them to the user's stock list. getTotalDatas pairs each StocksBean
 * with the snapshot and fresh-time entries whose ticker matches, then sorts the rows in place
 * through doDatasSort and sortCompare using mSortKey and mSortType. saveCurrScreenDatas copies the
 * entries for the tickers shown on screen into StockCacheManager. The getters and private helpers
 * return null while no data is held, and callers check for that through GlobalUtil.checkListEmpty.
 */
package com.calnetor.irr.gongyong.modules.selfstock.model;

import android.text.TextUtils;

import com.calnetor.bdb.rrp.common.pb.bean.AnnouncementPageProto;
import com.calnetor.bdb.rrp.common.pb.bean.EventsForStocksProto;
import com.calnetor.bdb.rrp.common.pb.bean.InfoNewsPageProto;
import com.calnetor.bdb.rrp.common.pb.bean.InformationProto;
import com.calnetor.bdb.rrp.common.pb.bean.TickInfoFreshTimeListProto;
import com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotProto;
import com.calnetor.bdb.rrp.common.pb.bean.TimeLineResultProto;
import com.calnetor.irr.gongyong.comm.model.bean.StocksBean;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.utils.GlobalUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class StockPoolService extends BaseBusinessProcess {

    /**
     * Sort keys 3, 5 and 6 have no constant and appear as literals in sortCompare, where they
     * compare PE, negotiable market value and negotiable capital; any other key leaves every pair
     * equal.
     */
    public static final int SORT_KEY_DEFAULT = 0;//默认
    public static final int SORT_KEY_PRICE = 1;//价格
    public static final int SORT_KEY_CHANGE_PAC = 2;//涨跌幅
    public static final int SORT_KEY_CHANGE = 4;//涨跌额

    /**
     * The sort type chooses both the order direction and which sentinel suspended stocks get in
     * sortCompare, so that they end up last in either direction.
     */
    public static final int SORT_TYPE_DEFAULT = 0;//默认排序方式
    public static final int SORT_TYPE_ASCENDING = 1;
    public static final int SORT_TYPE_DESCENDING = 2;

    public static final int SORT_KEY_TORAL_MARKET_VALUE = 7;//总市值

    private int mSortType = SORT_TYPE_DEFAULT;
    private int mSortKey = SORT_KEY_DEFAULT;

    private InformationProto.InformationList mInformationList;
    private AnnouncementPageProto.AnnouncementPage mAnnouncementPage;
    private InfoNewsPageProto.InfoNewsPage mInfoNewsPage;
    private EventsForStocksProto.EventsForStocksInfo mInfoEventsPage;
    private TickInfoFreshTimeListProto.TickInfoFreshTimeList mTickInfoFreshTimeService;
    private TimeLineResultProto.TimeLineResult mTimeLineResult;
    private TickRTSnapshotProto.TickRTSnapshotList tickRTSnapshotListService;

    public InformationProto.InformationList getInformationList() {
        return mInformationList;
    }

    public AnnouncementPageProto.AnnouncementPage getAnnouncementPage() {
        return mAnnouncementPage;
    }

    public InfoNewsPageProto.InfoNewsPage getInfoNewsPage() {
        return mInfoNewsPage;
    }

    public EventsForStocksProto.EventsForStocksInfo getInfoEventsPage() {
        return mInfoEventsPage;
    }

    public StockPoolService() {
        init();
    }

    private void init() {

    }

    public int getSortType() {
        return mSortType;
    }

    public int getSortKey() {
        return mSortKey;
    }

    public void setSortKey(int sortKey) {
        this.mSortKey = sortKey;
    }

    /**
     * Cycles 0, 1, 2, 0 by adding one and taking the remainder, e.g. from descending 2+1=3 and
     * 3%3=0 gives the default order.
     */
    private void changeSortType() {
        this.mSortType += 1;
        this.mSortType %= 3;
    }

    /**
     * Any int is stored; a value outside 0 to 2 is neither default, ascending nor descending, so
     * doDatasSort leaves the rows unsorted.
     */
    public void setSortType(int beSortedType) {
        this.mSortType = beSortedType;
    }

    private List<TickRTSnapshotProto.TickRTSnapshotList.TickRTSnapshot> getTickRTSnapshotList() {
        return (tickRTSnapshotListService != null) ? tickRTSnapshotListService.getTickRTSnapshotList() : null;
    }

    private List<TickInfoFreshTimeListProto.TickInfoFreshTimeList.TickInfoFreshTime> getTickInfoFreshTimeList() {
        return (mTickInfoFreshTimeService != null) ? mTickInfoFreshTimeService.getTickInfoFreshTimeList() : null;
    }

    /**
     * 就是聚合之后数据（带排序）
     */
    public List<TotalDataItem> getTotalDatas(List<StocksBean> stockBeanList) {
        // An empty or null stock list yields an empty list rather than null; otherwise there is
        // one row per stock, in input order until sorted.
        final List<TotalDataItem> totalDatas = new ArrayList<>();

        if (!GlobalUtil.checkListEmpty(stockBeanList)) {

            List<TickRTSnapshotProto.TickRTSnapshotList.TickRTSnapshot> tickRTSnapshotList = getTickRTSnapshotList();
            List<TickInfoFreshTimeListProto.TickInfoFreshTimeList.TickInfoFreshTime> tickInfoFreshTimeList = getTickInfoFreshTimeList();

            int singleStockDataLength = stockBeanList.size();
            for (int i = 0; i < singleStockDataLength; i++) {
                TotalDataItem item = new TotalDataItem();

                item.stockBean = stockBeanList.get(i);
                String ticker = item.stockBean.ticker;

                // 同下标的快照不匹配时,按代码在整个列表中查找
                if (!GlobalUtil.checkListEmpty(tickRTSnapshotList)) {
                    // The same-index check is a fast path for lists returned in request order: if
                    // stock 2 and snapshot 2 share a ticker it is used with no scan. Otherwise the
                    // whole list is scanned, the first match wins, and with no match
                    // tickRTSnapshot stays null.
                    if (tickRTSnapshotList.size() > i && ticker.equals(tickRTSnapshotList.get(i).getTicker())) {
                        item.tickRTSnapshot = tickRTSnapshotList.get(i);
                    } else {
                        for (TickRTSnapshotProto.TickRTSnapshotList.TickRTSnapshot tickRTSnapshot : tickRTSnapshotList) {
                            if (ticker.equals(tickRTSnapshot.getTicker())) {
                                item.tickRTSnapshot = tickRTSnapshot;
                                break;
                            }
                        }
                    }
                }

                // As with the snapshot match, an index at or past the end of the fresh-time list
                // falls back to searching the whole list by ticker.
                if (!GlobalUtil.checkListEmpty(tickInfoFreshTimeList)) {
                    // Here the first matching entry wins too, and a ticker with no fresh-time
                    // entry leaves tickInfoFreshTime null.
                    if (tickInfoFreshTimeList.size() <= i || !ticker.equals(tickInfoFreshTimeList.get(i).getTicker())) {
                        for (TickInfoFreshTimeListProto.TickInfoFreshTimeList.TickInfoFreshTime tickInfoFreshTime : tickInfoFreshTimeList) {
                            if (ticker.equals(tickInfoFreshTime.getTicker())) {
                                item.tickInfoFreshTime = tickInfoFreshTime;
                                break;
                            }
                        }
                    } else {
                        item.tickInfoFreshTime = tickInfoFreshTimeList.get(i);
                    }
                }

                totalDatas.add(item);
            }

            // Sorting runs only after every row is built, and it reorders the same list that is
            // returned.
            doDatasSort(totalDatas);
        }

        return totalDatas;
    }

    /**
     * 是否自选界面需要排序操作
     *
     * @param totalDatas 需要排序的数据集合
     */
    private void doDatasSort(List<TotalDataItem> totalDatas) {
        // Default order or an empty list leaves the rows exactly in stock-list order.
        if (mSortType != SORT_TYPE_DEFAULT && !GlobalUtil.checkListEmpty(totalDatas)) {
            if (mSortType == SORT_TYPE_ASCENDING) {
                Collections.sort(totalDatas, new Comparator<TotalDataItem>() {
                    @Override
                    public int compare(TotalDataItem o1, TotalDataItem o2) {
                        return sortCompare(o1, o2);
                    }
                });
            } else if (mSortType == SORT_TYPE_DESCENDING) {
                // Descending swaps the arguments but sortCompare still sees SORT_TYPE_DESCENDING,
                // so a suspended stock gets the low sentinel, which the reversed order puts last;
                // ascending gives it the high sentinel, also last.
                Collections.sort(totalDatas, new Comparator<TotalDataItem>() {
                    @Override
                    public int compare(TotalDataItem o1, TotalDataItem o2) {
                        return sortCompare(o2, o1);
                    }
                });
            }

        }
    }

    /**
     * 按当前排序键比较两项,停牌个股按排序方向排在末尾
     *
     * @param totalDataItem0 项目0
     * @param totalDataItem1 项目1
     * @return 返回值见Double.compare(double d1, double d2)
     */
    private int sortCompare(TotalDataItem totalDataItem0, TotalDataItem totalDataItem1) {
        // Either snapshot may be null when no ticker matched; such a row keeps 0.0 and sorts among
        // zero values.
        TickRTSnapshotProto.TickRTSnapshotList.TickRTSnapshot o0 = totalDataItem0.tickRTSnapshot;
        TickRTSnapshotProto.TickRTSnapshotList.TickRTSnapshot o1 = totalDataItem1.tickRTSnapshot;

        double comapareValue0 = 0.0f;
        double comapareValue1 = 0.0f;

        // Price uses lastPrice when it is above zero, otherwise prevClosePrice, e.g. lastPrice 0
        // and prevClose 12.5 compares as 12.5; suspended stocks get plus or minus Float.MAX_VALUE.
        if (mSortKey == SORT_KEY_PRICE) {
            if (o0 != null) {
                if (o0.getSuspension() == 1) {
                    if (mSortType == SORT_TYPE_ASCENDING) {
                        comapareValue0 = Float.MAX_VALUE;
                    } else {
                        comapareValue0 = -Float.MAX_VALUE;
                    }
                } else if(o0.getLastPrice()>0){
                    comapareValue0 = o0.getLastPrice();
                }
                else{
                    comapareValue0 = o0.getPrevClosePrice();
                }
            }
            if (o1 != null) {
                if (o1.getSuspension() == 1) {
                    if (mSortType == SORT_TYPE_ASCENDING) {
                        comapareValue1 = Float.MAX_VALUE;
                    } else {
                        comapareValue1 = -Float.MAX_VALUE;
                    }
                } else if(o1.getLastPrice()>0){
                    comapareValue1 = o1.getLastPrice();
                }
                else{
                    comapareValue1 = o1.getPrevClosePrice();
                }
            }
        } else if (mSortKey == SORT_KEY_CHANGE_PAC) {

            // The suspension sentinel is plus or minus 1.1, so suspended stocks land at the end
            // only while every other changePct lies strictly between -1.1 and 1.1; an ascending
            // value of 1.5 would sort after them.
            if (o0 != null) {
                if (o0.getSuspension() == 1) {
                    if (mSortType == SORT_TYPE_ASCENDING) {
                        comapareValue0 = 1.1;
                    } else {
                        comapareValue0 = -1.1;
                    }
                } else {
                    comapareValue0 = o0.getChangePct();
                }
            }
            if (o1 != null) {
                if (o1.getSuspension() == 1) {
                    if (mSortType == SORT_TYPE_ASCENDING) {
                        comapareValue1 = 1.1;
                    } else {
                        comapareValue1 = -1.1;
                    }
                } else {
                    comapareValue1 = o1.getChangePct();
                }
            }
        } else if (mSortKey == 3) {
            if (o0 != null) {
                comapareValue0 = o0.getPe();
            }
            if (o1 != null) {
                comapareValue1 = o1.getPe();
            }
        } else if (mSortKey == SORT_KEY_CHANGE) {
            // Change uses plus or minus 100.1 as the suspension sentinel, so the end placement
            // holds only while all other changes lie between -100.1 and 100.1.
            if (o0 != null) {
                if (o0.getSuspension() == 1) {
                    if (mSortType == SORT_TYPE_ASCENDING) {
                        comapareValue0 = 100.1;
                    } else {
                        comapareValue0 = -100.1;
                    }
                } else {
                    comapareValue0 = o0.getChange();
                }
            }
            if (o1 != null) {
                if (o1.getSuspension() == 1) {
                    if (mSortType == SORT_TYPE_ASCENDING) {
                        comapareValue1 = 100.1;
                    } else {
                        comapareValue1 = -100.1;
                    }
                } else {
                    comapareValue1 = o1.getChange();
                }
            }
        } else if (mSortKey == 5) {
            if (o0 != null) {
                comapareValue0 = o0.getNegMarketValue();
            }
            if (o1 != null) {
                comapareValue1 = o1.getNegMarketValue();
            }
        } else if (mSortKey == 6) {
            if (o0 != null) {
                comapareValue0 = o0.getNegCapital();
            }
            if (o1 != null) {
                comapareValue1 = o1.getNegCapital();
            }
        } else if (mSortKey == SORT_KEY_TORAL_MARKET_VALUE) {
            if (o0 != null) {
                comapareValue0 = o0.getMarketVal();
            }
            if (o1 != null) {
                comapareValue1 = o1.getMarketVal();
            }
        }


        // Double.compare orders the two doubles; for SORT_KEY_DEFAULT or any unknown key both stay
        // 0.0, every pair is equal, and Collections.sort, being stable, keeps the input order.
        return Double.compare(comapareValue0, comapareValue1);
    }


    /**
     * One display row: the user's stock plus the snapshot and fresh-time entries whose ticker
     * matched, either of which is null when none matched.
     */
    public static class TotalDataItem {
        public StocksBean stockBean;
        public TickRTSnapshotProto.TickRTSnapshotList.TickRTSnapshot tickRTSnapshot;
        public TickInfoFreshTimeListProto.TickInfoFreshTimeList.TickInfoFreshTime tickInfoFreshTime;
    }

    /**
     * 保存当前屏幕显示个股的数据,将对应的快照与时间信息存入个股缓存
     */
    public void saveCurrScreenDatas(String tickerList) {
        // The ticker list is split on commas with no trimming, so "a, b" yields " b", which
        // matches no ticker.
        if (!TextUtils.isEmpty(tickerList)) {
            List<String> currStockArray = Arrays.asList(tickerList.split(","));
            List<TickRTSnapshotProto.TickRTSnapshotList.TickRTSnapshot> currTickRTSnapshotList = getTickRTSnapshotList();
            List<TickInfoFreshTimeListProto.TickInfoFreshTimeList.TickInfoFreshTime> currTickInfoFreshTimeList = getTickInfoFreshTimeList();

            if (!GlobalUtil.checkListEmpty(currTickRTSnapshotList)) {
                // Every snapshot is checked against every screen ticker; if the snapshot list
                // holds two entries for one ticker, the later one is what stays in the cache.
                for (TickRTSnapshotProto.TickRTSnapshotList.TickRTSnapshot areaItem : currTickRTSnapshotList) {
                    for (String stockId : currStockArray) {
                        if (TextUtils.equals(stockId, areaItem.getTicker())) {
                            //存入缓存
                            StockCacheManager.INSTANCE.getSingleStock(stockId).tickRTSnapshot = areaItem;
                        }
                    }
                }
            }

            if (!GlobalUtil.checkListEmpty(currTickInfoFreshTimeList)) {
                for (TickInfoFreshTimeListProto.TickInfoFreshTimeList.TickInfoFreshTime areaItem : currTickInfoFreshTimeList) {
                    for (String stockId : currStockArray) {
                        if (TextUtils.equals(stockId, areaItem.getTicker())) {
                            //存入缓存
                            StockCacheManager.INSTANCE.getSingleStock(stockId).tickInfoFreshTime = areaItem;
                        }
                    }
                }
            }
        }
    }

    public TimeLineResultProto.TimeLineResult getTimeLineResult() {
        return mTimeLineResult;
    }

    /**
     * Returns null while no timeline result is held, so callers must check before iterating.
     */
    public List<TimeLineResultProto.TimeLineResult.LineData> getMinuteLineDataList() {
        return mTimeLineResult != null ? mTimeLineResult.getLineDataList() : null;
    }

}

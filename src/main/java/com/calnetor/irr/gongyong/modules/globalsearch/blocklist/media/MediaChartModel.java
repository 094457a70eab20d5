/*
 * Builds chart cells for a media search result from media info, Baidu index values and stock
 * prices. getInfoList first rebuilds the shared x axis from the begin and end dates. It then
 * builds the Baidu index series on that axis, then the stock price series, which either matches
 * that axis or, when there is no index data, replaces it with trade dates. The first keyword of
 * the basic info decides whether any chart shows, whether box office or play count titles apply,
 * and which entity ID is used. The axis is rebuilt only when both dates have been set before
 * getInfoList runs.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.media;

import android.content.Context;

import com.calnetor.bdb.rrp.common.pb.bean.KLineListProto;
import com.calnetor.bdb.rrp.common.pb.bean.KMapBasicInfoProto;
import com.calnetor.bdb.rrp.common.pb.bean.KMapMediaProductionsInfoProto;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.model.inter.IBoxModelInterfaces;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.modules.globalsearch.common.view.beans.ChartBean;
import com.calnetor.irr.gongyong.modules.globalsearch.model.BaseModel;
import com.calnetor.irr.gongyong.utils.GlobalUtil;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Acts as its own business process and supplies the ChartBean list. The series lists are rebuilt
 * on each getInfoList call, and every cell returned by that call carries the same list objects.
 */
public class MediaChartModel extends BaseModel implements IBoxModelInterfaces.IBoxListModel<ChartBean>{
    private KMapMediaProductionsInfoProto.KMapMediaInfo getKMapMediaInfo() {
        return mMediaInfo;
    }

    private KMapBasicInfoProto.KMapBaiduIndexInfo getBaiduIndexInfo() {
        return mBaiduIndexInfo;
    }

    private KLineListProto.KLineList getStockPriceInfo() {
        return mStockPriceInfo;
    }

    private KMapBasicInfoProto.KMapBaiduIndexInfo mBaiduIndexInfo;
    private KLineListProto.KLineList mStockPriceInfo;
    private KMapMediaProductionsInfoProto.KMapMediaInfo mMediaInfo;
    private List<String> xValues;
    private List<Entry> baiduValues;
    private List<Entry> stockPriceValues;
    /**
     * Axis bounds as yyyyMMdd strings, parsed that way by setXValues.
     */
    private String mBeginDate;
    private String mEndDate;

    public String getBeginDate() {
        return mBeginDate;
    }

    public String getEndDate() {
        return mEndDate;
    }

    public void setBeginDate(String beginDate) {
        mBeginDate = beginDate;
    }

    public void setEndDate(String endDate) {
        mEndDate = endDate;
    }

    public List<String> getXValues() {
        return xValues;
    }

    private List<Entry> getBaiduValues() {
        return baiduValues;
    }

    private List<Entry> getStockPriceValues() {
        return stockPriceValues;
    }

    private boolean hasBaiduIndex() {
        // True only for a non-null index with at least one value. getInfoList uses it to decide
        // whether baiduValues is built or set to null, and setStockPriceValues uses it to choose
        // between matching the date axis and building its own.
        return !(mBaiduIndexInfo == null || mBaiduIndexInfo.getValuesList() == null || mBaiduIndexInfo.getValuesCount() <= 0);
    }

    private boolean hasStockPrice() {
        return !(mStockPriceInfo == null || mStockPriceInfo.getKlineList() == null
                || mStockPriceInfo.getKlineCount() <= 0);
    }

    public MediaChartModel (Context context){
        super(context);
    }

    @Override
    public List<ChartBean> getInfoList() {
        // Without both dates the earlier xValues are kept, so the axis may come from a previous
        // call or still be null.
        if (mBeginDate != null && mEndDate != null){
            setXValues();
        }
        // A missing series is stored as null rather than empty, so each bean receives null for it.
        if (!hasBaiduIndex()){
            baiduValues = null;
        }else {
            setBaiduValues();
        }
        if (!hasStockPrice()){
            stockPriceValues = null;
        }else {
            setStockPriceValues();
        }

        List<ChartBean> beanList = new ArrayList<>();
        // When the first keyword does not qualify, the list comes back empty, but the series above
        // have already been rebuilt.
        if (!isShowChart()) {
            return beanList;
        }
        // Cells 0 and 1 (daily and total figures) are always added once charts show. They differ
        // only in title, indicator type and chart type.
        for (int i = 0; i < 2; i++) {
            ChartBean ChartBeanBean = new ChartBean();
            ChartBeanBean.setTitle(getIndexTitle(i));
            ChartBeanBean.setIndicType(getIndexType(i));
            ChartBeanBean.setChartType(getChartType(i));
            ChartBeanBean.setEntityID(getEntityID());
            ChartBeanBean.setTicker(getTicker());
            ChartBeanBean.setTickerName(getTickerName());
            ChartBeanBean.setReleaseTime(getReleaseTime());
            ChartBeanBean.setPlace(placeArray());
            ChartBeanBean.setXValues(getXValues());
            ChartBeanBean.setBaiduValues(getBaiduValues());
            ChartBeanBean.setStockPriceValues(getStockPriceValues());
            ChartBeanBean.setBaiduIndex(hasBaiduIndex());
            beanList.add(ChartBeanBean);
        }
        // The stock price cell is added only when a price series holds at least one entry. With
        // index data present but no trade date matching the axis, the series stays empty and this
        // cell is skipped.
        if (hasStockPrice() && stockPriceValues.size() > 0) {
            ChartBean ChartBeanBean = new ChartBean();
            ChartBeanBean.setTitle(getIndexTitle(2));
            ChartBeanBean.setIndicType(getIndexType(2));
            ChartBeanBean.setChartType(getChartType(2));
            ChartBeanBean.setEntityID(getEntityID());
            ChartBeanBean.setTicker(getTicker());
            ChartBeanBean.setTickerName(getTickerName());
            ChartBeanBean.setReleaseTime(getReleaseTime());
            ChartBeanBean.setPlace(placeArray());
            ChartBeanBean.setXValues(getXValues());
            ChartBeanBean.setBaiduValues(getBaiduValues());
            ChartBeanBean.setStockPriceValues(getStockPriceValues());
            ChartBeanBean.setBaiduIndex(hasBaiduIndex());
            beanList.add(ChartBeanBean);
        }
        return beanList;
    }

    /**
     * For a movie, cells 0 and 1 compare daily or total box office with the Baidu index; for other
     * media they compare play count. Cell 2 compares stock price with the Baidu index, and any
     * other index gets an empty title.
     */
    private String getIndexTitle(int type) {
        switch (type) {
            case 0:
                return isMovie() ? "日票房对比百度指数" : "日播放量对比百度指数";
            case 1:
                return isMovie() ? "总票房对比百度指数" : "总播放量对比百度指数";
            case 2:
                return "股价对比百度指数";
        }
        return "";
    }

    /**
     * Cell 0 gives 2 for a movie and 4 otherwise, cell 1 gives 3 or 5, cell 2 gives 1, and any
     * other index gives -1.
     */
    private int getIndexType(int type) {
        switch (type){
            case 0:
                return isMovie()? 2: 4;
            case 1:
                return isMovie()? 3: 5;
            case 2:
                return 1;
        }
        return - 1;
    }

    /**
     * Only cell 0 gets chart type 2; every other index gets 1.
     */
    private int getChartType(int type) {
        switch (type){
            case 0:
                return 2;
        }
        return 1;
    }

    /**
     * Looks only at the first keyword and returns its entity ID when its search type is "media",
     * otherwise an empty string.
     */
    public String getEntityID() {
        KMapBasicInfoProto.KMapBasicInfo info = getKMapBasicInfo();
        if (info.getKeywordsInfoCount() > 0) {
            KMapBasicInfoProto.kMapKeyWordsInfo keyWordsInfoList = info.getKeywordsInfo(0);
            if (keyWordsInfoList != null) {
                if ("media".equals(keyWordsInfoList.getSearchType())){
                    return keyWordsInfoList.getEntityID();
                }
            }
        }
        return "";
    }

    public String getName() {
        KMapMediaProductionsInfoProto.KMapMediaInfo info = getKMapMediaInfo();
        if (info != null && info.hasName()){
            return info.getName();
        }
        return "";
    }

    /**
     * Returns 0 when there is no media info (its request failed) or it has no release time. The
     * presenter builds its date window from this value.
     */
    public long getReleaseTime() {
        KMapMediaProductionsInfoProto.KMapMediaInfo info = getKMapMediaInfo();
        if (info != null && info.hasReleaseTime()){
            return info.getReleaseTime();
        }
        return 0;
    }

    public String getTicker() {
        KMapBasicInfoProto.KMapBasicInfo info = getExternalKMapBasicInfo();
        if (info != null){
            // A ticker field that is set but empty is treated the same as a missing one, so
            // callers get "" in both cases.
            if (info.hasTicker() && !"".equals(info.getTicker())){
                return info.getTicker();
            }
        }
        return "";
    }

    /**
     * Returns the fixed string of the external basic info whenever its ticker field is set, even
     * if the ticker is empty.
     */
    private String getTickerName() {
        KMapBasicInfoProto.KMapBasicInfo info = getExternalKMapBasicInfo();
        if (info != null){
            if (info.hasTicker()){
                return info.getFixedString();
            }
        }
        return "";
    }

    /**
     * Uses the same first-keyword check as getEntityID and is true only for a media keyword whose
     * type is "movie".
     */
    public boolean isMovie(){
        KMapBasicInfoProto.KMapBasicInfo info = getKMapBasicInfo();
        if (info.getKeywordsInfoCount() > 0) {
            KMapBasicInfoProto.kMapKeyWordsInfo keyWordsInfoList = info.getKeywordsInfo(0);
            if (keyWordsInfoList != null) {
                if ("media".equals(keyWordsInfoList.getSearchType())){
                    return ("movie".equals(keyWordsInfoList.getType()));
                }
            }
        }
        return false;
    }

    /**
     * A movie needs both its Baidu index and box office flags set and true. Any other media
     * keyword needs at least one place in its properties.
     */
    private boolean isShowChart(){
        KMapBasicInfoProto.KMapBasicInfo info = getKMapBasicInfo();
        if (info.getKeywordsInfoCount() > 0) {
            KMapBasicInfoProto.kMapKeyWordsInfo keyWordsInfoList = info.getKeywordsInfo(0);
            if (keyWordsInfoList != null) {
                if ("media".equals(keyWordsInfoList.getSearchType())){
                    if ("movie".equals(keyWordsInfoList.getType())){
                        return (keyWordsInfoList.hasProperties()  && keyWordsInfoList.getProperties().hasBaiduIndex()
                                && keyWordsInfoList.getProperties().getBaiduIndex())
                                && (keyWordsInfoList.hasProperties() && keyWordsInfoList.getProperties().hasMovieBox()
                                && keyWordsInfoList.getProperties().getMovieBox());
                    }else {
                        return   keyWordsInfoList.hasProperties() && keyWordsInfoList.getProperties().getPlaceCount() > 0;
                    }
                }
            }
        }
        return false;
    }

    // One x value per day from the begin date up to the earlier of the end date and today
    private void setXValues(){
        // Example: begin and end three days apart give days = 3, and since the loop includes i =
        // 3, the axis has four x values.
        xValues = new ArrayList<>();
        long beginTimeMill = GlobalUtil.formatDateToMillionSecond(mBeginDate, "yyyyMMdd", Locale.CHINESE);
        long endTimeMill = GlobalUtil.formatDateToMillionSecond(mEndDate, "yyyyMMdd", Locale.CHINESE);
        // An end date later than today is cut back to today, so the axis never runs into the
        // future.
        endTimeMill = endTimeMill > GlobalUtil.formatDateToMillionSecond(GlobalUtil.nowDate(),
                "yyyyMMdd", Locale.CHINESE)?GlobalUtil.formatDateToMillionSecond(GlobalUtil.nowDate(),
                "yyyyMMdd", Locale.CHINESE): endTimeMill;
        long days = (endTimeMill - beginTimeMill)/(1000*3600*24);
        for (int i = 0; i <= days; i++) {
            // Each x value is the begin time plus i days plus eight hours, stored as a millisecond
            // string. The 1000L keeps the product in long arithmetic.
            long time = beginTimeMill + (i * 1000L*3600*24) + (8 * 1000*3600);
            xValues.add( time + "");
        }
    }

    private void setBaiduValues() {
        List<KMapBasicInfoProto.KMapBaiduIndexInfo.KBaiduIndexValueInfo> baiduValuesList = getBaiduIndexInfo().getValuesList();
        baiduValues = new ArrayList<>();
        // Index values take x positions 0 onward in their list order, whatever the axis length.
        for(int i = 0; i < baiduValuesList.size(); i++) {
            baiduValues.add(new Entry(i, (float)baiduValuesList.get(i).getValue(),
                    mContext.getResources().getString(R.string.tc_baidu_index)));
        }
        // Example: five x values and three index values give entries 0 to 2 with values, and
        // entries 3 and 4 as NaN, so the series spans the whole axis.
        if (xValues.size() > baiduValuesList.size()) {
            for (int i = baiduValuesList.size(); i < xValues.size(); i++) {
                baiduValues.add(new Entry(i, Float.NaN,
                        mContext.getResources().getString(R.string.tc_baidu_index)));
            }
        }
    }

    private void setStockPriceValues(){
        List<KLineListProto.KLineList.KLine> stockPriceList = getStockPriceInfo().getKlineList();
        stockPriceValues = new ArrayList<>();
        // Each x value is formatted as yyyy-MM-dd and matched against the trade dates. The first
        // match supplies the close price, and axis days without a matching trade get no entry.
        if (hasBaiduIndex()) {
            for (int i = 0; i < getXValues().size(); i++) {
                String xText = GlobalUtil.formatMillionSecond(getXValues().get(i), "yyyy-MM-dd");
                for (int j = 0; j < stockPriceList.size(); j++) {
                    if (xText.equals(stockPriceList.get(j).getTradeDate())) {
                        stockPriceValues.add(new Entry(i,
                                (float)stockPriceList.get(j).getClosePrice(),
                                mContext.getString(R.string.tc_stock_price)));
                        break;
                    }
                }
            }
            // Example: on a ten-day axis with matches at positions 2, 3 and 5, completeStart adds
            // positions 1 and 0 with the price at 2. completeEnd then adds 6 to 9 with the price
            // at 5, and position 4 stays empty.
            completeStart();
            completeEnd();
        } else {
            // The axis is replaced by one x value per kline trade date, so every kline gets an
            // entry at its own position. Example: with n klines the entries run from 0 to n-1 on
            // an axis of size n, so neither padding step adds anything.
            xValues = new ArrayList<>();
            for (int i = 0; i < stockPriceList.size(); i++) {
                xValues.add(GlobalUtil.formatDateToMillionSecond(stockPriceList.get(i).getTradeDate(), "yyyy-MM-dd", Locale.CHINESE) + "");

                stockPriceValues.add(new Entry(i, (float)stockPriceList.get(i).getClosePrice(),
                        mContext.getString(R.string.tc_stock_price)));
            }
            completeStart();
            completeEnd();
        }
    }

    private String[] placeArray(){
        // Copies the first keyword's place names into an array. getInfoList calls this only after
        // isShowChart has found a first keyword.
        KMapBasicInfoProto.kMapKeyWordsInfo keyWordsInfo = getKMapBasicInfo().getKeywordsInfo(0);
        List<String> placeList = new ArrayList<>();
        for (int i = 0; i < keyWordsInfo.getProperties().getPlaceCount(); i++) {
            placeList.add(keyWordsInfo.getProperties().getPlaceList().get(i));
        }
        String[] places = placeList.toArray(new String[placeList.size()]);
        return places;
    }

    // Pads the leading x positions with the first known price
    private void completeStart() {
        if (stockPriceValues.isEmpty()) return;
        float startX = stockPriceValues.get(0).getX();
        if (startX <= 0) return;
        float startY = stockPriceValues.get(0).getY();
        // Inserting at index 0 while counting down keeps the entries in ascending x order.
        for (int i = (int)startX - 1; i >= 0; i--) {
            stockPriceValues.add(0, new Entry(i, startY, mContext.getString(R.string.tc_stock_price)));
        }
    }

    // Pads the trailing x positions with the last known price
    private void completeEnd() {
        if (stockPriceValues.isEmpty()) return;
        float endX = stockPriceValues.get(stockPriceValues.size() - 1).getX();
        int endCount = getXValues().size();
        // Nothing is added when the last entry already sits at or beyond the axis size.
        if (endX >= endCount) return;
        float endY = stockPriceValues.get(stockPriceValues.size() - 1).getY();
        for (int i = (int)endX + 1; i < endCount; i++) {
            stockPriceValues.add(new Entry(i, endY, mContext.getString(R.string.tc_stock_price)));
        }
    }

    @Override
    public boolean getMoreEnable() {
        // The box offers no "more" action.
        return false;
    }

    @Override
    public BaseBusinessProcess initService() {
        return this;
    }
}

/*
 * Turns a CommodityChartBean into three chart series on one daily x-axis. convertExtras builds one
 * MPExtra per day from the ChartUtils start date to today, and each series places a value at the
 * index of the day it matches: stock closes by yyyy-MM-dd trade date, commodity prices and change
 * rates by whole-day number. Only the stock series is padded at both ends to cover the whole axis.
 * initMaxMinData groups the series as 0, 1 and 2 for the bounds the wrapper reads.
 */
package com.calnetor.iia.search.main.common.chart.commodity;

import android.content.Context;

import com.calnetor.bdb.rrp.common.pb.bean.KLineListProto;
import com.calnetor.bdb.rrp.common.pb.bean.KMapBulkCommodityProto;
import com.calnetor.common_chart.data.MPExtra;
import com.calnetor.common_chart.loader.BaseDataLoader;
import com.calnetor.common_utils.time.DateTime;
import com.calnetor.iia.module_common.utils.TimeUtils;
import com.calnetor.iia.search.R;
import com.calnetor.iia.search.main.common.chart.ChartUtils;
import com.github.mikephil.charting.data.Entry;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class CommodityDataLoader extends BaseDataLoader<CommodityChartBean> {

    /**
     * 86,400,000 ms, which still fits in an int.
     */
    private static final int TS_DAY = 24 * 3600 * 1000;

    private List<MPExtra> mExtras;

    /**
     * 个股
     */
    private List<Entry> mPriceEntries;
    /**
     * 商品
     */
    private List<Entry> mCommodityPriceEntries;
    /**
     * 商品涨跌
     */
    private List<Entry> mCommodityChangeEntries;

    public CommodityDataLoader(Context context, CommodityChartBean obj) {
        super(context, obj);
    }

    @Override
    protected void initParams(Context context) {
        mExtras = new ArrayList<>();

        mPriceEntries = new ArrayList<>();
        mCommodityPriceEntries = new ArrayList<>();
        mCommodityChangeEntries = new ArrayList<>();
    }

    @Override
    protected void dataConvert(CommodityChartBean data) {
        // Cleared first so a reload replaces the data rather than appending to it.
        mExtras.clear();

        mPriceEntries.clear();
        mCommodityPriceEntries.clear();
        mCommodityChangeEntries.clear();

        if (data != null) {
            try {
                // If today's date fails to parse, mExtras stays empty and every series below is
                // skipped by its size check.
                convertExtras();
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // A trade date that appears twice in the K lines adds two entries at the same x, and
            // days without a trade get no entry.
            if(data.getKLineList() != null && data.getKLineList().getKlineCount() > 0){
                KLineListProto.KLineList kLineList = data.getKLineList();
                if(mExtras.size() > 0){
                    for(int j = 0; j < mExtras.size(); j++){
                        int klineSize = kLineList.getKlineCount();
                        String timeToString = TimeUtils.formatMillionSecond(mExtras.get(j).getTimeStamp(), "yyyy-MM-dd");
                        for(int i = 0; i < klineSize; i++){
                            if(timeToString.equals(kLineList.getKline(i).getTradeDate())){
                                float value = (float)kLineList.getKline(i).getClosePrice();
                                mPriceEntries.add(new Entry(j, value));
                            }
                        }
                    }
                    // Padding runs only when there are K lines and days; entries are in ascending
                    // x because j runs upward.
                    completeStart();
                    completeEnd();
                }
            }

            if(data.getCommodityPriceInfo() != null && data.getCommodityPriceInfo().getPriceItemsCount() > 0){
                KMapBulkCommodityProto.KMapBulkCommodityPriceInfo commodityPriceInfo = data.getCommodityPriceInfo();
                if(mExtras.size() > 0){
                    for(int j = 0; j < mExtras.size(); j++){
                        int kmapsize = commodityPriceInfo.getPriceItemsCount();
                        // Days are compared as whole-day numbers, so any two timestamps in the
                        // same 86,400,000 ms block match; for example 129,600,000 and 100,000,000
                        // both give day 1.
                        long secondOne = mExtras.get(j).getTimeStamp() / TS_DAY;
                        for(int i = 0; i < kmapsize; i++){
                            long secondTwo = commodityPriceInfo.getPriceItems(i).getCurrDate() / TS_DAY;
                            if(secondOne == secondTwo){
                                float value = (float)commodityPriceInfo.getPriceItems(i).getValue();
                                mCommodityPriceEntries.add(new Entry(j, value));
                            }
                        }
                    }
                }
            }

            if(data.getCommodityPriceInfo() != null && data.getCommodityPriceInfo().getPriceChangeRateItemsCount() > 0){
                KMapBulkCommodityProto.KMapBulkCommodityPriceInfo commodityPriceInfo = data.getCommodityPriceInfo();
                // Change rates use the separate change-rate item list but the same day matching as
                // prices.
                List<KMapBulkCommodityProto.KMapBulkCommodityPriceInfo.KMapBulkCommodityPriceItem> priceItemsList = commodityPriceInfo.getPriceChangeRateItemsList();
                if(mExtras.size() > 0){
                    for(int j = 0; j < mExtras.size(); j++){
                        int kmapsize = priceItemsList.size();
                        long secondOne = mExtras.get(j).getTimeStamp() / TS_DAY;
                        for(int i = 0; i < kmapsize; i++){
                            long secondTwo = priceItemsList.get(i).getCurrDate() / TS_DAY;
                            if(secondOne == secondTwo){
                                float value = (float)priceItemsList.get(i).getValue();
                                mCommodityChangeEntries.add(new Entry(j, value));
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds one extra per day with both ends included: a start 10 days before the end gives maxTs
     * 10 and indexes 0 to 10.
     */
    private void convertExtras() throws ParseException {
        long maxTs = 0;
        long beforeDate = 0;
        long beforeDateMin = 0;
        String dateBefyears = ChartUtils.beforeDate();
        String dateNow = ChartUtils.nowDate();
        try {
            beforeDate = DateTime.parseDateTime(dateBefyears, "yyyyMMdd").getTimeInMillis();
            beforeDateMin = DateTime.parseDateTime(dateNow, "yyyyMMdd").getTimeInMillis();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        long nowDate = DateTime.parseDateTime(ChartUtils.nowDate(), "yyyyMMdd").getTimeInMillis();
        if(beforeDateMin > nowDate){
            beforeDateMin = nowDate;
        }
        // Integer division drops any partial day.
        maxTs = (beforeDateMin - beforeDate) / TS_DAY;

        // 时间戳偏移8小时
        for (int i = 0; i < maxTs + 1; i++) {
            // The long cast keeps i * TS_DAY from overflowing int, which would happen from i = 25;
            // each timestamp is the start date plus i days plus 28,800,000 ms.
            mExtras.add(new MPExtra(i, (((long) i * TS_DAY) + beforeDate + 8 * 3600 * 1000)));
        }
    }

    @Override
    protected MaxMin initMaxMinData() {
        return new MaxMin.Builder()
                .addEntries(this.getPriceEntries(), 0)
                .addEntries(this.getCommodityPriceEntries(), 1)
                .addEntries(this.getCommodityChangeEntries(), 2)
                .build();
    }

    //补齐数据起始点
    private void completeStart() {

        // Assumes the first entry has the smallest x, which holds because dataConvert adds entries
        // in rising x.
        if (!mPriceEntries.isEmpty()) {
            float x = mPriceEntries.get(0).getX();
            if (x > 0) {
                float y = mPriceEntries.get(0).getY();
                // Inserts at the front in ascending order, repeating the first close. For example,
                // a first x of 5 adds entries at x 0 to 4.
                for (int i = 0; i < x; i++) {
                    // Each padded entry carries the stock price string as its data.
                    mPriceEntries.add(i, new Entry(i, y, getContext().getString(R.string.search_tc_stock_price)));
                }
            }
        }
    }

    //补齐数据结束点
    private void completeEnd() {

        if (!mPriceEntries.isEmpty()) {
            float x = mPriceEntries.get(mPriceEntries.size() - 1).getX();
            // endX is the day count, so padding stops at the last index, which is the size minus
            // one.
            float endX = mExtras.size();
            if (x < endX) {
                float y = mPriceEntries.get(mPriceEntries.size() - 1).getY();
                // Appends copies of the last close. For example, a last x of 10 with 15 extras
                // adds x 11 to 14.
                for (int i = (int) (x + 1); i < endX; i++) {
                    mPriceEntries.add(new Entry(i, y, getContext().getString(R.string.search_tc_stock_price)));
                }
            }
        }
    }

    /**
     * These getters return the internal lists, not copies; their contents change on the next
     * dataConvert.
     */
    public List<MPExtra> getExtras() {
        return mExtras;
    }
    public List<Entry> getPriceEntries() {
        return mPriceEntries;
    }
    public List<Entry> getCommodityPriceEntries() {
        return mCommodityPriceEntries;
    }
    public List<Entry> getCommodityChangeEntries() {
        return mCommodityChangeEntries;
    }
}

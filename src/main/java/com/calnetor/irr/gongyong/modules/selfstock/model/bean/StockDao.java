/*
 * Caches stock properties in a local table and searches them. save turns protobuf stock records
 * into column maps that all carry one timestamp, and the query methods read rows back into
 * StocksBean objects. globalSearch runs five LIKE queries through queryBySqlLike in priority order
 * and merges them with fliterGlobalSearchAlreadyExist, which appends only unseen tickers whose
 * state is L, so a stock found by an earlier query keeps its earlier place. findCode and findBean
 * look up one row by exact stock code and are synchronized on the DAO instance.
 */
package com.calnetor.irr.gongyong.modules.selfstock.model.bean;

import android.content.Context;
import android.database.Cursor;

import com.calnetor.bdb.rrp.common.pb.bean.StocksPropListProto;
import com.calnetor.irr.gongyong.comm.model.bean.StocksBean;
import com.calnetor.irr.gongyong.comm.model.dao.BaseDao;
import com.calnetor.irr.gongyong.utils.GlobalUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public class StockDao extends BaseDao {

    public static final String table = "stockProp";

    public static final String STATE_SECID = "secID";

    private static final String STOCKCODE_STRING     = "stockCode";
    private static final String STOCKNAME_STRING    = "stockName";
    private static final String PINYIN_STRING        = "pinyin";
    private static final String TIMESTAMP_STRING    = "timestamp";
    private static final String STATE_STRING = "state";

    public StockDao(Context context) {
        super(context, table);
        // These six names are the column keys that save writes and the queries read back.
        createTable(STOCKCODE_STRING, STOCKNAME_STRING, PINYIN_STRING, STATE_SECID, STATE_STRING, TIMESTAMP_STRING);
    }

    /**
     * Every row in one call gets the same time value. The whole batch is handed to the inherited
     * save in a single call, and an empty list passes an empty batch.
     */
    public void save(String time, List<StocksPropListProto.StocksPropList.StockProp> list){
        ArrayList<LinkedHashMap<String, String>> arraylistColumnMap = new ArrayList<>();

        for(StocksPropListProto.StocksPropList.StockProp stock : list){
            LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
            linkedHashMap.put(STOCKCODE_STRING, stock.getTicker());
            linkedHashMap.put(STOCKNAME_STRING, stock.getShortNM());
            linkedHashMap.put(PINYIN_STRING, stock.getPinyin());
            linkedHashMap.put(STATE_SECID, stock.getSecId());
            linkedHashMap.put(STATE_STRING, stock.getState());
            linkedHashMap.put(TIMESTAMP_STRING, time);
            arraylistColumnMap.add(linkedHashMap);
        }

        super.save(arraylistColumnMap);
    }
    
    /**
     * The like argument is used as the raw WHERE clause. Rows are ordered by stock code and capped
     * at searchCount, and the cursor is closed after every row has been copied.
     */
    private ArrayList<StocksBean> queryBySqlLike(String like, int searchCount){
        final ArrayList<StocksBean> stocks = new ArrayList<>();
        Cursor cursor = getWritdatabase().query(mTableName_, null, like, null, null, null, STOCKCODE_STRING, String.valueOf(searchCount));
        while (cursor.moveToNext()){
            StocksBean stocksBean = new StocksBean();
            stocksBean.ticker = cursor.getString(cursor.getColumnIndex(STOCKCODE_STRING));
            stocksBean.shortNM = cursor.getString(cursor.getColumnIndex(STOCKNAME_STRING));
            stocksBean.pinyin = cursor.getString(cursor.getColumnIndex(PINYIN_STRING));
            stocksBean.state = cursor.getString(cursor.getColumnIndex(STATE_STRING));
            // getColumnIndex returns -1 when the table has no secID column, so secID is read only
            // when that column exists.
            int colunmSecID = cursor.getColumnIndex(STATE_SECID);
            if (colunmSecID >= 0) {
                stocksBean.secID = cursor.getString(cursor.getColumnIndex(STATE_SECID));
            }
            stocks.add(stocksBean);
        }
        cursor.close();
        return stocks;
    }

    /**
     * 在全局搜索，只返回状态为L的股票
     * 搜索优先级：
     * 1.后缀匹配的股票代码
     * 2.前缀匹配的股票代码
     * 3.前缀匹配的股票名称或者股票拼音
     * 4.后缀匹配的股票名称或者股票拼音
     * 5.包含关键词的股票名称或股票拼音
     * 最多返回maxCount条数据，按照优先级依次排序
     *
     * @param constraint 搜索关键词
     * @param maxCount 返回数据最多条数
     * @return 返回股票基本信息bean的列表
     */
    public List<StocksBean> globalSearch(final String constraint, int maxCount){
        List<StocksBean> stocks = new ArrayList<>();
        // A null or empty keyword, or a non-positive limit, returns an empty list without touching
        // the database.
        if (GlobalUtil.checkStringEmpty(constraint) || maxCount <= 0) {
            return stocks;
        }
        // The keyword is pasted straight into single-quoted LIKE literals, so single quotes are
        // removed first. Any % or _ it contains still acts as a LIKE wildcard.
        String constraintInUse = constraint.replaceAll("'", "");
        // Only this first query filters on state L in SQL. The later lists are filtered to L while
        // they are merged.
        List<StocksBean> list1 = queryBySqlLike(STOCKCODE_STRING + " like" + " '%" + constraintInUse + "' "
                + "and " + STATE_STRING + " like" + " 'L'", maxCount);
        List<StocksBean> list2 = queryBySqlLike(STOCKCODE_STRING + " like" + " '" + constraintInUse + "%'", maxCount);
        // Each merge skips tickers already in list1, so order of priority decides placement. For
        // example, with maxCount 3, if list1 holds A and list2 holds A and B (both state L), B is
        // appended after A.
        fliterGlobalSearchAlreadyExist(list1, list2);
        List<StocksBean> list3 = queryBySqlLike(PINYIN_STRING + " like" + " '" + constraintInUse + "%'" + " or "
                + STOCKNAME_STRING + " like" + " '" + constraintInUse + "%'", maxCount);
        fliterGlobalSearchAlreadyExist(list1, list3);
        List<StocksBean> list4 = queryBySqlLike(PINYIN_STRING + " like" + " '%" + constraintInUse + "'" + " or"
                + " " + STOCKNAME_STRING + " like" + " '%" + constraintInUse + "'", maxCount);
        fliterGlobalSearchAlreadyExist(list1, list4);
        List<StocksBean> list5 = queryBySqlLike(PINYIN_STRING + " like" + " '%" + constraintInUse + "%'" + " or "
                + STOCKNAME_STRING + " like" + " '%" + constraintInUse + "%'", maxCount);
        fliterGlobalSearchAlreadyExist(list1, list5);
        // Each query is capped at maxCount on its own, so the merged list can grow to five times
        // that size. It is cut back here: with maxCount 3 and 7 merged stocks, subList(0, 3) keeps
        // the three highest-priority ones.
        if(!list1.isEmpty()){
            list1 = list1.subList(0, list1.size() < maxCount ? list1.size() : maxCount);
        }
        stocks.addAll(list1);
        return stocks;
    }

    /**
     * This is a linear scan of list1 for each candidate, matching on ticker only. Because appended
     * stocks join list1 at once, a ticker repeated inside list2 is added at most once.
     */
    private void fliterGlobalSearchAlreadyExist(List<StocksBean> list1, List<StocksBean> list2){
        if(GlobalUtil.checkListEmpty(list2)){
            return;
        }
        for(StocksBean stock2: list2){
            boolean isExist = false;
            Iterator<StocksBean> iteratorList1 = list1.iterator();
            while (iteratorList1.hasNext()){
                StocksBean stock1 = iteratorList1.next();
                if(stock1.ticker.equals(stock2.ticker)){
                    isExist = true;
                    break;
                }
            }
            if(!isExist){
                // Candidates with any other state, including null, are dropped even when their
                // ticker is new.
                if("L".equals(stock2.state)) {
                    list1.add(stock2);
                }
            }
        }
    }

    public void clear() {
        delete();
    }

    /**
     * Returns the stock name of the first row whose code matches exactly, or an empty string when
     * no row matches.
     */
    public synchronized String findCode(String code){
        String result = "";
        Cursor cursor = getReaddatabase().query(
                mTableName_, null, STOCKCODE_STRING + "=?", new String[] {
                        code }, "", "", null, "");
        if(cursor!=null){
            if (cursor.moveToFirst()) {
                result = cursor.getString(cursor.getColumnIndex(STOCKNAME_STRING));
            }
            cursor.close();
        }

        return result;
    }

    /**
     * The returned bean always carries the requested code. When no row matches, its other fields
     * are left as the StocksBean constructor set them.
     */
    public synchronized StocksBean findBean(String code){
        StocksBean stock = new StocksBean();
        stock.ticker = code;
        Cursor cursor = getReaddatabase().query(
                mTableName_, null, STOCKCODE_STRING + "=?", new String[] {
                        code }, "", "", null, "");
        if(cursor!=null){
            if (cursor.moveToFirst()) {
                stock.pinyin = cursor.getString(cursor.getColumnIndex(PINYIN_STRING));
                stock.shortNM = cursor.getString(cursor.getColumnIndex(STOCKNAME_STRING));
                stock.state = cursor.getString(cursor.getColumnIndex(STATE_STRING));
                // As in queryBySqlLike, secID is read only when the column is present.
                int secID = cursor.getColumnIndex(STATE_SECID);
                if (secID >= 0) {
                    stock.secID = cursor.getString(cursor.getColumnIndex(STATE_SECID));
                }
            }
            cursor.close();
        }
        return stock;
    }
}

/*
 * Fetches financing data and daily price history for a stock, and merges them into chart points.
 * The two request methods return Observables of protobuf Results. Both extract methods copy the
 * repeated items out of a Result, or return null when there are none. formatNetData then trims the
 * two lists until their first dates agree and pairs entries by index, keeping only pairs whose
 * date strings match. It removes items from the lists it is given, so callers pass lists they own,
 * such as the copies from the extract methods.
 */
package com.calnetor.irr.gongyong.modules.stock.view.rongquan;

import com.calnetor.bdb.rrp.common.pb.bean.FinancingChartInfoItemProto;
import com.calnetor.bdb.rrp.common.pb.bean.ResultProto;
import com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotProto;
import com.calnetor.irr.gongyong.Config;
import com.calnetor.irr.gongyong.comm.mvp.BaseNetModel;
import com.calnetor.irr.gongyong.comm.view.mpcharts.extend.FinancingChartBean;
import com.calnetor.irr.gongyong.utils.GlobalUtil;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class FinancingDialogModel extends BaseNetModel<FinancingDialogService> implements IContract.IModel {

    FinancingDialogModel(Class<FinancingDialogService> serviceClass) {
        super(serviceClass);
    }

    /**
     * 将result解析
     */
    ArrayList<FinancingChartInfoItemProto.FinancingChartInfoItem> getFinancingChartInfoList(ResultProto.Result result) {
        // Items are copied into a new ArrayList; formatNetData later removes from this copy and
        // never from the Result itself.
        ArrayList<FinancingChartInfoItemProto.FinancingChartInfoItem> resultList = new ArrayList<>();
        FinancingChartInfoItemProto.FinancingChartInfoList financingInfomationList = result.getFinancingChartInfoList();
        if (financingInfomationList != null
                && financingInfomationList.getFinancingChartInfoItemList() != null
                && financingInfomationList.getFinancingChartInfoItemCount() > 0) {
            resultList.addAll(financingInfomationList.getFinancingChartInfoItemList());
        } else {
            // Null, not an empty list, means "no financing items"; formatNetData treats null and
            // empty the same way and returns an empty chart list.
            resultList = null;
        }
        return resultList;
    }

    /**
     * 将result解析
     */
    ArrayList<TickRTSnapshotProto.TickRTSnapshotList.TickRTSnapshot> getTickRTSnapshotList(ResultProto.Result result) {
        ArrayList<TickRTSnapshotProto.TickRTSnapshotList.TickRTSnapshot> resultList = new ArrayList<>();
        TickRTSnapshotProto.TickRTSnapshotList tickRTSnapshotList = result.getTickRTSnapshotList();
        if (tickRTSnapshotList != null
                && tickRTSnapshotList.getTickRTSnapshotList() != null
                && tickRTSnapshotList.getTickRTSnapshotCount() > 0) {
            resultList.addAll(tickRTSnapshotList.getTickRTSnapshotList());
        } else {
            // Same null-for-empty rule as the financing list, which formatNetData depends on.
            resultList = null;
        }
        return resultList;
    }

    /**
     * 整合两个Bean的数据，封装到FinancingChartBean
     */
    List<FinancingChartBean> formatNetData(List<TickRTSnapshotProto.TickRTSnapshotList.TickRTSnapshot> stockPriceList
            , List<FinancingChartInfoItemProto.FinancingChartInfoItem> financingChartInfoList) {
        List<FinancingChartBean> tempList = new ArrayList<>();
        if (stockPriceList != null && financingChartInfoList != null
                && stockPriceList.size() > 0 && financingChartInfoList.size() > 0) {
            boolean isEnd = false;

            /*
             * 价格接口和融资融券接口的数据起点对不齐，
             * 从前往后移除日期较早的首项，直到两者首项日期相同
             */
            while (!isEnd && !stockPriceList.isEmpty() && !financingChartInfoList.isEmpty()) {
                // Both indexes stay 0 because each pass looks only at the current heads after the
                // removals.
                int curIndex1 = 0;
                int curIndex2 = 0;
                TickRTSnapshotProto.TickRTSnapshotList.TickRTSnapshot tickRTSnapshot = stockPriceList.get(curIndex1);
                FinancingChartInfoItemProto.FinancingChartInfoItem financingChartInfoItem = financingChartInfoList.get(curIndex2);

                // The price trade date is formatted as yyyy-MM-dd and compared with the financing
                // date formatted by yeartimeString, so both sides must come out in a format
                // compareTwoDate accepts.
                String financingDate = GlobalUtil.formatMillionSecond(tickRTSnapshot.getTradeDate(), "yyyy-MM-dd");

                int isSame = GlobalUtil.compareTwoDate(financingDate, GlobalUtil.yeartimeString(financingChartInfoItem.getDate(), true));

                if (isSame > 0) {
                    // 价格日期较晚，移除融资融券的首项
                    financingChartInfoList.remove(0);
                } else if (isSame == 0) {
                    // 日期一样，跳出循环，两个都要使用
                    isEnd = true;
                } else {
                    // 融资融券日期较晚，移除价格的首项
                    stockPriceList.remove(0);
                }
            }

            // 取两者较短的长度
            int size = Math.min(stockPriceList.size(), financingChartInfoList.size());
            // Pairing is by position only; a gap in one list is not realigned, so a pair whose
            // dates differ is skipped and later pairs stay offset.
            for (int i = 0; i < size; i++) {
                TickRTSnapshotProto.TickRTSnapshotList.TickRTSnapshot tickRTSnapshot = stockPriceList.get(i);
                FinancingChartInfoItemProto.FinancingChartInfoItem financingChartInfoItem = financingChartInfoList.get(i);

                FinancingChartBean chartBean = new FinancingChartBean();

                String financingDate = GlobalUtil.formatMillionSecond(tickRTSnapshot.getTradeDate(), "yyyy-MM-dd");
                String otherDate = GlobalUtil.yeartimeString(financingChartInfoItem.getDate(), true);
                // endsWith accepts the financing date string when it is a suffix of the price date
                // string, as well as when they are equal.
                if (financingDate.endsWith(otherDate)) { // 日期匹配，表示这部分是有效数据
                    chartBean.setTicker(tickRTSnapshot.getTicker());
                    chartBean.setTickerName(tickRTSnapshot.getShortNM());

                    // The chart point takes its date from the financing item and its close price
                    // from the price snapshot of the same position.
                    chartBean.setTradeDate(otherDate);
                    chartBean.setFinBalanceValue(financingChartInfoItem.getFinBalanceValue());
                    chartBean.setFinBuyValue(financingChartInfoItem.getFinBuyValue());
                    chartBean.setFinRefundValue(financingChartInfoItem.getFinRefundValue());
                    chartBean.setStockBalanceValue(financingChartInfoItem.getStockBalanceValue());
                    chartBean.setStockSellVolume(financingChartInfoItem.getStockSellVolume());
                    chartBean.setStockRefundVolume(financingChartInfoItem.getStockRefundVolume());

                    chartBean.setStockPrice(tickRTSnapshot.getClosePrice());

                    tempList.add(chartBean);
                }
            }
        }

        return tempList;
    }

    /**
     * Asks the mobile server for the stock's daily price history; the Result is later read by
     * getTickRTSnapshotList.
     */
    @Override
    public Observable<ResultProto.Result> stockMktEqudHistoryRequest(String ticker) {
        return observePb(mRequestManager.getService()
                .stockMktEqudHistoryRequest(Config.ConfigUrlType.MOBILE.getUrl(), ticker));
    }

    /**
     * Asks for financing data between startDate and endDate; the Result is later read by
     * getFinancingChartInfoList.
     */
    @Override
    public Observable<ResultProto.Result> stockEquityTradeRequest(String ticker, String startDate, String endDate) {
        return observePb(mRequestManager.getService()
                .stockEquityTradeRequest(Config.ConfigUrlType.MOBILE.getUrl(), ticker, startDate, endDate));
    }
}

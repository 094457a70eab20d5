/*
 * Model for the intelligence-report entry screen. It reads history tickers from
 * StockSearchHistoryManager and fetches report details and the recommendation card through the
 * network service. listData merges a fetched report with up to MAX_COUNT history tickers and up to
 * MAX_COUNT recommended tickers. It returns one flat list in which a String header comes before
 * each non-empty section of beans, so consumers must handle both types.
 */
package com.calnetor.irr.gongyong.modules.smartreport;

import android.text.TextUtils;

import com.calnetor.iia.module_common.CommonConfig;
import com.calnetor.irr.gongyong.comm.mvp.BaseNetModel;
import com.calnetor.irr.gongyong.modules.smartreport.bean.IntelligenceRecommendBean;
import com.calnetor.irr.gongyong.modules.smartreport.bean.IntelligenceReportBean;
import com.calnetor.irr.gongyong.modules.smartreport.search.StockSearchHistoryManager;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
public class IntelligenceReportEntranceModel extends BaseNetModel<IntelligenceReportService>
        implements IContract.IModel {


    /**
     * Upper limit on how many history tickers and how many recommended tickers listData looks at.
     */
    private static final int MAX_COUNT = 3;


    IntelligenceReportEntranceModel(Class<IntelligenceReportService> tClass) {
        super(tClass);
    }


    public List<String> history() {

        return StockSearchHistoryManager.INSTANCE.getHistoryTicker();

    }

    List<Object> listData(IntelligenceReportBean bean, List<String> history,
                          List<String> recommend) {

        List<IntelligenceReportBean.StockEarningsForecastBaseInfoBean.DataItemsBean> historyResult = new ArrayList<>();
        List<IntelligenceReportBean.StockEarningsForecastBaseInfoBean.DataItemsBean> recommendResult = new ArrayList<>();
        // Only the first MAX_COUNT tickers are matched. Five history tickers give 3, two give 2.
        int historyLength = history.size() > MAX_COUNT ? MAX_COUNT : history.size();
        int recommendLength = recommend.size() > MAX_COUNT ? MAX_COUNT : recommend.size();

        for (int i = 0; i < historyLength; i++) {
            // A null item list produces no history rows. The forecast info object itself is used
            // without a null check.
            if (bean.getStockEarningsForecastBaseInfo().getDataItems() != null) {
                for (IntelligenceReportBean.StockEarningsForecastBaseInfoBean.DataItemsBean temp : bean.getStockEarningsForecastBaseInfo().getDataItems()) {
                    // Empty tickers never match any item.
                    if (TextUtils.isEmpty(history.get(i))) {
                        continue;
                    }
                    // Every item whose ticker matches is added. Rows follow history order, and
                    // repeated items in the data produce repeated rows.
                    if (history.get(i).equals(temp.getTicker())) {
                        // The flag is set on what copy() returns, not on temp. A ticker in both
                        // lists appears once flagged true and once flagged false.
                        IntelligenceReportBean.StockEarningsForecastBaseInfoBean.DataItemsBean copy = temp.copy();
                        copy.setHistory(true);
                        historyResult.add(copy);
                    }
                }
            }
        }

        for (int i = 0; i < recommendLength; i++) {
            if (bean.getStockEarningsForecastBaseInfo().getDataItems() != null) {
                for (IntelligenceReportBean.StockEarningsForecastBaseInfoBean.DataItemsBean temp : bean.getStockEarningsForecastBaseInfo().getDataItems()) {
                    if (TextUtils.isEmpty(recommend.get(i))) {
                        continue;
                    }
                    if (recommend.get(i).equals(temp.getTicker())) {
                        IntelligenceReportBean.StockEarningsForecastBaseInfoBean.DataItemsBean copy = temp.copy();
                        copy.setHistory(false);
                        recommendResult.add(copy);
                    }
                }
            }
        }
        // Example: history [A, B], recommend [C], items for A and C gives ["历史关注", A(history),
        // "热门推荐", C].
        List<Object> list = new ArrayList<>();

        // A header is added only when its section has rows. If neither section matches, the list
        // is empty.
        if (historyResult.size() > 0) {
            list.add("历史关注");
            list.addAll(historyResult);
        }

        if (recommendResult.size() > 0) {
            list.add("热门推荐");
            list.addAll(recommendResult);
        }


        return list;
    }

    @Override
    public Observable<IntelligenceReportBean> getReportListDetails(String ticker) {
        // Both service calls pass the configured sub-URL from CommonConfig as their first
        // argument.
        return getService().getReportListDetails(CommonConfig.INSTANCE.getAdventureSubUrl(), ticker);
    }

    @Override
    public Observable<IntelligenceRecommendBean> getRecommendCard() {

         return getService().getRecommendCard(CommonConfig.INSTANCE.getAdventureSubUrl());
    }


}

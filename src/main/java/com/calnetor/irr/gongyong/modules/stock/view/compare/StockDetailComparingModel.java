/*
 * Turns the stock comparison response into the strings shown in each table row, and issues the two
 * network requests that fetch that data. The row builders all walk StockComparingFilterManager's
 * current column selections in order, so each row lines up column for column with the header from
 * titleData. A key the switches do not know adds nothing, leaving that row one entry shorter.
 * Requests go to the MOBILE config URL through the service handed to the base class. The first
 * data list entry is treated as the stock itself: currentData reads it and listData removes it, so
 * currentData must be called first.
 */
package com.calnetor.irr.gongyong.modules.stock.view.compare;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.calnetor.irr.gongyong.Config;
import com.calnetor.irr.gongyong.comm.mvp.BaseNetModel;
import com.calnetor.irr.gongyong.modules.stock.view.compare.bean.HeaderBean;
import com.calnetor.irr.gongyong.modules.stock.view.compare.bean.ReportTypeBean;
import com.calnetor.irr.gongyong.modules.stock.view.compare.bean.StockComparingBean;
import com.calnetor.irr.gongyong.utils.GlobalUtil;
import com.calnetor.iia.module_common.utils.NumberFormatUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class StockDetailComparingModel extends BaseNetModel<StockComparingService> implements IContract.IModel {

    /**
     * The service class goes to BaseNetModel, which supplies the mRequestManager used by the two
     * request methods below.
     */
    StockDetailComparingModel(Class<StockComparingService> stockComparingServiceClass) {
        super(stockComparingServiceClass);
    }

    /**
     * Header titles come straight from the shared filter manager singleton, the same object whose
     * column selections the row builders read.
     */
    List<HeaderBean> titleData() {
        return StockComparingFilterManager.INSTANCE.getTitles();
    }

    List<StockComparingBean.StockComparisonDataInfoBean.DataListBean> listData(List<StockComparingBean.StockComparisonDataInfoBean.DataListBean> dataList) {
        // The first entry is the compared stock, shown separately by currentData, so it is removed
        // in place from the caller's list rather than a copy; for example, three entries become
        // two peers.
        if (!GlobalUtil.checkListEmpty(dataList)) {
            // 去除股票
            dataList.remove(0);
        } else {
            // When GlobalUtil.checkListEmpty reports the list empty, a new empty list is returned,
            // so the view always receives a list.
            dataList = new ArrayList<>();
        }

        return dataList;
    }

    /**
     * Builds the highlighted stock's row from element 0 of the list, before listData has removed
     * it. Null or empty input gives an empty row, so the view must accept zero columns.
     */
    List<String> currentData(List<StockComparingBean.StockComparisonDataInfoBean.DataListBean> dataList) {
        List<String> current = new ArrayList<>();
        if (dataList != null && dataList.size() > 0) {
            current = getDisplayCurrents(dataList.get(0));
        }

        return current;
    }

    /**
     * Uses the same null-to-empty handling as rankData; unlike the current row, averages are
     * formatted without a percent suffix.
     */
    List<String> averageData(StockComparingBean.StockComparisonDataInfoBean.AverageDataBean averageDataBean) {
        List<String> average = new ArrayList<>();
        if (averageDataBean != null) {
            average = getDisplayAverages(averageDataBean);
        }

        return average;
    }

    /**
     * Returns an empty list when the response has no rank info; otherwise it returns one rank
     * string per recognised selected column.
     */
    List<String> rankData(StockComparingBean.StockComparisonDataInfoBean.RankInfoBean rankInfoBean) {
        List<String> rank = new ArrayList<>();
        if (rankInfoBean != null) {
            rank = getDisplayRanks(rankInfoBean);
        }

        return rank;
    }

    /**
     * The caller guarantees averageDataBean is non-null. Each recognised column key maps to one
     * getter, and the result follows the order of getColumnSelections, not the order of the cases.
     */
    @NonNull
    private List<String> getDisplayAverages(StockComparingBean.StockComparisonDataInfoBean.AverageDataBean averageDataBean) {
        List<String> averages = new ArrayList<>();
        List<String> itemSelections = StockComparingFilterManager.INSTANCE.getColumnSelections();
        for (String item : itemSelections) {
            switch (item) {
                case "marketValue":
                    averages.add(NumberFormatUtils.anyNumber2StringWithUnit(averageDataBean.getMarketValue()));
                    break;
                case "closePrice":
                    averages.add(NumberFormatUtils.anyNumber2StringWithUnit(averageDataBean.getClosePrice()));
                    break;
                case "PE":
                    averages.add(NumberFormatUtils.anyNumber2StringWithUnit(averageDataBean.getPE()));
                    break;
                case "PB":
                    averages.add(NumberFormatUtils.anyNumber2StringWithUnit(averageDataBean.getPB()));
                    break;
                case "revenue":
                    // Some keys differ from the getter names: revenue reads IS_revenue and YYSRTB
                    // reads SUMMARY_YYSRTB. Adding a column therefore needs a matching case here,
                    // in getDisplayRanks and in getDisplayCurrents.
                    averages.add(NumberFormatUtils.anyNumber2StringWithUnit(averageDataBean.getIS_revenue()));
                    break;
                case "YYSRTB":
                    averages.add(NumberFormatUtils.anyNumber2StringWithUnit(averageDataBean.getSUMMARY_YYSRTB()));
                    break;
                case "NIncome":
                    averages.add(NumberFormatUtils.anyNumber2StringWithUnit(averageDataBean.getIS_NIncome()));
                    break;
                case "NIncomeAttrP":
                    averages.add(NumberFormatUtils.anyNumber2StringWithUnit(averageDataBean.getIS_NIncomeAttrP()));
                    break;
                case "basicEPS":
                    averages.add(NumberFormatUtils.anyNumber2StringWithUnit(averageDataBean.getIS_basicEPS()));
                    break;
                case "XSMLL":
                    averages.add(NumberFormatUtils.anyNumber2StringWithUnit(averageDataBean.getSUMMARY_XSMLL()));
                    break;
                case "XSJLRL":
                    averages.add(NumberFormatUtils.anyNumber2StringWithUnit(averageDataBean.getSUMMARY_XSJLRL()));
                    break;
                case "PS":
                    averages.add(NumberFormatUtils.anyNumber2StringWithUnit(averageDataBean.getPS()));
                    break;
                case "ROETB":
                    averages.add(NumberFormatUtils.anyNumber2StringWithUnit(averageDataBean.getSUMMARY_ROETB()));
                    break;
                case "ROA":
                    averages.add(NumberFormatUtils.anyNumber2StringWithUnit(averageDataBean.getSUMMARY_ROA()));
                    break;
                // Unknown keys add nothing: selections [PE, foo, ROA] give a two-entry row.
                default:
                    break;
            }
        }
        return averages;
    }

    /**
     * Mirrors getDisplayAverages column for column, but converts the integer ranks with reformRank
     * instead of the unit formatter.
     */
    @NonNull
    private List<String> getDisplayRanks(StockComparingBean.StockComparisonDataInfoBean.RankInfoBean rankInfoBean) {
        List<String> ranks = new ArrayList<>();
        List<String> itemSelections = StockComparingFilterManager.INSTANCE.getColumnSelections();
        for (String item : itemSelections) {
            switch (item) {
                case "marketValue":
                    ranks.add(reformRank(rankInfoBean.getMarketValue()));
                    break;
                case "closePrice":
                    ranks.add(reformRank(rankInfoBean.getClosePrice()));
                    break;
                case "PE":
                    ranks.add(reformRank(rankInfoBean.getPE()));
                    break;
                case "PB":
                    ranks.add(reformRank(rankInfoBean.getPB()));
                    break;
                case "revenue":
                    ranks.add(reformRank(rankInfoBean.getIS_revenue()));
                    break;
                case "YYSRTB":
                    ranks.add(reformRank(rankInfoBean.getSUMMARY_YYSRTB()));
                    break;
                case "NIncome":
                    ranks.add(reformRank(rankInfoBean.getIS_NIncome()));
                    break;
                case "NIncomeAttrP":
                    ranks.add(reformRank(rankInfoBean.getIS_NIncomeAttrP()));
                    break;
                case "basicEPS":
                    ranks.add(reformRank(rankInfoBean.getIS_basicEPS()));
                    break;
                case "XSMLL":
                    ranks.add(reformRank(rankInfoBean.getSUMMARY_XSMLL()));
                    break;
                case "XSJLRL":
                    ranks.add(reformRank(rankInfoBean.getSUMMARY_XSJLRL()));
                    break;
                case "PS":
                    ranks.add(reformRank(rankInfoBean.getPS()));
                    break;
                case "ROETB":
                    ranks.add(reformRank(rankInfoBean.getSUMMARY_ROETB()));
                    break;
                case "ROA":
                    ranks.add(reformRank(rankInfoBean.getSUMMARY_ROA()));
                    break;
                default:
                    break;
            }
        }
        return ranks;
    }

    /**
     * firstItem and its getDataItem() must be non-null for any recognised key, because currentData
     * only checks that the list is non-empty.
     */
    private List<String> getDisplayCurrents(StockComparingBean.StockComparisonDataInfoBean.DataListBean firstItem) {
        List<String> currents = new ArrayList<>();
        List<String> itemSelections = StockComparingFilterManager.INSTANCE.getColumnSelections();
        for (String item : itemSelections) {
            switch (item) {
                case "marketValue":
                    currents.add(NumberFormatUtils.anyNumber2StringWithUnit(firstItem.getDataItem().getMarketValue()));
                    break;
                case "closePrice":
                    currents.add(NumberFormatUtils.anyNumber2StringWithUnit(firstItem.getDataItem().getClosePrice()));
                    break;
                case "PE":
                    currents.add(NumberFormatUtils.anyNumber2StringWithUnit(firstItem.getDataItem().getPE()));
                    break;
                case "PB":
                    currents.add(NumberFormatUtils.anyNumber2StringWithUnit(firstItem.getDataItem().getPB()));
                    break;
                case "revenue":
                    currents.add(NumberFormatUtils.anyNumber2StringWithUnit(firstItem.getDataItem().getIS_revenue()));
                    break;
                case "YYSRTB":
                    // Ratio-like columns (YYSRTB, XSMLL, XSJLRL, ROETB, ROA) get a trailing
                    // percent sign in this row only; if the formatter returns "12.5", the cell
                    // shows "12.5%".
                    currents.add(NumberFormatUtils.anyNumber2StringWithUnit(firstItem.getDataItem().getSUMMARY_YYSRTB()) + "%");
                    break;
                case "NIncome":
                    currents.add(NumberFormatUtils.anyNumber2StringWithUnit(firstItem.getDataItem().getIS_NIncome()));
                    break;
                case "NIncomeAttrP":
                    currents.add(NumberFormatUtils.anyNumber2StringWithUnit(firstItem.getDataItem().getIS_NIncomeAttrP()));
                    break;
                case "basicEPS":
                    currents.add(NumberFormatUtils.anyNumber2StringWithUnit(firstItem.getDataItem().getIS_basicEPS()));
                    break;
                case "XSMLL":
                    currents.add(NumberFormatUtils.anyNumber2StringWithUnit(firstItem.getDataItem().getSUMMARY_XSMLL()) + "%");
                    break;
                case "XSJLRL":
                    currents.add(NumberFormatUtils.anyNumber2StringWithUnit(firstItem.getDataItem().getSUMMARY_XSJLRL()) + "%");
                    break;
                case "PS":
                    currents.add(NumberFormatUtils.anyNumber2StringWithUnit(firstItem.getDataItem().getPS()));
                    break;
                case "ROETB":
                    currents.add(NumberFormatUtils.anyNumber2StringWithUnit(firstItem.getDataItem().getSUMMARY_ROETB()) + "%");
                    break;
                case "ROA":
                    currents.add(NumberFormatUtils.anyNumber2StringWithUnit(firstItem.getDataItem().getSUMMARY_ROA()) + "%");
                    break;
                default:
                    break;
            }
        }
        return currents;
    }

    /**
     * Converts the integer rank with String.valueOf, so 3 becomes "3".
     */
    private String reformRank(int rank) {
        String result = String.valueOf(rank);
        if (TextUtils.isEmpty(result)) {
            result = "";
        }

        return result;
    }

    /**
     * Passes the filter values through unchanged as request parameters, alongside the MOBILE base
     * URL; observeJson from the base class wraps the service call.
     */
    @Override
    public Observable<StockComparingBean> getStockComparingData(String ticker, String level, String reportPeriodType, String reportYear, String columnNames) {
        return observeJson(mRequestManager.getService().getStockComparingData(Config.ConfigUrlType.MOBILE.getUrl(), ticker, level, reportPeriodType, reportYear, columnNames));
    }

    /**
     * Fetches the report-period options for one ticker; the presenter stores the result in the
     * filter manager, not in the view.
     */
    @Override
    public Observable<ReportTypeBean> getStockComparingReportType(String ticker) {
        return observeJson(mRequestManager.getService().getStockComparingReportType(Config.ConfigUrlType.MOBILE.getUrl(), ticker));
    }
}

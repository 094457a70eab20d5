/*
 * Declares the data calls for performance-notice and earnings-surprise statistics. Each call
 * returns an RxJava Observable of a BaseIrrBean around its payload. Because the interface extends
 * ARouter's IProvider, callers can obtain an implementation from the router instead of
 * constructing one. Most calls narrow their results with the same few filters: year or reportYear,
 * reportType, industryCode, week and portfolioId.
 */
package com.calnetor.iia.announce_api;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.calnetor.iia.announce_api.bean.event.BaseIrrBean;
import com.calnetor.iia.announce_api.bean.event.CompanyPerformanceHistoryBean;
import com.calnetor.iia.announce_api.bean.event.OverForecastStocksBean;
import com.calnetor.iia.announce_api.bean.event.performancenotice.DistributionOnIndustryBean;
import com.calnetor.iia.announce_api.bean.event.performancenotice.DistributionOnTimeBean;
import com.calnetor.iia.announce_api.bean.event.performancenotice.EventFactorNetBean;
import com.calnetor.iia.announce_api.bean.event.performancenotice.IncomeInfluenceNetBean;
import com.calnetor.iia.announce_api.bean.event.performancenotice.IncreaseOverviewNetBean;
import com.calnetor.iia.announce_api.bean.event.performancenotice.IncreaseRateNetBean;
import com.calnetor.iia.announce_api.bean.event.performancenotice.OverallIncomeGraphBean;
import com.calnetor.iia.announce_api.bean.event.performancenotice.OverallIncomeTableBean;
import com.calnetor.iia.announce_api.bean.event.performancenotice.PrejoyRateNetBean;
import com.calnetor.iia.announce_api.bean.event.performancenotice.ReportTypeListNetBean;
import com.calnetor.iia.announce_api.bean.event.performancenotice.StatisBriefBean;
import com.calnetor.iia.announce_api.bean.event.performancenotice.StatisBriefDistributeBean;
import com.calnetor.iia.announce_api.bean.event.performancenotice.StockEventNetBean;
import com.calnetor.iia.announce_api.bean.event.performancenotice.StockHistoryNetBean;
import com.calnetor.iia.announce_api.bean.event.performancenotice.StockPerfPreviewBean;
import com.calnetor.iia.announce_api.bean.event.performancenotice.TopAndBottomLimitBean;

import io.reactivex.Observable;

import java.util.List;

public interface IAnnounceEventCategoryService extends IProvider {

    /**
     * Takes no arguments. performanceNoticeEventFactor returns the same DistributionOnIndustryBean
     * list but is keyed by a year.
     */
    Observable<BaseIrrBean<List<DistributionOnIndustryBean>>> distributionOnIndustry();

    /**
     * year is an int here, while getReportTypeList takes its year as a String.
     */
    Observable<BaseIrrBean<List<DistributionOnTimeBean>>> distributionOnTime(int year);

    /**
     * Filters by year and industryCode only, with no reportType.
     */
    Observable<BaseIrrBean<List<EventFactorNetBean>>> getEventFactorListInfo(int year, String industryCode);

    /**
     * The widest query in the interface, with nine parameters. page and numOfStk carry paging;
     * orderField (int) and orderCol (String) carry sorting; isAsc is an int, not a boolean.
     */
    Observable<BaseIrrBean<List<StockEventNetBean>>> getEventStock(String secId, String reportType, int page, int numOfStk, int orderField, String orderCol, String incomeReportType, String industryCode, int isAsc);

    Observable<BaseIrrBean<List<StockHistoryNetBean>>> getHistoryInfo(String secId, int year, String reportType);

    /**
     * Returns the same IncomeInfluenceNetBean as getSurpriseInfluenceInfo. This call is keyed by
     * reportType and incomeReportType, while that one is keyed by week.
     */
    Observable<BaseIrrBean<IncomeInfluenceNetBean>> getIncomeInfluenceInfo(String stockCode, String reportType, String incomeReportType);

    /**
     * Like getIncreaseRate and getStatisDistributeInfo, it adds an int portfolioId next to
     * industryCode.
     */
    Observable<BaseIrrBean<List<IncreaseOverviewNetBean>>> getIncreaseOverview(int reportYear, String reportType, String industryCode, int portfolioId);

    Observable<BaseIrrBean<List<IncreaseRateNetBean>>> getIncreaseRate(int year, String reportType, String industryCode, int portfolioId);

    /**
     * Here week is a String filter alongside the int year.
     */
    Observable<BaseIrrBean<List<OverForecastStocksBean>>> getOverForecastStocks(int year, String week, String industryCode, int portfolioId);

    /**
     * The graph and table calls take identical arguments and differ only in the bean type they
     * return.
     */
    Observable<BaseIrrBean<List<OverallIncomeGraphBean>>> getOverallIncomeGraphInfo(String stockCode, String reportType, String week);

    Observable<BaseIrrBean<List<OverallIncomeTableBean>>> getOverallIncomeTableInfo(String stockCode, String reportType, String week);

    Observable<BaseIrrBean<List<PrejoyRateNetBean>>> getPrejoyRate(int year, String reportType);

    /**
     * Filters by secId, where most other per-stock calls use stockCode, and takes year as a
     * String.
     */
    Observable<BaseIrrBean<List<ReportTypeListNetBean>>> getReportTypeList(String secId, String year);

    /**
     * Returns a single StatisBriefBean rather than a list, yet still takes a page parameter.
     */
    Observable<BaseIrrBean<StatisBriefBean>> getStatisBriefInfo(int year, String reportType, int page, String industryCode, String week);

    Observable<BaseIrrBean<List<StatisBriefDistributeBean>>> getStatisDistributeInfo(int reportYear, String reportType, String industryCode, int portfolioId);

    /**
     * The payload is a plain list of Integer values rather than beans.
     */
    Observable<BaseIrrBean<List<Integer>>> getStockHistoryYears(String stockCode, String week);

    Observable<BaseIrrBean<List<CompanyPerformanceHistoryBean>>> getStockPerformanceHistory(String stockCode, int reportYear, String week);

    /**
     * Returns one StockPerfPreviewBean for a stock, report year and report type.
     */
    Observable<BaseIrrBean<StockPerfPreviewBean>> getStockPrefPreviewInfo(String stockCode, int reportYear, String reportType);

    Observable<BaseIrrBean<IncomeInfluenceNetBean>> getSurpriseInfluenceInfo(String stockCode, String week);

    /**
     * Returns a single TopAndBottomLimitBean, filtered by year, reportType, industryCode and week.
     */
    Observable<BaseIrrBean<TopAndBottomLimitBean>> getSurpriseLimit(int year, String reportType, String industryCode, String week);

    Observable<BaseIrrBean<List<DistributionOnIndustryBean>>> performanceNoticeEventFactor(int year);

}

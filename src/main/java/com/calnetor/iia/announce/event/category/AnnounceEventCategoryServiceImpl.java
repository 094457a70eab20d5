/*
 * Implements the announce API's event-category service through one Retrofit interface. Each
 * override reads the current sub path from CommonConfig and forwards its own arguments unchanged
 * to the Api method of the same name, returning the Observable without subscribing, so no request
 * leaves until someone subscribes. The @Route path lets other modules get the service through
 * ARouter by path instead of by class. init does nothing, because the Api is built when the object
 * is constructed. Every endpoint sits under whitelist/announcement/performanceNotice, and every
 * response is wrapped in BaseIrrBean.
 */
package com.calnetor.iia.announce.event.category;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnetor.iia.announce_api.IAnnounceEventCategoryService;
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
import com.calnetor.iia.module_common.CommonConfig;
import com.calnetor.iia.module_common.net.ApiServiceGenerator;

import java.util.List;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The performance-notice event data (statistics, back testing, a stock's history) from the
 * server, for the pages that look the service up.
 */
@Route(path = "/announce/event/category/service")
public class AnnounceEventCategoryServiceImpl implements IAnnounceEventCategoryService {

    /**
     * Built once per service object at construction, so it is ready before init runs and is shared
     * by every call on that object.
     */
    private final Api mApi = ApiServiceGenerator.INSTANCE.createService(Api.class);

    /**
     * Left empty, because no setup needs the Context; adding setup here would not delay the Api,
     * which already exists.
     */
    @Override
    public void init(Context context) {
    }

    /**
     * Re-read on every request, so a changed sub path takes effect on the next call. The Path is
     * marked encoded, so slashes in the value are not escaped.
     */
    private String sub() {
        return CommonConfig.INSTANCE.getAdventureSubUrl();
    }

    /**
     * Sends nothing beyond the sub path and returns the distribution list for each industry.
     */
    @Override
    public Observable<BaseIrrBean<List<DistributionOnIndustryBean>>> distributionOnIndustry() {
        return mApi.distributionOnIndustry(sub());
    }

    @Override
    public Observable<BaseIrrBean<List<DistributionOnTimeBean>>> distributionOnTime(int year) {
        // year goes out as a plain int query value, for example year=2023.
        return mApi.distributionOnTime(sub(), year);
    }

    @Override
    public Observable<BaseIrrBean<List<EventFactorNetBean>>> getEventFactorListInfo(int year, String industryCode) {
        // Retrofit leaves a null industryCode out of the query entirely, while an empty string is
        // sent as industryCode=.
        return mApi.getEventFactorListInfo(sub(), year, industryCode);
    }

    /**
     * Sends nine query values one-to-one under the same names. page, numOfStk, orderField and
     * isAsc are primitive ints and are always sent, 0 included; the String parameters are dropped
     * when null.
     */
    @Override
    public Observable<BaseIrrBean<List<StockEventNetBean>>> getEventStock(String secId, String reportType, int page, int numOfStk, int orderField, String orderCol, String incomeReportType, String industryCode, int isAsc) {
        return mApi.getEventStock(sub(), secId, reportType, page, numOfStk, orderField, orderCol, incomeReportType, industryCode, isAsc);
    }

    @Override
    public Observable<BaseIrrBean<List<StockHistoryNetBean>>> getHistoryInfo(String secId, int year, String reportType) {
        // Names the stock secId, while the incomeInfluence, overallIncome and preview calls name
        // it stockCode; the Api annotation decides which name the endpoint reads.
        return mApi.getHistoryInfo(sub(), secId, year, reportType);
    }

    @Override
    public Observable<BaseIrrBean<IncomeInfluenceNetBean>> getIncomeInfluenceInfo(String stockCode, String reportType, String incomeReportType) {
        // Carries two report types at once: reportType and incomeReportType are separate query
        // values.
        return mApi.getIncomeInfluenceInfo(sub(), stockCode, reportType, incomeReportType);
    }

    @Override
    public Observable<BaseIrrBean<List<IncreaseOverviewNetBean>>> getIncreaseOverview(int reportYear, String reportType, String industryCode, int portfolioId) {
        // The year goes out as reportYear here, not year. Because portfolioId is a primitive int,
        // it is always sent, 0 included.
        return mApi.getIncreaseOverview(sub(), reportYear, reportType, industryCode, portfolioId);
    }

    @Override
    public Observable<BaseIrrBean<List<IncreaseRateNetBean>>> getIncreaseRate(int year, String reportType, String industryCode, int portfolioId) {
        // Takes the same filters as getIncreaseOverview, but sends the year under the name year
        // instead of reportYear.
        return mApi.getIncreaseRate(sub(), year, reportType, industryCode, portfolioId);
    }

    @Override
    public Observable<BaseIrrBean<List<OverForecastStocksBean>>> getOverForecastStocks(int year, String week, String industryCode, int portfolioId) {
        // Filters by week instead of reportType, alongside year, industryCode and portfolioId.
        return mApi.getOverForecastStocks(sub(), year, week, industryCode, portfolioId);
    }

    @Override
    public Observable<BaseIrrBean<List<OverallIncomeGraphBean>>> getOverallIncomeGraphInfo(String stockCode, String reportType, String week) {
        // Sends the same three queries as getOverallIncomeTableInfo; only the path differs, ending
        // in graph instead of table.
        return mApi.getOverallIncomeGraphInfo(sub(), stockCode, reportType, week);
    }

    @Override
    public Observable<BaseIrrBean<List<OverallIncomeTableBean>>> getOverallIncomeTableInfo(String stockCode, String reportType, String week) {
        // Pairs with the graph call: same stockCode, reportType and week, but read from the table
        // path.
        return mApi.getOverallIncomeTableInfo(sub(), stockCode, reportType, week);
    }

    @Override
    public Observable<BaseIrrBean<List<PrejoyRateNetBean>>> getPrejoyRate(int year, String reportType) {
        // Takes only a year and a report type; there is no industry or portfolio filter.
        return mApi.getPrejoyRate(sub(), year, reportType);
    }

    @Override
    public Observable<BaseIrrBean<List<ReportTypeListNetBean>>> getReportTypeList(String secId, String year) {
        // year is a String here, unlike the int years elsewhere, so a null year is dropped from
        // the query instead of forcing a number.
        return mApi.getReportTypeList(sub(), secId, year);
    }

    @Override
    public Observable<BaseIrrBean<StatisBriefBean>> getStatisBriefInfo(int year, String reportType, int page, String industryCode, String week) {
        // Returns a single bean rather than a list, and sends its page number as page, not
        // pageNow.
        return mApi.getStatisBriefInfo(sub(), year, reportType, page, industryCode, week);
    }

    @Override
    public Observable<BaseIrrBean<List<StatisBriefDistributeBean>>> getStatisDistributeInfo(int reportYear, String reportType, String industryCode, int portfolioId) {
        // Sends the year as reportYear, like getIncreaseOverview, together with reportType,
        // industryCode and an always-present portfolioId.
        return mApi.getStatisDistributeInfo(sub(), reportYear, reportType, industryCode, portfolioId);
    }

    @Override
    public Observable<BaseIrrBean<List<Integer>>> getStockHistoryYears(String stockCode, String week) {
        // The payload is a bare list of Integer values, and the Integer elements could in
        // principle be null.
        return mApi.getStockHistoryYears(sub(), stockCode, week);
    }

    @Override
    public Observable<BaseIrrBean<List<CompanyPerformanceHistoryBean>>> getStockPerformanceHistory(String stockCode, int reportYear, String week) {
        // reportYear is a primitive int, so it is always in the query; stockCode and week are
        // dropped when null.
        return mApi.getStockPerformanceHistory(sub(), stockCode, reportYear, week);
    }

    @Override
    public Observable<BaseIrrBean<StockPerfPreviewBean>> getStockPrefPreviewInfo(String stockCode, int reportYear, String reportType) {
        // The Java method is named Pref, but it requests the stock/preview path.
        return mApi.getStockPrefPreviewInfo(sub(), stockCode, reportYear, reportType);
    }

    @Override
    public Observable<BaseIrrBean<IncomeInfluenceNetBean>> getSurpriseInfluenceInfo(String stockCode, String week) {
        // Returns the same bean type as getIncomeInfluenceInfo, but from the surpriseInfluence
        // path, keyed by week instead of report types.
        return mApi.getSurpriseInfluenceInfo(sub(), stockCode, week);
    }

    @Override
    public Observable<BaseIrrBean<TopAndBottomLimitBean>> getSurpriseLimit(int year, String reportType, String industryCode, String week) {
        // Returns one bean, not a list, filtered by year, reportType, industryCode and week.
        return mApi.getSurpriseLimit(sub(), year, reportType, industryCode, week);
    }

    @Override
    public Observable<BaseIrrBean<List<DistributionOnIndustryBean>>> performanceNoticeEventFactor(int year) {
        // Returns the same bean type as distributionOnIndustry, but reads it from
        // eventFactor/industry with a year filter.
        return mApi.performanceNoticeEventFactor(sub(), year);
    }

    /**
     * Package-private. Each method puts the sub value into the path without encoding and sends its
     * remaining arguments as query parameters. The annotation values name what the server reads,
     * so renaming a Java parameter leaves requests unchanged, while editing an annotation changes
     * them.
     */
    interface Api {
        @GET("{sub}/whitelist/announcement/performanceNotice/distribution/industry")
        Observable<BaseIrrBean<List<DistributionOnIndustryBean>>> distributionOnIndustry(@Path(value = "sub", encoded = true) String sub);

        @GET("{sub}/whitelist/announcement/performanceNotice/distribution/time")
        Observable<BaseIrrBean<List<DistributionOnTimeBean>>> distributionOnTime(@Path(value = "sub", encoded = true) String sub, @Query("year") int year);

        @GET("{sub}/whitelist/announcement/performanceNotice/eventFactor")
        Observable<BaseIrrBean<List<EventFactorNetBean>>> getEventFactorListInfo(@Path(value = "sub", encoded = true) String sub, @Query("year") int year, @Query("industryCode") String industryCode);

        /**
         * The longest query list here; the argument order must match the override above it,
         * because several neighbouring parameters share a type and a swap would still compile.
         */
        @GET("{sub}/whitelist/announcement/performanceNotice/stocks")
        Observable<BaseIrrBean<List<StockEventNetBean>>> getEventStock(@Path(value = "sub", encoded = true) String sub, @Query("secId") String secId, @Query("reportType") String reportType, @Query("page") int page, @Query("numOfStk") int numOfStk, @Query("orderField") int orderField, @Query("orderCol") String orderCol, @Query("incomeReportType") String incomeReportType, @Query("industryCode") String industryCode, @Query("isAsc") int isAsc);

        @GET("{sub}/whitelist/announcement/performanceNotice/stock/history")
        Observable<BaseIrrBean<List<StockHistoryNetBean>>> getHistoryInfo(@Path(value = "sub", encoded = true) String sub, @Query("secId") String secId, @Query("year") int year, @Query("reportType") String reportType);

        @GET("{sub}/whitelist/announcement/performanceNotice/stock/incomeInfluence")
        Observable<BaseIrrBean<IncomeInfluenceNetBean>> getIncomeInfluenceInfo(@Path(value = "sub", encoded = true) String sub, @Query("stockCode") String stockCode, @Query("reportType") String reportType, @Query("incomeReportType") String incomeReportType);

        @GET("{sub}/whitelist/announcement/performanceNotice/increaseOverview")
        Observable<BaseIrrBean<List<IncreaseOverviewNetBean>>> getIncreaseOverview(@Path(value = "sub", encoded = true) String sub, @Query("reportYear") int reportYear, @Query("reportType") String reportType, @Query("industryCode") String industryCode, @Query("portfolioId") int portfolioId);

        @GET("{sub}/whitelist/announcement/performanceNotice/increaseRate")
        Observable<BaseIrrBean<List<IncreaseRateNetBean>>> getIncreaseRate(@Path(value = "sub", encoded = true) String sub, @Query("year") int year, @Query("reportType") String reportType, @Query("industryCode") String industryCode, @Query("portfolioId") int portfolioId);

        @GET("{sub}/whitelist/announcement/performanceNotice/overForecastStocks")
        Observable<BaseIrrBean<List<OverForecastStocksBean>>> getOverForecastStocks(@Path(value = "sub", encoded = true) String sub, @Query("year") int year, @Query("week") String week, @Query("industryCode") String industryCode, @Query("portfolioId") int portfolioId);

        @GET("{sub}/whitelist/announcement/performanceNotice/stock/overallIncome/graph")
        Observable<BaseIrrBean<List<OverallIncomeGraphBean>>> getOverallIncomeGraphInfo(@Path(value = "sub", encoded = true) String sub, @Query("stockCode") String stockCode, @Query("reportType") String reportType, @Query("week") String week);

        @GET("{sub}/whitelist/announcement/performanceNotice/stock/overallIncome/table")
        Observable<BaseIrrBean<List<OverallIncomeTableBean>>> getOverallIncomeTableInfo(@Path(value = "sub", encoded = true) String sub, @Query("stockCode") String stockCode, @Query("reportType") String reportType, @Query("week") String week);

        @GET("{sub}/whitelist/announcement/performanceNotice/prejoyRate")
        Observable<BaseIrrBean<List<PrejoyRateNetBean>>> getPrejoyRate(@Path(value = "sub", encoded = true) String sub, @Query("year") int year, @Query("reportType") String reportType);

        /**
         * The only method in this interface whose year is declared as a String.
         */
        @GET("{sub}/whitelist/announcement/performanceNotice/reportTypes")
        Observable<BaseIrrBean<List<ReportTypeListNetBean>>> getReportTypeList(@Path(value = "sub", encoded = true) String sub, @Query("secId") String secId, @Query("year") String year);

        @GET("{sub}/whitelist/announcement/performanceNotice/statisBrief")
        Observable<BaseIrrBean<StatisBriefBean>> getStatisBriefInfo(@Path(value = "sub", encoded = true) String sub, @Query("year") int year, @Query("reportType") String reportType, @Query("page") int page, @Query("industryCode") String industryCode, @Query("week") String week);

        @GET("{sub}/whitelist/announcement/performanceNotice/statisDistribute")
        Observable<BaseIrrBean<List<StatisBriefDistributeBean>>> getStatisDistributeInfo(@Path(value = "sub", encoded = true) String sub, @Query("reportYear") int reportYear, @Query("reportType") String reportType, @Query("industryCode") String industryCode, @Query("portfolioId") int portfolioId);

        /**
         * Returns a list of integers rather than beans, under the same BaseIrrBean wrapper.
         */
        @GET("{sub}/whitelist/announcement/performanceNotice/stock/historyYears")
        Observable<BaseIrrBean<List<Integer>>> getStockHistoryYears(@Path(value = "sub", encoded = true) String sub, @Query("stockCode") String stockCode, @Query("week") String week);

        @GET("{sub}/whitelist/announcement/performanceNotice/stock/performanceHistory")
        Observable<BaseIrrBean<List<CompanyPerformanceHistoryBean>>> getStockPerformanceHistory(@Path(value = "sub", encoded = true) String sub, @Query("stockCode") String stockCode, @Query("reportYear") int reportYear, @Query("week") String week);

        @GET("{sub}/whitelist/announcement/performanceNotice/stock/preview")
        Observable<BaseIrrBean<StockPerfPreviewBean>> getStockPrefPreviewInfo(@Path(value = "sub", encoded = true) String sub, @Query("stockCode") String stockCode, @Query("reportYear") int reportYear, @Query("reportType") String reportType);

        @GET("{sub}/whitelist/announcement/performanceNotice/stock/surpriseInfluence")
        Observable<BaseIrrBean<IncomeInfluenceNetBean>> getSurpriseInfluenceInfo(@Path(value = "sub", encoded = true) String sub, @Query("stockCode") String stockCode, @Query("week") String week);

        @GET("{sub}/whitelist/announcement/performanceNotice/surpriseLimit")
        Observable<BaseIrrBean<TopAndBottomLimitBean>> getSurpriseLimit(@Path(value = "sub", encoded = true) String sub, @Query("year") int year, @Query("reportType") String reportType, @Query("industryCode") String industryCode, @Query("week") String week);

        /**
         * Shares its result type with the distribution/industry call, so one parser covers both
         * paths.
         */
        @GET("{sub}/whitelist/announcement/performanceNotice/eventFactor/industry")
        Observable<BaseIrrBean<List<DistributionOnIndustryBean>>> performanceNoticeEventFactor(@Path(value = "sub", encoded = true) String sub, @Query("year") int year);
    }
}

/*
 * Declares the stock-market module's HTTP API as a Retrofit interface. Each method maps to one GET
 * or POST endpoint and returns an RxJava Observable that performs the request when subscribed, so
 * a second subscription sends it again. Every method's first argument, subServer or subPath, is a
 * path prefix inserted with encoded=true, so slashes in it stay literal. Query arguments become
 * URL parameters, and POST methods with a RequestBody send a body the caller has already built.
 * Responses are parsed into bare beans or into the BaseIiaBean and BaseRoboBean wrappers.
 */
package com.calnetor.iia.stockmarket.common;

import com.calnetor.iia.servicestock_api.bean.FundFlowBean;
import com.calnetor.iia.stockmarket.stockdetail.main.first.disc.card.aistaring.AiStaringBean;
import com.calnetor.iia.stockmarket.stockdetail.main.first.disc.card.financing.FinancingBean;
import com.calnetor.iia.stockmarket.stockdetail.main.first.disc.card.shortup.ShortUpBean;
import com.calnetor.iia.module_common.base.bean.BaseIiaBean;
import com.calnetor.iia.stockmarket.common.bean.BeiShangBean;
import com.calnetor.iia.stockmarket.common.bean.ClueHotStockBean;
import com.calnetor.iia.stockmarket.common.bean.HsMarketChartHeadBean;
import com.calnetor.iia.stockmarket.common.bean.HsMarketRankNetBean;
import com.calnetor.iia.stockmarket.common.bean.HsMarketSegmentBriefNetBean;
import com.calnetor.iia.stockmarket.common.bean.HsMarketSegmentSortNetBean;
import com.calnetor.iia.stockmarket.common.bean.HsMarketStarlingLastMsgBean;
import com.calnetor.iia.stockmarket.common.bean.Level3PlateStocksBean;
import com.calnetor.iia.stockmarket.common.bean.PrevLimitChgBean;
import com.calnetor.iia.stockmarket.common.bean.SixIndexNetBean;
import com.calnetor.iia.stockmarket.common.bean.response.BriefStatisticsBean;
import com.calnetor.iia.stockmarket.common.bean.response.ConceptSortBean;
import com.calnetor.iia.stockmarket.common.bean.response.DetailBean;
import com.calnetor.iia.stockmarket.common.bean.response.FifthGearBean;
import com.calnetor.iia.stockmarket.common.bean.response.FinanceMainOperBean;
import com.calnetor.iia.stockmarket.common.bean.response.HotDiagnoseBean;
import com.calnetor.iia.stockmarket.common.bean.response.IndexSnapshotBean;
import com.calnetor.iia.stockmarket.common.bean.response.MagicTrendChartBean;
import com.calnetor.iia.stockmarket.common.bean.response.MagicTrendPredictBean;
import com.calnetor.iia.stockmarket.common.bean.response.MagicTrendRealTimeBean;
import com.calnetor.iia.stockmarket.common.bean.response.OrgHoldResponseBean;
import com.calnetor.iia.stockmarket.common.bean.response.PEBand;
import com.calnetor.iia.stockmarket.common.bean.response.StockInfoNetBean;
import com.calnetor.iia.stockmarket.common.bean.response.StockSubjectBean;
import com.calnetor.iia.stockmarket.common.bean.response.SummaryBean;
import com.calnetor.iia.stockmarket.common.bean.response.TradeDetailBean;
import com.calnetor.iia.stockmarket.common.f10service.bean.BonusTransferItemBean;
import com.calnetor.iia.stockmarket.common.f10service.bean.CompanyProfileBean;
import com.calnetor.iia.stockmarket.common.f10service.bean.CompanyReviewBean;
import com.calnetor.iia.stockmarket.common.f10service.bean.EquityShareholdersBean;
import com.calnetor.iia.stockmarket.common.f10service.bean.F10ConceptionThemeNetBean;
import com.calnetor.iia.stockmarket.common.f10service.bean.F10ConsensusNetBean;
import com.calnetor.iia.stockmarket.common.f10service.bean.F10FinancialNetBean;
import com.calnetor.iia.stockmarket.common.f10service.bean.F10ManagerNetBean;
import com.calnetor.iia.stockmarket.common.f10service.bean.F10OrgShareHolderNetBean;
import com.calnetor.iia.stockmarket.common.f10service.bean.MainOperateRatioBean;
import com.calnetor.iia.stockmarket.common.f10service.bean.Top10ShareHoldersBean;
import com.calnetor.iia.stockmarket.stockcompare.common.bean.StockComparingBean;
import com.calnetor.iia.stockmarket.common.plateservice.bean.PlateNewsNetBean;
import com.calnetor.iia.stockmarket.common.plateservice.bean.PlateStatisticsNetBean;
import com.calnetor.iia.stockmarket.common.plateservice.bean.PlateStockNetBean;
import com.calnetor.iia.stockmarket.common.plateservice.bean.PlateTimeSharingNetBean;
import com.calnetor.iia.stockmarket.marketv2.hs.market.today.HistoryVolumeDataBean;
import com.calnetor.iia.stockmarket.marketv2.hs.market.today.VolumeDataBean;
import com.calnetor.iia.stockmarket.marketv2.prompt.MarketPromptBean;
import com.calnetor.iia.stockmarket.stockdiagnose.model.MiniProgramShareBean;
import com.calnetor.iia.stockmarket.theme.track.bean.ThemeHotTrackSortNetBean;
import com.calnetor.irr.rrp_api.base.BaseRoboBean;
import com.calnetor.irr.rrp_api.selfstock.bean.DiagnoseAuthBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit generates the implementation from the annotations alone, so editing a path string, a
 * query name or a return type changes the request or its parsing with no other code involved.
 */
public interface IService {

    /**
     * The caller builds the RequestBody, including its media type. The result arrives in a
     * BaseIiaBean envelope rather than the BaseRoboBean used elsewhere in this interface.
     */
    @POST("{subServer}/staring/getLatestNewMsgs")
    Observable<BaseIiaBean<HsMarketStarlingLastMsgBean>> getStarlingLastNewMsgs(@Path(value = "subServer", encoded = true) String subServer,
                                                                       @Body RequestBody body);

    /**
     * The ticker query parameter is filled from the argument named secId, so the caller's secId
     * value is sent under the name ticker.
     */
    @GET("{subServer}/market/getSubjectMatterOfStock")
    Observable<StockSubjectBean> getSubjectofStock(@Path(value = "subServer", encoded = true) String subServer,
                                                   @Query("ticker") String secId);

    /**
     * Both this method and the next parse into the same FifthGearBean. This one uses the /market
     * path and the next the /mobile/whitelist snapshot path, so a caller can switch between them
     * without changing its parsing.
     */
    @GET("{subServer}/market/getStockFifthGear")
    Observable<FifthGearBean> getFifthGearData(@Path(value = "subServer", encoded = true) String subServer,
                                               @Query("ticker") String secId);

    @GET("{subServer}/mobile/whitelist/stock/snapshot/fifthGear")
    Observable<FifthGearBean> getFifthGearDataNew(@Path(value = "subServer", encoded = true) String subServer,
                                               @Query("ticker") String secId);

    /**
     * All three query values are Strings passed as given, and the key for the time argument is
     * spelled datatime. Retrofit omits a query parameter whose value is null, so a null argument
     * drops that key from the URL.
     */
    @GET("{subServer}/market/getDeltaTickRTIntraDay")
    Observable<TradeDetailBean> getStockTradeDetail(@Path(value = "subServer", encoded = true) String subServer,
                                                    @Query("secId") String secId,
                                                    @Query("datatime") String time,
                                                    @Query("flag") String flag);

    /** The industry comparison of a stock: level 3, 2 or 1 of the industry classification; columnNames comma separated. */
    @GET("{subServer}/whitelist/stock/comparison/table")
    Observable<StockComparingBean> getStockComparingData(@Path(value = "subServer", encoded = true) String subServer,
                                                         @Query("ticker") String ticker,
                                                         @Query("level") int level,
                                                         @Query("columnNames") String columnNames);

    /**
     * The request's Cache-Control header lets an HTTP cache on the OkHttp client serve a response
     * up to 86400 s (one day) old. beginYear and endYear are primitive ints, so both are always
     * sent.
     */
    @GET("{subServer}/mobile/whitelist/stock/financial/mainOper")
    @Headers({"Cache-Control: public, max-age=86400"})
    Observable<FinanceMainOperBean> getFinanceMainOperInfo(@Path(value = "subServer", encoded = true) String subServer,
                                                           @Query("ticker") String secId,
                                                           @Query("beginYear") int beginYear,
                                                           @Query("endYear") int endYear);

    /**
     * reportName, reportType and duration are Strings forwarded unchanged. getFinanceDetail below
     * takes the same three and adds includeLatest and period.
     */
    @GET("{subServer}/mobile/whitelist/fdmtSearch")
    Observable<SummaryBean> getFinanceSummary(@Path(value = "subServer", encoded = true) String subServer,
                                                                  @Query("ticker") String secId,
                                                                  @Query("reportName") String reportName,
                                                                  @Query("reportType") String reportType,
                                                                  @Query("duration") String duration);

    /**
     * includeLatest is a String rather than a boolean, so the caller chooses its exact text, for
     * example "true".
     */
    @GET("{subServer}/mobile/whitelist/fdmtNew")
    Observable<DetailBean> getFinanceDetail(@Path(value = "subServer", encoded = true) String subServer,
                                            @Query("ticker") String secId,
                                            @Query("reportName") String reportName,
                                            @Query("reportType") String reportType,
                                            @Query("duration") String duration,
                                            @Query("includeLatest") String includeLatest,
                                            @Query("period") String period);

    /**
     * Takes no query parameters; the prefix alone fixes the whole request.
     */
    @GET("{subServer}/mobile/whitelist/index/six")
    Observable<BaseRoboBean<SixIndexNetBean>> fetchSixIndex(@Path(value = "subServer", encoded = true) String subServer);

    @GET("{subServer}/mobile/whitelist/index/summary")
    Observable<BaseRoboBean<HsMarketChartHeadBean>> fetchHsMarketChartHead(@Path(value = "subServer", encoded = true) String subServer,
                                                                           @Query("type") String type);

    /**
     * start and end are primitive ints and so always appear in the URL, even when 0. sortKey and
     * sortType are Strings here, while getPlateStockMkt takes sortType as an int.
     */
    @GET("{subServer}/mobile/whitelist/stock/ranking")
    Observable<HsMarketRankNetBean> fetchHsRank(@Path(value = "subServer", encoded = true) String subServer,
                                                @Query("sortKey") String sortKey,
                                                @Query("sortType") String sortType,
                                                @Query("start") int start,
                                                @Query("end") int end,
                                                @Query("type") String type);

    /**
     * ticker is a path segment with encoded=true, so it is placed into the URL unescaped; for
     * example, ticker 000001 gives .../stockModel/band/000001. The Cache-Control header allows
     * cached responses up to 3600 s (one hour) old.
     */
    @GET("{subServer}/mobile/whitelist/stockModel/band/{ticker}")
    @Headers({"Cache-Control: public, max-age=3600"})
    Observable<PEBand> getHistoryData(@Path(value = "subServer", encoded = true) String subServer,
                                      @Path(value = "ticker", encoded = true) String ticker,
                                      @Query("category") String category,
                                      @Query("years") String years);

    /**
     * The Accept header asks for JSON. lastNewsId is a String, so a null id leaves the parameter
     * out of the URL entirely.
     */
    @GET("{subServer}/mobile/whitelist/news/plate")
    @Headers({"Accept:application/json"})
    Observable<PlateNewsNetBean> getPlateNews(@Path(value = "subServer", encoded = true) String subServer,
                                              @Query("lastNewsId")String lastNewsId,
                                              @Query("ticker")String ticker,
                                              @Query("type")String type);

    @GET("{subServer}/mobile/whitelist/market/plate/mktStatistics")
    @Headers({"Accept:application/json"})
    Observable<PlateStatisticsNetBean> getPlateStatistics(@Path(value = "subServer", encoded = true) String subServer,
                                                          @Query("ticker")String ticker,
                                                          @Query("type")String type);

    /**
     * Here sortType is an int while sortKey is a String, and type comes before ticker in the
     * argument list, unlike getPlateNews and getPlateStatistics. begin and end are ints and always
     * sent.
     */
    @GET("{subServer}/mobile/whitelist/market/plate/stockMkt")
    @Headers({"Accept:application/json"})
    Observable<PlateStockNetBean> getPlateStockMkt(@Path(value = "subServer", encoded = true) String subServer,
                                                   @Query("type")String type, @Query("ticker")String ticker,
                                                   @Query("sortKey")String sortKey,
                                                   @Query("sortType")int sortType,
                                                   @Query("begin")int begin,
                                                   @Query("end")int end);

    /**
     * The body is delivered as a raw String rather than a bean, so the caller has to parse it.
     * This depends on the Retrofit instance having a converter that can produce a String.
     */
    @GET("{subServer}/mobile/whitelist/market/plate/CKN")
    @Headers({"Accept:application/json"})
    Observable<String> getPlateCKN(@Path(value = "subServer", encoded = true) String subServer,
                                   @Query("ticker")String ticker,
                                   @Query("time")String time,
                                   @Query("type")String type);

    /**
     * Has the same raw-String response as getPlateCKN. flag and num are ints and always sent,
     * while dateString, ticker, time and type are omitted when null.
     */
    @GET("{subServer}/mobile/whitelist/market/plate/HK")
    @Headers({"Accept:application/json"})
    Observable<String> getPlateHK(@Path(value = "subServer", encoded = true) String subServer,
                                  @Query("dateString") String dateString,
                                  @Query("flag") int flag,
                                  @Query("num") int num,
                                  @Query("ticker")String ticker,
                                  @Query("time")String time,
                                  @Query("type") String type);

    /**
     * Unlike the two plate methods above, this response is parsed into PlateTimeSharingNetBean
     * instead of being returned as a String.
     */
    @GET("{subServer}/mobile/whitelist/market/plate/timeSharingDiagram")
    @Headers({"Accept:application/json"})
    Observable<PlateTimeSharingNetBean> getPlateTimeSharingDiagram(@Path(value = "subServer", encoded = true) String subServer,
                                                                   @Query("dateString")String dateString,
                                                                   @Query("ticker")String ticker,
                                                                   @Query("type")String type);

    /**
     * The list comes back inside BaseRoboBean. An empty list is a valid response, distinct from a
     * failed call, which the Observable reports through onError.
     */
    @GET("{subServer}/mobile/whitelist/stock/diagnose/hot")
    Observable<BaseRoboBean<List<HotDiagnoseBean>>> fetchHotDiagnose(@Path(value = "subServer", encoded = true) String subServer);

    @GET("{subServer}/mobile/whitelist/market/plate/briefStatistics")
    Observable<BaseRoboBean<HsMarketSegmentBriefNetBean>> fetchHsSegmentBrief(@Path(value = "subServer", encoded = true) String subServer,
                                                                              @Query("type") String type);

    /**
     * Follows the same paging pattern as fetchHsRank, but uses field instead of sortKey and
     * begin/end instead of start/end. These query names must match exactly what the server reads.
     */
    @GET("{subServer}/mobile/whitelist/market/plate/sortedStatistics")
    Observable<BaseRoboBean<HsMarketSegmentSortNetBean>> fetchHsSegmentSort(@Path(value = "subServer", encoded = true) String subServer,
                                                                            @Query("type") String type,
                                                                            @Query("field") String field,
                                                                            @Query("sortType") String sortType,
                                                                            @Query("begin") int begin,
                                                                            @Query("end") int end);

    /**
     * The Java parameter is named ticker but is sent as secId. tradeDate and barTime are Strings
     * sent in whatever format the caller produces.
     */
    @GET("{subServer}/index/trend")
    Observable<BaseRoboBean<MagicTrendChartBean>> fetchMagicTrendChart(@Path(value = "subServer", encoded = true) String subServer,
                                                                       @Query("secId") String ticker,
                                                                       @Query("tradeDate") String tradeDate,
                                                                       @Query("barTime") String barTime);

    /**
     * Uses the same secId mapping as fetchMagicTrendChart. The three trend calls share the
     * /index/trend path and differ only in the suffix.
     */
    @GET("{subServer}/index/trend/realtime")
    Observable<BaseRoboBean<MagicTrendRealTimeBean>> fetchMagicTrendRealTime(@Path(value = "subServer", encoded = true) String subServer,
                                                                       @Query("secId") String ticker);

    @GET("{subServer}/index/trend/predict")
    Observable<BaseRoboBean<MagicTrendPredictBean>> fetchMagicTrendPredict(@Path(value = "subServer", encoded = true) String subServer,
                                                                       @Query("secId") String ticker);


    /**
     * Uses POST with a caller-built body instead of query parameters, so the request content and
     * its media type are fixed where the RequestBody is created.
     */
    @POST("{subServer}/whitelist/market/index/snapshot")
    Observable<BaseRoboBean<IndexSnapshotBean>> fetchIndexSnapshot(@Path(value = "subServer", encoded = true) String subServer,
                                                                   @Body RequestBody body);


    /**
     * startTime and endTime are Strings sent as given. This method has no type parameter, unlike
     * getBeiShangChartData below, which adds one.
     */
    @GET("{subServer}/mobile/whitelist/index/prevLimitChgFlow")
    Observable<BaseRoboBean<PrevLimitChgBean>> getPrevLimitChgChartData(@Path(value = "subServer", encoded = true) String subServer,
                                                                        @Query("startTime") String startTime,
                                                                        @Query("endTime") String endTime);

    @GET("{subServer}/mobile/whitelist/index/northCapitalFlow")
    Observable<BaseRoboBean<BeiShangBean>> getBeiShangChartData(@Path(value = "subServer", encoded = true) String subServer,
                                                                @Query("startTime") String startTime,
                                                                @Query("endTime") String endTime,
                                                                @Query("type") String type);


    /**
     * Wrapped in BaseIiaBean like the neighbouring /market endpoints, not in BaseRoboBean. begin
     * and end are ints and always sent.
     */
    @GET("{subServer}/market/themeSortedStatistics")
    Observable<BaseIiaBean<ConceptSortBean>> getConceptAreaSort(@Path(value = "subServer", encoded = true) String subServer,
                                                                         @Query("field") String field,
                                                                         @Query("type") String type,
                                                                         @Query("begin") int begin,
                                                                         @Query("end") int end);

    @GET("{subServer}/market/szStockMktBriefStatistics")
    @Headers({"Accept:application/json"})
    Observable<BaseIiaBean<BriefStatisticsBean>> getSzStockMktBriefStatistics(@Path(value = "subServer", encoded = true) String subServer,
                                                                              @Query("secId")String secId);

    // The stock watch page's cards (stockdetail/main/first/disc); paths written from their calls.
    @GET("{subServer}/market/stock/aiStare")
    @Headers({"Accept:application/json"})
    Observable<AiStaringBean> getAiStaringData(@Path(value = "subServer", encoded = true) String subServer,
                                               @Query("ticker") String ticker, @Query("ts") long ts,
                                               @Query("direction") String direction);

    @GET("{subServer}/market/stock/financing/info")
    @Headers({"Accept:application/json"})
    Observable<BaseIiaBean<FinancingBean>> getFinancingInfo(@Path(value = "subServer", encoded = true) String subServer,
                                                            @Query("secId") String secId);

    /**
     * The chart is a bare List<Double> inside BaseIiaBean with no bean describing the points. The
     * server and the chart code that reads the list alone fix what each value means.
     */
    @GET("{subServer}/market/stock/financing/chart")
    @Headers({"Accept:application/json"})
    Observable<BaseIiaBean<List<Double>>> getFinancingChart(@Path(value = "subServer", encoded = true) String subServer,
                                                            @Query("secId") String secId);

    @GET("{subServer}/market/stock/fundFlow")
    @Headers({"Accept:application/json"})
    Observable<BaseIiaBean<FundFlowBean>> getFundFlow(@Path(value = "subServer", encoded = true) String subServer,
                                                      @Query("secId") String secId);

    /**
     * Returns a list of ShortUpBean inside BaseIiaBean. The key is secId here, whereas the aiStare
     * card endpoint above sends ticker.
     */
    @GET("{subServer}/market/stock/shortUp")
    @Headers({"Accept:application/json"})
    Observable<BaseIiaBean<List<ShortUpBean>>> getShortUp(@Path(value = "subServer", encoded = true) String subServer,
                                                          @Query("secId") String secId);


    @POST("{subPath}/whitelist/feed/stock")
    Observable<BaseRoboBean<List<StockInfoNetBean>>> fetchClueStockInfo(@Path(value = "subPath", encoded = true) String subPath,
                                                                       @Body RequestBody body);
    /**
     * size is an int and onApp a boolean; both are always sent, and onApp appears in the URL as
     * true or false.
     */
    @GET("{subPath}/whitelist/feed/hotStock")
    Observable<BaseRoboBean<List<ClueHotStockBean>>> fetchClueHotStockData(@Path(value = "subPath", encoded = true) String subPath,
                                                                           @Query("size") int size,
                                                                           @Query("onApp") boolean onApp);

    @GET("{subPath}/mobile/whitelist/stock/f10/introduction")
    Observable<BaseRoboBean<CompanyProfileBean>> fetchCompanyProfileData(@Path(value = "subPath", encoded = true) String subPath,
                                                                         @Query("ticker")String ticker);

    /**
     * year and reportType are Strings, so passing null for either drops it from the URL rather
     * than failing.
     */
    @GET("{subPath}/mobile/whitelist/stock/f10/equMgrReview")
    Observable<BaseRoboBean<CompanyReviewBean>> fetchCompanyReviewData(@Path(value = "subPath", encoded = true) String subPath,
                                                                         @Query("ticker")String ticker,
                                                                       @Query("year")String year,
                                                                       @Query("reportType")String reportType);
    /**
     * The F10 manager, theme and consensus endpoints each take only the ticker and return a List
     * inside BaseRoboBean.
     */
    @GET("{subServer}/mobile/whitelist/stock/f10/manager")
    @Headers({"Accept:application/json"})
    Observable<BaseRoboBean<List<F10ManagerNetBean>>> getF10ManagerData(@Path(value = "subServer", encoded = true) String subServer,
                                                                        @Query("ticker")String ticker);

    @GET("{subServer}/mobile/whitelist/stock/f10/theme")
    @Headers({"Accept:application/json"})
    Observable<BaseRoboBean<List<F10ConceptionThemeNetBean>>> getF10ConceptionThemeData(@Path(value = "subServer", encoded = true) String subServer,
                                                                                        @Query("ticker")String ticker);

    @GET("{subServer}/mobile/whitelist/stock/f10/consensus")
    @Headers({"Accept:application/json"})
    Observable<BaseRoboBean<List<F10ConsensusNetBean>>> getF10ConsensusData(@Path(value = "subServer", encoded = true) String subServer,
                                                                            @Query("ticker")String ticker);

    /**
     * Unlike the three list endpoints above, this returns a single F10FinancialNetBean and also
     * takes reportType and year.
     */
    @GET("{subServer}/mobile/whitelist/stock/f10/financial")
    @Headers({"Accept:application/json"})
    Observable<BaseRoboBean<F10FinancialNetBean>> getF10FinancialData(@Path(value = "subServer", encoded = true) String subServer,
                                                                       @Query("ticker")String ticker,
                                                                       @Query("reportType")String reportType,
                                                                       @Query("year")String year);

    @GET("{subPath}/mobile/whitelist/industry/stock")
    Observable<BaseRoboBean<Level3PlateStocksBean>> fetchLevel3PlateStocks(@Path(value = "subPath", encoded = true) String subPath,
                                                                           @Query("ticker") String ticker);

    /**
     * endDate is a String and is left out of the request when null.
     */
    @GET("{subPath}/mobile/whitelist/stock/f10/equSh")
    Observable<BaseRoboBean<EquityShareholdersBean>> fetchEquityShareHoldersData(@Path(value = "subPath", encoded = true) String subPath,
                                                                                 @Query("ticker") String ticker,
                                                                                 @Query("endDate")String endDate);

    /**
     * brief is a primitive boolean, so it is always sent as true or false, while a null endDate is
     * omitted.
     */
    @GET("{subPath}/mobile/whitelist/stock/f10/equInsSh")
    Observable<BaseRoboBean<List<F10OrgShareHolderNetBean>>> fetchOrgShareHoldersData(@Path(value = "subPath", encoded = true) String subPath,
                                                                       @Query("ticker")String ticker,
                                                                       @Query("brief")boolean brief,
                                                                       @Query("endDate")String endDate);

    /**
     * The Java parameter type is sent under the name shType. shType, shSize and size are ints and
     * always present, so passing 0 sends 0 rather than omitting the value.
     */
    @GET("{subPath}/mobile/whitelist/stock/f10/mainShTen")
    Observable<BaseRoboBean<List<Top10ShareHoldersBean>>> fetchTop10ShareHoldersData(@Path(value = "subPath", encoded = true) String subPath,
                                                                                     @Query("ticker")String ticker,
                                                                                     @Query("endDate")String endDate,
                                                                                     @Query("shType") int type,
                                                                                     @Query("shSize") int shSize,
                                                                                     @Query("size") int size);

    /**
     * classify is an int and always sent. reportType, ticker and year are Strings and are omitted
     * when null.
     */
    @GET("{subPath}/mobile/whitelist/stock/f10/mainComposition/ratio")
    Observable<BaseRoboBean<List<MainOperateRatioBean>>> fetchMainOperateRationData(@Path(value = "subPath", encoded = true) String subPath,
                                                                                    @Query("classify")int classify,
                                                                                    @Query("reportType")String reportType,
                                                                                    @Query("ticker")String ticker,
                                                                                    @Query("year")String year);

    @GET("{subPath}/mobile/whitelist/stock/f10/bonusTrans")
    Observable<BaseRoboBean<List<BonusTransferItemBean>>> fetchBonusTransferData(@Path(value = "subPath", encoded = true) String subPath,
                                                                                    @Query("ticker")String ticker,
                                                                                    @Query("type")String type);

    /**
     * category uses encoded=true, so it goes into the URL without percent-encoding and the caller
     * must pass an already encoded value. fetchHistoryVolume below encodes the same parameter
     * normally.
     */
    @GET("{subPath}/mobile/whitelist/turnover/predict/rt")
    Observable<BaseRoboBean<VolumeDataBean>> fetchForecastVolume(@Path(value = "subPath", encoded = true) String subPath,
                                                                                @Query(value = "category", encoded = true) String category);

    @GET("{subPath}/mobile/whitelist/turnover/his")
    Observable<BaseRoboBean<List<HistoryVolumeDataBean>>> fetchHistoryVolume(@Path(value = "subPath", encoded = true) String subPath,
                                                                             @Query("category") String category);


    /**
     * topic, sortField and sortType are Strings and are omitted when null. begin and end are ints
     * and always sent.
     */
    @GET("{subPath}/mobile/whitelist/theme/hotTrack/list")
    Observable<BaseRoboBean<List<ThemeHotTrackSortNetBean>>> fetchThemeHotTrackList(@Path(value = "subPath", encoded = true) String subPath,
                                                                                    @Query("topic") String topic,
                                                                                    @Query("sortField") String sortField,
                                                                                    @Query("sortType") String sortType,
                                                                                    @Query("begin") int begin,
                                                                                    @Query("end") int end);

    /**
     * Takes only the prefix, so no argument changes the request.
     */
    @GET("{subPath}/mobile/whitelist/market/close/notice")
    Observable<BaseRoboBean<MarketPromptBean>> fetchMarketCloseNotice(@Path(value = "subPath", encoded = true) String subPath);

    /**
     * 机构持仓股数及市值
     *
     * @param ticker    股票代码
     * @param tradeDate 交易日期
     * @param pageNow   当前页码
     */
    @GET("{subPath}/ticker/renownedOrg/hold")
    Observable<BaseRoboBean<OrgHoldResponseBean>> fetchOrgHold(@Path(value = "subPath", encoded = true) String subPath,
                                                               @Query("ticker") String ticker,
                                                               @Query("tradeDate") String tradeDate,
                                                               @Query("pageNow") Integer pageNow);

    /**
     * 机构持仓日期列表
     *
     * @param ticker    股票代码
     * @param beginDate 开始日期
     * @param endDate   结束日期
     */
    @GET("{subPath}/ticker/renownedOrg/hold/date")
    Observable<BaseRoboBean<List<Long>>> fetchOrgHoldData(@Path(value = "subPath", encoded = true) String subPath,
                                                          @Query("ticker") String ticker,
                                                          @Query("beginDate") String beginDate,
                                                          @Query("endDate") String endDate);

    /**
     * timestamp is a boxed Long, so passing null leaves it out of the URL instead of causing an
     * unboxing error.
     */
    @GET("{subPath}/whitelist/stockDiag/auth")
    Observable<BaseRoboBean<DiagnoseAuthBean>> fetchDiagnoseAuth(@Path(value = "subPath", encoded = true) String subPath,
                                                                 @Query("timestamp") Long timestamp);

    @POST("{subPath}/stockDiag/share/record")
    Observable<BaseRoboBean<MiniProgramShareBean>> postDiagnoseShareRecord(@Path(value = "subPath", encoded = true) String subPath);

    @POST("{subPath}/stockDiag/share/record/qrCode")
    Observable<BaseRoboBean<MiniProgramShareBean>> postDiagnoseShareRecordQrcode(@Path(value = "subPath", encoded = true) String subPath,
                                                                                 @Body RequestBody body);

    @POST("{subPath}/aichat/share/record")
    Observable<BaseRoboBean<MiniProgramShareBean>> postAiChatShareRecord(@Path(value = "subPath", encoded = true) String subPath);

    @POST("{subPath}/aichat/share/record/qrCode")
    Observable<BaseRoboBean<MiniProgramShareBean>> postAiChatShareRecordQrcode(@Path(value = "subPath", encoded = true) String subPath,
                                                                                 @Body RequestBody body);
}

/*
 * Declares the network requests behind global search and the company, industry and market panels
 * reached from it. Every method returns void and takes a NetCallBack and a NetCallBack.InitService
 * first, then its query arguments, then a lifecycle argument last, so a response can only come
 * back through the callback. The lifecycle argument is an RxLifecycle LifecycleProvider in all
 * methods except getSearchInnerReportList and getResearchTable, which accept a plain Object.
 * BaseModel.getLifecycleProvider is one source of that value, and it may be null.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.model;

import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.Map;

/**
 * Callers depend only on parameter order. Paging arguments sit in different positions from method
 * to method, for example before searchId in getRelativeCompanyData but after companyId in
 * getInvesteeData, so each call must be matched to its signature by position.
 */
public interface IRequestManager {

    // 一句话搜索
    void sendSearchResultV2(NetCallBack netCallBack, NetCallBack.InitService initService,
                            String inputText, String from, int retNum, int version,
                            boolean first, LifecycleProvider lifecycleProvider);

    // 个股查询
    void stockTickerRequest(NetCallBack netCallBack, NetCallBack.InitService initService,
                            String inputText, String isTrack, LifecycleProvider lifecycleProvider);

    //获取常用工具
    void getCompanyCommonInfo(NetCallBack netCallBack, NetCallBack.InitService initService,
                              String md5CompanyCode, Map<String, String> requestParamMap, LifecycleProvider lifecycleProvider);

    //搜索接口
    void getSearchExReportList(NetCallBack netCallBack, NetCallBack.InitService initService,
                               String keyword, int pageNumber, int pageSize, LifecycleProvider lifecycleProvider);

    //搜索接口（内部报告）
    void getSearchInnerReportList(NetCallBack netCallBack,
                                  NetCallBack.InitService initService, String keyword,
                                  int pageNumber, int pageSize, Object lifecycleProvider);

    //分类汇总
    void getFilterResearchExReportList(NetCallBack netCallBack, NetCallBack.InitService initService,
                                       String keyword, int pageNumber, int pageSize, String start,
                                       String end, String yearEnd, String targetPrice, String firstDate, String region,
                                       String type, String sortBy, LifecycleProvider lifecycleProvider);


    //公司主要信息 - 投资标的
    void getInvesteeData(NetCallBack netCallBack, NetCallBack.InitService initService, String companyId,
                         int pageIndex, int pageSize, String field, String sort, LifecycleProvider lifecycleProvider);


    //公司主要信息 - 关联搜索
    void getRelativeCompanyData(NetCallBack netCallBack, NetCallBack.InitService initService,
                                int pageIndex, int pageSize, String searchId, LifecycleProvider lifecycleProvider);

    //公司主要信息 - 公司官网链接
    void getComanyFinanceInfo(NetCallBack netCallBack, NetCallBack.InitService initService,
                              String companyId, String reportDate, LifecycleProvider lifecycleProvider);

    //公司主要信息 - 列表接口
    void getCompaniesData(NetCallBack netCallBack, NetCallBack.InitService initService, int pageIndex,
                          int pageSize, String companyId, String field, String sort, LifecycleProvider lifecycleProvider);

    //公司主要信息 - 公司研报
    void getResearchTable(NetCallBack netCallBack, NetCallBack.InitService initService,
                          String companyId, int pageIndex, int pageSize, Object lifecycleProvider);

    //公司 - 公司高管基本信息
    void getExecutiveListInfo(NetCallBack netCallBack, NetCallBack.InitService initService, String companyId,
                              String personName, int pageIndex, int pageSize, LifecycleProvider lifecycleProvider);

    //公司- 大事件
    void getExecutiveEventInfo(NetCallBack netCallBack, NetCallBack.InitService initService, String companyId,
                               String eventType, int pageIndex, int pageSize, LifecycleProvider lifecycleProvider);

    //个股报告
    void getSuperMarketFilterInfos(NetCallBack netCallBack, NetCallBack.InitService initService, String stockCode,
                                   String startDate, String endDate, String kpiCode, String orgCode, LifecycleProvider lifecycleProvider);

    //个股纵览
    void getSuperMarketIndicInfos(NetCallBack netCallBack, NetCallBack.InitService initService, String stockCode,
                                  String startDate, String endDate, String orgCode, LifecycleProvider lifecycleProvider);

    //关联图谱
    void getRelationMapExist(NetCallBack netCallBack, NetCallBack.InitService initService,
                             String kgObjectCode, LifecycleProvider lifecycleProvider);

    //获取个股通
    void getWesternMedicineSubclassList(NetCallBack netCallBack, NetCallBack.InitService initService, String stockCode, LifecycleProvider lifecycleProvider);

    //获取个股通
    void getWesternMedicineTopProductInfo(NetCallBack netCallBack, NetCallBack.InitService initService, String stockCode, int pageIndex, int pageSize, LifecycleProvider lifecycleProvider);

    //获取个股通
    void getWesternMedicineTopCompInfo(NetCallBack netCallBack, NetCallBack.InitService initService, String stockCode, int pageIndex, int pageSize, LifecycleProvider lifecycleProvider);

    //月度经营
    void getMonthOperateSearchData(NetCallBack netCallBack, NetCallBack.InitService initService, String stockCode,
                                   LifecycleProvider lifecycleProvider);

    //月度经营
    void getMonthOperateDimFilterData(NetCallBack netCallBack, NetCallBack.InitService initService, String uID,
                                      String stockCode, LifecycleProvider lifecycleProvider);

    //月度经营
    void getMonthOperateStatFilterData(NetCallBack netCallBack, NetCallBack.InitService initService, String uID,
                                       String stockCode, LifecycleProvider lifecycleProvider);

    //月度经营
    void getMonthOperateFineData(NetCallBack netCallBack, NetCallBack.InitService initService, String uID,
                                 String stockCode, String filterValue, LifecycleProvider lifecycleProvider);

    //月度经营
    void getMonthOperateFineChooseInfo(NetCallBack netCallBack, NetCallBack.InitService initService,
                                       String stockCode, LifecycleProvider lifecycleProvider);

    //月度经营
    void getMonthOperateDataDetail(NetCallBack netCallBack, NetCallBack.InitService initService, String id,
                                   LifecycleProvider lifecycleProvider);


    //传媒
    void getMediaInfo(NetCallBack netCallBack, NetCallBack.InitService initService, String companyId,
                      LifecycleProvider lifecycleProvider);

    //传媒，获取电影票房
    void getBoxOffice(NetCallBack netCallBack, NetCallBack.InitService initService, String companyId,
                      String begin, String end, LifecycleProvider lifecycleProvider);

    //传媒，获取播放指数
    void getPlayIndex(NetCallBack netCallBack, NetCallBack.InitService initService, String companyId,
                      String begin, String end, String name, String src, LifecycleProvider lifecycleProvider);

    //传媒， K线接口
    void getStockPrice(NetCallBack netCallBack, NetCallBack.InitService initService, String ticker,
                       String begin, String end, int period, LifecycleProvider lifecycleProvider);

    //传媒，出品品牌/参与公司
    void getCompanyWorks(NetCallBack netCallBack, NetCallBack.InitService initService, String companyId,
                         String begin, int pageNum, int pageSize, String movieOrColumn, LifecycleProvider lifecycleProvider);

    //传媒，人物查询
    void getMediaPersonInfo(NetCallBack netCallBack, NetCallBack.InitService initService, String companyId, LifecycleProvider lifecycleProvider);

    //传媒， 影人历史作品
    void getMediaPersonWorks(NetCallBack netCallBack, NetCallBack.InitService initService, String companyId,
                             int pageNum, int pageSize, String order, String begin, String end, LifecycleProvider lifecycleProvider);

    //传媒，  热播影视
    void getMediaProductionInfo(NetCallBack netCallBack, NetCallBack.InitService initService, String productionId, LifecycleProvider lifecycleProvider);

    //传媒， 热播影视-左侧list
    void getProductionInfo(NetCallBack netCallBack, NetCallBack.InitService initService,
                           String productionId, int pageNum, int pageSize, int dateType, String startTime, String endTime,
                           String searchText, LifecycleProvider lifecycleProvider);

    //新接口common
    void getUniversalChartData(NetCallBack netCallBack, NetCallBack.InitService initService, String productionId, String string, LifecycleProvider lifecycleProvider);

    //投保单保费
    void getPremiumChartData(NetCallBack netCallBack, NetCallBack.InitService initService, String companyId, String period, LifecycleProvider lifecycleProvider);

    //最新快报
    void getExpressInfo(NetCallBack netCallBack, NetCallBack.InitService initService, String companyId, String begin, String end, LifecycleProvider lifecycleProvider);

    //获取组图(6张图)
    void getPictureOneListInfo(NetCallBack netCallBack, NetCallBack.InitService initService, String companyId, LifecycleProvider lifecycleProvider);

    /**
     * Sends a company id, a num value typed as String rather than int, and a ticker.
     */
    void getForumSales(NetCallBack netCallBack, NetCallBack.InitService initService, String companyId, String num, String ticker, LifecycleProvider lifecycleProvider);

    /**
     * Carries no company or series identifier, only begin and end strings followed by a page
     * number and size, so the query is scoped by those alone.
     */
    void getAutomobileInfo(NetCallBack netCallBack, NetCallBack.InitService initService,
                           String begin, String end, int pageNum, int pageSize, LifecycleProvider lifecycleProvider);

    /**
     * Takes a single organization string; no other request here is keyed by that name.
     */
    void getCompetingSeries(NetCallBack netCallBack, NetCallBack.InitService initService, String organization, LifecycleProvider lifecycleProvider);

    /**
     * Looks up Chinese medicine search info by company id alone, with no paging.
     */
    void getChineseMedicineSearchInfo(NetCallBack netCallBack, NetCallBack.InitService initService, String companyId, LifecycleProvider lifecycleProvider);

    /**
     * Pages through a Chinese medicine list keyed by forumId, unlike the material list below,
     * which is keyed by company id.
     */
    void getCompanyChineseMedicineList(NetCallBack netCallBack, NetCallBack.InitService initService, String forumId, int pageNum, int pageSize, LifecycleProvider lifecycleProvider);

    /**
     * Pages through Chinese medicine material for a company id, with pageNum and pageSize after
     * the id.
     */
    void getCompanyChineseMedicineMaterialList(NetCallBack netCallBack, NetCallBack.InitService initService, String companyId, int pageNum, int pageSize, LifecycleProvider lifecycleProvider);

    /**
     * Takes only a company id besides the callback pair and lifecycle provider.
     */
    void getTypeCastComanyInfo(NetCallBack netCallBack, NetCallBack.InitService initService, String companyId, LifecycleProvider lifecycleProvider);

    /**
     * Requests industry chart data for a seriesId with an int day count plus explicit begin and
     * end strings; the brief variant below keeps the day count but drops begin and end.
     */
    void getIndustryMainPic(NetCallBack netCallBack, NetCallBack.InitService initService,
                            String seriesId, int days, String begin, String end, LifecycleProvider lifecycleProvider);

    /**
     * Brief form of the request above: the same seriesId and days, with no begin or end strings.
     */
    void getIndustryMainBriefPic(NetCallBack netCallBack, NetCallBack.InitService initService,
                                 String seriesId, int days, LifecycleProvider lifecycleProvider);

    /**
     * Filters real estate projects by geography and a dateType string, then pages with pageNum and
     * pageSize and passes order and filter strings.
     */
    void getRealEstateProject(NetCallBack netCallBack, NetCallBack.InitService initService, String geography, String dateType,
                              int pageNum, int pageSize, String order, String filter, LifecycleProvider lifecycleProvider);

    /**
     * Has exactly the same parameter list as getRealEstateProject, so swapping the two calls still
     * compiles; only the method name tells project and land requests apart.
     */
    void getRealEstateLand(NetCallBack netCallBack, NetCallBack.InitService initService, String geography, String dateType,
                           int pageNum, int pageSize, String order, String filter, LifecycleProvider lifecycleProvider);

    /**
     * Competing real estate information is keyed by company id only, without geography or paging.
     */
    void getRealEstateCompeting(NetCallBack netCallBack, NetCallBack.InitService initService, String companyId, LifecycleProvider lifecycleProvider);

    /**
     * Takes an important_data_id together with reportType and showType strings.
     */
    void getBulkCommodityChartData(NetCallBack netCallBack, NetCallBack.InitService initService, String important_data_id, String reportType, String showType, LifecycleProvider lifecycleProvider);

    /**
     * Pages bulk commodity products for a partnerId. The trailing int type follows pageNum and
     * pageSize, so all three are ints and a misordered call would still compile.
     */
    void getBulkCommodityProductList(NetCallBack netCallBack, NetCallBack.InitService initService, String partnerId, int pageNum, int pageSize, int type, LifecycleProvider lifecycleProvider);

    /**
     * A household appliance query made entirely of strings: a stock code, a method, three
     * positional slots paramOne to paramThree, and a key. Because every slot is a String, the
     * compiler cannot catch a misplaced argument.
     */
    void getHouseHoldApplianceSearchData(NetCallBack netCallBack, NetCallBack.InitService initService,
                                         String stockCode, String method, String paramOne, String paramTwo, String paramThree, String key, LifecycleProvider lifecycleProvider);

    /**
     * Like getCompanyCommonInfo, passes its query as a Map of String to String instead of named
     * parameters.
     */
    void getVequSpoInfo(NetCallBack netCallBack, NetCallBack.InitService initService, Map<String, String> requestParamMap, LifecycleProvider lifecycleProvider);

    /**
     * Takes a forecastSource, a sender organization code and a sender person id, followed by
     * pageNum and pageSize.
     */
    void getAnalystWechatInfo(NetCallBack netCallBack, NetCallBack.InitService initService, String forecastSource, String senderOrgCode,
                              String senderPersonId, int pageNum, int pageSize, LifecycleProvider lifecycleProvider);

    /**
     * Takes a kpiValueCode, a ticker string named tiker, and a type string.
     */
    void getBaiduIndex(NetCallBack netCallBack, NetCallBack.InitService initService, String kpiValueCode, String tiker, String type, LifecycleProvider lifecycleProvider);

    /**
     * Aviation indicator query keyed by airportCode, flightDate and a timeLevel string.
     */
    void getAviationIndexIndicInfos(NetCallBack netCallBack, NetCallBack.InitService initService, String airportCode, String flightDate, String timeLevel, LifecycleProvider lifecycleProvider);

    /**
     * Filter infos are requested by airportIATA, while the other aviation methods take an
     * airportCode.
     */
    void getAviationIndexFilterInfos(NetCallBack netCallBack, NetCallBack.InitService initService, String airportIATA, LifecycleProvider lifecycleProvider);

    /**
     * On-time information for an airport code and flight date, paged by pageNum and pageSize.
     */
    void getAviationOntimeInfo(NetCallBack netCallBack, NetCallBack.InitService initService, String airportCode, String flightDate, int pageNum, int pageSize, LifecycleProvider lifecycleProvider);

    /**
     * On-time indicators for the same airport code and flight date, narrowed by a unitKey string
     * instead of paging.
     */
    void getAviationOntimeIndicInfos(NetCallBack netCallBack, NetCallBack.InitService initService, String airportCode, String flightDate, String unitKey, LifecycleProvider lifecycleProvider);

    /**
     * Oil and chemical indicator info needs only a seriesID.
     */
    void getOilChemIndicInfo(NetCallBack netCallBack, NetCallBack.InitService initService, String seriesID, LifecycleProvider lifecycleProvider);

    /**
     * The western medicine methods from here on are keyed by forumId, whereas the earlier
     * subclass, top product and top company requests take a stockCode; this one and the production
     * list add paging.
     */
    void getWesternMedicineDrugTypeInfo(NetCallBack netCallBack, NetCallBack.InitService initService, String forumId, int pageNum, int pageSize, LifecycleProvider lifecycleProvider);

    void getWesternMedicineProductionList(NetCallBack netCallBack, NetCallBack.InitService initService, String forumId, int pageNum, int pageSize, LifecycleProvider lifecycleProvider);

    /**
     * Sales info and the sale trend request below take forumId with no paging.
     */
    void getWesternMedicineSalesInfo(NetCallBack netCallBack, NetCallBack.InitService initService, String forumId, LifecycleProvider lifecycleProvider);

    void getWesternMedicineSaleTrendInfo(NetCallBack netCallBack, NetCallBack.InitService initService, String forumId, LifecycleProvider lifecycleProvider);

    /**
     * Puts pageNum and pageSize before the spanBegin and spanEnd bounds, whereas getAutomobileInfo
     * puts its begin and end before paging.
     */
    void getChineseMedicineBidInfo(NetCallBack netCallBack, NetCallBack.InitService initService,
                                   String companyId, int pageNum, int pageSize, String spanBegin, String spanEnd, LifecycleProvider lifecycleProvider);
}

/*
 * Issues the global-search screens' network requests, one method per backend endpoint, each an
 * IRequestManager operation. Every method builds a request by calling the matching AppService
 * method on getService(), passing the mobile base URL read from Config followed by its own
 * arguments. It then hands that call object, a path string, the caller's NetCallBack and
 * InitService, and the lifecycle argument to the inherited start. The class keeps no fields of its
 * own, so any state between calls lives in ProtoRequestManager.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.model;

import com.calnetor.irr.gongyong.Config;
import com.calnetor.irr.gongyong.comm.model.network.AppService;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.comm.model.network.ProtoRequestManager;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.Map;

/**
 *
 * 全局搜索请求manager类
 */
@SuppressWarnings("unused")
public class GlobalSearchRequestManager extends ProtoRequestManager<AppService> implements IRequestManager {
    /**
     * Passes AppService.class to the ProtoRequestManager constructor to match the type parameter,
     * so getService() in the methods below has the AppService type whose methods build each
     * request.
     */
    public GlobalSearchRequestManager(){
        super(AppService.class);
    }

    /**
     * Requests stock ticker data for a type and ticker. Java evaluates start's arguments left to
     * right, so the AppService call object is built from the base URL, type and ticker before
     * start receives it with the path string and callbacks.
     */
    @Override
    public void stockTickerRequest(NetCallBack netCallBack, NetCallBack.InitService baseService, String type, String ticker, LifecycleProvider lifecycleProvider) {
        // The base URL is read from Config.ConfigUrlType.MOBILE on every call rather than kept in
        // a field.
        start("/whitelist/stock/ticker",netCallBack,baseService,getService().stockTicker(Config.ConfigUrlType.MOBILE.getUrl(),type,ticker),lifecycleProvider);
    }

    /**
     * Fetches company info for one partyId; the path string given to start is fixed, and partyId
     * travels only in the service call.
     */
    @Override
    public void getTypeCastComanyInfo(NetCallBack netCallBack, NetCallBack.InitService baseService, String partyId,LifecycleProvider lifecycleProvider) {
        start("/kmap/company/info",netCallBack,baseService,getService().getTypeCastComanyInfo(Config.ConfigUrlType.MOBILE.getUrl(),partyId),lifecycleProvider);
    }

    /**
     * Pages through companies related to partyId; pageNow, pageSize and partyId keep this order in
     * the service call, and pageNow reaches the service as given, with no offset conversion here.
     */
    @Override
    public void getRelativeCompanyData(NetCallBack netCallBack, NetCallBack.InitService baseService, int pageNow, int pageSize, String partyId, LifecycleProvider lifecycleProvider) {
        start("/kmap/company/relatedOperation",netCallBack,baseService,getService().getTypeCastRelativeCompany(Config.ConfigUrlType.MOBILE.getUrl(),pageNow,pageSize,partyId),lifecycleProvider);
    }

    /**
     * Requests finance items for a ticker, with itemNames as a single string. The path string is
     * passed with its {ticker} placeholder exactly as written; the ticker value itself goes only
     * to getTypeCastComanyFinance.
     */
    @Override
    public void getComanyFinanceInfo(NetCallBack netCallBack, NetCallBack.InitService baseService, String ticker, String itemNames,LifecycleProvider lifecycleProvider) {
        start("/whitelist/fdmtNew/special/{ticker}",netCallBack,baseService,getService().getTypeCastComanyFinance(Config.ConfigUrlType.MOBILE.getUrl(),ticker,itemNames),lifecycleProvider);
    }

    /**
     * Generic company query in which url is both appended to the path string and passed to the
     * service, while queryMap carries the remaining parameters. For url "holders", start receives
     * "/kmap/company/holders". A null url becomes "/kmap/company/null" through string
     * concatenation, and null is still what reaches the service call.
     */
    @Override
    public void getCompanyCommonInfo(NetCallBack netCallBack, NetCallBack.InitService baseService, String url, Map<String, String> queryMap,LifecycleProvider lifecycleProvider) {
        start("/kmap/company/"+url,netCallBack,baseService,getService().getCompanyCommonInfo(Config.ConfigUrlType.MOBILE.getUrl(),url,queryMap),lifecycleProvider);
    }

    /**
     * Lists works of a party. showType is a String here, whereas getProductionInfo below sends the
     * same path string with an int showType through a different service method.
     */
    @Override
    public void getCompanyWorks(NetCallBack netCallBack, NetCallBack.InitService baseService, String partyId,String showType, int pageNow, int pageSize, String mediaType,LifecycleProvider lifecycleProvider) {
        start("/kmap/media/list",netCallBack,baseService,getService().getCompanyWorks(Config.ConfigUrlType.MOBILE.getUrl(),partyId,showType,pageNow, pageSize,mediaType),lifecycleProvider);
    }

    /**
     * Lists works of one media person, paged and sorted by the caller's sortOrder and sortField;
     * every value passes through in declared order.
     */
    @Override
    public void getMediaPersonWorks(NetCallBack netCallBack, NetCallBack.InitService baseService, String mediaPersonId, int pageNow, int pageSize, String sortOrder, String sortField,String mediaType,LifecycleProvider lifecycleProvider) {
        start("/kmap/person/media/list",netCallBack,baseService,getService().getMediaPersonWorks(Config.ConfigUrlType.MOBILE.getUrl(),mediaPersonId,pageNow, pageSize,sortOrder,sortField,mediaType),lifecycleProvider);
    }

    /**
     * Shares the path string "/kmap/media/list" with getCompanyWorks but adds sortOrder, sortField
     * and a mediaTypes string, and goes through getProductionInfo on the service.
     */
    @Override
    public void getProductionInfo(NetCallBack netCallBack, NetCallBack.InitService baseService, String partyId, int showType, int pageNow, int pageSize, String sortOrder, String sortField, String mediaTypes,LifecycleProvider lifecycleProvider) {
        start("/kmap/media/list",netCallBack,baseService,getService().getProductionInfo(Config.ConfigUrlType.MOBILE.getUrl(),partyId,showType,pageNow, pageSize,sortOrder,sortField,mediaTypes),lifecycleProvider);
    }

    /**
     * Index series for partyId between the start and end strings. The parameter named start does
     * not block the call to start(...), because Java keeps method names and variable names in
     * separate namespaces.
     */
    @Override
    public void getBaiduIndex(NetCallBack netCallBack, NetCallBack.InitService baseService, String partyId, String start, String end,LifecycleProvider lifecycleProvider) {
        start("/kmap/baidu/index",netCallBack,baseService,getService().getBaiduIndex(Config.ConfigUrlType.MOBILE.getUrl(),partyId,start,end),lifecycleProvider);
    }

    /**
     * Box office series for partyId from start to end; both date strings are forwarded without
     * parsing or checks here.
     */
    @Override
    public void getBoxOffice(NetCallBack netCallBack, NetCallBack.InitService baseService, String partyId, String start, String end,LifecycleProvider lifecycleProvider) {
        start("/kmap/media/movie/boxOffice",netCallBack,baseService,getService().getBoxOffice(Config.ConfigUrlType.MOBILE.getUrl(),partyId,start,end),lifecycleProvider);
    }

    /**
     * Play index for partyId over a range, narrowed by place and a fields string; all five strings
     * pass through unchanged.
     */
    @Override
    public void getPlayIndex(NetCallBack netCallBack, NetCallBack.InitService baseService, String partyId, String start, String end, String place, String fields,LifecycleProvider lifecycleProvider) {
        start("/kmap/media/playIndex",netCallBack,baseService,getService().getPlayIndex(Config.ConfigUrlType.MOBILE.getUrl(),partyId,start,end,place,fields),lifecycleProvider);
    }

    /**
     * K-line price data for ticker; adjust, cycle and the int size are forwarded exactly as given.
     */
    @Override
    public void getStockPrice(NetCallBack netCallBack, NetCallBack.InitService baseService, String ticker, String adjust, String cycle, int size,LifecycleProvider lifecycleProvider) {
        start("/whitelist/ticker/KLine",netCallBack,baseService,getService().getStockPrice(Config.ConfigUrlType.MOBILE.getUrl(),ticker,adjust,cycle,size),lifecycleProvider);
    }

    /**
     * Fetches person info for the given persionId, with nothing else sent.
     */
    @Override
    public void getMediaPersonInfo(NetCallBack netCallBack, NetCallBack.InitService baseService, String persionId,LifecycleProvider lifecycleProvider) {
        start("/whitelist/kmap/person/info",netCallBack,baseService,getService().getMediaPersonInfo(Config.ConfigUrlType.MOBILE.getUrl(),persionId),lifecycleProvider);
    }

    /**
     * Media info for partyId on the "/kmap/media/info" path string. getMediaProductionInfo below
     * takes the same single argument but uses a "/whitelist" path string and a different service
     * method.
     */
    @Override
    public void getMediaInfo(NetCallBack netCallBack, NetCallBack.InitService baseService, String partyId, LifecycleProvider lifecycleProvider) {
        start("/kmap/media/info",netCallBack,baseService,getService().getMediaInfo(Config.ConfigUrlType.MOBILE.getUrl(),partyId),lifecycleProvider);
    }

    @Override
    public void getMediaProductionInfo(NetCallBack netCallBack, NetCallBack.InitService baseService, String partyId, LifecycleProvider lifecycleProvider) {
        start("/whitelist/kmap/media/info",netCallBack,baseService,getService().getMediaProductionInfo(Config.ConfigUrlType.MOBILE.getUrl(),partyId),lifecycleProvider);
    }

    /**
     * Version 2 search sending keyword, searchMode, paging and the autoAddHistory flag. Here
     * pageSize comes before pageNum, both in this signature and in the service call.
     */
    @Override
    public void sendSearchResultV2(NetCallBack netCallBack, NetCallBack.InitService baseService, String keyword,String searchMode, int pageSize, int pageNum,boolean autoAddHistory,LifecycleProvider lifecycleProvider) {
        start("/whitelist/v2/search",netCallBack,baseService,getService().getSearchResultV2(Config.ConfigUrlType.MOBILE.getUrl(),keyword,searchMode, pageSize,pageNum,autoAddHistory),lifecycleProvider);
    }

    /**
     * Automobile main models for query and inputType. pageNum comes before pageSize, the reverse
     * of the search method above, so callers must follow each signature separately.
     */
    @Override
    public void getAutomobileInfo(NetCallBack netCallBack, NetCallBack.InitService baseService, String query, String inputType, int pageNum, int pageSize,LifecycleProvider lifecycleProvider) {
        start("/whitelist/kmap/automobile/getMainModels",netCallBack,baseService,getService().getAutomobileInfo(Config.ConfigUrlType.MOBILE.getUrl(),query,inputType, pageNum,pageSize),lifecycleProvider);
    }

    /**
     * Competing series for one brandID.
     */
    @Override
    public void getCompetingSeries(NetCallBack netCallBack, NetCallBack.InitService baseService, String brandID,LifecycleProvider lifecycleProvider) {
        start("/whitelist/kmap/automobile/getCompetingSeries",netCallBack,baseService,getService().getCompetingSeries(Config.ConfigUrlType.MOBILE.getUrl(),brandID),lifecycleProvider);
    }

    /**
     * Forum sales for seriesId from beginDate to endDate; both strings are forwarded unparsed.
     */
    @Override
    public void getForumSales(NetCallBack netCallBack, NetCallBack.InitService baseService, String seriesId, String beginDate, String endDate,LifecycleProvider lifecycleProvider) {
        start("/whitelist/kmap/automobile/getForumSales",netCallBack,baseService,getService().getForumSales(Config.ConfigUrlType.MOBILE.getUrl(),seriesId,beginDate, endDate),lifecycleProvider);
    }

    /**
     * One picture list for the sIndex string.
     */
    @Override
    public void getPictureOneListInfo(NetCallBack netCallBack, NetCallBack.InitService baseService, String sIndex,LifecycleProvider lifecycleProvider) {
        start("/whitelist/kmap/industry/getOnePic",netCallBack,baseService,getService().getPictureOneListInfo(Config.ConfigUrlType.MOBILE.getUrl(),sIndex),lifecycleProvider);
    }

    /**
     * Real-estate land list for ticker and indexTitleName, paged by pageIndex and pageSize and
     * sorted by queryField in queryDir. getRealEstateProject below takes the same arguments and
     * differs only in path string and service method.
     */
    @Override
    public void getRealEstateLand(NetCallBack netCallBack, NetCallBack.InitService baseService, String ticker, String indexTitleName, int pageIndex, int pageSize, String queryField, String queryDir,LifecycleProvider lifecycleProvider) {
        start("/whitelist/estate/land",netCallBack,baseService,getService().getRealEstateLand(Config.ConfigUrlType.MOBILE.getUrl(),ticker,indexTitleName, pageIndex, pageSize, queryField, queryDir),lifecycleProvider);
    }

    @Override
    public void getRealEstateProject(NetCallBack netCallBack, NetCallBack.InitService baseService, String ticker, String indexTitleName, int pageIndex, int pageSize, String queryField, String queryDir,LifecycleProvider lifecycleProvider) {
        start("/whitelist/estate/projects",netCallBack,baseService,getService().getRealEstateProject(Config.ConfigUrlType.MOBILE.getUrl(),ticker,indexTitleName, pageIndex, pageSize, queryField, queryDir),lifecycleProvider);
    }

    /**
     * The competing list depends only on indexTitleName; no ticker or paging is sent.
     */
    @Override
    public void getRealEstateCompeting(NetCallBack netCallBack, NetCallBack.InitService baseService, String indexTitleName,LifecycleProvider lifecycleProvider) {
        start("/whitelist/estate/competing",netCallBack,baseService,getService().getRealEstateCompeting(Config.ConfigUrlType.MOBILE.getUrl(),indexTitleName),lifecycleProvider);
    }

    /**
     * Bulk commodity products for partyId, filtered by the int productType and paged by pageNow
     * and pageSize.
     */
    @Override
    public void getBulkCommodityProductList(NetCallBack netCallBack, NetCallBack.InitService baseService, String partyId, int productType, int pageNow, int pageSize,LifecycleProvider lifecycleProvider) {
        start("/whitelist/kmap/bulkCommodity/product/list",netCallBack,baseService,getService().getBulkCommodityProductList(Config.ConfigUrlType.MOBILE.getUrl(),partyId, productType, pageNow, pageSize),lifecycleProvider);
    }

    /**
     * Price chart data for ticker between start and end; as in getBaiduIndex, the start parameter
     * does not hide the inherited start method.
     */
    @Override
    public void getBulkCommodityChartData(NetCallBack netCallBack, NetCallBack.InitService baseService, String ticker, String start, String end,LifecycleProvider lifecycleProvider) {
        start("/whitelist/kmap/bulkCommodity/product/price",netCallBack,baseService,getService().getBulkCommodityChartData(Config.ConfigUrlType.MOBILE.getUrl(),ticker,start,end),lifecycleProvider);
    }

    /**
     * Sends the params map as given: the caller chooses every key and value, and this method adds
     * only the base URL.
     */
    @Override
    public void getVequSpoInfo(NetCallBack netCallBack, NetCallBack.InitService baseService, Map<String, String> params,LifecycleProvider lifecycleProvider) {
        start("/whitelist/vequSpo",netCallBack,baseService,getService().getVequSpoInfo(Config.ConfigUrlType.MOBILE.getUrl(),params),lifecycleProvider);
    }

    /**
     * Stat filter options for the tinkers string.
     */
    @Override
    public void getMonthOperateFineChooseInfo(NetCallBack netCallBack, NetCallBack.InitService baseService, String tinkers,LifecycleProvider lifecycleProvider) {
        start("/whitelist/operatingData/statFilter",netCallBack,baseService,getService().getMonthOperateFineChooseInfo(Config.ConfigUrlType.MOBILE.getUrl(),tinkers),lifecycleProvider);
    }

    /**
     * Operating data for tinkers at the given indicFreq and statType.
     */
    @Override
    public void getMonthOperateFineData(NetCallBack netCallBack, NetCallBack.InitService baseService, String tinkers, String indicFreq, String statType,LifecycleProvider lifecycleProvider) {
        start("/whitelist/operatingData",netCallBack,baseService,getService().getMonthOperateFineData(Config.ConfigUrlType.MOBILE.getUrl(),tinkers,indicFreq,statType),lifecycleProvider);
    }

    /**
     * Searches operating data by itemName.
     */
    @Override
    public void getMonthOperateSearchData(NetCallBack netCallBack, NetCallBack.InitService baseService, String itemName,LifecycleProvider lifecycleProvider) {
        start("/whitelist/operatingData/search",netCallBack,baseService,getService().getMonthOperateSearchData(Config.ConfigUrlType.MOBILE.getUrl(),itemName),lifecycleProvider);
    }

    /**
     * Dimension filter indicators for companyDimCD and dimensionName.
     */
    @Override
    public void getMonthOperateDimFilterData(NetCallBack netCallBack, NetCallBack.InitService baseService, String companyDimCD, String dimensionName,LifecycleProvider lifecycleProvider) {
        start("/whitelist/operatingData/dimFilter/indic",netCallBack,baseService,getService().getMonthOperateDimFilterData(Config.ConfigUrlType.MOBILE.getUrl(),companyDimCD,dimensionName),lifecycleProvider);
    }

    /**
     * Stat filter indicators for itemID and statType.
     */
    @Override
    public void getMonthOperateStatFilterData(NetCallBack netCallBack, NetCallBack.InitService baseService, String itemID, String statType,LifecycleProvider lifecycleProvider) {
        start("/whitelist/operatingData/statFilter/indic",netCallBack,baseService,getService().getMonthOperateStatFilterData(Config.ConfigUrlType.MOBILE.getUrl(),itemID,statType),lifecycleProvider);
    }

    /**
     * Detail data for a single queryItem.
     */
    @Override
    public void getMonthOperateDataDetail(NetCallBack netCallBack, NetCallBack.InitService baseService, String queryItem,LifecycleProvider lifecycleProvider) {
        start("/whitelist/operatingData/indic",netCallBack,baseService,getService().getMonthOperateDataDetail(Config.ConfigUrlType.MOBILE.getUrl(),queryItem),lifecycleProvider);
    }

    /**
     * Inner report search. The lifecycle parameter is declared as Object rather than
     * LifecycleProvider and is passed on unchanged. A literal false follows pageSize in the
     * service call, so callers cannot set that flag.
     */
    @Override
    public void getSearchInnerReportList(NetCallBack netCallBack, NetCallBack.InitService baseService, String query, int pageNum, int pageSize,Object lifecycleProvider) {
        start("/whitelist/v2/searchReport",netCallBack,baseService,getService().getSearchInnerReportList(Config.ConfigUrlType.MOBILE.getUrl(),query, pageNum, pageSize,false),lifecycleProvider);
    }

    /**
     * External report search with the same shape, but it takes a LifecycleProvider; the trailing
     * flag is again fixed to false.
     */
    @Override
    public void getSearchExReportList(NetCallBack netCallBack, NetCallBack.InitService baseService, String query, int pageNum, int pageSize,LifecycleProvider lifecycleProvider) {
        start("/whitelist/v2/searchExReport",netCallBack,baseService,getService().getSearchExReportList(Config.ConfigUrlType.MOBILE.getUrl(),query, pageNum, pageSize,false),lifecycleProvider);
    }

    /**
     * Filtered external report list. It shares the path string "/whitelist/v2/searchExReport" with
     * getSearchExReportList but goes through getFilterSearchExReport. That call gets an empty
     * query, "EXTERNAL_REPORT" after reportType, and empty strings in the two slots after
     * maxPageCount, then the caller's focusType and sort values and a final false.
     */
    @Override
    public void getFilterResearchExReportList(NetCallBack netCallBack, NetCallBack.InitService baseService, String reportType, int pageNum, int pageSize, String secCodeList, String indTags, String orgNameNew, String minPageCount, String maxPageCount, String focusType, String sortField, String sortDirect,LifecycleProvider lifecycleProvider) {
        start("/whitelist/v2/searchExReport",netCallBack,baseService,getService().getFilterSearchExReport(Config.ConfigUrlType.MOBILE.getUrl(),"",reportType, "EXTERNAL_REPORT", pageNum, pageSize,secCodeList,indTags,orgNameNew,minPageCount,maxPageCount,"","",focusType,sortField,sortDirect,false),lifecycleProvider);
    }

    /**
     * Research table search by keyword. As in getSearchInnerReportList, the lifecycle argument is
     * typed Object and the trailing flag is false.
     */
    @Override
    public void getResearchTable(NetCallBack netCallBack, NetCallBack.InitService baseService, String keyword, int pageNum, int pageSize,Object lifecycleProvider) {
        start("/whitelist/v2/researchTable",netCallBack,baseService,getService().getResearchTable(Config.ConfigUrlType.MOBILE.getUrl(),keyword, pageNum, pageSize,false),lifecycleProvider);
    }

    /**
     * Universal chart data for ticker and premiumType; getPremiumChartData below takes the same
     * two values but uses a different path string and service method.
     */
    @Override
    public void getUniversalChartData(NetCallBack netCallBack, NetCallBack.InitService baseService, String ticker, String premiumType, LifecycleProvider lifecycleProvider) {
        start("/whitelist/kmap/insurance/universal",netCallBack,baseService,getService().getUniversalChartData(Config.ConfigUrlType.MOBILE.getUrl(),ticker,premiumType),lifecycleProvider);
    }

    @Override
    public void getPremiumChartData(NetCallBack netCallBack, NetCallBack.InitService baseService, String ticker, String premiumType, LifecycleProvider lifecycleProvider) {
        start("/whitelist/kmap/insurance/premium",netCallBack,baseService,getService().getPremiumChartData(Config.ConfigUrlType.MOBILE.getUrl(),ticker,premiumType),lifecycleProvider);
    }

    /**
     * Investee list for ticker with paging and sort values, in the same order as the service call.
     */
    @Override
    public void getInvesteeData(NetCallBack netCallBack, NetCallBack.InitService baseService, String ticker,int pageNow, int pageSize, String sortField, String sortType,LifecycleProvider lifecycleProvider) {
        start("/whitelist/kmap/insurance/investee",netCallBack,baseService,getService().getInvesteeData(Config.ConfigUrlType.MOBILE.getUrl(),ticker,pageNow, pageSize, sortField, sortType),lifecycleProvider);
    }

    /**
     * Companies list. companyCode is this method's last parameter but moves to the first slot
     * after the base URL in the service call, ahead of the paging and sort values.
     */
    @Override
    public void getCompaniesData(NetCallBack netCallBack, NetCallBack.InitService baseService, int pageNow, int pageSize, String sortField, String sortType, String companyCode,LifecycleProvider lifecycleProvider) {
        start("/whitelist/kmap/insurance/companies",netCallBack,baseService,getService().getCompaniesData(Config.ConfigUrlType.MOBILE.getUrl(),companyCode, pageNow, pageSize, sortField, sortType),lifecycleProvider);
    }

    /**
     * Industry main picture for indicSetId with the int size, frequency and dimension.
     */
    @Override
    public void getIndustryMainPic(NetCallBack netCallBack, NetCallBack.InitService baseService, String indicSetId, int size, String frequency, String dimension, LifecycleProvider lifecycleProvider) {
        start("/whitelist/kmap/industry/getMainPic",netCallBack,baseService,getService().getIndustryMainPic(Config.ConfigUrlType.MOBILE.getUrl(),indicSetId,size, frequency, dimension),lifecycleProvider);
    }

    /**
     * Brief variant taking only indicSetId and size; it calls the service method
     * getIndustryBriefMainPic, whose word order differs from this method's name.
     */
    @Override
    public void getIndustryMainBriefPic(NetCallBack netCallBack, NetCallBack.InitService baseService, String indicSetId, int size,LifecycleProvider lifecycleProvider) {
        start("/whitelist/kmap/industry/getBriefMainPic",netCallBack,baseService,getService().getIndustryBriefMainPic(Config.ConfigUrlType.MOBILE.getUrl(),indicSetId,size),lifecycleProvider);
    }

    /**
     * Chinese medicine list for ticker with paging. Two empty strings fill the service slots after
     * pageSize, so callers never set those values.
     */
    @Override
    public void getCompanyChineseMedicineList(NetCallBack netCallBack, NetCallBack.InitService baseService, String ticker, int pageNow, int pageSize, LifecycleProvider lifecycleProvider) {
        start("/whitelist/kmap/medicine/getChineseMedicine",netCallBack,baseService,getService().getCompanyChineseMedicineList(Config.ConfigUrlType.MOBILE.getUrl(),ticker, pageNow, pageSize,"", ""),lifecycleProvider);
    }

    /**
     * Medicine material list for ticker with paging.
     */
    @Override
    public void getCompanyChineseMedicineMaterialList(NetCallBack netCallBack, NetCallBack.InitService baseService, String ticker, int pageNow, int pageSize,LifecycleProvider lifecycleProvider) {
        start("/whitelist/kmap/medicine/getChineseMedicineMaterial",netCallBack,baseService,getService().getCompanyChineseMedicineMaterialList(Config.ConfigUrlType.MOBILE.getUrl(),ticker, pageNow, pageSize),lifecycleProvider);
    }

    /**
     * Bid info for ticker, with the caller's sortField and sortOrder after paging.
     */
    @Override
    public void getChineseMedicineBidInfo(NetCallBack netCallBack, NetCallBack.InitService baseService, String ticker, int pageNow, int pageSize, String sortField, String sortOrder,LifecycleProvider lifecycleProvider) {
        start("/whitelist/kmap/medicine/getChineseMedicineBidInfo",netCallBack,baseService,getService().getChineseMedicineBidInfo(Config.ConfigUrlType.MOBILE.getUrl(),ticker, pageNow, pageSize,sortField, sortOrder),lifecycleProvider);
    }

    /**
     * Search info keyed by ticker alone.
     */
    @Override
    public void getChineseMedicineSearchInfo(NetCallBack netCallBack, NetCallBack.InitService baseService, String ticker,LifecycleProvider lifecycleProvider) {
        start("/whitelist/kmap/medicine/getChineseMedicineSearchInfo",netCallBack,baseService,getService().getChineseMedicineSearchInfo(Config.ConfigUrlType.MOBILE.getUrl(),ticker),lifecycleProvider);
    }

    /**
     * Western medicine production list. After ticker the call sends the literal "ticker", and
     * after paging it sends "yearSales" and "desc". Callers control only ticker and paging; those
     * three values are fixed literals.
     */
    @Override
    public void getWesternMedicineProductionList(NetCallBack netCallBack, NetCallBack.InitService baseService, String ticker, int pageNow, int pageSize,LifecycleProvider lifecycleProvider) {
        start("/whitelist/kmap/medicine/getWesternMedicineProductionList",netCallBack,baseService,getService().getWesternMedicineProductionList(Config.ConfigUrlType.MOBILE.getUrl(),ticker,"ticker", pageNow, pageSize,"yearSales", "desc"),lifecycleProvider);
    }

    @Override
    public void getWesternMedicineSalesInfo(NetCallBack netCallBack, NetCallBack.InitService baseService, String ticker,LifecycleProvider lifecycleProvider) {
        start("/whitelist/kmap/medicine/getWesternMedicineSalesInfo",netCallBack,baseService,getService().getWesternMedicineSalesInfo(Config.ConfigUrlType.MOBILE.getUrl(),ticker),lifecycleProvider);
    }

    /**
     * Top company info for ticker with paging; it follows the same ticker-then-paging shape as the
     * drug type and top product methods below.
     */
    @Override
    public void getWesternMedicineTopCompInfo(NetCallBack netCallBack, NetCallBack.InitService baseService, String ticker, int pageNow, int pageSize,LifecycleProvider lifecycleProvider) {
        start("/whitelist/kmap/medicine/getWesternMedicineTopCompInfo",netCallBack,baseService,getService().getWesternMedicineTopCompInfo(Config.ConfigUrlType.MOBILE.getUrl(),ticker, pageNow, pageSize),lifecycleProvider);
    }

    @Override
    public void getWesternMedicineDrugTypeInfo(NetCallBack netCallBack, NetCallBack.InitService baseService, String ticker, int pageNow, int pageSize,LifecycleProvider lifecycleProvider) {
        start("/whitelist/kmap/medicine/getWesternMedicineDrugTypeInfo",netCallBack,baseService,getService().getWesternMedicineDrugTypeInfo(Config.ConfigUrlType.MOBILE.getUrl(),ticker, pageNow, pageSize),lifecycleProvider);
    }

    /**
     * Subclass list keyed by ticker alone, without paging.
     */
    @Override
    public void getWesternMedicineSubclassList(NetCallBack netCallBack, NetCallBack.InitService baseService, String ticker,LifecycleProvider lifecycleProvider) {
        start("/whitelist/kmap/medicine/getWesternMedicineSubclassList",netCallBack,baseService,getService().getWesternMedicineSubclassList(Config.ConfigUrlType.MOBILE.getUrl(),ticker),lifecycleProvider);
    }

    @Override
    public void getWesternMedicineTopProductInfo(NetCallBack netCallBack, NetCallBack.InitService baseService, String ticker, int pageNow, int pageSize,LifecycleProvider lifecycleProvider) {
        start("/whitelist/kmap/medicine/getWesternMedicineTopProductInfo",netCallBack,baseService,getService().getWesternMedicineTopProductInfo(Config.ConfigUrlType.MOBILE.getUrl(),ticker, pageNow, pageSize),lifecycleProvider);
    }

    /**
     * Sale trend reuses the path string of getWesternMedicineSalesInfo but calls
     * getWesternMedicineSaleTrendInfo on the service, so the two requests differ only in the
     * service call.
     */
    @Override
    public void getWesternMedicineSaleTrendInfo(NetCallBack netCallBack, NetCallBack.InitService baseService, String ticker,LifecycleProvider lifecycleProvider) {
        start("/whitelist/kmap/medicine/getWesternMedicineSalesInfo",netCallBack,baseService,getService().getWesternMedicineSaleTrendInfo(Config.ConfigUrlType.MOBILE.getUrl(),ticker),lifecycleProvider);
    }

    /**
     * Household appliance data; all six strings are forwarded in declared order.
     */
    @Override
    public void getHouseHoldApplianceSearchData(NetCallBack netCallBack, NetCallBack.InitService baseService, String ticker, String indicType, String brand, String export, String indicFreq, String statType,LifecycleProvider lifecycleProvider) {
        start("/whitelist/householdappliances/data",netCallBack,baseService,getService().getHouseHoldApplianceSearchData(Config.ConfigUrlType.MOBILE.getUrl(),ticker,indicType, brand, export, indicFreq, statType),lifecycleProvider);
    }

    /**
     * Executive list for ticker and securityName with paging, built by the service method
     * getgetExecutiveListInfo.
     */
    @Override
    public void getExecutiveListInfo(NetCallBack netCallBack, NetCallBack.InitService baseService, String ticker, String securityName, int pageNow, int pageSize,LifecycleProvider lifecycleProvider) {
        start("/whitelist/householdappliances/data",netCallBack,baseService,getService().getgetExecutiveListInfo(Config.ConfigUrlType.MOBILE.getUrl(),ticker,securityName, pageNow, pageSize),lifecycleProvider);
    }

    /**
     * Executive event info with the same arguments, built by getgetExecutiveEventInfo.
     */
    @Override
    public void getExecutiveEventInfo(NetCallBack netCallBack, NetCallBack.InitService baseService, String ticker, String securityName, int pageNow, int pageSize,LifecycleProvider lifecycleProvider) {
        start("/whitelist/householdappliances/data",netCallBack,baseService,getService().getgetExecutiveEventInfo(Config.ConfigUrlType.MOBILE.getUrl(),ticker,securityName, pageNow, pageSize),lifecycleProvider);
    }

    /**
     * Oil chem indicator categories for one type string.
     */
    @Override
    public void getOilChemIndicInfo(NetCallBack netCallBack, NetCallBack.InitService baseService, String type,LifecycleProvider lifecycleProvider) {
        start("/whitelist/kmap/oilChem/indicCategory",netCallBack,baseService,getService().getOilChemIndicInfo(Config.ConfigUrlType.MOBILE.getUrl(),type),lifecycleProvider);
    }

    /**
     * Analyst wechat info. The service call receives pageSize before pageNow, the reverse of this
     * method's parameters, then the fixed literal "effectiveTime". For pageNow 2 and pageSize 20,
     * the call gets 20 and then 2.
     */
    @Override
    public void getAnalystWechatInfo(NetCallBack netCallBack, NetCallBack.InitService baseService, String query, String type, String siteName, int pageNow, int pageSize,LifecycleProvider lifecycleProvider) {
        start("/whitelist/searchInfo",netCallBack,baseService,getService().getAnalystWechatInfo(Config.ConfigUrlType.MOBILE.getUrl(),query,type,siteName,pageSize, pageNow,"effectiveTime"),lifecycleProvider);
    }

    /**
     * Express data for indicType, market and statType.
     */
    @Override
    public void getExpressInfo(NetCallBack netCallBack, NetCallBack.InitService baseService, String indicType, String market, String statType,LifecycleProvider lifecycleProvider) {
        start("/whitelist/express/data",netCallBack,baseService,getService().getExpressInfo(Config.ConfigUrlType.MOBILE.getUrl(),indicType,market, statType),lifecycleProvider);
    }

    /**
     * Supermarket filter options for five strings; getSuperMarketIndicInfos below takes the same
     * values except statType.
     */
    @Override
    public void getSuperMarketFilterInfos(NetCallBack netCallBack, NetCallBack.InitService baseService, String ticker, String indicType, String brand, String portion, String statType,LifecycleProvider lifecycleProvider) {
        start("/whitelist/supermarket/filters",netCallBack,baseService,getService().getSuperMarketFilterInfo(Config.ConfigUrlType.MOBILE.getUrl(),ticker,indicType, brand, portion, statType),lifecycleProvider);
    }

    @Override
    public void getSuperMarketIndicInfos(NetCallBack netCallBack, NetCallBack.InitService baseService, String ticker, String indicType, String brand, String portion,LifecycleProvider lifecycleProvider) {
        start("/whitelist/supermarket/indics",netCallBack,baseService,getService().getSuperMarketIndicInfo(Config.ConfigUrlType.MOBILE.getUrl(),ticker,indicType, brand, portion),lifecycleProvider);
    }

    /**
     * Checks for a relation map of a ticker through the service method getRelationMapIsExist.
     */
    @Override
    public void getRelationMapExist(NetCallBack netCallBack, NetCallBack.InitService baseService, String ticker,LifecycleProvider lifecycleProvider) {
        start("/whitelist/relationMap/exist",netCallBack,baseService,getService().getRelationMapIsExist(Config.ConfigUrlType.MOBILE.getUrl(),ticker),lifecycleProvider);
    }

    /**
     * Aviation filter options for one airLineCD.
     */
    @Override
    public void getAviationIndexFilterInfos(NetCallBack netCallBack, NetCallBack.InitService baseService, String airLineCD,LifecycleProvider lifecycleProvider) {
        start("/whitelist/kmap/aviation/getFilters",netCallBack,baseService,getService().getAviationIndexFilterInfo(Config.ConfigUrlType.MOBILE.getUrl(),airLineCD),lifecycleProvider);
    }

    /**
     * Aviation indicators for airLineCD at the given location and frequency.
     */
    @Override
    public void getAviationIndexIndicInfos(NetCallBack netCallBack, NetCallBack.InitService baseService, String airLineCD, String location, String frequency,LifecycleProvider lifecycleProvider) {
        start("/whitelist/kmap/aviation/getIndics",netCallBack,baseService,getService().getAviationIndexIndicsInfo(Config.ConfigUrlType.MOBILE.getUrl(),airLineCD,location, frequency),lifecycleProvider);
    }

    /**
     * On-time indicators selected by the airline, direction and ontime strings.
     */
    @Override
    public void getAviationOntimeIndicInfos(NetCallBack netCallBack, NetCallBack.InitService baseService, String airline, String direction, String ontime,LifecycleProvider lifecycleProvider) {
        start("/whitelist/kmap/aviation/getOntimeIndic",netCallBack,baseService,getService().getAviationOntimeIndicInfo(Config.ConfigUrlType.MOBILE.getUrl(),airline,direction, ontime),lifecycleProvider);
    }

    /**
     * On-time info by direction and yearMonth with paging, built through the service method
     * getAirLineOntimeInfo.
     */
    @Override
    public void getAviationOntimeInfo(NetCallBack netCallBack, NetCallBack.InitService baseService, String direction, String yearMonth, int pageNow, int pageSize,LifecycleProvider lifecycleProvider) {
        start("/whitelist/kmap/aviation/getOntimeInfo",netCallBack,baseService,getService().getAirLineOntimeInfo(Config.ConfigUrlType.MOBILE.getUrl(),direction,yearMonth,pageNow, pageSize),lifecycleProvider);
    }
}

/*
 * Declares, as a Retrofit interface, the app server's HTTP calls for reports, searches, stocks,
 * company and industry data, calendars, messages, contacts, comments and the personal data centre.
 * Retrofit generates the implementation, so no method here has a body and the interface holds no
 * state. Every method takes the server part's address as an encoded path segment, then places its
 * other arguments in the URL path, the query string, a form body or a raw RequestBody, as its
 * annotations say. Every method except sendRefreshTocken returns an RxJava Observable, which sends
 * its request only when subscribed and again on each new subscription. Several methods share one
 * path and differ only in the query names they send or the type the answer is read into, so
 * picking the method picks how the answer is decoded.
 */
package com.calnetor.irr.gongyong.comm.model.network;

import com.calnetor.bdb.rrp.common.pb.bean.KMapBasicInfoProto;
import com.calnetor.bdb.rrp.common.pb.bean.ResultProto.Result;
import com.calnetor.bdb.rrp.common.pb.bean.SearchResultDetailProto;
import com.calnetor.irr.rrp_api.news.bean.SearchNewsBean;
import com.calnetor.iia.module_common.base.bean.BaseRrpBean;
import com.calnetor.irr.gongyong.comm.model.bean.AnalystViewInfoBean;
import com.calnetor.irr.gongyong.comm.model.bean.BaseBean;
import com.calnetor.irr.gongyong.comm.model.bean.WechatBindBean;
import com.calnetor.irr.gongyong.modules.help.model.HelpDetailBean;
import com.calnetor.irr.gongyong.modules.help.model.HelpListBean;

import com.calnetor.irr.rrp_api.indic.bean.DataListResponse;

import com.calnetor.iia.search.common.beans.ExReportResultBean;
import com.calnetor.iia.search.common.beans.SearchV2ResultBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The app server's calls, as its request managers make them. Each takes the server part's address
 * (a Config.ConfigUrlType url, resolved against Config's base URL) first; the proto calls answer
 * with a Result, the JSON calls with the bean they name.
 */
public interface AppService {

    /** Renews the session: a form POST of the refresh token to the user server's OAuth. */
    @FormUrlEncoded
    @POST("{baseUrl}/oauth2/token.json")
    Call<String> sendRefreshTocken(@Path(value = "baseUrl", encoded = true) String baseUrl,
                                   @Field("grant_type") String grantType,
                                   @Field("refresh_token") String refreshToken,
                                   @Field("app_id") String appId,
                                   @Field("app_secret") String appSecret);

    /**
     * The encoded=true on baseUrl keeps its slashes as path separators, so a value such as gw/app
     * yields gw/app/getMorningMeetList; without it Retrofit would escape each slash as %2F and
     * build one odd segment. date, p2 and p3 go to the query string, and any of them passed as
     * null is left out of the URL rather than sent empty.
     */
    @GET("{baseUrl}/getMorningMeetList")
    Observable<Result> getMorningMeetList(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("date") String date, @Query("p2") String p2, @Query("p3") String p3);

    /**
     * The body is sent exactly as the caller built it, with the RequestBody's own content type.
     * Retrofit rejects a null body, like a null baseUrl, with IllegalArgumentException before any
     * request is made.
     */
    @POST("{baseUrl}/shareusers")
    Observable<Result> getMorningMeetShareNames(@Path(value = "baseUrl", encoded = true) String baseUrl, @Body RequestBody body);

    /**
     * The answer is read into BaseBean rather than the Result wrapper most calls here use, so
     * callers of this method never see a Result.
     */
    @GET("{baseUrl}/getReportDetail")
    Observable<BaseBean> getReportDetail(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("id") String id);

    /**
     * reportId fills its own path segment without encoded=true, so Retrofit percent-encodes it; a
     * value such as a/b becomes a%2Fb and stays one segment. publishDate is sent as the caller
     * formats it, since nothing here parses dates.
     */
    @GET("{baseUrl}/report/{reportId}/publish")
    Observable<Result> sendReportShareToMorning(@Path(value = "baseUrl", encoded = true) String baseUrl, @Path("reportId") String reportId, @Query("publishDate") String publishDate);

    /**
     * The whole filter travels as one string under params, so the caller must serialise it and the
     * query encoder escapes it. The same path is read as SearchResultDetail by
     * getSearchExReportList and as ExReportResultBean by fetchExReportData.
     */
    @GET("{baseUrl}/whitelist/v2/searchExReport")
    Observable<Result> getResearchReportOrgInfo(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("params") String params);

    @GET("{baseUrl}/reports")
    Observable<Result> getReSearchReportList(@Path(value = "baseUrl", encoded = true) String baseUrl, @QueryMap Map<String,  String> getParamMap);

    /**
     * offset and size are strings, so paging numbers must be formatted by the caller. The answer
     * is the PopWebMail proto, the return type shared by all three subletterList methods.
     */
    @GET("{baseUrl}/subletterList")
    Observable<com.calnetor.paas.message.webmail.model.PopWebMailProto.PopWebMail> subLetter(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("offset") String offset, @Query("size") String size, @Query("keyword") String keyword, @Query("deviceId") String deviceId);

    /**
     * Same path as subLetter, but p1 and p2 are ints written in decimal, so 0 and 20 become
     * p1=0&p2=20; an int is always sent, whereas a null String is dropped.
     */
    @GET("{baseUrl}/subletterList")
    Observable<com.calnetor.paas.message.webmail.model.PopWebMailProto.PopWebMail> getUnreadSubLetter(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("p1") int p1, @Query("p2") int p2, @Query("p3") String p3, @Query("deviceId") String deviceId);

    /**
     * The widest form of the subletterList request; any String argument passed as null is omitted,
     * so a caller sends only the filters it fills in.
     */
    @GET("{baseUrl}/subletterList")
    Observable<com.calnetor.paas.message.webmail.model.PopWebMailProto.PopWebMail> subLetterList(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("type") String type, @Query("deviceId") String deviceId, @Query("p3") String p3, @Query("offset") String offset, @Query("size") String size, @Query("p6") String p6);

    /**
     * Because the returned Observable is cold, the request is sent only when the caller
     * subscribes, and once more for every extra subscription, so subscribing twice sends the call
     * twice.
     */
    @GET("{baseUrl}/subLetterput")
    Observable<Result> subLetterSetRead(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("type") String type, @Query("deviceId") String deviceId);

    /**
     * id and pushType travel together with deviceId as plain query strings; a null one is dropped
     * rather than sent empty.
     */
    @GET("{baseUrl}/subLetterMarkRead")
    Observable<Result> subLetterMarkRead(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("id") String id, @Query("pushType") String pushType, @Query("deviceId") String deviceId);

    /**
     * status, pushId and deviceId are sent only in the query string; this call has no form and no
     * body.
     */
    @GET("{baseUrl}/sendSetSubLetterStatus")
    Observable<Result> sendSetSubLetterStatus(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("status") String status, @Query("pushId") String pushId, @Query("deviceId") String deviceId);

    /**
     * Both values are percent-encoded into the query, so a ticker with a dot or a space reaches
     * the server intact.
     */
    @GET("{baseUrl}/whitelist/stock/ticker")
    Observable<Result> stockTicker(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("type") String type, @Query("ticker") String ticker);

    /**
     * partyId is the only filter; a null partyId is dropped, leaving the request with no query
     * string.
     */
    @GET("{baseUrl}/kmap/company/info")
    Observable<Result> getTypeCastComanyInfo(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("partyId") String partyId);

    /**
     * pageNow and pageSize are ints and so always present; pageNow 1 and pageSize 20 give
     * pageNow=1&pageSize=20.
     */
    @GET("{baseUrl}/kmap/company/relatedOperation")
    Observable<Result> getTypeCastRelativeCompany(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("pageNow") int pageNow, @Query("pageSize") int pageSize, @Query("partyId") String partyId);

    /**
     * ticker is a path segment escaped like reportId above, while itemNames travels as one query
     * string, so a list of item names has to be joined by the caller.
     */
    @GET("{baseUrl}/whitelist/fdmtNew/special/{ticker}")
    Observable<Result> getTypeCastComanyFinance(@Path(value = "baseUrl", encoded = true) String baseUrl, @Path("ticker") String ticker, @Query("itemNames") String itemNames);

    /**
     * Sends the url query and then every map entry; if the map also holds a url key, both pairs
     * are sent, since Retrofit appends query parameters and never replaces one.
     */
    @GET("{baseUrl}/kmap/company")
    Observable<Result> getCompanyCommonInfo(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("url") String url, @QueryMap Map<String, String> queryMap);

    /**
     * Shares kmap/media/list with getProductionInfo; this form sends showType as a String, a
     * single mediaType and no sort fields.
     */
    @GET("{baseUrl}/kmap/media/list")
    Observable<Result> getCompanyWorks(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("partyId") String partyId, @Query("showType") String showType, @Query("pageNow") int pageNow, @Query("pageSize") int pageSize, @Query("mediaType") String mediaType);

    /**
     * Paged by pageNow and pageSize and ordered by sortField with sortOrder, both passed through
     * unchanged.
     */
    @GET("{baseUrl}/kmap/person/media/list")
    Observable<Result> getMediaPersonWorks(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("mediaPersonId") String mediaPersonId, @Query("pageNow") int pageNow, @Query("pageSize") int pageSize, @Query("sortOrder") String sortOrder, @Query("sortField") String sortField, @Query("mediaType") String mediaType);

    /**
     * Same path as getCompanyWorks, but showType is an int and the media filter goes under
     * mediaTypes, so the two build different query strings for one endpoint.
     */
    @GET("{baseUrl}/kmap/media/list")
    Observable<Result> getProductionInfo(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("partyId") String partyId, @Query("showType") int showType, @Query("pageNow") int pageNow, @Query("pageSize") int pageSize, @Query("sortOrder") String sortOrder, @Query("sortField") String sortField, @Query("mediaTypes") String mediaTypes);

    /**
     * start and end bound the period and are sent as the caller formats them; nothing in this
     * interface parses or checks dates.
     */
    @GET("{baseUrl}/kmap/baidu/index")
    Observable<Result> getBaiduIndex(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("partyId") String partyId, @Query("start") String start, @Query("end") String end);

    /**
     * Takes the same partyId, start and end triple as getBaiduIndex, against the box office path.
     */
    @GET("{baseUrl}/kmap/media/movie/boxOffice")
    Observable<Result> getBoxOffice(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("partyId") String partyId, @Query("start") String start, @Query("end") String end);

    /**
     * place and fields narrow the result; a null for either drops that key from the URL instead of
     * sending it empty.
     */
    @GET("{baseUrl}/kmap/media/playIndex")
    Observable<Result> getPlayIndex(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("partyId") String partyId, @Query("start") String start, @Query("end") String end, @Query("place") String place, @Query("fields") String fields);

    /**
     * size is an int and always sent, while adjust and cycle are strings and vanish from the query
     * when null.
     */
    @GET("{baseUrl}/whitelist/ticker/KLine")
    Observable<Result> getStockPrice(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("ticker") String ticker, @Query("adjust") String adjust, @Query("cycle") String cycle, @Query("size") int size);

    /**
     * The server receives the key persionId exactly as spelled in the annotation; renaming the
     * Java parameter would not change the request, but editing the annotation would.
     */
    @GET("{baseUrl}/whitelist/kmap/person/info")
    Observable<Result> getMediaPersonInfo(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("persionId") String persionId);

    /**
     * Same partyId query as getMediaProductionInfo but on the kmap/media/info path without the
     * whitelist prefix.
     */
    @GET("{baseUrl}/kmap/media/info")
    Observable<Result> getMediaInfo(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("partyId") String partyId);

    /**
     * The whitelist counterpart of getMediaInfo; both send only partyId and read a Result.
     */
    @GET("{baseUrl}/whitelist/kmap/media/info")
    Observable<Result> getMediaProductionInfo(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("partyId") String partyId);

    /**
     * Same path and query names as getSearchResultDetail and fetchSearchV2Info; this one reads the
     * answer as a Result. autoAddHistory is written as the text true or false.
     */
    @GET("{baseUrl}/whitelist/v2/search")
    Observable<Result> getSearchResultV2(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("keyword") String keyword, @Query("searchMode") String searchMode, @Query("pageSize") int pageSize, @Query("pageNum") int pageNum, @Query("autoAddHistory") boolean autoAddHistory);

    /**
     * query and inputType describe the lookup; pageNum and pageSize are ints and always sent.
     */
    @GET("{baseUrl}/whitelist/kmap/automobile/getMainModels")
    Observable<Result> getAutomobileInfo(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("query") String query, @Query("inputType") String inputType, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * The key is brandID with an upper-case ID, exactly as the annotation spells it.
     */
    @GET("{baseUrl}/whitelist/kmap/automobile/getCompetingSeries")
    Observable<Result> getCompetingSeries(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("brandID") String brandID);

    /**
     * seriesId with a beginDate to endDate window, both dates passed as strings.
     */
    @GET("{baseUrl}/whitelist/kmap/automobile/getForumSales")
    Observable<Result> getForumSales(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("seriesId") String seriesId, @Query("beginDate") String beginDate, @Query("endDate") String endDate);

    /**
     * sIndex is sent unchanged; a null value leaves the request with no query string.
     */
    @GET("{baseUrl}/whitelist/kmap/industry/getOnePic")
    Observable<Result> getPictureOneListInfo(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("sIndex") String sIndex);

    /**
     * Paged by pageIndex and pageSize and ordered by queryField with queryDir;
     * getRealEstateProject sends the identical parameter list to the projects path.
     */
    @GET("{baseUrl}/whitelist/estate/land")
    Observable<Result> getRealEstateLand(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("ticker") String ticker, @Query("indexTitleName") String indexTitleName, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @Query("queryField") String queryField, @Query("queryDir") String queryDir);

    /**
     * Same parameters as getRealEstateLand; only the path differs.
     */
    @GET("{baseUrl}/whitelist/estate/projects")
    Observable<Result> getRealEstateProject(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("ticker") String ticker, @Query("indexTitleName") String indexTitleName, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @Query("queryField") String queryField, @Query("queryDir") String queryDir);

    /**
     * Takes only indexTitleName and no ticker, unlike the two estate calls above.
     */
    @GET("{baseUrl}/whitelist/estate/competing")
    Observable<Result> getRealEstateCompeting(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("indexTitleName") String indexTitleName);

    /**
     * productType is an int, so it is always present in the query, as are the paging ints.
     */
    @GET("{baseUrl}/whitelist/kmap/bulkCommodity/product/list")
    Observable<Result> getBulkCommodityProductList(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("partyId") String partyId, @Query("productType") int productType, @Query("pageNow") int pageNow, @Query("pageSize") int pageSize);

    /**
     * ticker with a start to end window, both ends strings formatted by the caller.
     */
    @GET("{baseUrl}/whitelist/kmap/bulkCommodity/product/price")
    Observable<Result> getBulkCommodityChartData(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("ticker") String ticker, @Query("start") String start, @Query("end") String end);

    /**
     * Every filter comes from the map, so a null value anywhere in it fails the call before it is
     * sent.
     */
    @GET("{baseUrl}/whitelist/vequSpo")
    Observable<Result> getVequSpoInfo(@Path(value = "baseUrl", encoded = true) String baseUrl, @QueryMap Map<String, String> params);

    /**
     * The query key is tinkers, as spelled here and in getMonthOperateFineData.
     */
    @GET("{baseUrl}/whitelist/operatingData/statFilter")
    Observable<Result> getMonthOperateFineChooseInfo(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("tinkers") String tinkers);

    /**
     * Adds indicFreq and statType to the tinkers filter of the call above.
     */
    @GET("{baseUrl}/whitelist/operatingData")
    Observable<Result> getMonthOperateFineData(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("tinkers") String tinkers, @Query("indicFreq") String indicFreq, @Query("statType") String statType);

    /**
     * A single free-text itemName, percent-encoded into the query.
     */
    @GET("{baseUrl}/whitelist/operatingData/search")
    Observable<Result> getMonthOperateSearchData(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("itemName") String itemName);

    /**
     * companyDimCD and dimensionName together pick the dimension filter.
     */
    @GET("{baseUrl}/whitelist/operatingData/dimFilter/indic")
    Observable<Result> getMonthOperateDimFilterData(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("companyDimCD") String companyDimCD, @Query("dimensionName") String dimensionName);

    /**
     * itemID and statType select the statistic filter for one item.
     */
    @GET("{baseUrl}/whitelist/operatingData/statFilter/indic")
    Observable<Result> getMonthOperateStatFilterData(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("itemID") String itemID, @Query("statType") String statType);

    /**
     * queryItem is sent as one string, so any structure inside it is built by the caller.
     */
    @GET("{baseUrl}/whitelist/operatingData/indic")
    Observable<Result> getMonthOperateDataDetail(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("queryItem") String queryItem);

    /**
     * Reads the answer straight into the SearchResultDetail proto, not the Result wrapper; p4 is
     * written as true or false.
     */
    @GET("{baseUrl}/whitelist/v2/searchReport")
    Observable<SearchResultDetailProto.SearchResultDetail> getSearchInnerReportList(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("query") String query, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("p4") boolean p4);

    /**
     * Same parameters as getSearchInnerReportList, against the external report path that
     * getResearchReportOrgInfo and fetchExReportData also use.
     */
    @GET("{baseUrl}/whitelist/v2/searchExReport")
    Observable<SearchResultDetailProto.SearchResultDetail> getSearchExReportList(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("query") String query, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("p4") boolean p4);

    /**
     * Sixteen query parameters: each String left null is omitted, while pageNum, pageSize and p16
     * are primitives and always appear, so a caller filtering on nothing still sends those three.
     */
    @GET("{baseUrl}/whitelist/v2/searchExReport")
    Observable<Result> getFilterSearchExReport(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("p1") String p1, @Query("reportType") String reportType, @Query("p3") String p3, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("secCodeList") String secCodeList, @Query("indTags") String indTags, @Query("orgNameNew") String orgNameNew, @Query("minPageCount") String minPageCount, @Query("maxPageCount") String maxPageCount, @Query("p11") String p11, @Query("p12") String p12, @Query("focusType") String focusType, @Query("sortField") String sortField, @Query("sortDirect") String sortDirect, @Query("p16") boolean p16);

    /**
     * keyword rather than query carries the search text here.
     */
    @GET("{baseUrl}/whitelist/v2/researchTable")
    Observable<SearchResultDetailProto.SearchResultDetail> getResearchTable(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("keyword") String keyword, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("p4") boolean p4);

    /**
     * Same ticker and premiumType pair as getPremiumChartData, sent to the universal path.
     */
    @GET("{baseUrl}/whitelist/kmap/insurance/universal")
    Observable<Result> getUniversalChartData(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("ticker") String ticker, @Query("premiumType") String premiumType);

    /**
     * Counterpart of getUniversalChartData for the premium path, with the same two keys.
     */
    @GET("{baseUrl}/whitelist/kmap/insurance/premium")
    Observable<Result> getPremiumChartData(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("ticker") String ticker, @Query("premiumType") String premiumType);

    /**
     * Paged by pageNow and pageSize and sorted by sortField with sortType; getCompaniesData has
     * the same shape keyed by companyCode.
     */
    @GET("{baseUrl}/whitelist/kmap/insurance/investee")
    Observable<Result> getInvesteeData(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("ticker") String ticker, @Query("pageNow") int pageNow, @Query("pageSize") int pageSize, @Query("sortField") String sortField, @Query("sortType") String sortType);

    /**
     * companyCode instead of ticker, otherwise the same parameters as getInvesteeData.
     */
    @GET("{baseUrl}/whitelist/kmap/insurance/companies")
    Observable<Result> getCompaniesData(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("companyCode") String companyCode, @Query("pageNow") int pageNow, @Query("pageSize") int pageSize, @Query("sortField") String sortField, @Query("sortType") String sortType);

    /**
     * size is an int and always sent; frequency and dimension drop out when null.
     */
    @GET("{baseUrl}/whitelist/kmap/industry/getMainPic")
    Observable<Result> getIndustryMainPic(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("indicSetId") String indicSetId, @Query("size") int size, @Query("frequency") String frequency, @Query("dimension") String dimension);

    /**
     * The brief form, with indicSetId and size only and no frequency or dimension.
     */
    @GET("{baseUrl}/whitelist/kmap/industry/getBriefMainPic")
    Observable<Result> getIndustryBriefMainPic(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("indicSetId") String indicSetId, @Query("size") int size);

    /**
     * p4 and p5 go out under exactly those names alongside the paging ints.
     */
    @GET("{baseUrl}/whitelist/kmap/medicine/getChineseMedicine")
    Observable<Result> getCompanyChineseMedicineList(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("ticker") String ticker, @Query("pageNow") int pageNow, @Query("pageSize") int pageSize, @Query("p4") String p4, @Query("p5") String p5);

    /**
     * One ticker, paged by the always-sent pageNow and pageSize.
     */
    @GET("{baseUrl}/whitelist/kmap/medicine/getChineseMedicineMaterial")
    Observable<Result> getCompanyChineseMedicineMaterialList(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("ticker") String ticker, @Query("pageNow") int pageNow, @Query("pageSize") int pageSize);

    /**
     * Sorted by sortField with sortOrder, both passed through as strings.
     */
    @GET("{baseUrl}/whitelist/kmap/medicine/getChineseMedicineBidInfo")
    Observable<Result> getChineseMedicineBidInfo(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("ticker") String ticker, @Query("pageNow") int pageNow, @Query("pageSize") int pageSize, @Query("sortField") String sortField, @Query("sortOrder") String sortOrder);

    @GET("{baseUrl}/whitelist/kmap/medicine/getChineseMedicineSearchInfo")
    Observable<Result> getChineseMedicineSearchInfo(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("ticker") String ticker);

    /**
     * p2, p5 and p6 go out under those names alongside the paging ints.
     */
    @GET("{baseUrl}/whitelist/kmap/medicine/getWesternMedicineProductionList")
    Observable<Result> getWesternMedicineProductionList(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("ticker") String ticker, @Query("p2") String p2, @Query("pageNow") int pageNow, @Query("pageSize") int pageSize, @Query("p5") String p5, @Query("p6") String p6);

    /**
     * Same path and parameter as getWesternMedicineSaleTrendInfo, so both methods send an
     * identical request and read a Result.
     */
    @GET("{baseUrl}/whitelist/kmap/medicine/getWesternMedicineSalesInfo")
    Observable<Result> getWesternMedicineSalesInfo(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("ticker") String ticker);

    /**
     * One ticker, paged by pageNow and pageSize.
     */
    @GET("{baseUrl}/whitelist/kmap/medicine/getWesternMedicineTopCompInfo")
    Observable<Result> getWesternMedicineTopCompInfo(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("ticker") String ticker, @Query("pageNow") int pageNow, @Query("pageSize") int pageSize);

    /**
     * Same paging shape as getWesternMedicineTopCompInfo, against the drug type path.
     */
    @GET("{baseUrl}/whitelist/kmap/medicine/getWesternMedicineDrugTypeInfo")
    Observable<Result> getWesternMedicineDrugTypeInfo(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("ticker") String ticker, @Query("pageNow") int pageNow, @Query("pageSize") int pageSize);

    @GET("{baseUrl}/whitelist/kmap/medicine/getWesternMedicineSubclassList")
    Observable<Result> getWesternMedicineSubclassList(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("ticker") String ticker);

    /**
     * Paged list for one ticker, with the same parameters as the top company call.
     */
    @GET("{baseUrl}/whitelist/kmap/medicine/getWesternMedicineTopProductInfo")
    Observable<Result> getWesternMedicineTopProductInfo(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("ticker") String ticker, @Query("pageNow") int pageNow, @Query("pageSize") int pageSize);

    /**
     * Builds the same request as getWesternMedicineSalesInfo.
     */
    @GET("{baseUrl}/whitelist/kmap/medicine/getWesternMedicineSalesInfo")
    Observable<Result> getWesternMedicineSaleTrendInfo(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("ticker") String ticker);

    /**
     * Six string filters sent with ticker; any left null is dropped from the query.
     */
    @GET("{baseUrl}/whitelist/householdappliances/data")
    Observable<Result> getHouseHoldApplianceSearchData(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("ticker") String ticker, @Query("indicType") String indicType, @Query("brand") String brand, @Query("export") String export, @Query("indicFreq") String indicFreq, @Query("statType") String statType);

    @GET("{baseUrl}/whitelist/householdappliances/data")
    Observable<Result> getgetExecutiveListInfo(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("ticker") String ticker, @Query("securityName") String securityName, @Query("pageNow") int pageNow, @Query("pageSize") int pageSize);

    @GET("{baseUrl}/whitelist/householdappliances/data")
    Observable<Result> getgetExecutiveEventInfo(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("ticker") String ticker, @Query("securityName") String securityName, @Query("pageNow") int pageNow, @Query("pageSize") int pageSize);

    /**
     * type alone selects the category set; a null type leaves no query string.
     */
    @GET("{baseUrl}/whitelist/kmap/oilChem/indicCategory")
    Observable<Result> getOilChemIndicInfo(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("type") String type);

    /**
     * Same searchInfo path as getAnalystNewsInfo and the fetch methods below; this form adds
     * siteName and reads the answer as a Result.
     */
    @GET("{baseUrl}/whitelist/searchInfo")
    Observable<Result> getAnalystWechatInfo(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("query") String query, @Query("type") String type, @Query("siteName") String siteName, @Query("pageSize") int pageSize, @Query("pageNow") int pageNow, @Query("p6") String p6);

    /**
     * indicType, market and statType, all strings and all dropped when null.
     */
    @GET("{baseUrl}/whitelist/express/data")
    Observable<Result> getExpressInfo(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("indicType") String indicType, @Query("market") String market, @Query("statType") String statType);

    /**
     * portion and statType narrow the filter list; getSuperMarketIndicInfo sends the same values
     * without statType.
     */
    @GET("{baseUrl}/whitelist/supermarket/filters")
    Observable<Result> getSuperMarketFilterInfo(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("ticker") String ticker, @Query("indicType") String indicType, @Query("brand") String brand, @Query("portion") String portion, @Query("statType") String statType);

    /**
     * Same filters as getSuperMarketFilterInfo minus statType.
     */
    @GET("{baseUrl}/whitelist/supermarket/indics")
    Observable<Result> getSuperMarketIndicInfo(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("ticker") String ticker, @Query("indicType") String indicType, @Query("brand") String brand, @Query("portion") String portion);

    /**
     * One ticker as the query; the Result comes back for the caller to read.
     */
    @GET("{baseUrl}/whitelist/relationMap/exist")
    Observable<Result> getRelationMapIsExist(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("ticker") String ticker);

    /**
     * airLineCD is the only filter.
     */
    @GET("{baseUrl}/whitelist/kmap/aviation/getFilters")
    Observable<Result> getAviationIndexFilterInfo(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("airLineCD") String airLineCD);

    /**
     * Adds location and frequency to the airLineCD filter.
     */
    @GET("{baseUrl}/whitelist/kmap/aviation/getIndics")
    Observable<Result> getAviationIndexIndicsInfo(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("airLineCD") String airLineCD, @Query("location") String location, @Query("frequency") String frequency);

    /**
     * airline, direction and ontime are all strings.
     */
    @GET("{baseUrl}/whitelist/kmap/aviation/getOntimeIndic")
    Observable<Result> getAviationOntimeIndicInfo(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("airline") String airline, @Query("direction") String direction, @Query("ontime") String ontime);

    /**
     * yearMonth is a string, so its format is set by the caller; the paging ints are always sent.
     */
    @GET("{baseUrl}/whitelist/kmap/aviation/getOntimeInfo")
    Observable<Result> getAirLineOntimeInfo(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("direction") String direction, @Query("yearMonth") String yearMonth, @Query("pageNow") int pageNow, @Query("pageSize") int pageSize);

    /**
     * With no argument but the address, the URL is baseUrl plus the path, so a null baseUrl is the
     * only way the call fails before sending.
     */
    @GET("{baseUrl}/personal/stockgroups")
    Observable<Result> StockGroupList(@Path(value = "baseUrl", encoded = true) String baseUrl);

    /**
     * A create sent as a POST body and answered with BaseBean rather than Result.
     */
    @POST("{baseUrl}/creatStockGroup")
    Observable<BaseBean> creatStockGroup(@Path(value = "baseUrl", encoded = true) String baseUrl, @Body RequestBody body);

    /**
     * Same path as deleteStockGroup; the POST with a body and the GET with list are told apart
     * only by the HTTP method.
     */
    @POST("{baseUrl}/personal/stockgroup")
    Observable<Result> modifyStockGroup(@Path(value = "baseUrl", encoded = true) String baseUrl, @Body RequestBody body);

    /**
     * list is one string, so several groups must be joined by the caller before the call.
     */
    @GET("{baseUrl}/personal/stockgroup")
    Observable<Result> deleteStockGroup(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("list") String list);

    /**
     * The new order is sent as the single list string, in whatever order the caller joined it.
     */
    @GET("{baseUrl}/personal/stockGroup/move")
    Observable<Result> moveStockGroup(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("list") String list);

    /**
     * No parameter beyond the address; the request has no query string.
     */
    @GET("{baseUrl}/newsSubscribeRule/list")
    Observable<Result> newsSubscriptionList(@Path(value = "baseUrl", encoded = true) String baseUrl);

    /**
     * The new rule travels in the body exactly as the caller built it.
     */
    @POST("{baseUrl}/newsSubscribeRule")
    Observable<Result> createNewMonitor(@Path(value = "baseUrl", encoded = true) String baseUrl, @Body RequestBody body);

    /**
     * id is a long written in decimal, so 42 gives id=42; the same path answers createNewMonitor's
     * POST.
     */
    @GET("{baseUrl}/newsSubscribeRule")
    Observable<Result> deleteSubscription(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("id") long id);

    /**
     * ids is one string; the new order is whatever order the caller joined the ids in.
     */
    @GET("{baseUrl}/newsSubscribeRule/move")
    Observable<Result> moveSubscription(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("ids") String ids);

    /**
     * The rules go in the body, with the RequestBody's own content type.
     */
    @POST("{baseUrl}/uploadLoaclRules")
    Observable<Result> uploadLoaclRules(@Path(value = "baseUrl", encoded = true) String baseUrl, @Body RequestBody body);

    @GET("{baseUrl}/getRecommendSubscription")
    Observable<Result> getRecommendSubscription(@Path(value = "baseUrl", encoded = true) String baseUrl);

    /**
     * All parameters come from the map, so every value in it must be non-null.
     */
    @GET("{baseUrl}/whitelist/news/indu/list")
    Observable<Result> newsInduList(@Path(value = "baseUrl", encoded = true) String baseUrl, @QueryMap Map<String, String> param);

    /**
     * page and size are ints and always sent; name is dropped when null.
     */
    @GET("{baseUrl}/whitelist/channel/selfDefined")
    Observable<Result> channelSelfDefined(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("name") String name, @Query("page") int page, @Query("size") int size);

    /**
     * The stocks are sent in the body as the caller serialised them.
     */
    @POST("{baseUrl}/getEventsByStocks")
    Observable<Result> getEventsByStocks(@Path(value = "baseUrl", encoded = true) String baseUrl, @Body RequestBody requestBody);

    /**
     * Same body-only shape as getEventsByStocks.
     */
    @POST("{baseUrl}/getYanbaoWithPageByStocks")
    Observable<Result> getYanbaoWithPageByStocks(@Path(value = "baseUrl", encoded = true) String baseUrl, @Body RequestBody body);

    /**
     * Same body-only shape again, against the news path.
     */
    @POST("{baseUrl}/getNewsByStocks")
    Observable<Result> getNewsByStocks(@Path(value = "baseUrl", encoded = true) String baseUrl, @Body RequestBody body);

    /**
     * Nine query parameters, two of them ints that are always sent; String parameters left null
     * drop out.
     */
    @GET("{baseUrl}/whitelist/announcements")
    Observable<Result> listAnnouncements(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("pageNow") int pageNow, @Query("pageSize") int pageSize, @Query("p3") String p3, @Query("p4") String p4, @Query("ticker") String ticker, @Query("p6") String p6, @Query("p7") String p7, @Query("p8") String p8, @Query("p9") String p9);

    /**
     * Paged by pageIndex, not the pageNow most calls here use.
     */
    @GET("{baseUrl}/personalDataCenter/data")
    Observable<Result> monitorList(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("userId") String userId, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * startTime and endTime bound the list; pageNow and pageSize are always sent.
     */
    @GET("{baseUrl}/getCalendarList")
    Observable<Result> getCalendarList(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("startTime") String startTime, @Query("endTime") String endTime, @Query("p3") String p3, @Query("p4") String p4, @Query("p5") String p5, @Query("pageNow") int pageNow, @Query("pageSize") int pageSize);

    /**
     * userId is sent as given and dropped when null.
     */
    @GET("{baseUrl}/whitelist/recommend/hot")
    Observable<Result> sendGetHotRecommendInfo(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("userId") String userId);

    @GET("{baseUrl}/sendGetHotNewsInfo")
    Observable<Result> sendGetHotNewsInfo(@Path(value = "baseUrl", encoded = true) String baseUrl);

    /**
     * p1 and p3 are ints and always sent; p2 is a String and is dropped when null.
     */
    @GET("{baseUrl}/whitelist/theme")
    Observable<Result> sendGetThemeNewsInfo(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("p1") int p1, @Query("p2") String p2, @Query("p3") int p3);

    /**
     * authorId picks the analyst, as it does in the author calls below.
     */
    @GET("{baseUrl}/whitelist/externalReport/author")
    Observable<Result> getAnalystInfo(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("authorId") String authorId);

    /**
     * Uses sortOrder and industry where getFilterSearchExReport uses sortDirect and indTags, so
     * the two send different keys even for the same filters.
     */
    @GET("{baseUrl}/whitelist/searchInfo")
    Observable<Result> getAnalystResearchReportInfo(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("query") String query, @Query("p2") String p2, @Query("p3") String p3, @Query("pageNow") int pageNow, @Query("pageSize") int pageSize, @Query("secCodeList") String secCodeList, @Query("industry") String industry, @Query("orgName") String orgName, @Query("minPageCount") String minPageCount, @Query("maxPageCount") String maxPageCount, @Query("p11") String p11, @Query("p12") String p12, @Query("focusType") String focusType, @Query("sortField") String sortField, @Query("sortOrder") String sortOrder, @Query("p16") boolean p16);

    /**
     * Same path and parameters as fetchAnalystViewInfos, read here as a Result instead of a
     * BaseRrpBean page.
     */
    @GET("{baseUrl}/whitelist/statement/getStatements")
    Observable<Result> getAnalystViewpointInfo(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("sourceClassification") String sourceClassification, @Query("authorId") String authorId, @Query("pageSize") int pageSize, @Query("pageNow") int pageNow);

    /**
     * Differs from fetchAnalystNewsList in reading a Result and sending p5 where that method sends
     * sortField.
     */
    @GET("{baseUrl}/whitelist/searchInfo")
    Observable<Result> getAnalystNewsInfo(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("query") String query, @Query("type") String type, @Query("pageSize") int pageSize, @Query("pageNow") int pageNow, @Query("p5") String p5);

    /**
     * authorId is the only filter.
     */
    @GET("{baseUrl}/whitelist/externalReport/author/reportDist")
    Observable<Result> getAnalystFilterInfo(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("authorId") String authorId);

    /**
     * The analyst to follow is sent in the body; unattentToAAnalyst reverses it with a GET
     * carrying the id.
     */
    @POST("{baseUrl}/account/attentToAAnalyst")
    Observable<Result> attentToAAnalyst(@Path(value = "baseUrl", encoded = true) String baseUrl, @Body RequestBody body);

    /**
     * The id is sent as a query string on a GET.
     */
    @GET("{baseUrl}/account/unattentToAAnalyst")
    Observable<Result> unattentToAAnalyst(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("id") String id);

    /**
     * id is sent as a query string and dropped when null.
     */
    @GET("{baseUrl}/whitelist/statement/getThelatestIdeas")
    Observable<Result> getThelatestIdeas(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("id") String id);

    @GET("{baseUrl}/account/getAllAccountsInTenant")
    Observable<Result> getAllAccountsInTenant(@Path(value = "baseUrl", encoded = true) String baseUrl);

    /**
     * cid and timestamp are strings; the timestamp format is the caller's.
     */
    @GET("{baseUrl}/account/getAllContacts")
    Observable<Result> getAllContactsByTimestamp(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("cid") String cid, @Query("timestamp") String timestamp);

    /**
     * The friend record goes in the body as the caller built it.
     */
    @POST("{baseUrl}/account/addOrModifyAFriend")
    Observable<Result> addOrModifyAFriend(@Path(value = "baseUrl", encoded = true) String baseUrl, @Body RequestBody body);

    /**
     * userId is sent as given.
     */
    @GET("{baseUrl}/account/deleteAFriend")
    Observable<Result> deleteAFriend(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("userId") String userId);

    /**
     * Carries both an id query and a body; Retrofit appends the query to the URL and sends the
     * body unchanged.
     */
    @POST("{baseUrl}/atSomebodyWithExternalReportAuthor")
    Observable<Result> atSomebodyWithExternalReportAuthor(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("id") String id, @Body RequestBody body);

    /**
     * Body only, with no query string.
     */
    @POST("{baseUrl}/mobile/atSomebody")
    Observable<Result> atSomebody(@Path(value = "baseUrl", encoded = true) String baseUrl, @Body RequestBody body);

    /**
     * timestamp is sent as a string.
     */
    @GET("{baseUrl}/whitelist/analystInfo/newFortuneAuthor")
    Observable<Result> getNewFortuneAuthor(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("timestamp") String timestamp);

    /**
     * skip and pageSize are ints and always present, so skip 20 with pageSize 20 gives
     * skip=20&pageSize=20.
     */
    @GET("{baseUrl}/personalDataCenter/recent/indics")
    Observable<Result> requestLastMonthUpdate(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("skip") int skip, @Query("pageSize") int pageSize);

    /**
     * Declared exactly like requestLastMonthUpdate, so the shown code builds the same request for
     * both.
     */
    @GET("{baseUrl}/personalDataCenter/recent/indics")
    Observable<Result> requestLastMonthUpdateNoCache(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("skip") int skip, @Query("pageSize") int pageSize);

    /**
     * domainId selects the messages; skip and pageSize are ints and always sent.
     */
    @GET("{baseUrl}/dataRemind/messages")
    Observable<Result> requestUnusualActionRemind(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("domainId") String domainId, @Query("skip") int skip, @Query("pageSize") int pageSize);

    /**
     * Same declaration as requestUnusualActionRemind, so both build the same request.
     */
    @GET("{baseUrl}/dataRemind/messages")
    Observable<Result> requestUnusualActionRemindNoCache(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("domainId") String domainId, @Query("skip") int skip, @Query("pageSize") int pageSize);

    /**
     * Same path as the two message reads, but sends only messageId.
     */
    @GET("{baseUrl}/dataRemind/messages")
    Observable<Result> setReadingActive(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("messageId") String messageId);

    /**
     * Read into HelpListBean rather than Result; the paging ints are always sent.
     */
    @GET("{baseUrl}/whitelist/helps")
    Observable<HelpListBean> sendGetHelpList(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * helpid is an escaped path segment, so a slash inside it becomes %2F; the answer is
     * HelpDetailBean.
     */
    @GET("{baseUrl}/whitelist/help/{helpid}")
    Observable<HelpDetailBean> sendGetHelpDetail(@Path(value = "baseUrl", encoded = true) String baseUrl, @Path("helpid") String helpid);

    /**
     * tickerString with beforeDate and nowDate, all strings formatted by the caller.
     */
    @GET("{baseUrl}/whitelist/stock/financial/indicator")
    Observable<Result> financialIndicRequest(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("tickerString") String tickerString, @Query("beforeDate") String beforeDate, @Query("nowDate") String nowDate);

    /**
     * beforeYear and beforeYear2 are strings, sent unchanged.
     */
    @GET("{baseUrl}/whitelist/stock/financial/mainOper")
    Observable<Result> stockMainOperRequest(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("tickerString") String tickerString, @Query("beforeYear") String beforeYear, @Query("beforeYear2") String beforeYear2);

    /**
     * tickerCode, reportType, fdmtPeriodType and year, each dropped when null.
     */
    @GET("{baseUrl}/whitelist/fdmtSearch")
    Observable<Result> financeReportRequest(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("tickerCode") String tickerCode, @Query("reportType") String reportType, @Query("fdmtPeriodType") String fdmtPeriodType, @Query("year") String year);

    /**
     * Adds userReportType and p5 to the keys of financeReportRequest, against the fdmtNew path.
     */
    @GET("{baseUrl}/whitelist/fdmtNew")
    Observable<Result> financeDetailReportRequest(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("tickerCode") String tickerCode, @Query("reportType") String reportType, @Query("userReportType") String userReportType, @Query("fdmtPeriodType") String fdmtPeriodType, @Query("p5") String p5, @Query("year") String year);

    /**
     * type is an int here and always sent, as are the paging ints.
     */
    @GET("{baseUrl}/comments/list")
    Observable<Result> getCommentsInfo(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("id") String id, @Query("type") int type, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * type is a String here, so it drops out when null.
     */
    @GET("{baseUrl}/personal")
    Observable<Result> getCommentListInfo(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("type") String type, @Query("userName") String userName, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * infoType is an int and always sent; id and commentID are strings.
     */
    @GET("{baseUrl}/comment/delete")
    Observable<Result> deleteComment(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("infoType") int infoType, @Query("id") String id, @Query("commentID") String commentID);

    /**
     * id goes in the query and the comment itself in the body.
     */
    @POST("{baseUrl}/comment/send")
    Observable<Result> postComment(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("id") String id, @Body RequestBody requestBody);

    /**
     * userName is sent as given.
     */
    @GET("{baseUrl}/personal/count")
    Observable<Result> getPersonalPublishCountInfo(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("userName") String userName);

    /**
     * The answer is read into AppRequestService.AppNotificationBean rather than Result.
     */
    @POST("{baseUrl}/whitelist/app/handshake")
    Observable<AppRequestService.AppNotificationBean> sendAppHandShake(@Path(value = "baseUrl", encoded = true) String baseUrl, @Body RequestBody body);

    /**
     * Read into BaseResponseBean, the type sendUnBindApp also uses.
     */
    @POST("{baseUrl}/sendBindApp")
    Observable<BaseResponseBean> sendBindApp(@Path(value = "baseUrl", encoded = true) String baseUrl, @Body RequestBody body);

    /**
     * deviceId is the only query parameter.
     */
    @GET("{baseUrl}/sendUnBindApp")
    Observable<BaseResponseBean> sendUnBindApp(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("deviceId") String deviceId);

    /**
     * Read into BaseBean; the request carries nothing but the address.
     */
    @GET("{baseUrl}/getServerTime")
    Observable<BaseBean> getServerTime(@Path(value = "baseUrl", encoded = true) String baseUrl);

    /**
     * p1 is sent as given and dropped when null.
     */
    @GET("{baseUrl}/personal/syncVersions")
    Observable<Result> syncVersions(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("p1") String p1);

    /**
     * The query key is toString, as the annotation spells it.
     */
    @GET("{baseUrl}/personal/sync")
    Observable<Result> syncUpload(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("toString") String toString);

    /**
     * All parameters come from the map; a null entry fails the call before it is sent.
     */
    @GET("{baseUrl}/syncDownload")
    Observable<Result> syncDownload(@Path(value = "baseUrl", encoded = true) String baseUrl, @QueryMap Map<String, String> params);

    /**
     * type and typeId are ints and hasReport is a boolean, so those three are always sent; the six
     * strings appear only when not null.
     */
    @GET("{baseUrl}/getCalendarYeJiList")
    Observable<Result> getCalendarYeJiList(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("dataId") String dataId, @Query("endTime") String endTime, @Query("country") String country, @Query("typeName") String typeName, @Query("p5") String p5, @Query("type") int type, @Query("typeId") int typeId, @Query("hasReport") boolean hasReport, @Query("event") String event);

    /**
     * beginDate to endDate, plus country, event and p5.
     */
    @GET("{baseUrl}/whitelist/calendar/events/dates")
    Observable<Result> getCalendarDataList(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("beginDate") String beginDate, @Query("endDate") String endDate, @Query("country") String country, @Query("event") String event, @Query("p5") String p5);

    /**
     * Same path as getCalendarDataList, adding typeName and the always-sent hasReport.
     */
    @GET("{baseUrl}/whitelist/calendar/events/dates")
    Observable<Result> getCalendarYeJiDataList(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("beginDate") String beginDate, @Query("endDate") String endDate, @Query("typeName") String typeName, @Query("event") String event, @Query("p5") String p5, @Query("hasReport") boolean hasReport, @Query("country") String country);

    /**
     * eventID, ticker and a toString key, all strings.
     */
    @GET("{baseUrl}/whitelist/calendar/ipoEvent")
    Observable<Result> getCalendarIPODetail(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("eventID") String eventID, @Query("ticker") String ticker, @Query("toString") String toString);

    /**
     * begin and end bound the event query; p4 is dropped when null.
     */
    @GET("{baseUrl}/whitelist/calendar/events")
    Observable<Result> getCalendarDetail(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("eventID") String eventID, @Query("begin") String begin, @Query("end") String end, @Query("p4") String p4);

    /**
     * noteIds is one string, so several ids must be joined by the caller.
     */
    @GET("{baseUrl}/personal/note/new")
    Observable<Result> deleteNote(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("noteIds") String noteIds);

    /**
     * dataId is a long and sourceType an int, both written in decimal and always sent.
     */
    @GET("{baseUrl}/note")
    Observable<Result> getNoteDetail(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("dataId") long dataId, @Query("sourceType") int sourceType);

    /**
     * noteId goes in the query and the note content in the body; the answer is BaseBean.
     */
    @POST("{baseUrl}/sendNoteShareToMorning")
    Observable<BaseBean> sendNoteShareToMorning(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("noteId") String noteId, @Body RequestBody reqBody);

    /**
     * Read into WechatBindBean; no parameter beyond the address.
     */
    @GET("{baseUrl}/wechat/id")
    Observable<WechatBindBean> getWeChatIdInfo(@Path(value = "baseUrl", encoded = true) String baseUrl);

    /**
     * Also read into WechatBindBean.
     */
    @GET("{baseUrl}/wechat/code")
    Observable<WechatBindBean> getWeChatCode(@Path(value = "baseUrl", encoded = true) String baseUrl);

    /**
     * The switch settings go in the body; getRemindSwitchInfo reads them back.
     */
    @POST("{baseUrl}/reminders/swithConfigs/add")
    Observable<Result> sendRemindSwitchInfo(@Path(value = "baseUrl", encoded = true) String baseUrl, @Body RequestBody reqBody);

    @GET("{baseUrl}/reminders/swithConfigs/get")
    Observable<Result> getRemindSwitchInfo(@Path(value = "baseUrl", encoded = true) String baseUrl);

    @FormUrlEncoded
    @POST("{baseUrl}/news/shareAndComment")
    Observable<Result> shareNewsAndComment(@Path(value = "baseUrl", encoded = true) String baseUrl, @Field("id") long id,
                                  @Field("shareType") int shareType, @Field("comment") String comment);

    /**
     * Same form fields as shareNewsAndComment, against the announcement path.
     */
    @FormUrlEncoded
    @POST("{baseUrl}/announcement/shareAndComment")
    Observable<Result> shareAnnouncementAndComment(@Path(value = "baseUrl", encoded = true) String baseUrl, @Field("id") long id,
                                  @Field("shareType") int shareType, @Field("comment") String comment);

    /**
     * Same form fields again, against the external report path.
     */
    @FormUrlEncoded
    @POST("{baseUrl}/externalReport/shareAndComment")
    Observable<Result> shareExternalReportAndComment(@Path(value = "baseUrl", encoded = true) String baseUrl, @Field("id") long id,
                                  @Field("shareType") int shareType, @Field("comment") String comment);

    /** News search (JSON) of the gateway: query in type, a page of pageSize, sorted by sortField. */
    @GET("{baseUrl}/whitelist/searchInfo")
    Observable<SearchNewsBean> fetchAnalystNewsList(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("query") String query,
                                                    @Query("type") String type, @Query("pageSize") int pageSize,
                                                    @Query("pageNow") int pageNow, @Query("sortField") String sortField);

    /** The same search (JSON) filtered to one official account's articles by siteName. */
    @GET("{baseUrl}/whitelist/searchInfo")
    Observable<SearchNewsBean> fetchAnalystWechatInfo(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("query") String query,
                                                      @Query("type") String type, @Query("siteName") String siteName, @Query("pageSize") int pageSize,
                                                      @Query("pageNow") int pageNow, @Query("sortField") String sortField);

    /** An analyst's viewpoints (JSON) of the source classification, a page of pageSize. */
    @GET("{baseUrl}/whitelist/statement/getStatements")
    Observable<BaseRrpBean<AnalystViewInfoBean>> fetchAnalystViewInfos(@Path(value = "baseUrl", encoded = true) String baseUrl,
                                                                       @Query("sourceClassification") String sourceClassification,
                                                                       @Query("authorId") String authorId, @Query("pageSize") int pageSize,
                                                                       @Query("pageNow") int pageNow);

    /** One page of the search of searchMode (protobuf), as the search tabs read it. */
    @GET("{baseUrl}/whitelist/v2/search")
    Observable<SearchResultDetailProto.SearchResultDetail> getSearchResultDetail(@Path(value = "baseUrl", encoded = true) String baseUrl,
                                                                                @Query("keyword") String keyword, @Query("searchMode") String searchMode,
                                                                                @Query("pageSize") int pageSize, @Query("pageNum") int pageNum,
                                                                                @Query("autoAddHistory") boolean autoAddHistory);

    /** One page of the news search of a genre (protobuf). */
    @GET("{baseUrl}/whitelist/searchInfo")
    Observable<SearchResultDetailProto.SearchResultDetail> getSearchNews(@Path(value = "baseUrl", encoded = true) String baseUrl,
                                                                        @Query("query") String query, @Query("type") String type,
                                                                        @Query("genre") String genre, @Query("pageSize") int pageSize,
                                                                        @Query("pageNow") int pageNow, @Query("autoAddHistory") boolean autoAddHistory);

    /** What the input is recognised as, and the blocks to show for it (protobuf). */
    @GET("{baseUrl}/whitelist/search/complex")
    Observable<KMapBasicInfoProto.KMapBasicInfo> getTypCastType(@Path(value = "baseUrl", encoded = true) String baseUrl,
                                                               @Query("input") String input, @Query("addHistory") boolean addHistory);

    // Calls of the calendar reminders, self-selected stocks, stock detail and data centre screens;
    // the paths are the operation names their request managers pass with them.

    @GET("{baseUrl}/reminders/calendar/configs/get")
    Observable<Result> getCalendarRemindConfigs(@Path(value = "baseUrl", encoded = true) String baseUrl);

    /**
     * Sends as a body the settings that getCalendarRemindConfigs reads.
     */
    @POST("{baseUrl}/reminders/calendar/configs/post")
    Observable<Result> setCalendarRemindConfigs(@Path(value = "baseUrl", encoded = true) String baseUrl, @Body RequestBody body);

    /**
     * The event to be reminded of is in the body.
     */
    @POST("{baseUrl}/reminders/calendar/events/add")
    Observable<Result> addCalendarRemind(@Path(value = "baseUrl", encoded = true) String baseUrl, @Body RequestBody body);

    /**
     * eventId is the only query parameter.
     */
    @GET("{baseUrl}/reminders/calendar/events/delete")
    Observable<Result> deleteCalendarRemind(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("eventId") String eventId);

    /**
     * timestamp is sent as a string.
     */
    @GET("{baseUrl}/whitelist/stocks")
    Observable<Result> getStocksProp(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("timestamp") String timestamp);

    /**
     * tickers is one string, so several must be joined by the caller.
     */
    @GET("{baseUrl}/whitelist/stock/tickerBySelect")
    Observable<Result> getStocksBySelect(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("tickers") String tickers);

    /**
     * secId is sent as given.
     */
    @GET("{baseUrl}/whitelist/ticker/minuteline")
    Observable<Result> getTickerMinuteLine(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("secId") String secId);

    /**
     * The Java parameter reportId is sent under the key id; withContent goes as true or false.
     */
    @GET("{baseUrl}/whitelist/externalReport")
    Observable<Result> getExternalReport(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("id") String reportId,
                                         @Query("withContent") boolean withContent);

    @GET("{baseUrl}/whitelist/stock/mktEqud/history")
    Observable<Result> getMktEqudHistory(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("ticker") String ticker);

    @GET("{baseUrl}/whitelist/stock/TickerBaseInfo")
    Observable<Result> getTickerBaseInfo(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("ticker") String ticker);

    @GET("{baseUrl}/whitelist/stock/article")
    Observable<Result> getStockArticle(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("type") String type,
                                       @Query("ticker") String ticker, @Query("pageNow") int pageNow, @Query("pageSize") int pageSize);

    /** An indicator's data; month is the months to show, 0 for all and -1 for the default. */
    @GET("{baseUrl}/whitelist/data")
    Observable<Result> getDataDetail(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("indicId") String indicId,
                                     @Query("periodDate") String periodDate, @Query("frequency") String frequency,
                                     @Query("beginDate") String beginDate, @Query("month") int month);

    /**
     * Same path as getDataDetail but with beginDate and endDate instead of periodDate, frequency
     * and month.
     */
    @GET("{baseUrl}/whitelist/data")
    Observable<Result> getIndicDetail(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("indicId") String indicId,
                                      @Query("beginDate") String beginDate, @Query("endDate") String endDate);

    /**
     * The Java keyword goes out under input and the page under pageNow, unlike the keyword and
     * pageNum that getSearchResultV2 sends to the same path.
     */
    @GET("{baseUrl}/whitelist/v2/search")
    Observable<Result> searchIndicatorNews(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("input") String keyword,
                                           @Query("pageNow") int pageNow);

    /**
     * indicIds is one string, so several ids must be joined by the caller.
     */
    @GET("{baseUrl}/whitelist/data/relativeStock")
    Observable<Result> getRelativeStocks(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("indicIds") String indicIds);

    @GET("{baseUrl}/whitelist/recommend/tag")
    Observable<Result> getRecommendDataTag(@Path(value = "baseUrl", encoded = true) String baseUrl);

    /**
     * type is an int and always sent, as are pageNow and pageSize.
     */
    @GET("{baseUrl}/searchHistory/list")
    Observable<Result> getSearchHistoryList(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("pageNow") int pageNow,
                                            @Query("pageSize") int pageSize, @Query("type") int type);

    /**
     * input names the history entry and is percent-encoded.
     */
    @GET("{baseUrl}/searchHistory/delete")
    Observable<Result> deleteSearchHistory(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("input") String input);

    @GET("{baseUrl}/searchHistory/deleteAll")
    Observable<Result> deleteAllSearchHistory(@Path(value = "baseUrl", encoded = true) String baseUrl);

    /**
     * slotId is a string here, while getDataCenterSlot takes a long.
     */
    @GET("{baseUrl}/personalDataCenter/slot/share")
    Observable<Result> shareSlot(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("slotId") String slotId);

    @GET("{baseUrl}/personalDataCenter/nodes")
    Observable<Result> getDataCenterNodes(@Path(value = "baseUrl", encoded = true) String baseUrl);

    /** Adds, changes or deletes nodes (action), described by body. */
    @POST("{baseUrl}/personalDataCenter/nodes/{action}")
    Observable<Result> changeDataCenterNodes(@Path(value = "baseUrl", encoded = true) String baseUrl, @Path("action") String action,
                                             @Body RequestBody body);

    /**
     * supervisorId is a long written in decimal.
     */
    @GET("{baseUrl}/personalDataCenter/slots")
    Observable<Result> getDataCenterSlots(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("supervisorId") long supervisorId);

    /**
     * slotId is a long here, always sent.
     */
    @GET("{baseUrl}/personalDataCenter/slot")
    Observable<Result> getDataCenterSlot(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("slotId") long slotId);

    /** Adds, changes or deletes slots (action), described by body. */
    @POST("{baseUrl}/personalDataCenter/slots/{action}")
    Observable<Result> changeDataCenterSlots(@Path(value = "baseUrl", encoded = true) String baseUrl, @Path("action") String action,
                                             @Body RequestBody body);

    /** Adds or removes (action) a stock of a slot. */
    @GET("{baseUrl}/personalDataCenter/slot/stocks/{action}")
    Observable<Result> slotRelateStocks(@Path(value = "baseUrl", encoded = true) String baseUrl, @Path("action") String action,
                                        @Query("slotId") String slotId, @Query("ticker") String ticker);

    /**
     * The Java keyword is sent under input, with the paging ints.
     */
    @GET("{baseUrl}/whitelist/indicator/search")
    Observable<Result> searchIndicators(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("input") String keyword,
                                        @Query("pageNow") int pageNow, @Query("pageSize") int pageSize);

    @GET("{baseUrl}/whitelist/indicator/recommend")
    Observable<Result> getRecommendIndicators(@Path(value = "baseUrl", encoded = true) String baseUrl);

    @GET("{baseUrl}/personalDataCenter/indicator/sources")
    Observable<Result> getIndicatorSources(@Path(value = "baseUrl", encoded = true) String baseUrl);

    /** The data of the indicators a slot list shows, the request as a JSON body. */
    @POST("{baseUrl}/whitelist/data/default")
    Observable<DataListResponse> getDefaultDataDetails(@Path(value = "baseUrl", encoded = true) String baseUrl, @Body RequestBody body);

    /**
     * Read side of setIndicatorVisual: same path, but a GET with no parameters.
     */
    @GET("{baseUrl}/personal/indic/visual")
    Observable<Result> getIndicatorVisuals(@Path(value = "baseUrl", encoded = true) String baseUrl);

    /** Keeps the chart type the user chose for the indicator. */
    @FormUrlEncoded
    @POST("{baseUrl}/personal/indic/visual")
    Observable<Result> setIndicatorVisual(@Path(value = "baseUrl", encoded = true) String baseUrl, @Field("indicId") String indicId,
                                          @Field("chartType") String chartType);

    /** News related to the indicators named (comma-separated). */
    @GET("{baseUrl}/whitelist/v2/searchRelation")
    Observable<Result> searchRelationNews(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("keywords") String keywords);

    /** The global search's results of one kind (searchMode, e.g. the announcements) as JSON. */
    @GET("{baseUrl}/whitelist/v2/search")
    Observable<SearchV2ResultBean> fetchSearchV2Info(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("keyword") String keyword, @Query("searchMode") String searchMode, @Query("pageSize") int pageSize, @Query("pageNum") int pageNum, @Query("autoAddHistory") boolean autoAddHistory);

    /** The broker reports that match the query, as JSON. */
    @GET("{baseUrl}/whitelist/v2/searchExReport")
    Observable<ExReportResultBean> fetchExReportData(@Path(value = "baseUrl", encoded = true) String baseUrl, @Query("query") String query, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("autoAddHistory") boolean autoAddHistory);
}

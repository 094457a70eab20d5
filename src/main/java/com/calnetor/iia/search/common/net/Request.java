/*
 * Wraps the type-cast pages' calls to the search (adventure) service behind one Retrofit Api,
 * built from the shared client with a protobuf converter placed first. Each public method reads
 * the service's sub-URL from CommonConfig at call time and forwards its arguments unchanged as
 * query values. It returns an Observable from Retrofit, and nothing is sent until that Observable
 * is subscribed. Answers typed as protobuf messages decode through ProtoConverterFactory.
 * stockTickerRequest's SearchV2ResultBean is not a protobuf message, so it goes on to the next
 * converter in the list.
 */
package com.calnetor.iia.search.common.net;

import com.calnetor.bdb.rrp.common.pb.bean.DataDetailNewProto;
import com.calnetor.bdb.rrp.common.pb.bean.KMapAutomobileInfoProto;
import com.calnetor.bdb.rrp.common.pb.bean.KMapMediaCompanyInfoProto;
import com.calnetor.bdb.rrp.common.pb.bean.ResultProto;
import com.calnetor.iia.module_common.CommonClient;
import com.calnetor.iia.module_common.CommonConfig;
import com.calnetor.iia.search.common.beans.SearchV2ResultBean;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.Retrofit;
import retrofit2.converter.protobuf.ProtoConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The type-cast pages' requests to the search (adventure) service; its answers are protobuf
 * {@link ResultProto.Result}s.
 */
public class Request {

    /**
     * Built once per Request, so each new Request makes its own Retrofit instance and Api.
     */
    private final Api mApi;

    public Request() {
        // newBuilder starts from the shared client's Retrofit settings, so adding a converter here
        // leaves the shared instance's converters unchanged.
        Retrofit.Builder builder = CommonClient.INSTANCE.getClient().getRetrofit().newBuilder();
        // Ahead of Gson, which would take every type.
        builder.converterFactories().add(0, ProtoConverterFactory.create());
        // Requests share the base URL of the shared client's Retrofit, and the {sub} segment adds
        // the service's prefix.
        mApi = builder.build().create(Api.class);
    }

    /** One page of the land parcels of the company named by ticker. */
    public Observable<ResultProto.Result> getRealEstateLand(String ticker, String indexTitleName, int pageIndex,
                                                            int pageSize, String queryField, String queryDir) {
        // Retrofit leaves out a query whose value is null, so null queryField and queryDir send no
        // sort parameters.
        return mApi.getRealEstateLand(CommonConfig.INSTANCE.getAdventureSubUrl(), ticker, indexTitleName, pageIndex,
                pageSize, queryField, queryDir);
    }

    /** One page of the companies related by business to the company of the party id. */
    public Observable<ResultProto.Result> getRelativeCompanyData(int pageIndex, Integer pageSize, String partyId) {
        // The map carries string values because a query map sends values as text. partyId must not
        // be null, because Retrofit rejects a null value in a query map.
        Map<String, String> params = new HashMap<>();
        params.put("partyID", partyId);
        params.put("pageIndex", String.valueOf(pageIndex));
        params.put("pageSize", String.valueOf(pageSize));
        // Sends these as query pairs on the operationRelatedCompanies path. For example, page 2,
        // size 20 and party P1 give partyID=P1, pageIndex=2 and pageSize=20, in HashMap order,
        // which is not fixed.
        return getCompanyCommonInfo("operationRelatedCompanies", params);
    }

    /** The real-time data of a stock. */
    public Observable<SearchV2ResultBean> stockTickerRequest(String ticker) {
        // The only method here whose answer decodes as JSON rather than protobuf.
        return mApi.stockTickerRequest(CommonConfig.INSTANCE.getAdventureSubUrl(), ticker);
    }

    /** One page of the traditional Chinese medicines of the company named by ticker. */
    public Observable<ResultProto.Result> getCompanyChineseMedicineList(String ticker, int pageNow, int pageSize) {
        return mApi.getCompanyChineseMedicineList(CommonConfig.INSTANCE.getAdventureSubUrl(), ticker, pageNow, pageSize);
    }

    /** A company's info of one kind (its path under kmap/company, e.g. "mainOperation"). */
    public Observable<ResultProto.Result> getCompanyCommonInfo(String url, Map<String, String> params) {
        // url fills a path segment that is not marked encoded, so a slash in it is escaped; pass a
        // single segment name.
        return mApi.getCompanyCommonInfo(CommonConfig.INSTANCE.getAdventureSubUrl(), url, params);
    }

    /** One page of the housing projects of the company named by ticker. */
    public Observable<ResultProto.Result> getRealEstateProject(String ticker, String indexTitleName, int pageIndex,
                                                               int pageSize, String queryField, String queryDir) {
        return mApi.getRealEstateProject(CommonConfig.INSTANCE.getAdventureSubUrl(), ticker, indexTitleName, pageIndex,
                pageSize, queryField, queryDir);
    }

    /** One page of the listed companies where the person named works (or that name's executives). */
    public Observable<ResultProto.Result> getExecutiveListInfo(String ticker, String name, int pageIndex, int pageSize) {
        // name and ticker go out as separate queries, and a null one is left out of the request.
        return mApi.getExecutiveListInfo(CommonConfig.INSTANCE.getAdventureSubUrl(), ticker, name, pageIndex, pageSize);
    }

    /** An indicator's data from beginDate ("" for all) to periodDate (the latest when null). */
    public Observable<DataDetailNewProto.DataDetailNewList> getIndicData(String indicId, String periodDate, String frequency, String beginDate) {
        // An empty beginDate is still sent, as an empty beginDate value, while a null periodDate
        // is left out.
        return mApi.getIndicData(CommonConfig.INSTANCE.getAdventureSubUrl(), indicId, periodDate, frequency, beginDate);
    }

    /** The filters of the aviation blocks for the code. */
    public Observable<ResultProto.Result> getAviationIndexFilterInfos(String airLineCD) {
        return mApi.getAviationIndexFilterInfos(CommonConfig.INSTANCE.getAdventureSubUrl(), airLineCD);
    }

    /** One page of the airports' on-time ranking of a direction and month. */
    public Observable<ResultProto.Result> getAviationOntimeInfo(String direction, String yearMonth, int pageNow, int pageSize) {
        // Passes a null location, which Retrofit leaves out of the query.
        return getAviationOntimeInfo(direction, yearMonth, null, pageNow, pageSize);
    }

    /** The same, of the airports of one location only (all when null). */
    public Observable<ResultProto.Result> getAviationOntimeInfo(String direction, String yearMonth, String location, int pageNow, int pageSize) {
        return mApi.getAviationOntimeInfo(CommonConfig.INSTANCE.getAdventureSubUrl(), direction, yearMonth, location, pageNow, pageSize);
    }

    /** One page of a media company's works of one kind (movie, series or program), sorted. */
    public Observable<KMapMediaCompanyInfoProto.KMapMediaCompanyInfo> getMediaProductionList(String partyId, int pageNow, int pageSize,
                                                                                        String sortOrder, String sortField, String mediaType) {
        // partyId goes out as the partyID query, and the sort, paging and media type values are
        // sent as given.
        return mApi.getMediaProductionList(CommonConfig.INSTANCE.getAdventureSubUrl(), partyId, pageNow, pageSize, sortOrder, sortField, mediaType);
    }

    /** A model's and its competing series' monthly sales and forum raters from beginDate to endDate. */
    public Observable<KMapAutomobileInfoProto.KMapAutomobileForumRatersWithSalesInfos> getForumSales(long seriesId, String beginDate, String endDate) {
        // seriesId is a primitive, so it is always sent; the answer decodes as a forum-and-sales
        // protobuf message.
        return mApi.getForumSales(CommonConfig.INSTANCE.getAdventureSubUrl(), seriesId, beginDate, endDate);
    }

    /** The daily search index of a name from beginDate to endDate. */
    public Observable<ResultProto.Result> getBaiduIndex(String name, String beginDate, String endDate) {
        return mApi.getBaiduIndex(CommonConfig.INSTANCE.getAdventureSubUrl(), name, beginDate, endDate);
    }

    /**
     * Every method marks {sub} as encoded, so a sub-URL with slashes is placed as it is. Each
     * method's return type picks the converter that decodes its answer.
     */
    interface Api {
        @GET("{sub}/whitelist/kmap/automobile/getForumSales")
        Observable<KMapAutomobileInfoProto.KMapAutomobileForumRatersWithSalesInfos> getForumSales(@Path(value = "sub", encoded = true) String sub,
                                                                                                 @Query("seriesId") long seriesId,
                                                                                                 @Query("beginDate") String beginDate,
                                                                                                 @Query("endDate") String endDate);

        @GET("{sub}/kmap/baidu/index")
        Observable<ResultProto.Result> getBaiduIndex(@Path(value = "sub", encoded = true) String sub,
                                                    @Query("name") String name,
                                                    @Query("beginDate") String beginDate,
                                                    @Query("endDate") String endDate);

        @GET("{sub}/kmap/media/list")
        Observable<KMapMediaCompanyInfoProto.KMapMediaCompanyInfo> getMediaProductionList(@Path(value = "sub", encoded = true) String sub,
                                                                                          @Query("partyID") String partyId,
                                                                                          @Query("pageNow") int pageNow,
                                                                                          @Query("pageSize") int pageSize,
                                                                                          @Query("sortOrder") String sortOrder,
                                                                                          @Query("sortField") String sortField,
                                                                                          @Query("mediaType") String mediaType);

        @GET("{sub}/whitelist/kmap/aviation/getFilters")
        Observable<ResultProto.Result> getAviationIndexFilterInfos(@Path(value = "sub", encoded = true) String sub,
                                                                  @Query("airLineCD") String airLineCD);

        /**
         * location is nullable here, and the two-form overload above relies on that.
         */
        @GET("{sub}/whitelist/kmap/aviation/getOntimeInfo")
        Observable<ResultProto.Result> getAviationOntimeInfo(@Path(value = "sub", encoded = true) String sub,
                                                            @Query("direction") String direction,
                                                            @Query("yearMonth") String yearMonth,
                                                            @Query("location") String location,
                                                            @Query("pageNow") int pageNow,
                                                            @Query("pageSize") int pageSize);

        /**
         * Decodes into DataDetailNewList rather than ResultProto.Result, so its callers read a
         * different message shape.
         */
        @GET("{sub}/whitelist/data")
        Observable<DataDetailNewProto.DataDetailNewList> getIndicData(@Path(value = "sub", encoded = true) String sub,
                                                                     @Query("indicID") String indicId,
                                                                     @Query("periodDate") String periodDate,
                                                                     @Query("frequency") String frequency,
                                                                     @Query("beginDate") String beginDate);

        @GET("{sub}/whitelist/estate/land")
        Observable<ResultProto.Result> getRealEstateLand(@Path(value = "sub", encoded = true) String sub,
                                                        @Query("ticker") String ticker,
                                                        @Query("indexTitleName") String indexTitleName,
                                                        @Query("pageIndex") int pageIndex,
                                                        @Query("pageSize") int pageSize,
                                                        @Query("queryField") String queryField,
                                                        @Query("queryDir") String queryDir);

        @GET("{sub}/whitelist/estate/projects")
        Observable<ResultProto.Result> getRealEstateProject(@Path(value = "sub", encoded = true) String sub,
                                                           @Query("ticker") String ticker,
                                                           @Query("indexTitleName") String indexTitleName,
                                                           @Query("pageIndex") int pageIndex,
                                                           @Query("pageSize") int pageSize,
                                                           @Query("queryField") String queryField,
                                                           @Query("queryDir") String queryDir);

        @GET("{sub}/kmap/executive/list")
        Observable<ResultProto.Result> getExecutiveListInfo(@Path(value = "sub", encoded = true) String sub,
                                                           @Query("ticker") String ticker,
                                                           @Query("name") String name,
                                                           @Query("pageIndex") int pageIndex,
                                                           @Query("pageSize") int pageSize);

        @GET("{sub}/whitelist/stock/ticker")
        Observable<SearchV2ResultBean> stockTickerRequest(@Path(value = "sub", encoded = true) String sub,
                                                          @Query("ticker") String ticker);

        @GET("{sub}/whitelist/kmap/medicine/getChineseMedicine")
        Observable<ResultProto.Result> getCompanyChineseMedicineList(@Path(value = "sub", encoded = true) String sub,
                                                                    @Query("ticker") String ticker,
                                                                    @Query("pageNow") int pageNow,
                                                                    @Query("pageSize") int pageSize);

        /**
         * The only entry with a second path part: url picks the kind of company info, and params
         * become its query pairs.
         */
        @GET("{sub}/kmap/company/{url}")
        Observable<ResultProto.Result> getCompanyCommonInfo(@Path(value = "sub", encoded = true) String sub,
                                                           @Path("url") String url,
                                                           @QueryMap Map<String, String> params);
    }
}

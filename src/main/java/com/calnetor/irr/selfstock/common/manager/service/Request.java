/*
 * Wraps a Retrofit interface for the self-stock and group calls: each public method shapes its
 * arguments, either as a map body for POST and PUT or as comma-joined ids for a query, and returns
 * the Api's Observable unchanged. The path prefix is read from CommonConfig on every call, the
 * adventure prefix for all calls but the quote snapshot, which uses the market prefix. With
 * Retrofit's RxJava adapter nothing is sent until the returned Observable is subscribed, so the
 * caller decides when, and how often, a request goes out.
 */
package com.calnetor.irr.selfstock.common.manager.service;

import com.calnetor.iia.module_common.CommonConfig;
import com.calnetor.iia.module_common.base.bean.BaseRrpBean;
import com.calnetor.iia.module_common.net.ApiServiceGenerator;
import com.calnetor.irr.rrp_api.selfstock.bean.SelfStockGroupBean;
import com.calnetor.irr.selfstock.common.manager.bean.GroupStocksBean;
import com.calnetor.irr.selfstock.common.manager.bean.InfoBean;
import com.calnetor.irr.selfstock.common.manager.bean.StockMarketSnapshotBean;
import com.calnetor.irr.selfstock.common.manager.bean.request.KaihuConfigBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The user's self stocks and groups on the server, their quotes, and the account-opening link.
 */
public class Request {

    /**
     * Built once per Request instance; each new Request creates its own Api.
     */
    private final Api mApi = ApiServiceGenerator.INSTANCE.createService(Api.class);

    /**
     * Read on each call, so a changed config takes effect at the next request; the path parameters
     * are declared encoded, so slashes in the prefix stay path separators.
     */
    private static String sub() {
        return CommonConfig.INSTANCE.getAdventureSubUrl();
    }

    public Observable<BaseRrpBean<List<SelfStockGroupBean>>> getGroups() {
        return mApi.getGroups(sub());
    }

    /** Every group's stocks, in the user's order. */
    public Observable<BaseRrpBean<List<GroupStocksBean>>> getSelfStocks() {
        return mApi.getSelfStocks(sub());
    }

    public Observable<InfoBean> createGroup(String groupName) {
        // Sent as the body object with the single key groupName; the answer's info holds the new
        // group's id.
        Map<String, Object> body = new HashMap<>();
        body.put("groupName", groupName);
        return mApi.createGroup(sub(), body);
    }

    public Observable<InfoBean> modifyGroup(long groupId, String groupName) {
        Map<String, Object> body = new HashMap<>();
        // Both the id and the new name go in the body; the id picks the group to rename.
        body.put("groupId", groupId);
        body.put("groupName", groupName);
        return mApi.modifyGroup(sub(), body);
    }

    public Observable<InfoBean> removeGroup(List<String> groupIds) {
        // Ids go as one query value, so ["3","7"] becomes groupIds=3,7; an empty list sends an
        // empty value.
        return mApi.removeGroup(sub(), String.join(",", groupIds));
    }

    /** The groups' ids in their new order. */
    public Observable<InfoBean> moveGroup(List<String> groupIds) {
        // The server reads the order from the joined string, so ["7","3"] puts group 7 first.
        return mApi.moveGroup(sub(), String.join(",", groupIds));
    }

    /** Adds the stocks to each of the groups. */
    public Observable<InfoBean> addStocks(List<String> secIds, List<Long> groupIds) {
        // Unlike removal, both lists travel in the body, so one call adds every stock to every
        // listed group.
        Map<String, Object> body = new HashMap<>();
        body.put("secIds", secIds);
        body.put("groupIds", groupIds);
        return mApi.addStocks(sub(), body);
    }

    public Observable<InfoBean> removeStocks(List<String> secIds, long groupId) {
        // Removes from a single group per call; the stock ids are comma-joined into the query next
        // to groupId.
        return mApi.removeStocks(sub(), String.join(",", secIds), groupId);
    }

    /** The group's stock ids in their new order. */
    public Observable<InfoBean> sortStocks(long groupId, List<String> secIds) {
        // The body holds the group's full stock id list in the new order, not a single move.
        Map<String, Object> body = new HashMap<>();
        body.put("groupId", groupId);
        body.put("secIds", secIds);
        return mApi.sortStocks(sub(), body);
    }

    public Observable<BaseRrpBean<KaihuConfigBean>> getKaihuConfig() {
        return mApi.getKaihuConfig(sub());
    }

    public Observable<BaseRrpBean<StockMarketSnapshotBean>> getTickerSnapShot(List<String> secIds) {
        // The only call on the market prefix rather than the adventure one; ids are comma-joined
        // into secIds.
        return mApi.getTickerSnapShot(CommonConfig.INSTANCE.getMarketAdvSubUrl(), String.join(",", secIds));
    }

    /**
     * The subServer placeholder takes the prefix; the two DELETE calls carry only query parameters
     * and no body.
     */
    interface Api {
        @GET("{subServer}/personal/stockgroups")
        Observable<BaseRrpBean<List<SelfStockGroupBean>>> getGroups(@Path(value = "subServer", encoded = true) String subServer);

        @GET("{subServer}/personal/selfstocks")
        Observable<BaseRrpBean<List<GroupStocksBean>>> getSelfStocks(@Path(value = "subServer", encoded = true) String subServer);

        @POST("{subServer}/personal/stockgroup")
        Observable<InfoBean> createGroup(@Path(value = "subServer", encoded = true) String subServer, @Body Map<String, Object> body);

        @PUT("{subServer}/personal/stockgroup")
        Observable<InfoBean> modifyGroup(@Path(value = "subServer", encoded = true) String subServer, @Body Map<String, Object> body);

        @HTTP(method = "DELETE", path = "{subServer}/personal/stockgroup")
        Observable<InfoBean> removeGroup(@Path(value = "subServer", encoded = true) String subServer, @Query("groupIds") String groupIds);

        @POST("{subServer}/personal/stockGroup/move")
        Observable<InfoBean> moveGroup(@Path(value = "subServer", encoded = true) String subServer, @Query("groupIds") String groupIds);

        @POST("{subServer}/personal/selfstock")
        Observable<InfoBean> addStocks(@Path(value = "subServer", encoded = true) String subServer, @Body Map<String, Object> body);

        @HTTP(method = "DELETE", path = "{subServer}/personal/selfstock")
        Observable<InfoBean> removeStocks(@Path(value = "subServer", encoded = true) String subServer, @Query("secIds") String secIds, @Query("groupId") long groupId);

        @POST("{subServer}/personal/selfstock/sort")
        Observable<InfoBean> sortStocks(@Path(value = "subServer", encoded = true) String subServer, @Body Map<String, Object> body);

        @GET("{subServer}/selfstock/kaihu/config")
        Observable<BaseRrpBean<KaihuConfigBean>> getKaihuConfig(@Path(value = "subServer", encoded = true) String subServer);

        @GET("{subServer}/snapshot/tickers")
        Observable<BaseRrpBean<StockMarketSnapshotBean>> getTickerSnapShot(@Path(value = "subServer", encoded = true) String subServer, @Query("secIds") String secIds);
    }
}

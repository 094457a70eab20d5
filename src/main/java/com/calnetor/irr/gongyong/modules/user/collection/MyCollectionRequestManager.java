/*
 * Wraps a Retrofit Api interface. Each public method builds one call on getService() with the
 * mobile server's URL as the base, then hands it to start together with a path label, the
 * callback, the service holder and a lifecycle provider. Paged reads send pageNo and pageSize as
 * query parameters. Adding a favorite sends a JSON body, while deleting and checking put type and
 * ids in the path.
 */
package com.calnetor.irr.gongyong.modules.user.collection;

import com.calnetor.bdb.rrp.common.pb.bean.FavoriteListProto;
import com.calnetor.irr.gongyong.Config;
import com.calnetor.irr.gongyong.comm.model.bean.BaseBean;
import com.calnetor.irr.gongyong.comm.model.network.JsonRequestManager;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The collection requests of the mobile server: the user's favorites (list, add, delete, status)
 * and the WeChat articles and files shared to the account. Each answer reaches the callback under
 * the path its callers compare, stored in the holder the InitService hands out.
 */
public class MyCollectionRequestManager extends JsonRequestManager<MyCollectionRequestManager.Api> {

    /**
     * Api.class is handed to JsonRequestManager, whose getService() calls below return this Api's
     * methods.
     */
    public MyCollectionRequestManager() {
        super(Api.class);
    }

    /**
     * Read on every call rather than stored, so each request uses the MOBILE URL as it stands at
     * that moment.
     */
    private static String base() {
        return Config.ConfigUrlType.MOBILE.getUrl();
    }

    public void getWechatInfoList(NetCallBack callBack, NetCallBack.InitService service, Object provider,
                                  boolean refresh, int pageNo, int pageSize) {
        // For example, pageNo 1 and pageSize 20 request
        // "{base}/share/wechat?pageNo=1&pageSize=20".
        start("/share/wechat", callBack, service, getService().getWechatInfoList(base(), pageNo, pageSize), provider);
    }

    public void getWechatDetailInfo(NetCallBack callBack, NetCallBack.InitService service, Object provider, String wechatId) {
        // The first argument to start is the path label, while wechatId fills the {wechatId}
        // segment of the real URL.
        start("/share/wechat/content/{wechatId}", callBack, service, getService().getWechatDetail(base(), wechatId), provider);
    }

    public void getWeChatFileList(NetCallBack callBack, NetCallBack.InitService service, Object provider,
                                  boolean refresh, int pageNo, int pageSize) {
        start("/share/wechat/file/list", callBack, service, getService().getWechatFileList(base(), pageNo, pageSize), provider);
    }

    public void getCollectionFavorites(NetCallBack callBack, NetCallBack.InitService service, Object provider,
                                       String type, int pageNo, int pageSize) {
        // type fills a path segment. For example, type "1" with pageNo 2 and pageSize 10 requests
        // "{base}/favorites/1?pageNo=2&pageSize=10".
        start("/favorites", callBack, service, getService().getFavorites(base(), type, pageNo, pageSize), provider);
    }

    public void addCollectionFavorite(NetCallBack callBack, NetCallBack.InitService service, Object provider,
                                      long userId, int type, String objectId, String name) {
        // HashMap keeps no key order. Gson writes userId and type as JSON numbers and objectId and
        // name as strings.
        Map<String, Object> body = new HashMap<>();
        body.put("userId", userId);
        body.put("type", type);
        body.put("objectId", objectId);
        body.put("name", name);
        // The body is labeled as JSON in UTF-8, and RequestBody.create encodes the string with
        // that charset.
        RequestBody json = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), new Gson().toJson(body));
        start("/add/favorite", callBack, service, getService().addFavorite(base(), json), provider);
    }

    /** objectId may hold several ids joined by commas. */
    public void deleteCollectionFavorite(NetCallBack callBack, NetCallBack.InitService service, Object provider,
                                         int type, String objectId) {
        // The whole comma list goes into one path segment. For example, type 2 with ids "11,12"
        // requests "{base}/favorite/2/11,12".
        start("/delete/favorite", callBack, service, getService().deleteFavorite(base(), type, objectId), provider);
    }

    /**
     * Unlike the other methods, this one takes provider as its last parameter, after objectId.
     */
    public void isCollectionFavorite(NetCallBack callBack, NetCallBack.InitService service, int type, String objectId,
                                     Object provider) {
        start("/isFavorite/{type}/{objectId}", callBack, service, getService().isFavorite(base(), type, objectId), provider);
    }

    /**
     * Each endpoint is relative to base, which is inserted unescaped (encoded = true) so the
     * slashes of the server URL survive.
     */
    public interface Api {
        @GET("{base}/share/wechat")
        Observable<FavoriteListProto.WechatInformationList> getWechatInfoList(@Path(value = "base", encoded = true) String base,
                                                                              @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

        @GET("{base}/share/wechat/content/{wechatId}")
        Observable<FavoriteListProto.WechatInformationItem> getWechatDetail(@Path(value = "base", encoded = true) String base,
                                                                            @Path("wechatId") String wechatId);

        @GET("{base}/share/wechat/file/list")
        Observable<FavoriteListProto.WechatFileList> getWechatFileList(@Path(value = "base", encoded = true) String base,
                                                                       @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

        /**
         * type is a String here but an int in the delete and check calls.
         */
        @GET("{base}/favorites/{type}")
        Observable<FavoriteListProto.FavoriteList> getFavorites(@Path(value = "base", encoded = true) String base,
                                                                @Path("type") String type, @Query("pageNo") int pageNo,
                                                                @Query("pageSize") int pageSize);

        /**
         * Sends the JSON RequestBody as the POST body and reads the reply as a BaseBean.
         */
        @POST("{base}/favorite")
        Observable<BaseBean> addFavorite(@Path(value = "base", encoded = true) String base, @Body RequestBody body);

        /**
         * An HTTP DELETE with no body; everything it needs is in the path.
         */
        @DELETE("{base}/favorite/{type}/{ids}")
        Observable<BaseBean> deleteFavorite(@Path(value = "base", encoded = true) String base, @Path("type") int type,
                                            @Path("ids") String ids);

        @GET("{base}/isFavorite/{type}/{objectId}")
        Observable<BaseBean> isFavorite(@Path(value = "base", encoded = true) String base, @Path("type") int type,
                                        @Path("objectId") String objectId);
    }
}

/*
 * Builds flat JSON request bodies from Config and BaseApp values and calls AppService endpoints
 * obtained through the inherited getService(). Handshake, bind and unbind go to the MOBILE base
 * URL and server time to the RRP one. The methods taking NetCallBack hand the resulting Observable
 * to the inherited start with a path string, while the others return the Observable for the caller
 * to subscribe to.
 */
package com.calnetor.irr.gongyong.comm.model.network;

import com.calnetor.baseapp.BaseApp;
import com.calnetor.irr.gongyong.Config;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class AppRequestManager extends JsonRequestManager<AppService> {

    public AppRequestManager() {
        super(AppService.class);
    }

    /**
     * Builds the same handshake body as the no-argument overload, but passes the Observable to
     * start with the handshake path and both callbacks instead of returning it.
     */
    public void sendHandShake(NetCallBack netCallBack, NetCallBack.InitService baseService, int action, String deviceToken) {
        final Config config = Config.INSTANCE;

        Map<String, String> bodyParams = new HashMap<>();
        bodyParams.put("version", BaseApp.getInstance().getBaseVersion());
        bodyParams.put("prodId", config.getProductID());
        bodyParams.put("mobileTypeId", config.getMobileType());
        bodyParams.put("channelId", config.getAppChannelId());

        // The map holds only string values, so the result is a flat JSON object of string fields.
        JSONObject obj = new JSONObject(bodyParams);

        // The body is posted as UTF-8 JSON text; the other handshake overload and the bind request
        // build theirs the same way.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), obj.toString());

        start("/whitelist/app/handshake", netCallBack, baseService, getService().sendAppHandShake(Config.ConfigUrlType.MOBILE.getUrl(), body), null);
    }

    public Observable<AppRequestService.AppNotificationBean> sendHandShake() {
        final Config config = Config.INSTANCE;

        Map<String, String> bodyParams = new HashMap<>();
        bodyParams.put("version", BaseApp.getInstance().getBaseVersion());
        bodyParams.put("prodId", config.getProductID());
        bodyParams.put("mobileTypeId", config.getMobileType());
        bodyParams.put("channelId", config.getAppChannelId());

        JSONObject obj = new JSONObject(bodyParams);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), obj.toString());

       return getService().sendAppHandShake(Config.ConfigUrlType.MOBILE.getUrl(), body);
    }

    /**
     * Bind sends the device id and the given push token along with the product, channel and
     * mobile-type fields.
     */
    public Observable<BaseResponseBean> sendBindRequest(String deviceToken) {

        Config config = Config.INSTANCE;
        Map<String, String> bodyParams = new HashMap<>();
        bodyParams.put("deviceId", BaseApp.getInstance().diviceID());
        bodyParams.put("deviceToken", deviceToken);
        bodyParams.put("prodId", config.getProductID());
        bodyParams.put("channelId", config.getAppChannelId());
        bodyParams.put("mobileTypeId", config.getMobileType());

        JSONObject obj = new JSONObject(bodyParams);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), obj.toString());

        return getService().sendBindApp(Config.ConfigUrlType.MOBILE.getUrl(), body);
    }

    /**
     * Unbind sends no JSON body; the device id goes to the service method as its own argument.
     */
    public Observable<BaseResponseBean> sendUnbindRequest() {
        return getService().sendUnBindApp(Config.ConfigUrlType.MOBILE.getUrl(),
                BaseApp.getInstance().diviceID());
    }

    public void getServerTime(NetCallBack netCallBack, NetCallBack.InitService baseService) {
        start(netCallBack, baseService, getService().getServerTime(Config.ConfigUrlType.RRP.getUrl()), "/whitelist/serverTime", null, null);
    }
}

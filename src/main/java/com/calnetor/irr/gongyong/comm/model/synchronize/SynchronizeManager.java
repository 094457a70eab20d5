/*
 * Builds the three sync network calls: fetching version info, uploading local changes and
 * downloading server data. Each method gets a call object from getService() for the mobile base
 * URL and passes it to the inherited start together with a label, the callback and the
 * InitService. No lifecycle provider is given, so no call is tied to a screen lifecycle. The
 * syncType decides the type code and, for upload and download, the JSON key or the label.
 */
package com.calnetor.irr.gongyong.comm.model.synchronize;

import android.content.Context;

import com.calnetor.irr.gongyong.Config;
import com.calnetor.irr.gongyong.comm.model.network.AppService;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.comm.model.network.ProtoRequestManager;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 同步管理接口实现类。
 *
 */
class SynchronizeManager extends ProtoRequestManager<AppService> {

    SynchronizeManager(Context context) {
        super(AppService.class);
    }

    /**
     * 获取服务器数据版本更新(get请求)
     *
     * @param rrpMessageCallback 网络请求回调
     * @param initService        带版本号回传
     * @param syncType           同步数据类型
     */
    void getServerSyncVersion(NetCallBack rrpMessageCallback, NetCallBack.InitService initService, SynchronizeType syncType) {
        // The syncType is sent as its numeric code in text form, for example "1" for TICKER.
        start("/personal/syncVersions", rrpMessageCallback, initService,
                getService().syncVersions(Config.ConfigUrlType.MOBILE.getUrl(), String.valueOf(syncType.getType())),
                (LifecycleProvider) null);
    }

    /**
     * 上传个人文件更新
     *
     * @param rrpMessageCallback 网络请求回调
     * @param initService        带版本号回传
     * @param syncType           同步数据类型
     * @param version            数据版本号
     * @param uploadData         数据类型
     */
    void SynchronizeUploadRequest(NetCallBack rrpMessageCallback, NetCallBack.InitService initService, SynchronizeType syncType, long version, Object uploadData) {
        // The upload body is a JSON object with the API version, the type code, the caller's
        // version number and the data itself.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("apiVersion", Config.INSTANCE.getSyncVersion());
            jsonObject.put("syncType", syncType.getType());
            jsonObject.put("version", version);
            // The data's key comes from the type, so TICKER data goes under "stockList" and
            // DATA_STOCK data under "dataStockList".
            jsonObject.put(syncType.getUpLoadKey(), uploadData);
        } catch (JSONException e1) {
            e1.printStackTrace();
            // If building the JSON fails, the method returns before start, so no request is sent.
            return;
        }
        start("/personal/sync",
                rrpMessageCallback,
                initService,
                getService().syncUpload(Config.ConfigUrlType.MOBILE.getUrl(), jsonObject.toString()),
                (LifecycleProvider) null);
    }

    /**
     * 获取服务器个人文件更新(get请求)
     *
     * @param rrpMessageCallback 网络请求回调
     * @param initService        带版本号回传
     * @param syncType           同步数据类型
     */
    void SynchronizeDownloadRequest(SynchronizeType syncType, String serverPath, NetCallBack rrpMessageCallback, NetCallBack.InitService initService) {
        HashMap<String, String> params = new HashMap<>();
        params.put("syncType", String.valueOf(syncType.getType()));
        params.put("apiVersion", Config.INSTANCE.getSyncVersion());
        // The first argument of start is the type's download key, for example
        // "SynchronizeTypeNameTicker" for TICKER, not a URL path; the server call itself is built
        // by syncDownload from the params map.
        start(syncType.getDownLoadKey(),
                rrpMessageCallback,
                initService,
                getService().syncDownload(Config.ConfigUrlType.MOBILE.getUrl(), params),
                (LifecycleProvider) null);
    }
}

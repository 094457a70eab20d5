/*
 * Wraps AnalystApiService calls and always passes the mobile base URL from Config as the subServer
 * prefix, so callers only supply ids and names. The service instance comes from BaseNetModel,
 * which is built with the API class.
 */
package com.calnetor.irr.gongyong.modules.connection.timeline.analyst.detail;

import com.calnetor.irr.gongyong.Config;
import com.calnetor.common_cloud.webmail.bean.BaseNetBean;
import com.calnetor.irr.gongyong.comm.mvp.BaseNetModel;
import com.calnetor.irr.gongyong.utils.ConstantUtils;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalystNetModel extends BaseNetModel<AnalystApiService> {

    public AnalystNetModel(Class<AnalystApiService> ClazzApi) {
        super(ClazzApi);
    }

    public Observable<AnalystNetBean> getAnalystInfo(String userId) {
        return getService().getAnalystInfo(Config.ConfigUrlType.MOBILE.getUrl(),userId);
    }

    public Observable<BaseNetBean> sendAddAttention(String userId, String userName, String orgName) {
        // org.json's put with a null value removes the key, so a null name or orgName is simply
        // left out of the body.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", userId);
            jsonObject.put("name", userName);
            jsonObject.put("orgName", orgName);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The body is the JSON text, for example {"id":"42","name":"A","orgName":"B"}, sent with
        // the JSON media type.
        RequestBody requestBody = RequestBody.create(ConstantUtils.getJsonMediaType(), jsonObject.toString());
        return getService().sendAttentionAnalyst(Config.ConfigUrlType.MOBILE.getUrl(), requestBody);
    }

    public Observable<BaseNetBean> sendDeleteAttention(String userId){
        return getService().sendDeleteAttention(Config.ConfigUrlType.MOBILE.getUrl(),userId);
    }
}

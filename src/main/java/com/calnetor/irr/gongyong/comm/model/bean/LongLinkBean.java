/*
 * Reads the optional "redirectUrl" string from a response JSON into url, then lets BaseBean parse
 * its shared fields; if the key is absent, url stays null.
 */
package com.calnetor.irr.gongyong.comm.model.bean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析响应中的 redirectUrl 字段
 */
public class LongLinkBean extends BaseBean {
    public String url;

    @Override
    protected void parseJson(JSONObject jsonObject) {
        if (jsonObject.has("redirectUrl")) {
            try {
                this.url = jsonObject.getString("redirectUrl");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        super.parseJson(jsonObject);
    }
}

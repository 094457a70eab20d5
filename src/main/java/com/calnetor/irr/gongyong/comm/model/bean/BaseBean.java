package com.calnetor.irr.gongyong.comm.model.bean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JSON response read by hand: parse() keeps the whole reply in jsonObj and hands it to
 * parseJson, which subclasses override to read their own keys. The base reads code, message and
 * data (data as its JSON text).
 */
public class BaseBean {
    public JSONObject jsonObj;
    protected int code;
    protected String message;
    protected String data;
    /** The reply's "info" as text, read before any subclass's parseJson. */
    protected String info;

    /**
     * Reads json into this bean; throws JSONException when it is not a JSON object.
     */
    public BaseBean parse(String json) throws JSONException {
        parseJsonObject(new JSONObject(json));
        return this;
    }

    /** Reads an already parsed reply into this bean. */
    public void parseJsonObject(JSONObject json) {
        jsonObj = json;
        info = json.has("info") ? json.opt("info").toString() : null;
        parseJson(json);
    }

    protected void parseJson(JSONObject jsonObject) {
        jsonObj = jsonObject;
        code = jsonObject.optInt("code");
        message = jsonObject.optString("message", null);
        data = jsonObject.has("data") ? jsonObject.opt("data").toString() : null;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }

    public String getInfo() {
        return info;
    }

    @Override
    public String toString() {
        return "BaseBean{code=" + code + ", message=" + message + ", data=" + data + "}";
    }
}

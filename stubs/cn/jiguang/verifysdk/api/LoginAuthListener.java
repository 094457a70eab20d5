package cn.jiguang.verifysdk.api;

import org.json.JSONObject;

/** Stand-in for the JVerification SDK's login result listener that also carries the operator's raw answer. */
public interface LoginAuthListener {
    void onResult(int code, String content, String operator, JSONObject operatorReturn);
}

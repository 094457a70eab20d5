package cn.jiguang.verifysdk.api;

import org.json.JSONObject;

/** Stand-in for the JVerification SDK's pre-login listener that also carries the operator's raw answer. */
public interface PreLoginResultListener {
    void onResult(int code, String content, JSONObject operatorReturn);
}

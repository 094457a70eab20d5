package cn.jiguang.verifysdk.api;

/** Stand-in for the JVerification SDK's pre-login (number pre-fetch) listener. */
public interface PreLoginListener {
    void onResult(int code, String content);
}

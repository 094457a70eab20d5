package cn.jiguang.verifysdk.api;

/** Stand-in for the JVerification SDK's login result listener: code, token or message, operator. */
public interface VerifyListener {
    void onResult(int code, String content, String operator);
}

package cn.jiguang.verifysdk.api;

/** Stand-in for the JVerification SDK's result callback of an asynchronous request. */
public interface RequestCallback<T> {
    void onResult(int code, T result);
}

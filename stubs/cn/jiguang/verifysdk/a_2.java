package cn.jiguang.verifysdk;

import cn.jiguang.verifysdk.api.RequestCallback;

/**
 * Stand-in for a JVerification SDK internal (vendor SDK, not served): an open authorization page
 * that the SDK can close, as JVerificationInterface.dismissLoginAuthActivity does.
 */
public interface a_2 {
    void close(boolean needCloseAnim, RequestCallback<String> cb);
}

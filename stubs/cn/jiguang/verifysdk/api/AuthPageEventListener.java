package cn.jiguang.verifysdk.api;

/**
 * Stand-in for the JVerification SDK's listener of authorization page events (1 page closed,
 * 2 page shown, 6 privacy checked, 7 privacy unchecked, 8 login button clicked).
 */
public abstract class AuthPageEventListener {
    public abstract void onEvent(int cmd, String msg);
}

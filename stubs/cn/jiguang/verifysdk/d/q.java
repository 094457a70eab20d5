package cn.jiguang.verifysdk.d;

import java.util.concurrent.atomic.AtomicBoolean;

/** Stand-in for a JVerification SDK internal: whether an authorization page is up. */
public final class q {
    public static final AtomicBoolean a_3 = new AtomicBoolean(false);

    private q() {
    }
}

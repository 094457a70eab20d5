package cn.jiguang.verifysdk.d;

import android.content.Context;

/** Stand-in for a JVerification SDK internal: makes the login helper of an operator ("CU", "CT"). */
public final class b {
    private b() {
    }

    public static a a(Context context, String operator) {
        return new a(operator);
    }
}

/*
 * Stand-in for the Umeng common SDK's UMSLEnvelopeBuild (not served here): the SDK keeps the
 * application context it was started with in mContext; null until something sets it.
 */
package com.umeng.commonsdk.stateless;

import android.content.Context;

public class UMSLEnvelopeBuild {

    public static Context mContext;
}

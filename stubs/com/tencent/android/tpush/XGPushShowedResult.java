package com.tencent.android.tpush;

/** Stand-in for the XG push SDK's shown-notification result. */
public class XGPushShowedResult {
}

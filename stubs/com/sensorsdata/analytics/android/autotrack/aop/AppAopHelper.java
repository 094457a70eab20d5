/*
 * Stand-in for the Sensors Analytics SDK's AOP app helper, which no registry here serves.
 */
package com.sensorsdata.analytics.android.autotrack.aop;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

public class AppAopHelper {

    public static void onAppExit() {
        SensorsDataAPI.recordAutoTrack("$AppEnd");
    }
}

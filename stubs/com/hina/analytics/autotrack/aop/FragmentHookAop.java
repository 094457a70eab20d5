/*
 * Stand-in for the Hina analytics SDK's AOP fragment helper, which no registry here serves:
 * records page views of fragments (androidx, support or framework) with HinaCloudSDK.
 */
package com.hina.analytics.autotrack.aop;

import android.os.Bundle;
import android.view.View;

import com.hina.analytics.HinaCloudSDK;

public class FragmentHookAop {

    public static void onFragmentViewCreated(Object fragment, View rootView, Bundle savedInstanceState) {
    }

    public static void trackFragmentResume(Object fragment) {
        HinaCloudSDK.recordAutoTrack("$AppViewScreen " + fragment.getClass().getName());
    }

    public static void trackFragmentPause(Object fragment) {
    }

    public static void trackFragmentSetUserVisibleHint(Object fragment, boolean isVisibleToUser) {
        if (isVisibleToUser) {
            trackFragmentResume(fragment);
        }
    }

    public static void trackOnHiddenChanged(Object fragment, boolean hidden) {
        if (!hidden) {
            trackFragmentResume(fragment);
        }
    }
}

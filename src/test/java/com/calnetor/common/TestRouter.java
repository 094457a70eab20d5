package com.calnetor.common;

import android.app.Application;
import android.content.pm.PackageInfo;

import com.alibaba.android.arouter.launcher.ARouter;

import org.robolectric.Shadows;

/**
 * Starts ARouter in a test: it reads the app's versionName, which the test manifest lacks.
 */
public final class TestRouter {

    private TestRouter() {
    }

    public static void init(Application app) throws Exception {
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        info.versionName = "1.0";
        Shadows.shadowOf(app.getPackageManager()).installPackage(info);
        ARouter.init(app);
    }
}

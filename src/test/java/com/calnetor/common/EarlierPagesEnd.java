package com.calnetor.common;

import android.app.Activity;
import android.app.Instrumentation;

import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitor;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import io.reactivex.schedulers.Schedulers;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Robolectric calls this before each test's application starts (META-INF/services names it): the
 * pages that the earlier test left open are ended as the system ends them (paused, stopped,
 * destroyed), and RxJava's schedulers start anew, so that no timer, request or late answer of an
 * earlier test's pages reaches this test's server, caches or main looper.
 */
public final class EarlierPagesEnd implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        ActivityLifecycleMonitor monitor;
        try {
            monitor = ActivityLifecycleMonitorRegistry.getInstance();
        } catch (IllegalStateException firstTest) {
            return;
        }
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        for (Stage stage : new Stage[]{Stage.RESUMED, Stage.PAUSED, Stage.STARTED, Stage.RESTARTED,
                Stage.STOPPED, Stage.CREATED, Stage.PRE_ON_CREATE}) {
            for (Activity activity : monitor.getActivitiesInStage(stage)) {
                try {
                    if (stage == Stage.RESUMED) {
                        instrumentation.callActivityOnPause(activity);
                    }
                    if (stage == Stage.RESUMED || stage == Stage.PAUSED || stage == Stage.STARTED || stage == Stage.RESTARTED) {
                        instrumentation.callActivityOnStop(activity);
                    }
                    instrumentation.callActivityOnDestroy(activity);
                } catch (RuntimeException failed) {
                    // A page that fails to end is named with its crash and left to its earlier test: this test starts all the same.
                    System.err.println("EarlierPagesEnd: " + activity.getClass().getName() + " did not end:");
                    failed.printStackTrace();
                }
            }
        }
        Schedulers.shutdown();
        Schedulers.start();
    }
}

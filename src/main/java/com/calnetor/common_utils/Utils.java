package com.calnetor.common_utils;

import android.annotation.SuppressLint;
import android.content.Context;

import java.lang.reflect.Method;

/**
 * Gives the application context to the helpers that are called without one: the running
 * Application of this process, or else the context handed to {@link #init(Context)} (which the
 * Application, or the first component that starts, calls).
 */
public class Utils {

    @SuppressLint("StaticFieldLeak")
    private static Context sContext;
    private static Method sCurrentApplication;

    /**
     * Keeps the application context of the given context, so an activity passed here is not held.
     */
    public static void init(Context context) {
        Context app = context.getApplicationContext();
        sContext = app != null ? app : context;
    }

    /**
     * @throws IllegalStateException when no application is running and init has not been called
     */
    public static Context getContext() {
        Context app = currentApplication();
        if (app != null) {
            return app;
        }
        if (sContext == null) {
            throw new IllegalStateException("Utils.init(context) has not been called");
        }
        return sContext;
    }

    private static Context currentApplication() {
        try {
            if (sCurrentApplication == null) {
                sCurrentApplication = Class.forName("android.app.ActivityThread").getMethod("currentApplication");
            }
            Object app = sCurrentApplication.invoke(null);
            return app instanceof Context ? (Context) app : null;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}

package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.core.LogisticsCenter;

import java.lang.reflect.Method;

/**
 * Registers the route tables by class name, as ARouter's register plugin does with the
 * register(className) calls it writes into LogisticsCenter.loadRouterMap. Without the plugin
 * ARouter scans the APK's dex for them, which finds none where there is no dex (Robolectric).
 * Call {@link #register()} once ARouter.init has run. A module that joins the build adds its
 * tables to {@link #TABLES}, one line each.
 */
public final class RouteTables {

    private static final String P = "com.alibaba.android.arouter.routes.ARouter$$";

    static final String[] TABLES = {
            P + "Root$$arouterapi", P + "Providers$$arouterapi",
            P + "Root$$common", P + "Providers$$common",
            P + "Root$$cn", P + "Providers$$cn",
            P + "Root$$servicethirdparty", P + "Providers$$servicethirdparty",
            P + "Root$$module_common", P + "Providers$$module_common",
            P + "Root$$news", P + "Providers$$news",
            P + "Root$$video", P + "Providers$$video",
            P + "Root$$pdf", P + "Providers$$pdf",
            P + "Root$$forecast", P + "Providers$$forecast",
            P + "Root$$servicestock", P + "Providers$$servicestock",
            P + "Root$$robotmarket", P + "Providers$$robotmarket",
            P + "Root$$announce", P + "Providers$$announce",
            P + "Root$$rrp",
            P + "Root$$search", P + "Providers$$search",
            P + "Root$$selfstock", P + "Providers$$selfstock",
            P + "Root$$report", P + "Providers$$report",
            P + "Root$$fund", P + "Providers$$fund",
            P + "Root$$my", P + "Providers$$my",
            P + "Root$$paper", P + "Providers$$paper",
            P + "Root$$balance", P + "Providers$$balance",
            P + "Root$$home", P + "Providers$$home",
            P + "Root$$stockmarket", P + "Providers$$stockmarket",
            P + "Root$$gongyong", P + "Providers$$gongyong",
            P + "Root$$app", P + "Providers$$app",
    };

    private RouteTables() {
    }

    public static void register() {
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String table : TABLES) {
                register.invoke(null, table);
            }
            // init looked the interceptor service up before its table was in: look it up again.
            Method afterInit = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredMethod("afterInit");
            afterInit.setAccessible(true);
            afterInit.invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("ARouter's route tables cannot be registered", e);
        }
    }
}

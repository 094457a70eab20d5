package com.calnetor.common;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.RouteTables;

import com.calnetor.common.tracking.Tracking;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;

import org.robolectric.Shadows;

/**
 * Starts ARouter in a test as the program's start does (init, then {@link RouteTables#register()});
 * ARouter reads the app's versionName, which the test manifest lacks. As the start does, it points
 * the tracking's uploads and black list at a server on this machine (one that answers 404); so too
 * the gateway and gongyong's server while no test's server stands in for them (see {@link #pointHere()}).
 */
public final class TestRouter {

    private static HttpServer sTrackingServer;

    private TestRouter() {
    }

    public static void init(Application app) throws Exception {
        // The package is installed again with its providers, so that the manifest's file provider stays.
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA);
        info.versionName = "1.0";
        Shadows.shadowOf(app.getPackageManager()).installPackage(info);
        ARouter.init(app);
        // ARouter starts once in the process: routes taken without a context start from this test's
        // application, not the first one's, and providers are given this test's application too.
        for (String name : new String[]{"com.alibaba.android.arouter.launcher._ARouter", "com.alibaba.android.arouter.core.LogisticsCenter"}) {
            Field context = Class.forName(name).getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, app);
        }
        // The routes and providers another test added stay in the process: each test starts from
        // the program's own tables, with new providers, as a new program does.
        for (String name : new String[]{"routes", "providersIndex", "providers"}) {
            Field field = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField(name);
            field.setAccessible(true);
            ((Map<?, ?>) field.get(null)).clear();
        }
        RouteTables.register();
        pointHere();
    }

    /**
     * Points the tracking, and the gateway and gongyong's server where they name a host outside, at
     * the 404 server on this machine: a page still asking after its test's server closed, or a test
     * that starts none, asks no host outside.
     */
    public static void pointHere() throws IOException {
        String base = here();
        Tracking.INSTANCE.setTrackBaseUrl(base + "/");
        Tracking.INSTANCE.setRrpMammonUrl(base + "/rrp_mammon/mobile");
        if (!Config.INSTANCE.getGateWayBaseUrl().startsWith("http://localhost")) {
            Config.INSTANCE.setGateWayBaseUrl(base);
        }
        if (!com.calnetor.irr.gongyong.Config.INSTANCE.getBaseUrl().startsWith("http://localhost")) {
            com.calnetor.irr.gongyong.Config.INSTANCE.setBaseUrl(base + "/");
        }
    }

    /** The address of the 404 server on this machine, started on first use. */
    public static String here() throws IOException {
        if (sTrackingServer == null) {
            sTrackingServer = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
            sTrackingServer.createContext("/", exchange -> {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
            });
            sTrackingServer.start();
        }
        return "http://localhost:" + sTrackingServer.getAddress().getPort();
    }

    /** The intent that a caller's navigation to path (with its extras) starts, for the screen's controller. */
    public static Intent routed(Application app, String path, Bundle extras) {
        ARouter.getInstance().build(path).with(extras).navigation();
        return Shadows.shadowOf(app).getNextStartedActivity();
    }

    /**
     * Adds the routes of a test's own group table, and indexes its providers by the interfaces they
     * implement, as the generated provider tables do, so that navigation(Service.class) reaches them.
     */
    public static void addGroup(Application app, IRouteGroup group) throws Exception {
        init(app);
        index(group);
    }

    @SuppressWarnings("unchecked")
    private static void index(IRouteGroup group) throws Exception {
        ARouter.getInstance().addRouteGroup(group);
        Map<String, RouteMeta> routes = new HashMap<>();
        group.loadInto(routes);
        Field field = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("providersIndex");
        field.setAccessible(true);
        Map<String, RouteMeta> index = (Map<String, RouteMeta>) field.get(null);
        for (RouteMeta meta : routes.values()) {
            if (meta.getType() == RouteType.PROVIDER) {
                for (Class<?> type : meta.getDestination().getInterfaces()) {
                    if (IProvider.class.isAssignableFrom(type) && type != IProvider.class) {
                        index.put(type.getName(), meta);
                    }
                }
            }
        }
    }
}

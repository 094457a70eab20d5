/*
 * Puts the "app" group's two routes into the path map that the router hands in: one Activity route
 * and one PROVIDER route. The key of each entry is the same string that RouteMeta.build receives
 * as its path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calnetor.irr.launch.splash.SplashActivity;
import com.calnetor.irr.web.WebInterceptServiceImpl;

import java.util.Map;

/**
 * The app package's routes: the splash (opened again from browse mode) and the web link service.
 */
public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/app/launch/splash", RouteMeta.build(RouteType.ACTIVITY, SplashActivity.class, "/app/launch/splash", "app", null, -1, -2147483648));
    // A PROVIDER entry makes navigation return an instance of the class instead of starting a
    // screen.
    atlas.put("/app/web/intercept/service", RouteMeta.build(RouteType.PROVIDER, WebInterceptServiceImpl.class, "/app/web/intercept/service", "app", null, -1, -2147483648));
  }
}

/*
 * Registers PathReplaceServiceImpl as a provider at path "/xx/xx", the only route of group "xx".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calnetor.irr.gongyong.comm.router.PathReplaceServiceImpl;

import java.util.Map;

/**
 * The routes of group "xx".
 */
public class ARouter$$Group$$xx implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Navigating to "/xx/xx" builds the provider once and caches it. A by-type PathReplaceService
    // lookup goes through the providers index instead.
    atlas.put("/xx/xx", RouteMeta.build(RouteType.PROVIDER, PathReplaceServiceImpl.class, "/xx/xx", "xx", null, -1, -2147483648));
  }
}

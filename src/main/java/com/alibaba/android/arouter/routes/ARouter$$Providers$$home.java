/*
 * Registers the home module's four service implementations with ARouter, each keyed by the full
 * name of the interface it serves. A lookup by interface type therefore finds its RouteMeta, which
 * carries the implementation class, the path and the group home.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.calnetor.irr.home.common.HomeRecordServiceImpl;
import com.calnetor.irr.home.common.service.ConfigServiceImpl;
import com.calnetor.irr.home.common.service.ConformanceServiceImpl;
import com.calnetor.irr.home.common.service.FeedTagServiceImpl;

import java.util.Map;

public class ARouter$$Providers$$home implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // Map.put replaces an earlier entry under the same key in the shared map, so if another module
    // registers one of these interface names, whichever table loads last wins.
    providers.put("com.calnetor.irr.rrp_api.home.enter.IHomeRecordService", RouteMeta.build(RouteType.PROVIDER, HomeRecordServiceImpl.class, "/home/record/service", "home", null, -1, -2147483648));
    providers.put("com.calnetor.irr.rrp_api.config.ConfigService", RouteMeta.build(RouteType.PROVIDER, ConfigServiceImpl.class, "/home/config/service", "home", null, -1, -2147483648));
    providers.put("com.calnetor.irr.rrp_api.conformance.IConformanceService", RouteMeta.build(RouteType.PROVIDER, ConformanceServiceImpl.class, "/home/conformance/service", "home", null, -1, -2147483648));
    providers.put("com.calnetor.irr.rrp_api.feed.IFeedTagService", RouteMeta.build(RouteType.PROVIDER, FeedTagServiceImpl.class, "/home/feedtag/service", "home", null, -1, -2147483648));
  }
}

/*
 * Adds the one route of the "core" group to the router's path table. Its parameter map is an
 * anonymous HashMap subclass whose initializer block runs the puts.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calnetor.iia.paper.evening.main.zonghe.energyperformance.detail.EnergyPerformanceDetailActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * The paper module's "core" group: the energy performance detail (its tab and date are strings).
 */
public class ARouter$$Group$$core implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Integer.MIN_VALUE equals the -2147483648 written in the other groups, so this extra slot
    // matches theirs.
    atlas.put("/core/energyPerformanceDetail", RouteMeta.build(RouteType.ACTIVITY, EnergyPerformanceDetailActivity.class, "/core/energyPerformanceDetail", "core", new HashMap<String, Integer>() {{put("tab", 8); put("date", 8); }}, -1, Integer.MIN_VALUE));
  }
}

/*
 * Adds the single route of the "calendar" group, an Activity with no typed parameters, to the map
 * the router hands in.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calnetor.irr.gongyong.modules.calendar.newcalendar2.data.EconomicDataDetailActivity;

import java.util.Map;

public class ARouter$$Group$$calendar implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The values -1 and -2147483648 (Integer.MIN_VALUE) fill the priority and extra slots with the
    // values used across these groups.
    atlas.put("/calendar/economic/detail", RouteMeta.build(RouteType.ACTIVITY, EconomicDataDetailActivity.class, "/calendar/economic/detail", "calendar", null, -1, -2147483648));
  }
}

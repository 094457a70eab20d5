/*
 * Adds the single Activity route of the "robot" group, with no typed parameters.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calnetor.irr.gongyong.modules.robotwechart.RobotWechartActivity;

import java.util.Map;

/**
 * The routes of group "robot".
 */
public class ARouter$$Group$$robot implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The path's second segment repeats the target's odd spelling, wechart.
    atlas.put("/robot/wechart", RouteMeta.build(RouteType.ACTIVITY, RobotWechartActivity.class, "/robot/wechart", "robot", null, -1, -2147483648));
  }
}

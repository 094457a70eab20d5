/*
 * Registers the single "meeting" activity route, /meeting/detail. Its id extra carries type code
 * 4, whereas the id extras in the mall group use 8.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calnetor.irr.home.homev2.meeting.MeetingSummaryDetailActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$meeting implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/meeting/detail", RouteMeta.build(RouteType.ACTIVITY, MeetingSummaryDetailActivity.class, "/meeting/detail", "meeting", new HashMap<String, Integer>() {{put("id", 4); }}, -1, Integer.MIN_VALUE));
  }
}

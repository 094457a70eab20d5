/*
 * Registers the two "zone" list activities, reports and meetings.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calnetor.irr.gongyong.modules.connection.comment.activity.ZoneMeetingListActivity;
import com.calnetor.irr.gongyong.modules.connection.comment.activity.ZoneReportListActivity;
import java.util.Map;

public class ARouter$$Group$$zone implements IRouteGroup {
  /**
   * ARouter calls this once per process, before the first zone navigation completes.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Both routes take no typed extras and share group "zone", so opening either one loads both
    // entries at once.
    atlas.put("/zone/report", RouteMeta.build(RouteType.ACTIVITY, ZoneReportListActivity.class, "/zone/report", "zone", null, -1, -2147483648));
    atlas.put("/zone/meeting", RouteMeta.build(RouteType.ACTIVITY, ZoneMeetingListActivity.class, "/zone/meeting", "zone", null, -1, -2147483648));
  }
}

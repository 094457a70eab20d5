/*
 * Registers the four "rrpuser" activities. Two of their classes are also reachable under "user"
 * paths, with separate keys.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calnetor.irr.gongyong.modules.connection.comment.activity.ZoneCommentListActivity;
import com.calnetor.irr.gongyong.modules.user.collection.MyCollectionMainActivity;
import com.calnetor.irr.gongyong.modules.user.collection.news.NewsCollectionActivity;
import com.calnetor.irr.gongyong.modules.user.collection.reportdata.ReportDataCollectionActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$rrpuser implements IRouteGroup {
  /**
   * ARouter calls this once, when the first "/rrpuser" path is resolved.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // bundleIsMyComment is type 0 (boolean).
    atlas.put("/rrpuser/comments", RouteMeta.build(RouteType.ACTIVITY, ZoneCommentListActivity.class, "/rrpuser/comments", "rrpuser", new HashMap<String, Integer>() {{put("bundleIsMyComment", 0); }}, -1, -2147483648));
    // MyCollectionMainActivity is mapped here and at /user/collections/main. The RouteMeta objects
    // are separate, so changing one entry leaves the other as it is.
    atlas.put("/rrpuser/collections/main", RouteMeta.build(RouteType.ACTIVITY, MyCollectionMainActivity.class, "/rrpuser/collections/main", "rrpuser", null, -1, -2147483648));
    // No extras are typed for the collection lists, so query values in a link to them are not
    // copied into the intent.
    atlas.put("/rrpuser/collections/news/list", RouteMeta.build(RouteType.ACTIVITY, NewsCollectionActivity.class, "/rrpuser/collections/news/list", "rrpuser", null, -1, -2147483648));
    atlas.put("/rrpuser/favorite/report/data", RouteMeta.build(RouteType.ACTIVITY, ReportDataCollectionActivity.class, "/rrpuser/favorite/report/data", "rrpuser", null, -1, -2147483648));
  }
}

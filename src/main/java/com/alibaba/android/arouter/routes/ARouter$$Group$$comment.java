/*
 * Registers the one route of the "comment" group. The path's first segment, "comment", matches the
 * group name passed to RouteMeta.build, and that segment is how the router picks this group for a
 * path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calnetor.irr.gongyong.modules.comment.CommentListActivity;
import java.util.Map;

public class ARouter$$Group$$comment implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/comment/list", RouteMeta.build(RouteType.ACTIVITY, CommentListActivity.class, "/comment/list", "comment", null, -1, -2147483648));
  }
}

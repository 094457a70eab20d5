/*
 * Puts three routes into the router's path map: the ownership search screen, the relationship
 * search screen and the relationship list. Each passes null for parameters, so the router types no
 * values for these screens.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calnetor.irr.gongyong.modules.relationmap.search.ownership.OwnershipSearchActivity;
import com.calnetor.irr.gongyong.modules.relationmap.search.relationship.RelationshipListActivity;
import com.calnetor.irr.gongyong.modules.relationmap.search.relationship.RelationshipSearchActivity;
import java.util.Map;

/**
 * The relation map's search screens, under the paths that ARouterPath names and their callers take.
 */
public class ARouter$$Group$$relationmap implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/relationmap/search/ownership", RouteMeta.build(RouteType.ACTIVITY, OwnershipSearchActivity.class, "/relationmap/search/ownership", "relationmap", null, -1, -2147483648));
    atlas.put("/relationmap/search/relationship", RouteMeta.build(RouteType.ACTIVITY, RelationshipSearchActivity.class, "/relationmap/search/relationship", "relationmap", null, -1, -2147483648));
    // The list path sits beside the two search paths under "/relationmap/search/", though its
    // target is RelationshipListActivity. Callers must use exactly this key to reach it.
    atlas.put("/relationmap/search/list", RouteMeta.build(RouteType.ACTIVITY, RelationshipListActivity.class, "/relationmap/search/list", "relationmap", null, -1, -2147483648));
  }
}

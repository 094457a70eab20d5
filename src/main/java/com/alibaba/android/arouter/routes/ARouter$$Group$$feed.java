/*
 * Loads the three Activity routes of the "feed" group into the router's path map. Two of them
 * declare typed parameters and the self-stock list declares none. All three share the group
 * "feed", which is the first segment of each path, so one call to loadInto makes every feed path
 * resolvable.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calnetor.irr.home.follow.FollowMainActivity;
import com.calnetor.irr.home.homev2.person.PersonHomeActivity;
import com.calnetor.irr.home.homev3.selfstock.SelfStockFeedListActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$feed implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // tab is type 3 (int): 0 the followed tags, 1 the followed columns.
    atlas.put("/feed/column/attention/my", RouteMeta.build(RouteType.ACTIVITY, FollowMainActivity.class, "/feed/column/attention/my", "feed", new HashMap<String, Integer>() {{put("tab", 3); }}, -1, -2147483648));
    // A null parameter map means the router has no kinds to apply for this screen.
    atlas.put("/feed/list/selfstock", RouteMeta.build(RouteType.ACTIVITY, SelfStockFeedListActivity.class, "/feed/list/selfstock", "feed", null, -1, -2147483648));
    // author is type 8 (string): the column author whose page opens.
    atlas.put("/feed/column/author", RouteMeta.build(RouteType.ACTIVITY, PersonHomeActivity.class, "/feed/column/author", "feed", new HashMap<String, Integer>() {{put("author", 8); }}, -1, -2147483648));
  }
}

/*
 * Registers the two "box" activity routes into the caller's map under their paths. /box/main
 * declares tab and innerTab, both with type code 3, while /box/open passes no parameter map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calnetor.irr.balance.blindbox.boxopen.BlindBoxOpenActivity;
import com.calnetor.irr.balance.blindbox.main.BlindBoxMainActivityV2;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$box implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/box/main", RouteMeta.build(RouteType.ACTIVITY, BlindBoxMainActivityV2.class, "/box/main", "box", new HashMap<String, Integer>() {{put("tab", 3); put("innerTab", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/box/open", RouteMeta.build(RouteType.ACTIVITY, BlindBoxOpenActivity.class, "/box/open", "box", null, -1, Integer.MIN_VALUE));
  }
}

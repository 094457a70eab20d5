/*
 * Registers one activity route in the community group, adding an entry that maps its path to route
 * metadata into whatever map the caller passes to loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calnetor.irr.balance.mall.touyanquan.TouyanquanDetailActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$community implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key matches the path given to build, and putting a key already in the map replaces the
    // earlier entry.
    atlas.put("/community/detail", RouteMeta.build(RouteType.ACTIVITY, TouyanquanDetailActivity.class, "/community/detail", "community", new HashMap<String, Integer>(){{put("id", 4); }}, -1, -2147483648));
  }
}

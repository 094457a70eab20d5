/*
 * Registers the stock-pick main page and the user's pick list under group "stockpick".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calnetor.irr.gongyong.modules.stockpick.main.StockPickActivity;
import com.calnetor.irr.gongyong.modules.stockpick.my.StockPickMyListActivity;

import java.util.Map;

public class ARouter$$Group$$stockpick implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Neither route types any extras. Both open by plain path, and link query values do not reach
    // their intents.
    atlas.put("/stockpick/main", RouteMeta.build(RouteType.ACTIVITY, StockPickActivity.class, "/stockpick/main", "stockpick", null, -1, -2147483648));
    atlas.put("/stockpick/mylist", RouteMeta.build(RouteType.ACTIVITY, StockPickMyListActivity.class, "/stockpick/mylist", "stockpick", null, -1, -2147483648));
  }
}

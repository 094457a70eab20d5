package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calnetor.irr.balance.mall.stockpool.StockPoolDetailActivity;
import com.calnetor.irr.balance.mall.stockpool.StockPoolHistroyActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads every route in the "stockgroup" group: a stock pool's page and its history
 * (RrpApiRouter.STOCK_POOL_DETAIL and STOCK_POOL_HISTORY), each by its string "id".
 */
public class ARouter$$Group$$stockgroup implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/stockgroup/detail", RouteMeta.build(RouteType.ACTIVITY, StockPoolDetailActivity.class, "/stockgroup/detail", "stockgroup", new HashMap<String, Integer>(){{put("id", 8); }}, -1, -2147483648));
    atlas.put("/stockgroup/history", RouteMeta.build(RouteType.ACTIVITY, StockPoolHistroyActivity.class, "/stockgroup/history", "stockgroup", new HashMap<String, Integer>(){{put("id", 8); }}, -1, -2147483648));
  }
}

/*
 * Registers the securities protocol page under group "shgsec".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calnetor.irr.balance.mall.strategy.protocol.ShenGangProtocolActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads every route in the "shgsec" group: the securities protocol page of its @Route.
 */
public class ARouter$$Group$$shgsec implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // reorder and tab are ints (3); id, payUrl and goodsType are Strings (8). From a link,
    // ?tab=2&id=7 yields int 2 and "7". A non-numeric tab fails to parse, so it is logged and left
    // unset.
    atlas.put("/shgsec/protocol", RouteMeta.build(RouteType.ACTIVITY, ShenGangProtocolActivity.class, "/shgsec/protocol", "shgsec", new HashMap<String, Integer>(){{put("reorder", 3); put("tab", 3); put("id", 8); put("payUrl", 8); put("goodsType", 8); }}, -1, -2147483648));
  }
}

package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calnetor.irr.balance.mall.touyanquan.TouyanquanLiveActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads every route in the "irrapp" group: the community live page, opened with its pageUrl.
 */
public class ARouter$$Group$$irrapp implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/irrapp/community/live", RouteMeta.build(RouteType.ACTIVITY, TouyanquanLiveActivity.class, "/irrapp/community/live", "irrapp", new HashMap<String, Integer>(){{put("pageUrl", 8); }}, -1, -2147483648));
  }
}

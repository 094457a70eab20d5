package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calnetor.irr.gongyong.modules.selfstock.SelfStockInformationActivity;

import java.util.Map;

/**
 * The self-stock information screen, which the self-stock page, the announcement events and the
 * evening paper open by its path.
 */
public class ARouter$$Group$$rrpselfstock implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/rrpselfstock/information", RouteMeta.build(RouteType.ACTIVITY, SelfStockInformationActivity.class, "/rrpselfstock/information", "rrpselfstock", new java.util.HashMap<String, Integer>(){{put("tab", 3); }}, -1, -2147483648));
  }
}

/*
 * Fills the router's table for the selfstock group with three screen routes and two PROVIDER
 * service routes, each keyed by a path starting /selfstock/ and tagged with group selfstock.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calnetor.irr.selfstock.aiscan.AiScanResultActivity;
import com.calnetor.irr.selfstock.common.service.SelfStockServiceImpl;
import com.calnetor.irr.selfstock.main.list.service.StockMarketSocketImpl;
import com.calnetor.irr.selfstock.monitor.main.SelfStockMonitorMainActivity;
import com.calnetor.irr.selfstock.search.StockSearchActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$selfstock implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/selfstock/ai", RouteMeta.build(RouteType.ACTIVITY, AiScanResultActivity.class, "/selfstock/ai", "selfstock", null, -1, Integer.MIN_VALUE));
    // The monitor screen declares one parameter, date, with type code 8.
    atlas.put("/selfstock/monitor/main", RouteMeta.build(RouteType.ACTIVITY, SelfStockMonitorMainActivity.class, "/selfstock/monitor/main", "selfstock", new HashMap<String, Integer>() {{put("date", 8); }}, -1, Integer.MIN_VALUE));
    // The search screen declares five parameters. nextRouter and nextRouterWithParams share type
    // code 8, while shouldClose, needAddStock and hasAiScan share code 0, so the two sets are
    // declared as different types.
    atlas.put("/selfstock/search", RouteMeta.build(RouteType.ACTIVITY, StockSearchActivity.class, "/selfstock/search", "selfstock", new HashMap<String, Integer>() {{put("nextRouter", 8); put("nextRouterWithParams", 8); put("shouldClose", 0); put("needAddStock", 0); put("hasAiScan", 0); }}, -1, Integer.MIN_VALUE));
    // Both remaining entries are service classes returned by path lookup rather than screens.
    atlas.put("/selfstock/service", RouteMeta.build(RouteType.PROVIDER, SelfStockServiceImpl.class, "/selfstock/service", "selfstock", null, -1, Integer.MIN_VALUE));
    atlas.put("/selfstock/stockmarket/socket", RouteMeta.build(RouteType.PROVIDER, StockMarketSocketImpl.class, "/selfstock/stockmarket/socket", "selfstock", null, -1, Integer.MIN_VALUE));
  }
}

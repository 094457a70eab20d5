/*
 * Fills ARouter's route table with the eighteen "rrphome" destinations: seventeen activities and
 * one provider. ARouter calls loadInto once, the first time a path in this group is navigated to,
 * and then removes the group from its index. All these puts therefore run together, and a later
 * put with the same key would replace an earlier one. Each key equals the path argument and begins
 * with "/rrphome", the group name, which is how ARouter reaches this class. Only the global search
 * route declares typed extras; the rest take none from a link.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calnetor.irr.gongyong.modules.globalsearch.main_v2.SearchMainActivity;
import com.calnetor.irr.gongyong.modules.slot.edit.IndicatorCompareActivity;
import com.calnetor.irr.gongyong.modules.slot.model.SlotServiceImpl;
import com.calnetor.irr.gongyong.modules.slot.search.IndicatorSearchActivity;
import com.calnetor.irr.gongyong.modules.slot.view.edit.DataMonitoringEditActivity;
import com.calnetor.irr.gongyong.modules.slot.view.group.DataMonitorGroupCreateActivity;
import com.calnetor.irr.gongyong.modules.slot.view.group.DataMonitorGroupEditActivity;
import com.calnetor.irr.gongyong.modules.slot.view.news.DataDetailRelateNewsActivity;
import com.calnetor.irr.gongyong.modules.slot.view.privilege.DataPrivilegeSourceDetailActivity;
import com.calnetor.irr.gongyong.modules.slot.view.remind.MonitorRemindActivity;

import com.calnetor.irr.gongyong.modules.calendar.newcalendar2.CalendarActivity;
import com.calnetor.irr.gongyong.modules.smartreport.IntelligenceReportActivity;
import com.calnetor.irr.gongyong.modules.smartreport.IntelligenceReportEntranceActivity;
import com.calnetor.irr.gongyong.modules.news.SearchAnnounceActivity;
import com.calnetor.irr.gongyong.modules.news.personal.announce.AnnounceListActivity;
import com.calnetor.irr.gongyong.modules.selfstock.view.add.AddSelfStockActivity;
import com.calnetor.irr.gongyong.modules.selfstock.view.edit.StockPoolEditActivity;
import com.calnetor.irr.gongyong.modules.selfstock.view.group.StockGroupManageActivity;

import java.util.Map;

/**
 * Implements IRouteGroup so that ARouter can create it by reflection from the group index and hand
 * it the shared path-to-RouteMeta map.
 */
public class ARouter$$Group$$rrphome implements IRouteGroup {
  /**
   * The map passed in is ARouter's global route table, shared by every group, so this method only
   * adds entries and never clears any.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The trailing -1 and Integer.MIN_VALUE are @Route's default priority and extras, so these
    // routes carry no custom flag bits for interceptors.
    atlas.put("/rrphome/data/indicator/search", RouteMeta.build(RouteType.ACTIVITY, IndicatorSearchActivity.class, "/rrphome/data/indicator/search", "rrphome", null, -1, -2147483648));
    atlas.put("/rrphome/data/monitor/edit", RouteMeta.build(RouteType.ACTIVITY, DataMonitoringEditActivity.class, "/rrphome/data/monitor/edit", "rrphome", null, -1, -2147483648));
    atlas.put("/rrphome/data/group/create", RouteMeta.build(RouteType.ACTIVITY, DataMonitorGroupCreateActivity.class, "/rrphome/data/group/create", "rrphome", null, -1, -2147483648));
    atlas.put("/rrphome/data/group/edit", RouteMeta.build(RouteType.ACTIVITY, DataMonitorGroupEditActivity.class, "/rrphome/data/group/edit", "rrphome", null, -1, -2147483648));
    atlas.put("/rrphome/data/slot/indicator/compare", RouteMeta.build(RouteType.ACTIVITY, IndicatorCompareActivity.class, "/rrphome/data/slot/indicator/compare", "rrphome", null, -1, -2147483648));
    atlas.put("/rrphome/data/privilege/source/detail", RouteMeta.build(RouteType.ACTIVITY, DataPrivilegeSourceDetailActivity.class, "/rrphome/data/privilege/source/detail", "rrphome", null, -1, -2147483648));
    atlas.put("/rrphome/data/slot/relative/news", RouteMeta.build(RouteType.ACTIVITY, DataDetailRelateNewsActivity.class, "/rrphome/data/slot/relative/news", "rrphome", null, -1, -2147483648));
    atlas.put("/rrphome/data/monitor/remind_list", RouteMeta.build(RouteType.ACTIVITY, MonitorRemindActivity.class, "/rrphome/data/monitor/remind_list", "rrphome", null, -1, -2147483648));
    // This is a PROVIDER route. Navigating to the path makes ARouter create SlotServiceImpl once,
    // call its init, cache the instance and skip interceptors. The same class is also listed by
    // interface name in the providers index.
    atlas.put("/rrphome/data/slot/service", RouteMeta.build(RouteType.PROVIDER, SlotServiceImpl.class, "/rrphome/data/slot/service", "rrphome", null, -1, -2147483648));
    atlas.put("/rrphome/search/function_calendar", RouteMeta.build(RouteType.ACTIVITY, CalendarActivity.class, "/rrphome/search/function_calendar", "rrphome", null, -1, -2147483648));
    atlas.put("/rrphome/search/function_intel_report", RouteMeta.build(RouteType.ACTIVITY, IntelligenceReportActivity.class, "/rrphome/search/function_intel_report", "rrphome", null, -1, -2147483648));
    atlas.put("/rrphome/search/function_intel_report/entrance", RouteMeta.build(RouteType.ACTIVITY, IntelligenceReportEntranceActivity.class, "/rrphome/search/function_intel_report/entrance", "rrphome", null, -1, -2147483648));
    atlas.put("/rrphome/announce/list", RouteMeta.build(RouteType.ACTIVITY, AnnounceListActivity.class, "/rrphome/announce/list", "rrphome", null, -1, -2147483648));
    atlas.put("/rrphome/information/search/announcement", RouteMeta.build(RouteType.ACTIVITY, SearchAnnounceActivity.class, "/rrphome/information/search/announcement", "rrphome", null, -1, -2147483648));
    // /rrphome/stock/search opens AddSelfStockActivity, a different page from the one at
    // /stockmarket/stock/search. The full paths differ, so the two keys never collide.
    atlas.put("/rrphome/stock/search", RouteMeta.build(RouteType.ACTIVITY, AddSelfStockActivity.class, "/rrphome/stock/search", "rrphome", null, -1, -2147483648));
    atlas.put("/rrphome/stock/stock_pool_edit", RouteMeta.build(RouteType.ACTIVITY, StockPoolEditActivity.class, "/rrphome/stock/stock_pool_edit", "rrphome", null, -1, -2147483648));
    atlas.put("/rrphome/stock/group/manage", RouteMeta.build(RouteType.ACTIVITY, StockGroupManageActivity.class, "/rrphome/stock/group/manage", "rrphome", null, -1, -2147483648));
    // The link query is typed per key: searchType and searchkey as String (8), searchByLink as
    // boolean (0), and kMapInfo as 9 (serializable). Names match case-sensitively, so
    // ?searchKey=abc sets nothing, while ?searchkey=abc&searchByLink=true gives "abc" and true.
    // searchByLink=1 yields false, because Boolean.parseBoolean accepts only "true".
    atlas.put("/rrphome/search/global_search", RouteMeta.build(RouteType.ACTIVITY, SearchMainActivity.class, "/rrphome/search/global_search", "rrphome", new java.util.HashMap<String, Integer>(){{put("searchType", 8); put("searchkey", 8); put("searchByLink", 0); put("kMapInfo", 9); }}, -1, -2147483648));
  }
}

/*
 * Loads the "home" group, the largest here, into the router's path map. It holds Activity routes
 * for search, subscriptions, data-monitor slots and stock screens, plus four PROVIDER routes for
 * the record, config, conformance and feed-tag services. Each put keys its entry by the same path
 * string passed to RouteMeta.build. Four entries carry parameter maps whose integer kinds tell the
 * router how to type each named value; the rest pass null. Map.put overwrites, so adding a path
 * that already exists replaces the earlier entry without warning.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calnetor.irr.gongyong.modules.globalsearch.main_v2.SearchMainActivity;
import com.calnetor.irr.gongyong.modules.news.SearchAnnounceActivity;
import com.calnetor.irr.gongyong.modules.news.SearchNewsActivity;
import com.calnetor.irr.gongyong.modules.news.personal.search.NewsSubscribeSearchActivity;
import com.calnetor.irr.gongyong.modules.news.subscription.InquirySubscriptionActivity;
import com.calnetor.irr.gongyong.modules.news.subscription.SubscriptionPreferenceSettingActivity;
import com.calnetor.irr.gongyong.modules.news.subscription.splash.SplashSubscriptionActivity;
import com.calnetor.irr.gongyong.modules.report.report.ResReportListActivity;
import com.calnetor.irr.gongyong.modules.home.event.AnnounceEventTabActivity;
import com.calnetor.irr.gongyong.modules.home.theme.ThemeNewsTabActivity;
import com.calnetor.irr.home.homev2.share.FeedCardShareActivity;
import com.calnetor.iia.stockmarket.marketv4.StockDetailV4Activity;
import com.calnetor.irr.gongyong.modules.morningmeet.activity.MorningMeetListActivity;
import com.calnetor.irr.gongyong.modules.research.activity.InnerReportListActivity;
import com.calnetor.irr.gongyong.modules.scancode.activity.ScanCodeNewActivity;
import com.calnetor.irr.gongyong.modules.selfstock.view.add.AddSelfStockActivity;
import com.calnetor.irr.gongyong.modules.selfstock.view.group.CreateGroupActivity;
import com.calnetor.irr.gongyong.modules.selfstock.view.edit.StockPoolEditActivity;
import com.calnetor.irr.gongyong.modules.selfstock.view.group.StockGroupManageActivity;
import com.calnetor.irr.gongyong.modules.slot.edit.IndicatorCompareActivity;
import com.calnetor.irr.gongyong.modules.slot.search.IndicatorSearchActivity;
import com.calnetor.irr.gongyong.modules.slot.search.MonitorIndicatorListActivity;
import com.calnetor.irr.gongyong.modules.slot.view.data.DataDetailDialogActivity;
import com.calnetor.irr.gongyong.modules.slot.view.detail.SlotDetailDialogActivity;
import com.calnetor.irr.gongyong.modules.slot.view.detail.SlotDetailsLandActivity;
import com.calnetor.irr.gongyong.modules.slot.view.edit.DataMonitoringEditActivity;
import com.calnetor.irr.gongyong.modules.slot.view.group.DataMonitorGroupCreateActivity;
import com.calnetor.irr.gongyong.modules.slot.view.group.DataMonitorGroupEditActivity;
import com.calnetor.irr.gongyong.modules.slot.view.news.DataDetailRelateNewsActivity;
import com.calnetor.irr.gongyong.modules.slot.view.privilege.DataPrivilegeSourceDetailActivity;
import com.calnetor.irr.gongyong.modules.slot.view.privilege.DataPrivilegeSourceListActivity;
import com.calnetor.irr.gongyong.modules.slot.view.relativestock.DataStockSearchActivity;
import com.calnetor.irr.gongyong.modules.slot.view.remind.MonitorRemindActivity;
import com.calnetor.irr.gongyong.modules.stock.view.StockDetailAnnounceActivity;
import com.calnetor.irr.gongyong.modules.stock.view.caibao.CaiBaoDetailsActivity;
import com.calnetor.irr.home.common.HomeRecordServiceImpl;
import com.calnetor.irr.home.common.service.ConfigServiceImpl;
import com.calnetor.irr.home.common.service.ConformanceServiceImpl;
import com.calnetor.irr.home.common.service.FeedTagServiceImpl;

import java.util.HashMap;
import com.calnetor.irr.gongyong.modules.calendar.newcalendar2.CalendarActivity;
import com.calnetor.irr.gongyong.modules.smartreport.IntelligenceReportActivity;
import com.calnetor.irr.gongyong.modules.smartreport.IntelligenceReportEntranceActivity;
import com.calnetor.irr.gongyong.modules.news.personal.announce.AnnounceListActivity;

import java.util.Map;

/**
 * Implements IRouteGroup, whose single loadInto call registers every "home" path at once.
 */
public class ARouter$$Group$$home implements IRouteGroup {
  /**
   * loadInto keeps no state and only writes into the map passed in. A second call builds fresh
   * RouteMeta objects and puts them over the earlier ones under the same keys.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // type is type 8 (string) and bean type 11 (an object, sent as JSON).
    atlas.put("/home/feed/card/share", RouteMeta.build(RouteType.ACTIVITY, FeedCardShareActivity.class, "/home/feed/card/share", "home", new HashMap<String, Integer>() {{put("type", 8); put("bean", 11); }}, -1, -2147483648));
    // A PROVIDER path yields an instance of its class instead of starting an Activity, so the
    // class given must be one that ARouter can create as an IProvider.
    atlas.put("/home/record/service", RouteMeta.build(RouteType.PROVIDER, HomeRecordServiceImpl.class, "/home/record/service", "home", null, -1, -2147483648));
    atlas.put("/home/config/service", RouteMeta.build(RouteType.PROVIDER, ConfigServiceImpl.class, "/home/config/service", "home", null, -1, -2147483648));
    // The announce-event tab and theme-news list paths use camelCase segments. Lookups match the
    // key string exactly, so callers must spell them the same way.
    atlas.put("/home/announceEvent/tab", RouteMeta.build(RouteType.ACTIVITY, AnnounceEventTabActivity.class, "/home/announceEvent/tab", "home", null, -1, -2147483648));
    atlas.put("/home/themeNews/list", RouteMeta.build(RouteType.ACTIVITY, ThemeNewsTabActivity.class, "/home/themeNews/list", "home", null, -1, -2147483648));
    // This is the third of the four services; the feed-tag service is registered further down
    // among the Activity routes. The order of the puts does not matter for lookups by key.
    atlas.put("/home/conformance/service", RouteMeta.build(RouteType.PROVIDER, ConformanceServiceImpl.class, "/home/conformance/service", "home", null, -1, -2147483648));
    // The six information paths from here on point at screens from the news module: subscription
    // search, news and announcement search, and the subscription splash, main and setting screens.
    atlas.put("/home/information/subscription/search", RouteMeta.build(RouteType.ACTIVITY, NewsSubscribeSearchActivity.class, "/home/information/subscription/search", "home", null, -1, -2147483648));
    atlas.put("/home/information/search/news", RouteMeta.build(RouteType.ACTIVITY, SearchNewsActivity.class, "/home/information/search/news", "home", null, -1, -2147483648));
    atlas.put("/home/information/search/announcement", RouteMeta.build(RouteType.ACTIVITY, SearchAnnounceActivity.class, "/home/information/search/announcement", "home", null, -1, -2147483648));
    atlas.put("/home/information/subscription/splash", RouteMeta.build(RouteType.ACTIVITY, SplashSubscriptionActivity.class, "/home/information/subscription/splash", "home", null, -1, -2147483648));
    atlas.put("/home/information/subscription/main", RouteMeta.build(RouteType.ACTIVITY, InquirySubscriptionActivity.class, "/home/information/subscription/main", "home", null, -1, -2147483648));
    atlas.put("/home/information/subscription/setting", RouteMeta.build(RouteType.ACTIVITY, SubscriptionPreferenceSettingActivity.class, "/home/information/subscription/setting", "home", null, -1, -2147483648));
    // Paths under "/home/search/" include list and function screens such as research reports,
    // scan, morning meeting and calendar, not only search pages.
    atlas.put("/home/search/research_report", RouteMeta.build(RouteType.ACTIVITY, ResReportListActivity.class, "/home/search/research_report", "home", null, -1, -2147483648));
    atlas.put("/home/search/scan", RouteMeta.build(RouteType.ACTIVITY, ScanCodeNewActivity.class, "/home/search/scan", "home", null, -1, -2147483648));
    // The landscape slot detail lives in the home group. The portrait SlotDetailsActivity is
    // registered in the datacenter group under "/datacenter/mine/slot", with typed parameters that
    // this route lacks.
    atlas.put("/home/data/slot/detail/land", RouteMeta.build(RouteType.ACTIVITY, SlotDetailsLandActivity.class, "/home/data/slot/detail/land", "home", null, -1, -2147483648));
    // Although the path names a list dialog, the target is SlotDetailDialogActivity, an ACTIVITY
    // route like the ones around it and not a FRAGMENT route.
    atlas.put("/home/data/slot/indicator_list_dialog", RouteMeta.build(RouteType.ACTIVITY, SlotDetailDialogActivity.class, "/home/data/slot/indicator_list_dialog", "home", null, -1, -2147483648));
    atlas.put("/home/data/monitor/edit", RouteMeta.build(RouteType.ACTIVITY, DataMonitoringEditActivity.class, "/home/data/monitor/edit", "home", null, -1, -2147483648));
    atlas.put("/home/data/privilege/source/list", RouteMeta.build(RouteType.ACTIVITY, DataPrivilegeSourceListActivity.class, "/home/data/privilege/source/list", "home", null, -1, -2147483648));
    atlas.put("/home/data/privilege/source/detail", RouteMeta.build(RouteType.ACTIVITY, DataPrivilegeSourceDetailActivity.class, "/home/data/privilege/source/detail", "home", null, -1, -2147483648));
    atlas.put("/home/data/group/edit", RouteMeta.build(RouteType.ACTIVITY, DataMonitorGroupEditActivity.class, "/home/data/group/edit", "home", null, -1, -2147483648));
    atlas.put("/home/data/group/create", RouteMeta.build(RouteType.ACTIVITY, DataMonitorGroupCreateActivity.class, "/home/data/group/create", "home", null, -1, -2147483648));
    atlas.put("/home/data/slot/relative/news", RouteMeta.build(RouteType.ACTIVITY, DataDetailRelateNewsActivity.class, "/home/data/slot/relative/news", "home", null, -1, -2147483648));
    // bundle_page_type is kind 3 (int) and needRequest is kind 0 (boolean), so the router types
    // these two values for DataDetailDialogActivity.
    atlas.put("/home/data/slot/indicator_card", RouteMeta.build(RouteType.ACTIVITY, DataDetailDialogActivity.class, "/home/data/slot/indicator_card", "home", new HashMap<String, Integer>() {{put("bundle_page_type", 3); put("needRequest", 0); }}, -1, -2147483648));
    atlas.put("/home/data/monitor/remind_list", RouteMeta.build(RouteType.ACTIVITY, MonitorRemindActivity.class, "/home/data/monitor/remind_list", "home", null, -1, -2147483648));
    atlas.put("/home/data/slot/relative/stock/search", RouteMeta.build(RouteType.ACTIVITY, DataStockSearchActivity.class, "/home/data/slot/relative/stock/search", "home", null, -1, -2147483648));
    atlas.put("/home/data/indicator/search", RouteMeta.build(RouteType.ACTIVITY, IndicatorSearchActivity.class, "/home/data/indicator/search", "home", null, -1, -2147483648));
    atlas.put("/home/data/monitor/indicator/list", RouteMeta.build(RouteType.ACTIVITY, MonitorIndicatorListActivity.class, "/home/data/monitor/indicator/list", "home", null, -1, -2147483648));
    atlas.put("/home/data/slot/indicator/compare", RouteMeta.build(RouteType.ACTIVITY, IndicatorCompareActivity.class, "/home/data/slot/indicator/compare", "home", null, -1, -2147483648));
    // gongyong's stock rows name the stock as "stockCode" (string, 8), with "needMore" (boolean, 0): the program's stock detail.
    atlas.put("/home/stock/detail", RouteMeta.build(RouteType.ACTIVITY, StockDetailV4Activity.class, "/home/stock/detail", "home", new HashMap<String, Integer>() {{put("stockCode", 8); put("needMore", 0); }}, -1, -2147483648));
    // The announcement list for one stock has its own path, separate from "/home/announce/list",
    // which opens AnnounceListActivity instead.
    atlas.put("/home/stock/detail/announcement/list", RouteMeta.build(RouteType.ACTIVITY, StockDetailAnnounceActivity.class, "/home/stock/detail/announcement/list", "home", null, -1, -2147483648));
    atlas.put("/home/stock/caibao/detail", RouteMeta.build(RouteType.ACTIVITY, CaiBaoDetailsActivity.class, "/home/stock/caibao/detail", "home", null, -1, -2147483648));
    atlas.put("/home/stock/group/create", RouteMeta.build(RouteType.ACTIVITY, CreateGroupActivity.class, "/home/stock/group/create", "home", null, -1, -2147483648));
    // "/home/stock/search" opens AddSelfStockActivity, so this search path lands on the self-stock
    // add screen.
    atlas.put("/home/stock/search", RouteMeta.build(RouteType.ACTIVITY, AddSelfStockActivity.class, "/home/stock/search", "home", null, -1, -2147483648));
    atlas.put("/home/search/morning_meeting", RouteMeta.build(RouteType.ACTIVITY, MorningMeetListActivity.class, "/home/search/morning_meeting", "home", null, -1, -2147483648));
    atlas.put("/home/search/inner_research_report", RouteMeta.build(RouteType.ACTIVITY, InnerReportListActivity.class, "/home/search/inner_research_report", "home", null, -1, -2147483648));
    // The feed-tag service completes the four PROVIDER routes of this group, and like the others
    // it has no parameter map.
    atlas.put("/home/feedtag/service", RouteMeta.build(RouteType.PROVIDER, FeedTagServiceImpl.class, "/home/feedtag/service", "home", null, -1, -2147483648));
    // function_calendar opens CalendarActivity from the calendar module. That module's economic
    // data detail is routed in the calendar group instead.
    atlas.put("/home/search/function_calendar", RouteMeta.build(RouteType.ACTIVITY, CalendarActivity.class, "/home/search/function_calendar", "home", null, -1, -2147483648));
    // The intel report screen and its entrance share a path prefix but are separate keys. The map
    // does no prefix matching, so each path needs its own entry.
    atlas.put("/home/search/function_intel_report", RouteMeta.build(RouteType.ACTIVITY, IntelligenceReportActivity.class, "/home/search/function_intel_report", "home", null, -1, -2147483648));
    atlas.put("/home/search/function_intel_report/entrance", RouteMeta.build(RouteType.ACTIVITY, IntelligenceReportEntranceActivity.class, "/home/search/function_intel_report/entrance", "home", null, -1, -2147483648));
    atlas.put("/home/announce/list", RouteMeta.build(RouteType.ACTIVITY, AnnounceListActivity.class, "/home/announce/list", "home", null, -1, -2147483648));
    atlas.put("/home/stock/stock_pool_edit", RouteMeta.build(RouteType.ACTIVITY, StockPoolEditActivity.class, "/home/stock/stock_pool_edit", "home", null, -1, -2147483648));
    atlas.put("/home/stock/group/manage", RouteMeta.build(RouteType.ACTIVITY, StockGroupManageActivity.class, "/home/stock/group/manage", "home", null, -1, -2147483648));
    // There are four typed values: searchType and searchkey are kind 8 (string), searchByLink is
    // kind 0 (boolean) and kMapInfo is kind 9 (serializable). The all-lower-case spelling of
    // searchkey must match what callers put. The fully qualified java.util.HashMap is the same
    // class as the imported HashMap.
    atlas.put("/home/search/global_search", RouteMeta.build(RouteType.ACTIVITY, SearchMainActivity.class, "/home/search/global_search", "home", new java.util.HashMap<String, Integer>(){{put("searchType", 8); put("searchkey", 8); put("searchByLink", 0); put("kMapInfo", 9); }}, -1, -2147483648));
  }
}

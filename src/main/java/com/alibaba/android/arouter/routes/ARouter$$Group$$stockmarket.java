/*
 * Fills ARouter's route table with the "stockmarket" group: fourteen activities, one fragment and
 * six providers. ARouter creates this class and calls loadInto the first time any of these paths
 * is needed, and then drops the group from its index. Each key is the full path and begins with
 * "/stockmarket", matching the group string passed to RouteMeta.build. The parameter maps list the
 * extras ARouter converts by type from a link's query. Routes with null take none.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calnetor.iia.stockmarket.marketv3.stock.history.HistoryInterceptServiceImpl;
import com.calnetor.iia.stockmarket.chat.RoboChatActivity;
import com.calnetor.iia.stockmarket.common.f10service.F10ServiceImpl;
import com.calnetor.iia.stockmarket.foresight.search.StockDiagnoseSearchActivity;
import com.calnetor.iia.stockmarket.foresight.service.IndexProphetServiceImpl;
import com.calnetor.iia.stockmarket.marketv2.hsrank.HSRankingActivity;
import com.calnetor.iia.stockmarket.marketv3.settings.avg.AvgLineSettingsActivity;
import com.calnetor.iia.stockmarket.marketv3.settings.quota.KLineQuotaSettingsActivity;
import com.calnetor.iia.stockmarket.marketv3.settings.service.KLineSettingsServiceImpl;
import com.calnetor.iia.stockmarket.marketv3.superpose.search.TimeShareSuperposeSearchActivity;
import com.calnetor.iia.stockmarket.renownedorg.northfund.NorthFundAndOrgPositionActivity;
import com.calnetor.iia.stockmarket.signal.ClueFocusActivity;
import com.calnetor.iia.stockmarket.stockdiagnose.StockDiagnoseWebViewActivity;
import com.calnetor.iia.stockmarket.stockdiagnose.v2.detail.StockDiagnoseDetailV2Activity;
import com.calnetor.iia.stockmarket.stockdiagnose.v2.main.StockDiagnoseEnterV2Activity;
import com.calnetor.iia.stockmarket.stockdiagnose.v2.service.StockDiagnoseServiceImpl;
import com.calnetor.iia.stockmarket.stockdiagnose.v2.subpage.shorttt.ShortTermTrendDetailActivity;
import com.calnetor.iia.stockmarket.stockselector.StockSelectorActivity;
import com.calnetor.iia.stockmarket.theme.track.ThemeHotTrackListFragment;

import com.calnetor.iia.stockmarket.marketv3.superpose.service.TimeShareSuperposeServiceImpl;
import com.calnetor.iia.stockmarket.stockdetail.tradedetail.TradeDetailActivity;
import java.util.HashMap;
import java.util.Map;

/**
 * Routes for the "stockmarket" group, loaded on the first navigation to a "/stockmarket/..." path
 * or to one of the module's services. "/stockmarket/stock/stockDiagnose" is no route of its own:
 * the module's PathReplace turns it into the v1 or v2 path.
 */
public class ARouter$$Group$$stockmarket implements IRouteGroup {
  /**
   * Runs against ARouter's shared route map, so every put adds to the routes already loaded from
   * other groups.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The -1 and Integer.MIN_VALUE on each entry are @Route's default priority and extras value.
    atlas.put("/stockmarket/aichat/main", RouteMeta.build(RouteType.ACTIVITY, RoboChatActivity.class, "/stockmarket/aichat/main", "stockmarket", null, -1, Integer.MIN_VALUE));
    atlas.put("/stockmarket/avg/line/settings", RouteMeta.build(RouteType.ACTIVITY, AvgLineSettingsActivity.class, "/stockmarket/avg/line/settings", "stockmarket", null, -1, Integer.MIN_VALUE));
    // Here type is a String (8), unlike the serializable type of the ranking route, so ?type=ma
    // reaches the settings page as the text "ma".
    atlas.put("/stockmarket/kline/settings", RouteMeta.build(RouteType.ACTIVITY, KLineQuotaSettingsActivity.class, "/stockmarket/kline/settings", "stockmarket", new HashMap<String, Integer>() {{put("type", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/stockmarket/clue/focus", RouteMeta.build(RouteType.ACTIVITY, ClueFocusActivity.class, "/stockmarket/clue/focus", "stockmarket", null, -1, Integer.MIN_VALUE));
    // This is a FRAGMENT route. Navigation returns a new ThemeHotTrackListFragment with the extras
    // set as its arguments instead of starting an activity, and ARouter skips interceptors for it.
    atlas.put("/stockmarket/fragment/theme/track/list", RouteMeta.build(RouteType.FRAGMENT, ThemeHotTrackListFragment.class, "/stockmarket/fragment/theme/track/list", "stockmarket", null, -1, Integer.MIN_VALUE));
    // "type" is the market tab enum (9, serializable); the sort key and order are Strings.
    atlas.put("/stockmarket/market/hsranking", RouteMeta.build(RouteType.ACTIVITY, HSRankingActivity.class, "/stockmarket/market/hsranking", "stockmarket", new HashMap<String, Integer>() {{put("type", 9); put("sortKey", 8); put("sortType", 8); }}, -1, Integer.MIN_VALUE));
    // tab is an int (3). ?tab=1 selects 1, and an unparsable value is logged and not put.
    atlas.put("/stockmarket/position/hold", RouteMeta.build(RouteType.ACTIVITY, NorthFundAndOrgPositionActivity.class, "/stockmarket/position/hold", "stockmarket", new HashMap<String, Integer>() {{put("tab", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/stockmarket/stock/diagnosis/enter", RouteMeta.build(RouteType.ACTIVITY, StockDiagnoseEnterV2Activity.class, "/stockmarket/stock/diagnosis/enter", "stockmarket", null, -1, Integer.MIN_VALUE));
    // v1 and v2 share url, ticker and stockName as Strings, and v1 adds title. A caller switching
    // versions keeps the same extras apart from title.
    atlas.put("/stockmarket/stock/stockDiagnose/v1", RouteMeta.build(RouteType.ACTIVITY, StockDiagnoseWebViewActivity.class, "/stockmarket/stock/stockDiagnose/v1", "stockmarket", new HashMap<String, Integer>() {{put("url", 8); put("title", 8); put("ticker", 8); put("stockName", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/stockmarket/stock/stockDiagnose/v2", RouteMeta.build(RouteType.ACTIVITY, StockDiagnoseDetailV2Activity.class, "/stockmarket/stock/stockDiagnose/v2", "stockmarket", new HashMap<String, Integer>() {{put("url", 8); put("ticker", 8); put("stockName", 8); }}, -1, Integer.MIN_VALUE));
    // The short-term trend detail takes ticker as String and tab as int, so ?ticker=600000&tab=2
    // yields "600000" and 2.
    atlas.put("/stockmarket/stock/stockDiagnose/v2/shorttermtrend/detail", RouteMeta.build(RouteType.ACTIVITY, ShortTermTrendDetailActivity.class, "/stockmarket/stock/stockDiagnose/v2/shorttermtrend/detail", "stockmarket", new HashMap<String, Integer>() {{put("ticker", 8); put("tab", 3); }}, -1, Integer.MIN_VALUE));
    // /stockmarket/stock/search opens the diagnose search page; the similar /rrphome/stock/search
    // opens a different activity.
    atlas.put("/stockmarket/stock/search", RouteMeta.build(RouteType.ACTIVITY, StockDiagnoseSearchActivity.class, "/stockmarket/stock/search", "stockmarket", null, -1, Integer.MIN_VALUE));
    // "id" is a long (4), so a link's "id=42" arrives as 42.
    atlas.put("/stockmarket/stock/filter", RouteMeta.build(RouteType.ACTIVITY, StockSelectorActivity.class, "/stockmarket/stock/filter", "stockmarket", new HashMap<String, Integer>() {{put("id", 4); put("tickers", 8); put("cstmKeys", 8); }}, -1, Integer.MIN_VALUE));
    // code and type are both Strings here, so neither value gets a numeric conversion.
    atlas.put("/stockmarket/timeshare/superpose/search", RouteMeta.build(RouteType.ACTIVITY, TimeShareSuperposeSearchActivity.class, "/stockmarket/timeshare/superpose/search", "stockmarket", new HashMap<String, Integer>() {{put("code", 8); put("type", 8); }}, -1, Integer.MIN_VALUE));
    // Provider routes start here. ARouter instantiates each class once on first navigation, calls
    // init with the context, caches the instance and returns it without running interceptors.
    atlas.put("/stockmarket/service/f10", RouteMeta.build(RouteType.PROVIDER, F10ServiceImpl.class, "/stockmarket/service/f10", "stockmarket", null, -1, Integer.MIN_VALUE));
    atlas.put("/stockmarket/service/historyintercept", RouteMeta.build(RouteType.PROVIDER, HistoryInterceptServiceImpl.class, "/stockmarket/service/historyintercept", "stockmarket", null, -1, Integer.MIN_VALUE));
    atlas.put("/stockmarket/service/indexprophet", RouteMeta.build(RouteType.PROVIDER, IndexProphetServiceImpl.class, "/stockmarket/service/indexprophet", "stockmarket", null, -1, Integer.MIN_VALUE));
    atlas.put("/stockmarket/service/klinesettings", RouteMeta.build(RouteType.PROVIDER, KLineSettingsServiceImpl.class, "/stockmarket/service/klinesettings", "stockmarket", null, -1, Integer.MIN_VALUE));
    atlas.put("/stockmarket/service/diagnose", RouteMeta.build(RouteType.PROVIDER, StockDiagnoseServiceImpl.class, "/stockmarket/service/diagnose", "stockmarket", null, -1, Integer.MIN_VALUE));
    // The superpose service's path sits under /timeshare/superpose/, beside the search page, not
    // under /service/ like the other providers. Callers must use it exactly as written.
    atlas.put("/stockmarket/timeshare/superpose/service", RouteMeta.build(RouteType.PROVIDER, TimeShareSuperposeServiceImpl.class, "/stockmarket/timeshare/superpose/service", "stockmarket", null, -1, Integer.MIN_VALUE));
    // secId is a String (8), so a link's secId keeps leading zeros, as in 000001.
    atlas.put("/stockmarket/detail/orderdetail", RouteMeta.build(RouteType.ACTIVITY, TradeDetailActivity.class, "/stockmarket/detail/orderdetail", "stockmarket", new HashMap<String, Integer>() {{put("secId", 8); }}, -1, Integer.MIN_VALUE));
  }
}

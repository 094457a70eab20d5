/*
 * Fills the router's table for the stock group. Every entry is an ACTIVITY keyed by a path
 * starting /stock/, and most declare the parameters their screen accepts as a map from name to
 * numeric type code. Portrait and landscape variants of the stock and index detail screens are
 * registered under separate paths, with the landscape path ending in /land.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calnetor.iia.stockmarket.marketv3.index.IndexDetailV3Activity;
import com.calnetor.iia.stockmarket.marketv3.index.IndexDetailV3LandActivity;
import com.calnetor.iia.stockmarket.marketv3.stock.StockDetailV3LandActivity;
import com.calnetor.iia.stockmarket.marketv3.stock.funds.StockFundsBigTradeDetailActivity;
import com.calnetor.iia.stockmarket.marketv3.stock.funds.StockFundsTopRankDetailActivity;
import com.calnetor.iia.stockmarket.marketv3.stock.funds.flow.StockFundsFlowActivity;
import com.calnetor.iia.stockmarket.marketv3.stock.funds.hk.StockFundsHkDetailActivity;
import com.calnetor.iia.stockmarket.marketv3.stock.funds.margintrade.StockMarginTradingActivity;
import com.calnetor.iia.stockmarket.marketv3.stock.level2.StockLevel2DetailActivity;
import com.calnetor.iia.stockmarket.marketv4.StockDetailV4Activity;
import com.calnetor.iia.stockmarket.similarkline.IndexSimilarKLineActivity;
import com.calnetor.iia.stockmarket.similarkline.SimilarKlineSearchActivity;
import com.calnetor.iia.stockmarket.similarkline.SimilarklineActivity;
import com.calnetor.irr.gongyong.modules.stock.view.StockDetailNewsInfoActivity;
import com.calnetor.irr.gongyong.modules.stock.view.caibao.CaiBaoDialogActivity;
import com.calnetor.irr.gongyong.modules.stock.view.detail.StockDetailInfoActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$stock implements IRouteGroup {
  /**
   * Writes sixteen entries into the caller's map. put replaces any value already stored under the
   * same path.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // /stock/detail declares ticker, id and tickers, all with code 8. The landscape route below
    // keeps ticker and id with the same code, drops tickers and adds tab with code 3. A caller
    // switching between the two routes must adjust its parameters to match.
    atlas.put("/stock/detail", RouteMeta.build(RouteType.ACTIVITY, StockDetailV4Activity.class, "/stock/detail", "stock", new HashMap<String, Integer>() {{put("ticker", 8); put("id", 8); put("tickers", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/stock/detail/land", RouteMeta.build(RouteType.ACTIVITY, StockDetailV3LandActivity.class, "/stock/detail/land", "stock", new HashMap<String, Integer>() {{put("ticker", 8); put("tab", 3); put("id", 8); }}, -1, Integer.MIN_VALUE));
    // The bigtrade and toprank detail routes both declare ticker and name with code 8. The flow,
    // hk and margin trading routes declare ticker alone.
    atlas.put("/stock/funds/bigtrade/detail", RouteMeta.build(RouteType.ACTIVITY, StockFundsBigTradeDetailActivity.class, "/stock/funds/bigtrade/detail", "stock", new HashMap<String, Integer>() {{put("ticker", 8); put("name", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/stock/funds/flow", RouteMeta.build(RouteType.ACTIVITY, StockFundsFlowActivity.class, "/stock/funds/flow", "stock", new HashMap<String, Integer>() {{put("ticker", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/stock/funds/hk/detail", RouteMeta.build(RouteType.ACTIVITY, StockFundsHkDetailActivity.class, "/stock/funds/hk/detail", "stock", new HashMap<String, Integer>() {{put("ticker", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/stock/funds/margin/trading", RouteMeta.build(RouteType.ACTIVITY, StockMarginTradingActivity.class, "/stock/funds/margin/trading", "stock", new HashMap<String, Integer>() {{put("ticker", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/stock/funds/toprank/detail", RouteMeta.build(RouteType.ACTIVITY, StockFundsTopRankDetailActivity.class, "/stock/funds/toprank/detail", "stock", new HashMap<String, Integer>() {{put("ticker", 8); put("name", 8); }}, -1, Integer.MIN_VALUE));
    // Index screens are keyed by secId rather than ticker. The landscape index route adds tab with
    // code 3, the same code tab has on the stock landscape route.
    atlas.put("/stock/index/detail", RouteMeta.build(RouteType.ACTIVITY, IndexDetailV3Activity.class, "/stock/index/detail", "stock", new HashMap<String, Integer>() {{put("secId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/stock/index/detail/land", RouteMeta.build(RouteType.ACTIVITY, IndexDetailV3LandActivity.class, "/stock/index/detail/land", "stock", new HashMap<String, Integer>() {{put("tab", 3); put("secId", 8); }}, -1, Integer.MIN_VALUE));
    // null means this screen declares no typed parameters. /stock/similarkline/detail below, by
    // contrast, declares securityName and securityId.
    atlas.put("/stock/indexsimilarkline/detail", RouteMeta.build(RouteType.ACTIVITY, IndexSimilarKLineActivity.class, "/stock/indexsimilarkline/detail", "stock", null, -1, Integer.MIN_VALUE));
    // The level2 detail route declares the same tab and secId pair as the landscape index route,
    // not ticker.
    atlas.put("/stock/level2/detail", RouteMeta.build(RouteType.ACTIVITY, StockLevel2DetailActivity.class, "/stock/level2/detail", "stock", new HashMap<String, Integer>() {{put("tab", 3); put("secId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/stock/similarkline/detail", RouteMeta.build(RouteType.ACTIVITY, SimilarklineActivity.class, "/stock/similarkline/detail", "stock", new HashMap<String, Integer>() {{put("securityName", 8); put("securityId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/stock/similarkline/search", RouteMeta.build(RouteType.ACTIVITY, SimilarKlineSearchActivity.class, "/stock/similarkline/search", "stock", null, -1, Integer.MIN_VALUE));
    // The last three routes come after the similarkline ones rather than in path order. Lookup is
    // by exact key and none of these paths repeats, so the order changes nothing. Each passes null
    // and so declares no parameters.
    atlas.put("/stock/detail/news/info", RouteMeta.build(RouteType.ACTIVITY, StockDetailNewsInfoActivity.class, "/stock/detail/news/info", "stock", null, -1, Integer.MIN_VALUE));
    atlas.put("/stock/detail/info/detail", RouteMeta.build(RouteType.ACTIVITY, StockDetailInfoActivity.class, "/stock/detail/info/detail", "stock", null, -1, Integer.MIN_VALUE));
    // This route is registered as an ACTIVITY even though the class and path name a dialog.
    // Navigation therefore starts it as a screen, rather than returning an instance as a FRAGMENT
    // route would.
    atlas.put("/stock/detail/caibao/dialog", RouteMeta.build(RouteType.ACTIVITY, CaiBaoDialogActivity.class, "/stock/detail/caibao/dialog", "stock", null, -1, Integer.MIN_VALUE));
  }
}

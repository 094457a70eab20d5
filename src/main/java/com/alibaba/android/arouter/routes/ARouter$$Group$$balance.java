/*
 * Registers the routes of the "balance" group into a caller-supplied map keyed by path string, so
 * the ARouter router can resolve each path to a destination class and a route kind. The one method
 * builds one RouteMeta per path. Activity routes either carry a map from extra name to the
 * library's type code or pass null. Provider routes, which are service implementations, always
 * pass null. Entries are only added: nothing is read or removed, and put replaces any value
 * already stored under the same path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calnetor.irr.balance.account.AccountBalanceActivity;
import com.calnetor.irr.my.pay.bonus.BonusMainActivity;
import com.calnetor.irr.balance.activity.DefaultActivityWebViewActivity;
import com.calnetor.irr.balance.common.BalanceServiceImpl;
import com.calnetor.irr.balance.common.clipboard.ClipboardServiceImpl;
import com.calnetor.irr.my.pay.coupon.history.CouponHistoryActivity;
import com.calnetor.irr.my.pay.coupon.intro.CouponReadMeActivity;
import com.calnetor.irr.balance.coupon.main.CouponMainActivity;
import com.calnetor.irr.balance.coupon.receive.CouponCenterActivity;
import com.calnetor.irr.balance.coupon.receive.detail.CouponReceiveDetailActivity;
import com.calnetor.irr.balance.cowfeeding.CowFeedingServiceImpl;
import com.calnetor.irr.balance.export.ExportProgressActivity;
import com.calnetor.irr.balance.goods.order.ShgsecOrderPayActivity;
import com.calnetor.irr.balance.goods.service.GoodsServiceImpl;
import com.calnetor.irr.balance.main.BalanceMainActivity;
import com.calnetor.irr.balance.order.realgoods.RealGoodsOderListActivity;
import com.calnetor.irr.balance.points.service.PointsServiceImpl;
import com.calnetor.irr.balance.prewarning.page.main.EarlyWarnActivity;
import com.calnetor.irr.balance.prewarning.page.stock.StockPreWarningActivity;
import com.calnetor.irr.balance.securities.service.SecuritiesServiceImpl;
import com.calnetor.irr.balance.thirdpaird.dfgs.CommonWebStaticActivity;
import com.calnetor.irr.balance.thirdpaird.dfgs.DGRedirectActivity;
import com.calnetor.irr.balance.thirdpaird.ldx.LdxLoadingActivity;
import com.calnetor.irr.balance.thirdpaird.shgsec.SunKongServiceImpl;
import com.calnetor.irr.balance.thirdpaird.tzkb.TzkbLoadingActivity;
import com.calnetor.irr.balance.vip.service.RrpVipServiceImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds no state, so calling loadInto again only re-puts the same entries with the same result.
 */
public class ARouter$$Group$$balance implements IRouteGroup {
  /**
   * Puts 26 distinct paths into atlas, so the map grows by 26 unless some paths were already
   * present. Each call passes the path twice, once as the map key and once as the RouteMeta path,
   * and passes "balance" as the group. The trailing -1 and Integer.MIN_VALUE fill the priority and
   * extra slots of RouteMeta.build and are identical on every route here. A null atlas fails at
   * the first put.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Parameter maps are anonymous HashMap subclasses filled in an instance initializer. Each
    // value is the type code the router uses to convert a URI query value before placing it in the
    // extras. If an extra's type changes in its destination, its code here has to change as well.
    atlas.put("/balance/activity/default", RouteMeta.build(RouteType.ACTIVITY, DefaultActivityWebViewActivity.class, "/balance/activity/default", "balance", new HashMap<String, Integer>() {{put("url", 8); }}, -1, Integer.MIN_VALUE));
    // Provider routes take no extras, so the parameter slot is null; every PROVIDER entry in this
    // group follows that rule.
    atlas.put("/balance/clipboard", RouteMeta.build(RouteType.PROVIDER, ClipboardServiceImpl.class, "/balance/clipboard", "balance", null, -1, Integer.MIN_VALUE));
    atlas.put("/balance/cowfeeding", RouteMeta.build(RouteType.PROVIDER, CowFeedingServiceImpl.class, "/balance/cowfeeding", "balance", null, -1, Integer.MIN_VALUE));
    atlas.put("/balance/dfgs/intro", RouteMeta.build(RouteType.ACTIVITY, CommonWebStaticActivity.class, "/balance/dfgs/intro", "balance", new HashMap<String, Integer>() {{put("rawUrl", 8); }}, -1, Integer.MIN_VALUE));
    // One map can declare several extras; domain, type and targetUrl all use code 8, the same code
    // as url and rawUrl elsewhere in this group.
    atlas.put("/balance/dfgs/loading/page", RouteMeta.build(RouteType.ACTIVITY, DGRedirectActivity.class, "/balance/dfgs/loading/page", "balance", new HashMap<String, Integer>() {{put("domain", 8); put("type", 8); put("targetUrl", 8); }}, -1, Integer.MIN_VALUE));
    // The extra tab is coded 8 here but 3 under /box/main and /mall/order/list, so the same extra
    // name is typed differently on different routes.
    atlas.put("/balance/hongbao", RouteMeta.build(RouteType.ACTIVITY, BalanceMainActivity.class, "/balance/hongbao", "balance", new HashMap<String, Integer>() {{put("tab", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/balance/ldx/loading", RouteMeta.build(RouteType.ACTIVITY, LdxLoadingActivity.class, "/balance/ldx/loading", "balance", new HashMap<String, Integer>() {{put("rawUrl", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/balance/mall/coupon/center", RouteMeta.build(RouteType.ACTIVITY, CouponCenterActivity.class, "/balance/mall/coupon/center", "balance", null, -1, Integer.MIN_VALUE));
    atlas.put("/balance/order/real/goods", RouteMeta.build(RouteType.ACTIVITY, RealGoodsOderListActivity.class, "/balance/order/real/goods", "balance", null, -1, Integer.MIN_VALUE));
    atlas.put("/balance/pay/account", RouteMeta.build(RouteType.ACTIVITY, AccountBalanceActivity.class, "/balance/pay/account", "balance", null, -1, Integer.MIN_VALUE));
    // The group comes from the path prefix, not the package. BonusMainActivity,
    // CouponHistoryActivity and CouponReadMeActivity sit in a my.pay package, yet all three are
    // registered in the balance group.
    atlas.put("/balance/pay/bonus/main", RouteMeta.build(RouteType.ACTIVITY, BonusMainActivity.class, "/balance/pay/bonus/main", "balance", null, -1, Integer.MIN_VALUE));
    atlas.put("/balance/pay/coupon/center", RouteMeta.build(RouteType.ACTIVITY, CouponMainActivity.class, "/balance/pay/coupon/center", "balance", null, -1, Integer.MIN_VALUE));
    atlas.put("/balance/pay/coupon/history", RouteMeta.build(RouteType.ACTIVITY, CouponHistoryActivity.class, "/balance/pay/coupon/history", "balance", null, -1, Integer.MIN_VALUE));
    atlas.put("/balance/pay/coupon/intro", RouteMeta.build(RouteType.ACTIVITY, CouponReadMeActivity.class, "/balance/pay/coupon/intro", "balance", null, -1, Integer.MIN_VALUE));
    atlas.put("/balance/pay/coupon/receive", RouteMeta.build(RouteType.ACTIVITY, CouponReceiveDetailActivity.class, "/balance/pay/coupon/receive", "balance", new HashMap<String, Integer>() {{put("rawUrl", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/balance/prewarning/main", RouteMeta.build(RouteType.ACTIVITY, EarlyWarnActivity.class, "/balance/prewarning/main", "balance", null, -1, Integer.MIN_VALUE));
    atlas.put("/balance/prewarning/stock", RouteMeta.build(RouteType.ACTIVITY, StockPreWarningActivity.class, "/balance/prewarning/stock", "balance", new HashMap<String, Integer>() {{put("ticker", 8); put("stockName", 8); }}, -1, Integer.MIN_VALUE));
    // Codes can differ within one map: balance uses 3 while name uses 8, so the two query values
    // of one URI are converted differently.
    atlas.put("/balance/progress", RouteMeta.build(RouteType.ACTIVITY, ExportProgressActivity.class, "/balance/progress", "balance", new HashMap<String, Integer>() {{put("balance", 3); put("name", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/balance/rrpvip/service", RouteMeta.build(RouteType.PROVIDER, RrpVipServiceImpl.class, "/balance/rrpvip/service", "balance", null, -1, Integer.MIN_VALUE));
    atlas.put("/balance/service/goods", RouteMeta.build(RouteType.PROVIDER, GoodsServiceImpl.class, "/balance/service/goods", "balance", null, -1, Integer.MIN_VALUE));
    atlas.put("/balance/service/points", RouteMeta.build(RouteType.PROVIDER, PointsServiceImpl.class, "/balance/service/points", "balance", null, -1, Integer.MIN_VALUE));
    atlas.put("/balance/service/securities", RouteMeta.build(RouteType.PROVIDER, SecuritiesServiceImpl.class, "/balance/service/securities", "balance", null, -1, Integer.MIN_VALUE));
    atlas.put("/balance/serviceimpl", RouteMeta.build(RouteType.PROVIDER, BalanceServiceImpl.class, "/balance/serviceimpl", "balance", null, -1, Integer.MIN_VALUE));
    atlas.put("/balance/shgsec/pay/page", RouteMeta.build(RouteType.ACTIVITY, ShgsecOrderPayActivity.class, "/balance/shgsec/pay/page", "balance", new HashMap<String, Integer>() {{put("rawUrl", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/balance/sunkong/service", RouteMeta.build(RouteType.PROVIDER, SunKongServiceImpl.class, "/balance/sunkong/service", "balance", null, -1, Integer.MIN_VALUE));
    // The rawUrl extra with code 8 is shared by this route and by the ldx, shgsec, dfgs intro and
    // coupon receive pages.
    atlas.put("/balance/tzkb/loading", RouteMeta.build(RouteType.ACTIVITY, TzkbLoadingActivity.class, "/balance/tzkb/loading", "balance", new HashMap<String, Integer>() {{put("rawUrl", 8); }}, -1, Integer.MIN_VALUE));
  }
}

/*
 * Registers the "mall" group's routes into a caller-supplied map keyed by path. Every route points
 * at an activity except /mall/vip/open/dialog, a FRAGMENT route to a dialog class. Routes that
 * accept extras carry a map from extra name to the library's type code, which the router uses when
 * a route is opened from a URI. Routes without extras pass null. The method only puts entries,
 * replacing any existing value stored under the same path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calnetor.irr.balance.goods.GoodsDetailActivity;
import com.calnetor.irr.balance.goods.GoodsListActivity;
import com.calnetor.irr.balance.goods.MallToolkitDetailActivity;
import com.calnetor.irr.balance.goods.PayOrderActivity;
import com.calnetor.irr.balance.mall.CentralMallActivity;
import com.calnetor.irr.balance.mall.course.CourseFreeListActivity;
import com.calnetor.irr.balance.mall.main.VipMallMainActivity;
import com.calnetor.irr.balance.mall.stockpool.StockPoolGoodsDetailActivity;
import com.calnetor.irr.balance.mall.stockpool.StockPoolHomeActivity;
import com.calnetor.irr.balance.mall.strategy.StrategyMallMainActivity;
import com.calnetor.irr.balance.mall.strategy.goods.StrategyGoodsDetailActivity;
import com.calnetor.irr.balance.mall.strategy.voucher.MallVoucherActivity;
import com.calnetor.irr.my.pay.order.OrderListActivity;
import com.calnetor.irr.balance.points.RewardPointsHomeActivity;
import com.calnetor.irr.balance.points.detail.PointsMainActivity;
import com.calnetor.irr.balance.vip.VipCenterActivity;
import com.calnetor.irr.balance.vip.dialog.RoboVipOpenDialog;
import com.calnetor.irr.balance.vip.rights.VipCommonActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stateless holder of 18 distinct mall paths; repeated loadInto calls store the same 18 entries
 * again.
 */
public class ARouter$$Group$$mall implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/mall/central", RouteMeta.build(RouteType.ACTIVITY, CentralMallActivity.class, "/mall/central", "mall", null, -1, Integer.MIN_VALUE));
    atlas.put("/mall/column/free/list", RouteMeta.build(RouteType.ACTIVITY, CourseFreeListActivity.class, "/mall/column/free/list", "mall", null, -1, Integer.MIN_VALUE));
    // Five extras, all coded 8. goodsId here differs from /mall/order/create, where goodsId is
    // coded 4, so a goods id passed in a URI reaches the two pages as differently typed values.
    atlas.put("/mall/goods/detail/course", RouteMeta.build(RouteType.ACTIVITY, GoodsDetailActivity.class, "/mall/goods/detail/course", "mall", new HashMap<String, Integer>() {{put("goodsId", 8); put("price", 8); put("vendorId", 8); put("serviceKey", 8); put("priceId", 8); }}, -1, Integer.MIN_VALUE));
    // The stock-group and strategy detail routes declare identical maps: goodsId and id with code
    // 8, and reorder with code 3.
    atlas.put("/mall/goods/detail/stockgroup", RouteMeta.build(RouteType.ACTIVITY, StockPoolGoodsDetailActivity.class, "/mall/goods/detail/stockgroup", "mall", new HashMap<String, Integer>() {{put("goodsId", 8); put("reorder", 3); put("id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mall/goods/detail/strategy", RouteMeta.build(RouteType.ACTIVITY, StrategyGoodsDetailActivity.class, "/mall/goods/detail/strategy", "mall", new HashMap<String, Integer>() {{put("goodsId", 8); put("reorder", 3); put("id", 8); }}, -1, Integer.MIN_VALUE));
    // The largest map in this group holds twelve extras and mixes codes 8, 10, 0 and 3. extParams
    // (10) and disableSub (0) are declared on no other route in this group.
    atlas.put("/mall/goods/detail/tools", RouteMeta.build(RouteType.ACTIVITY, MallToolkitDetailActivity.class, "/mall/goods/detail/tools", "mall", new HashMap<String, Integer>() {{put("sourceUrl", 8); put("selectedPrice", 8); put("goodsId", 8); put("domain", 8); put("extParams", 10); put("disableSub", 0); put("reorder", 3); put("id", 8); put("serviceKey", 8); put("type", 8); put("priceId", 8); put("couponCode", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mall/goods/detail/voucher", RouteMeta.build(RouteType.ACTIVITY, MallVoucherActivity.class, "/mall/goods/detail/voucher", "mall", new HashMap<String, Integer>() {{put("goodsId", 8); put("id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mall/goods/stockgroup/home", RouteMeta.build(RouteType.ACTIVITY, StockPoolHomeActivity.class, "/mall/goods/stockgroup/home", "mall", null, -1, Integer.MIN_VALUE));
    atlas.put("/mall/goods/strategy/home", RouteMeta.build(RouteType.ACTIVITY, StrategyMallMainActivity.class, "/mall/goods/strategy/home", "mall", null, -1, Integer.MIN_VALUE));
    atlas.put("/mall/home", RouteMeta.build(RouteType.ACTIVITY, GoodsListActivity.class, "/mall/home", "mall", null, -1, Integer.MIN_VALUE));
    // Fourteen extras. vendorId is coded 3 here but 8 on /mall/goods/detail/course, and amount
    // uses 8 while goodsPriceId uses 3.
    atlas.put("/mall/order/create", RouteMeta.build(RouteType.ACTIVITY, PayOrderActivity.class, "/mall/order/create", "mall", new HashMap<String, Integer>() {{put("goodsPriceId", 3); put("amount", 8); put("isShgStrategy", 3); put("goodsId", 4); put("vendorId", 3); put("reorder", 3); put("uuid", 8); put("sourceUrl", 8); put("rawUrl", 8); put("payType", 8); put("domain", 8); put("serviceKey", 8); put("goodsName", 8); put("couponCode", 8); }}, -1, Integer.MIN_VALUE));
    // isIrr uses code 0, like disableSub on the tools detail route, and tab uses 3, matching
    // /box/main rather than /balance/hongbao.
    atlas.put("/mall/order/list", RouteMeta.build(RouteType.ACTIVITY, OrderListActivity.class, "/mall/order/list", "mall", new HashMap<String, Integer>() {{put("isIrr", 0); put("tab", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mall/points/detail", RouteMeta.build(RouteType.ACTIVITY, PointsMainActivity.class, "/mall/points/detail", "mall", new HashMap<String, Integer>() {{put("points", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mall/points/home", RouteMeta.build(RouteType.ACTIVITY, RewardPointsHomeActivity.class, "/mall/points/home", "mall", new HashMap<String, Integer>() {{put("showTaskDialog", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mall/vip", RouteMeta.build(RouteType.ACTIVITY, VipMallMainActivity.class, "/mall/vip", "mall", null, -1, Integer.MIN_VALUE));
    atlas.put("/mall/vip/center", RouteMeta.build(RouteType.ACTIVITY, VipCenterActivity.class, "/mall/vip/center", "mall", null, -1, Integer.MIN_VALUE));
    atlas.put("/mall/vip/common", RouteMeta.build(RouteType.ACTIVITY, VipCommonActivity.class, "/mall/vip/common", "mall", new HashMap<String, Integer>() {{put("url", 8); }}, -1, Integer.MIN_VALUE));
    // The only non-activity route in this group: RouteType.FRAGMENT with a null parameter map.
    atlas.put("/mall/vip/open/dialog", RouteMeta.build(RouteType.FRAGMENT, RoboVipOpenDialog.class, "/mall/vip/open/dialog", "mall", null, -1, Integer.MIN_VALUE));
  }
}

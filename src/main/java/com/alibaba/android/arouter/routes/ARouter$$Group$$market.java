/*
 * Registers the five Activity routes of the "market" group, each with a parameter map that tells
 * the router how to type its named values. Plate detail and its landscape form share id, market
 * and type as strings, and only the landscape form adds tab.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calnetor.iia.stockmarket.marketv2.hs.entrance.DistributionActivity;
import com.calnetor.iia.stockmarket.marketv2.hs.segment.detail.SegmentDetailActivity;
import com.calnetor.iia.stockmarket.marketv3.plate.PlateDetailV3Activity;
import com.calnetor.iia.stockmarket.marketv3.plate.PlateDetailV3LandActivity;
import com.calnetor.iia.stockmarket.marketv3.plate.constituentstock.ConstituentStockActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Routes for the "market" group: plates, their stocks, segments and the rise/fall distribution.
 */
public class ARouter$$Group$$market implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // ticker is kind 8, so the router types it as a string.
    atlas.put("/market/clip/distribution", RouteMeta.build(RouteType.ACTIVITY, DistributionActivity.class, "/market/clip/distribution", "market", new HashMap<String, Integer>() {{put("ticker", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/market/plate/detail", RouteMeta.build(RouteType.ACTIVITY, PlateDetailV3Activity.class, "/market/plate/detail", "market", new HashMap<String, Integer>() {{put("id", 8); put("market", 8); put("type", 8); }}, -1, Integer.MIN_VALUE));
    // The keys shared with the portrait route have the same kinds here. tab is added as kind 3
    // (int).
    atlas.put("/market/plate/detail/land", RouteMeta.build(RouteType.ACTIVITY, PlateDetailV3LandActivity.class, "/market/plate/detail/land", "market", new HashMap<String, Integer>() {{put("id", 8); put("market", 8); put("type", 8); put("tab", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/market/plate/stock/list", RouteMeta.build(RouteType.ACTIVITY, ConstituentStockActivity.class, "/market/plate/stock/list", "market", new HashMap<String, Integer>() {{put("id", 8); put("type", 8); }}, -1, Integer.MIN_VALUE));
    // Here id is kind 4 (long), unlike the string ids of the plate routes, and from is kind 8
    // (string). Changing a kind changes how the router types that value.
    atlas.put("/market/segment/detail", RouteMeta.build(RouteType.ACTIVITY, SegmentDetailActivity.class, "/market/segment/detail", "market", new HashMap<String, Integer>() {{put("tab", 3); put("id", 4); put("from", 8); }}, -1, Integer.MIN_VALUE));
  }
}

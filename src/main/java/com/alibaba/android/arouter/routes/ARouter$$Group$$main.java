/*
 * Registers the four Activity routes of the "main" group: the menu screen at "/main/app" and three
 * screens under "/main/home/" for mine, info and stock. None of them declares typed parameters, so
 * each passes null.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calnetor.irr.gongyong.modules.launch.MenuIrrActivity;
import com.calnetor.irr.gongyong.modules.mine.activity.MineActivity;
import com.calnetor.irr.gongyong.modules.news.InformationActivity;
import com.calnetor.irr.gongyong.modules.selfstock.view.SelfStockActivity;

import java.util.Map;

/**
 * The routes of group "main".
 */
public class ARouter$$Group$$main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/main/app", RouteMeta.build(RouteType.ACTIVITY, MenuIrrActivity.class, "/main/app", "main", null, -1, -2147483648));
    atlas.put("/main/home/mine", RouteMeta.build(RouteType.ACTIVITY, MineActivity.class, "/main/home/mine", "main", null, -1, -2147483648));
    atlas.put("/main/home/info", RouteMeta.build(RouteType.ACTIVITY, InformationActivity.class, "/main/home/info", "main", null, -1, -2147483648));
    // The stock home path opens SelfStockActivity from the selfstock package, whose view
    // subpackages also supply the home group's self-stock editing screens.
    atlas.put("/main/home/stock", RouteMeta.build(RouteType.ACTIVITY, SelfStockActivity.class, "/main/home/stock", "main", null, -1, -2147483648));
  }
}

package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calnetor.irr.my.main.SalesServiceImpl;
import com.calnetor.irr.my.notification.essence.EssenceFragmentDialog;
import com.calnetor.irr.my.notification.settings.RemindSettingServiceImpl;
import com.calnetor.irr.my.rookie.RookieServiceImpl;
import com.calnetor.irr.my.simplepage.ShareAppActivity;

import java.util.Map;

/**
 * No route in this group declares parameters, so every entry passes null for the parameter map.
 */
public class ARouter$$Group$$my implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/my/appshare", RouteMeta.build(RouteType.ACTIVITY, ShareAppActivity.class, "/my/appshare", "my", null, -1, Integer.MIN_VALUE));
    // As a FRAGMENT route, this returns a fresh dialog instance on each navigation.
    atlas.put("/my/dialog/remind/essence", RouteMeta.build(RouteType.FRAGMENT, EssenceFragmentDialog.class, "/my/dialog/remind/essence", "my", null, -1, Integer.MIN_VALUE));
    // Each of these providers is created once and shared by every later lookup of its path.
    atlas.put("/my/sales/service", RouteMeta.build(RouteType.PROVIDER, SalesServiceImpl.class, "/my/sales/service", "my", null, -1, Integer.MIN_VALUE));
    atlas.put("/my/service/remind/essence", RouteMeta.build(RouteType.PROVIDER, RemindSettingServiceImpl.class, "/my/service/remind/essence", "my", null, -1, Integer.MIN_VALUE));
    atlas.put("/my/service/rookie", RouteMeta.build(RouteType.PROVIDER, RookieServiceImpl.class, "/my/service/rookie", "my", null, -1, Integer.MIN_VALUE));
  }
}

package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calnetor.irr.gongyong.modules.home.event.AnnounceEventTabActivity;
import com.calnetor.irr.gongyong.modules.home.theme.ThemeNewsTabActivity;
import com.calnetor.irr.home.homev2.share.FeedCardShareActivity;
import com.calnetor.irr.home.common.HomeRecordServiceImpl;
import com.calnetor.irr.home.common.service.ConfigServiceImpl;
import com.calnetor.irr.home.common.service.ConformanceServiceImpl;
import com.calnetor.irr.gongyong.modules.scancode.activity.ScanCodeNewActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$home implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // type is type 8 (string) and bean type 10 (an object, sent as JSON).
    atlas.put("/home/feed/card/share", RouteMeta.build(RouteType.ACTIVITY, FeedCardShareActivity.class, "/home/feed/card/share", "home", new HashMap<String, Integer>() {{put("type", 8); put("bean", 10); }}, -1, -2147483648));
    atlas.put("/home/record/service", RouteMeta.build(RouteType.PROVIDER, HomeRecordServiceImpl.class, "/home/record/service", "home", null, -1, -2147483648));
    atlas.put("/home/config/service", RouteMeta.build(RouteType.PROVIDER, ConfigServiceImpl.class, "/home/config/service", "home", null, -1, -2147483648));
    atlas.put("/home/announceEvent/tab", RouteMeta.build(RouteType.ACTIVITY, AnnounceEventTabActivity.class, "/home/announceEvent/tab", "home", null, -1, -2147483648));
    atlas.put("/home/themeNews/list", RouteMeta.build(RouteType.ACTIVITY, ThemeNewsTabActivity.class, "/home/themeNews/list", "home", null, -1, -2147483648));
    atlas.put("/home/conformance/service", RouteMeta.build(RouteType.PROVIDER, ConformanceServiceImpl.class, "/home/conformance/service", "home", null, -1, -2147483648));
    atlas.put("/home/search/scan", RouteMeta.build(RouteType.ACTIVITY, ScanCodeNewActivity.class, "/home/search/scan", "home", null, -1, -2147483648));
  }
}

package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calnetor.irr.home.homev2.share.FeedCardShareActivity;
import com.calnetor.irr.home.common.HomeRecordServiceImpl;
import com.calnetor.irr.home.common.service.ConfigServiceImpl;
import com.calnetor.irr.home.common.service.ConformanceServiceImpl;
import com.calnetor.irr.home.common.service.FeedTagServiceImpl;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$home implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // type is type 8 (string) and bean type 10 (an object, sent as JSON).
    atlas.put("/home/feed/card/share", RouteMeta.build(RouteType.ACTIVITY, FeedCardShareActivity.class, "/home/feed/card/share", "home", new HashMap<String, Integer>() {{put("type", 8); put("bean", 10); }}, -1, -2147483648));
    atlas.put("/home/record/service", RouteMeta.build(RouteType.PROVIDER, HomeRecordServiceImpl.class, "/home/record/service", "home", null, -1, -2147483648));
    atlas.put("/home/config/service", RouteMeta.build(RouteType.PROVIDER, ConfigServiceImpl.class, "/home/config/service", "home", null, -1, -2147483648));
    atlas.put("/home/conformance/service", RouteMeta.build(RouteType.PROVIDER, ConformanceServiceImpl.class, "/home/conformance/service", "home", null, -1, -2147483648));
    atlas.put("/home/feedtag/service", RouteMeta.build(RouteType.PROVIDER, FeedTagServiceImpl.class, "/home/feedtag/service", "home", null, -1, -2147483648));
  }
}

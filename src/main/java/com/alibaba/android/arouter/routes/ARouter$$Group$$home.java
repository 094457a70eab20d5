package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calnetor.irr.gongyong.modules.news.SearchNewsActivity;
import com.calnetor.irr.gongyong.modules.news.personal.search.NewsSubscribeSearchActivity;
import com.calnetor.irr.gongyong.modules.news.subscription.InquirySubscriptionActivity;
import com.calnetor.irr.gongyong.modules.news.subscription.SubscriptionPreferenceSettingActivity;
import com.calnetor.irr.gongyong.modules.news.subscription.splash.SplashSubscriptionActivity;
import com.calnetor.irr.gongyong.modules.report.report.ResReportListActivity;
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
    atlas.put("/home/conformance/service", RouteMeta.build(RouteType.PROVIDER, ConformanceServiceImpl.class, "/home/conformance/service", "home", null, -1, -2147483648));
    atlas.put("/home/information/subscription/search", RouteMeta.build(RouteType.ACTIVITY, NewsSubscribeSearchActivity.class, "/home/information/subscription/search", "home", null, -1, -2147483648));
    atlas.put("/home/information/search/news", RouteMeta.build(RouteType.ACTIVITY, SearchNewsActivity.class, "/home/information/search/news", "home", null, -1, -2147483648));
    atlas.put("/home/information/subscription/splash", RouteMeta.build(RouteType.ACTIVITY, SplashSubscriptionActivity.class, "/home/information/subscription/splash", "home", null, -1, -2147483648));
    atlas.put("/home/information/subscription/main", RouteMeta.build(RouteType.ACTIVITY, InquirySubscriptionActivity.class, "/home/information/subscription/main", "home", null, -1, -2147483648));
    atlas.put("/home/information/subscription/setting", RouteMeta.build(RouteType.ACTIVITY, SubscriptionPreferenceSettingActivity.class, "/home/information/subscription/setting", "home", null, -1, -2147483648));
    atlas.put("/home/search/research_report", RouteMeta.build(RouteType.ACTIVITY, ResReportListActivity.class, "/home/search/research_report", "home", null, -1, -2147483648));
    atlas.put("/home/search/scan", RouteMeta.build(RouteType.ACTIVITY, ScanCodeNewActivity.class, "/home/search/scan", "home", null, -1, -2147483648));
  }
}

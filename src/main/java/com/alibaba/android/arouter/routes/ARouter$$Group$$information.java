/*
 * Registers the two "information" routes in the router's path map. Only the detail route declares
 * typed parameters.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calnetor.irr.gongyong.modules.news.InquiryWebViewActivity;
import com.calnetor.irr.gongyong.modules.news.personal.news.NewsSubscribeActivity;

import java.util.HashMap;
import java.util.Map;

/** Routes of the group "information" (gongyong). */
public class ARouter$$Group$$information implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // id is kind 8 (string) and type is kind 3 (int), so the router types id as text and type as a
    // number.
    atlas.put("/information/detail", RouteMeta.build(RouteType.ACTIVITY, InquiryWebViewActivity.class, "/information/detail", "information", new HashMap<String, Integer>() {{put("id", 8); put("type", 3); }}, -1, -2147483648));
    atlas.put("/information/news/subscribe", RouteMeta.build(RouteType.ACTIVITY, NewsSubscribeActivity.class, "/information/news/subscribe", "information", null, -1, -2147483648));
  }
}

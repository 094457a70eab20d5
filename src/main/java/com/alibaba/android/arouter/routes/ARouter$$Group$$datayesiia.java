package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calnetor.iia.module_common.base.x5webview.DefaultX5WebViewActivity;

import java.util.Map;

/**
 * The common web page, as its callers name it, opened on its string extra "url".
 */
public class ARouter$$Group$$datayesiia implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/datayesiia/webview", RouteMeta.build(RouteType.ACTIVITY, DefaultX5WebViewActivity.class, "/datayesiia/webview", "datayesiia", null, -1, Integer.MIN_VALUE));
  }
}

/*
 * Indexes WebInterceptServiceImpl for by-type lookup, under its interface's fully qualified name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.calnetor.irr.web.WebInterceptServiceImpl;

import java.util.Map;

public class ARouter$$Providers$$app implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // navigation(WebInterceptService.class) finds this entry by the class name. It then resolves
    // path "/app/web/intercept/service" in group "app" to build and cache the instance.
    providers.put("com.calnetor.irr.rrp_api.web.WebInterceptService", RouteMeta.build(RouteType.PROVIDER, WebInterceptServiceImpl.class, "/app/web/intercept/service", "app", null, -1, -2147483648));
  }
}

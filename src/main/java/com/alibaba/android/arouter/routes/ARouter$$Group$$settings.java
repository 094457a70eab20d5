/*
 * Registers "/settings/system/hide", the one route of group "settings", which opens
 * SystemSettingActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calnetor.irr.gongyong.modules.user.setting.SystemSettingActivity;
import java.util.Map;

public class ARouter$$Group$$settings implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The route is reachable only by this exact path string. With no typed extras and default
    // priority, it adds no link parameters.
    atlas.put("/settings/system/hide", RouteMeta.build(RouteType.ACTIVITY, SystemSettingActivity.class, "/settings/system/hide", "settings", null, -1, -2147483648));
  }
}

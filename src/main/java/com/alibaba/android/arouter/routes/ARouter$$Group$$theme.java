package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calnetor.irr.gongyong.modules.home.theme.ThemeNewsTabActivity;

import java.util.Map;

/**
 * The hot themes' path (`/theme/newslist`, named by the home function entries, the my page and
 * the 3D-touch shortcut), served by gongyong's theme news tabs.
 */
public class ARouter$$Group$$theme implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/theme/newslist", RouteMeta.build(RouteType.ACTIVITY, ThemeNewsTabActivity.class, "/theme/newslist", "theme", null, -1, -2147483648));
  }
}

/*
 * Maps the single "screenshot" group path to the share-screenshot activity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calnetor.irr.gongyong.modules.stock.view.screenshot.ShareScreenShotActivity;

import java.util.Map;

public class ARouter$$Group$$screenshot implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // No extras are declared, so anything the activity needs is added with the Postcard's with...
    // calls rather than taken from a link query.
    atlas.put("/screenshot/share", RouteMeta.build(RouteType.ACTIVITY, ShareScreenShotActivity.class, "/screenshot/share", "screenshot", null, -1, -2147483648));
  }
}

/*
 * Registers the two Activity routes of the "notice" group, the notice center and the mail list,
 * with no typed parameters.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calnetor.irr.gongyong.modules.user.notify.NoticeCenterActivity;
import com.calnetor.irr.gongyong.modules.user.notify.UserWebMailListActivity;
import java.util.Map;

public class ARouter$$Group$$notice implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/notice/center/main", RouteMeta.build(RouteType.ACTIVITY, NoticeCenterActivity.class, "/notice/center/main", "notice", null, -1, -2147483648));
    // The mail list path opens UserWebMailListActivity, and both notice screens come from the
    // user.notify package.
    atlas.put("/notice/mail/list", RouteMeta.build(RouteType.ACTIVITY, UserWebMailListActivity.class, "/notice/mail/list", "notice", null, -1, -2147483648));
  }
}

/*
 * Registers the note main page under group "use", apart from the "user" group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calnetor.irr.gongyong.modules.user.note.UserNoteMainActivity;
import java.util.Map;

public class ARouter$$Group$$use implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key starts with "/use", not "/user", so opening the note page makes ARouter load this
    // class rather than the user group.
    atlas.put("/use/note/main", RouteMeta.build(RouteType.ACTIVITY, UserNoteMainActivity.class, "/use/note/main", "use", null, -1, -2147483648));
  }
}

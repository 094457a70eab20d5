package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calnetor.irr.my.history.dialog.BrowseHistoryDialog;

import java.util.Map;

/**
 * The browse history dialog as the report detail's bottom dialog asks for it (a FRAGMENT route:
 * navigation hands back the dialog); the news pages use "/rrpmy/browse/history/dialog".
 */
public class ARouter$$Group$$history implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/history/dialog", RouteMeta.build(RouteType.FRAGMENT, BrowseHistoryDialog.class, "/history/dialog", "history", null, -1, Integer.MIN_VALUE));
  }
}

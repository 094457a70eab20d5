package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calnetor.irr.gongyong.modules.stock.view.yanbao.StockDetailResearchListActivity;

import java.util.Map;

public class ARouter$$Group$$research implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/research/report/picture/list", RouteMeta.build(RouteType.ACTIVITY, StockDetailResearchListActivity.class, "/research/report/picture/list", "research", null, -1, -2147483648));
  }
}

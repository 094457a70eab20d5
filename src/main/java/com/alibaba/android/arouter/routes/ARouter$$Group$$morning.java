/*
 * Registers the two Activity routes of the "morning" group, the report detail and its stock list,
 * neither of which declares typed parameters.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calnetor.irr.gongyong.modules.morningmeet.activity.MorningReportStockListActivity;
import com.calnetor.irr.gongyong.modules.zhuhu.morningmeet.activity.MorningReportDetailActivity;

import java.util.Map;

public class ARouter$$Group$$morning implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The detail screen comes from the zhuhu.morningmeet package and the stock list from
    // morningmeet. Both land in this group because their paths start with "morning".
    atlas.put("/morning/report/detail", RouteMeta.build(RouteType.ACTIVITY, MorningReportDetailActivity.class, "/morning/report/detail", "morning", null, -1, -2147483648));
    atlas.put("/morning/report/stock/list", RouteMeta.build(RouteType.ACTIVITY, MorningReportStockListActivity.class, "/morning/report/stock/list", "morning", null, -1, -2147483648));
  }
}

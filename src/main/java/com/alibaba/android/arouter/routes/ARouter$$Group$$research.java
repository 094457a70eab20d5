/*
 * Registers the three Activity routes of the "research" group: the brokerage PDF screen, the
 * report filter and the report picture list.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calnetor.irr.gongyong.modules.report.activity.ResearchQuanShangPDFActivity;
import com.calnetor.irr.gongyong.modules.report.report.filter.ResearchReportFilterActivity;
import com.calnetor.irr.gongyong.modules.stock.view.yanbao.StockDetailResearchListActivity;

import java.util.HashMap;
import java.util.Map;

/** Routes of the group "research" (gongyong). */
public class ARouter$$Group$$research implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // quanshang_report_id is kind 4 (long) and is the only typed parameter in this group; the
    // filter and picture list routes pass null.
    atlas.put("/research/quanshang/pdf", RouteMeta.build(RouteType.ACTIVITY, ResearchQuanShangPDFActivity.class, "/research/quanshang/pdf", "research", new HashMap<String, Integer>() {{put("quanshang_report_id", 4); }}, -1, -2147483648));
    atlas.put("/research/report/filter", RouteMeta.build(RouteType.ACTIVITY, ResearchReportFilterActivity.class, "/research/report/filter", "research", null, -1, -2147483648));
    // The picture list path opens StockDetailResearchListActivity from the stock.view.yanbao
    // package.
    atlas.put("/research/report/picture/list", RouteMeta.build(RouteType.ACTIVITY, StockDetailResearchListActivity.class, "/research/report/picture/list", "research", null, -1, -2147483648));
  }
}

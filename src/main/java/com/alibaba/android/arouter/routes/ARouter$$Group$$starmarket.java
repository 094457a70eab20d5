/*
 * Registers the two "starmarket" activities, a home page and a company list.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calnetor.iia.announce.financialreport.kechuang.KeChuangFinancialCompanyListActivity;
import com.calnetor.iia.announce.financialreport.kechuang.KeChuangFinancialHomeActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * The science-board pages that announce holds (RrpApiRouter.KECHUANG_FINANCIAL_REPORT_HOME and
 * _COMPANY_LIST, the list by its int "status").
 */
public class ARouter$$Group$$starmarket implements IRouteGroup {
  /**
   * ARouter runs this once, on the first "/starmarket" lookup, and then drops the group, so both
   * entries have to be added here together.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/starmarket/home", RouteMeta.build(RouteType.ACTIVITY, KeChuangFinancialHomeActivity.class, "/starmarket/home", "starmarket", null, -1, Integer.MIN_VALUE));
    // status is typed int (3). ?status=1 arrives as 1, while a value that Integer.parseInt rejects
    // is skipped.
    atlas.put("/starmarket/company/list", RouteMeta.build(RouteType.ACTIVITY, KeChuangFinancialCompanyListActivity.class, "/starmarket/company/list", "starmarket", new HashMap<String, Integer>() {{put("status", 3); }}, -1, Integer.MIN_VALUE));
  }
}

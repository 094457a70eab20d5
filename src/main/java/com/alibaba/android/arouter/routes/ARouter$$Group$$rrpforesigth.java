/*
 * Adds the single "rrpforesigth" route to the map ARouter passes in. The map is keyed by the
 * route's full path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calnetor.iia.stockmarket.foresight.diagnose.ForesightDiagnoseActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * The stock's related-index forecast (RrpApiRouter.INDEX_FORESIGHT_DIAGNOSE, whose group is
 * spelled "rrpforesigth").
 */
public class ARouter$$Group$$rrpforesigth implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Both extras are typed 8 (String), so a link like ?ticker=600000&name=x hands them over as
    // text. The group string has to equal the path's first segment.
    atlas.put("/rrpforesigth/diagnose", RouteMeta.build(RouteType.ACTIVITY, ForesightDiagnoseActivity.class, "/rrpforesigth/diagnose", "rrpforesigth", new HashMap<String, Integer>() {{put("ticker", 8); put("name", 8); }}, -1, Integer.MIN_VALUE));
  }
}

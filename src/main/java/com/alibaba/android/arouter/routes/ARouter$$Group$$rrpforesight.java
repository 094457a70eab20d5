/*
 * Registers the two Activity routes of the "rrpforesight" group into the router's path map,
 * writing the extra slot as Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calnetor.iia.stockmarket.foresight.main.MagicLampActivity;
import com.calnetor.iia.stockmarket.foresight.score.IndexForesightScoreActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * The index forecast screens (RrpApiRouter.INDEX_FORESIGHT_MAIN and INDEX_FORESIGTH_SCORE).
 */
public class ARouter$$Group$$rrpforesight implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // mTab is kind 3 (int), so the router types it as a number. The score route that follows
    // passes null and types nothing.
    atlas.put("/rrpforesight/main", RouteMeta.build(RouteType.ACTIVITY, MagicLampActivity.class, "/rrpforesight/main", "rrpforesight", new HashMap<String, Integer>() {{put("mTab", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/rrpforesight/score", RouteMeta.build(RouteType.ACTIVITY, IndexForesightScoreActivity.class, "/rrpforesight/score", "rrpforesight", null, -1, Integer.MIN_VALUE));
  }
}

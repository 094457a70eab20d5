/*
 * Registers the stock clue list under group "stockfeed".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calnetor.irr.home.homev3.stockfeed.StockFeedListActivity;

import java.util.Map;

/**
 * A stock's clues (RrpApiRouter.FEED_LIST_STOCK), by the string extra "ticker" that the page reads.
 */
public class ARouter$$Group$$stockfeed implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The parameter map is null, so ARouter types no link query values for this route. A ticker in
    // a link's query is not copied into the extras and arrives only if the caller adds it, for
    // example with withString.
    atlas.put("/stockfeed/list", RouteMeta.build(RouteType.ACTIVITY, StockFeedListActivity.class, "/stockfeed/list", "stockfeed", null, -1, Integer.MIN_VALUE));
  }
}

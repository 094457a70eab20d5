package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calnetor.irr.balance.mall.strategy.tradehistroy.MallStrategyTradeHistoryActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the "strategy" group's route that balance holds: a strategy's trade history
 * (RrpApiRouter.STRATEGY_TRADE_HISTORY) by its string "id".
 */
public class ARouter$$Group$$strategy implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/strategy/trade/history", RouteMeta.build(RouteType.ACTIVITY, MallStrategyTradeHistoryActivity.class, "/strategy/trade/history", "strategy", new HashMap<String, Integer>(){{put("id", 8); }}, -1, -2147483648));
  }
}

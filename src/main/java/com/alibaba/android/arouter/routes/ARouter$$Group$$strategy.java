/*
 * Registers two "strategy" activities, a goods list and a trade history page.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calnetor.irr.balance.goods.mygoods.MyGoodsListActivity;
import com.calnetor.irr.balance.mall.strategy.tradehistroy.MallStrategyTradeHistoryActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the "strategy" group's routes that balance holds: a strategy's trade history
 * (RrpApiRouter.STRATEGY_TRADE_HISTORY) by its string "id", and my goods (STRATEGY_GOODS_LIST).
 */
public class ARouter$$Group$$strategy implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // isIrr is boolean (0). Only ?isIrr=true, in any letter case, gives true; ?isIrr=1 gives
    // false, since Boolean.parseBoolean accepts nothing else.
    atlas.put("/strategy/goods/list", RouteMeta.build(RouteType.ACTIVITY, MyGoodsListActivity.class, "/strategy/goods/list", "strategy", new HashMap<String, Integer>(){{put("isIrr", 0); }}, -1, -2147483648));
    // id is a String (8), so an id such as 0012 reaches the page with its leading zeros.
    atlas.put("/strategy/trade/history", RouteMeta.build(RouteType.ACTIVITY, MallStrategyTradeHistoryActivity.class, "/strategy/trade/history", "strategy", new HashMap<String, Integer>(){{put("id", 8); }}, -1, -2147483648));
  }
}

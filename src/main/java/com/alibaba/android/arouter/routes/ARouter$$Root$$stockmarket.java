package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The stock market module's route groups: "stock" (stock and index pages), "stockmarket" and
 * "market" (plates and segments).
 */
public class ARouter$$Root$$stockmarket implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("stock", ARouter$$Group$$stock.class);
    routes.put("stockmarket", ARouter$$Group$$stockmarket.class);
    routes.put("market", ARouter$$Group$$market.class);
    routes.put("rotation", ARouter$$Group$$rotation.class);
    routes.put("rrpforesight", ARouter$$Group$$rrpforesight.class);
    routes.put("rrpforesigth", ARouter$$Group$$rrpforesigth.class);
  }
}

/*
 * Fills a MarketReviewCard's mService by looking up IForecastService through ARouter by its class.
 * It also fetches the SerializationService into its own field.
 */
package com.calnetor.iia.paper.morning.main.marketreview;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.irr.rrp_api.forecast.IForecastService;

/**
 * Route injector of MarketReviewCard: its forecast service.
 */
public class MarketReviewCard$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a MarketReviewCard; any other object throws ClassCastException here.
    MarketReviewCard substitute = (MarketReviewCard)target;
    substitute.mService = ARouter.getInstance().navigation(IForecastService.class);
  }
}

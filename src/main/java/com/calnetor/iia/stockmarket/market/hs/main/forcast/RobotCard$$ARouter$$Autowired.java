/*
 * ARouter injector for RobotCard. inject casts the target to RobotCard and fills its
 * package-visible mService with the IForecastService provider that ARouter's navigation lookup
 * returns.
 */
package com.calnetor.iia.stockmarket.market.hs.main.forcast;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.iia.forecast_api.service.IForecastService;

public class RobotCard$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RobotCard substitute = (RobotCard)target;
    // If the lookup yields null, RobotCard.start returns early and the card never polls.
    substitute.mService = ARouter.getInstance().navigation(IForecastService.class);
  }
}

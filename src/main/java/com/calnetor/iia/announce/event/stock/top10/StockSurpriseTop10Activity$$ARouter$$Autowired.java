/*
 * Fills StockSurpriseTop10Activity's fields through ARouter. inject casts the target to that
 * activity, so it must be one, and sets mApiService to the IAnnounceEventCategoryService found by
 * navigation.
 */
package com.calnetor.iia.announce.event.stock.top10;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.iia.announce_api.IAnnounceEventCategoryService;

public class StockSurpriseTop10Activity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StockSurpriseTop10Activity substitute = (StockSurpriseTop10Activity)target;
    substitute.mApiService = ARouter.getInstance().navigation(IAnnounceEventCategoryService.class);
  }
}

/*
 * Injects FilterChoosePopWindow's self-stock service by asking ARouter for an ISelfStockService
 * and assigning it to the window's field.
 */
package com.calnetor.irr.gongyong.modules.news.announcement;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.irr.rrp_api.selfstock.ISelfStockService;

/**
 * Route injector of FilterChoosePopWindow: its self-stock service.
 */
public class FilterChoosePopWindow$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The serialization service is fetched on each inject but is not used to set any field here.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FilterChoosePopWindow substitute = (FilterChoosePopWindow)target;
    // The target must be a FilterChoosePopWindow, or the cast throws.
    substitute.mSelfStockService = ARouter.getInstance().navigation(ISelfStockService.class);
  }
}

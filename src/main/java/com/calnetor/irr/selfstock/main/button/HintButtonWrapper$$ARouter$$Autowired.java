/*
 * Fills HintButtonWrapper's ISelfStockService field by looking the service up through ARouter.
 * ARouter.getInstance().inject(this) in the HintButtonWrapper constructor reaches this class by
 * its name, and the field is package-private so this class can assign it.
 */
package com.calnetor.irr.selfstock.main.button;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.irr.rrp_api.selfstock.ISelfStockService;

public class HintButtonWrapper$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HintButtonWrapper substitute = (HintButtonWrapper)target;
    substitute.mSelfStockService = ARouter.getInstance().navigation(ISelfStockService.class);
  }
}

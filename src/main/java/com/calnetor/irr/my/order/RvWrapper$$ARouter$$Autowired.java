/*
 * Fills the @Autowired balance service of a RvWrapper through ARouter: inject looks up a
 * SerializationService, then looks up IBalanceService by its interface type and stores it in the
 * target's field.
 */
package com.calnetor.irr.my.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.irr.balance_api.IBalanceService;

public class RvWrapper$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RvWrapper substitute = (RvWrapper)target;
    substitute.mBalanceService = ARouter.getInstance().navigation(IBalanceService.class);
  }
}

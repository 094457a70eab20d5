/*
 * Injects RvWrapper's autowired field: inject casts the target to RvWrapper, so it accepts no
 * other type, and fills mBalanceService with the IBalanceService that ARouter resolves.
 */
package com.calnetor.irr.my.pay.order;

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

/*
 * Fills RechargeActivity's "money" field from its launch intent when ARouter injection runs. The
 * current field value is the default, so a missing extra leaves the field unchanged (0.0 on a new
 * activity).
 */
package com.calnetor.irr.my.pay.recharge;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RechargeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RechargeActivity substitute = (RechargeActivity)target;
    // getDoubleExtra only finds a value stored as a double, so a "money" extra put as an int or
    // string falls back to the default.
    substitute.mRechargeMoney = substitute.getIntent().getDoubleExtra("money", substitute.mRechargeMoney);
  }
}

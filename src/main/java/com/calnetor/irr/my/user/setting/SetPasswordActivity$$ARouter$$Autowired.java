/*
 * Copies the launching intent's "processType" string extra into SetPasswordActivity.mParam when
 * ARouter injects the activity.
 */
package com.calnetor.irr.my.user.setting;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SetPasswordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SetPasswordActivity substitute = (SetPasswordActivity)target;
    // With no extras bundle, or no such key, mParam keeps its current value.
    substitute.mParam = substitute.getIntent().getExtras() == null ? substitute.mParam : substitute.getIntent().getExtras().getString("processType", substitute.mParam);
  }
}

/*
 * Copies the route extras processType, hasJump, phoneNumber and unionId from the launching Intent
 * into the matching MobileInputActivity fields when ARouter injects the activity.
 */
package com.calnetor.irr.my.user.mobile;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MobileInputActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MobileInputActivity substitute = (MobileInputActivity)target;
    // Each string read falls back to the field's current value when the key is absent, and the
    // null check on the extras Bundle leaves the field unchanged when the Intent carries no
    // extras.
    substitute.mParam = substitute.getIntent().getExtras() == null ? substitute.mParam : substitute.getIntent().getExtras().getString("processType", substitute.mParam);
    substitute.mHasJump = substitute.getIntent().getBooleanExtra("hasJump", substitute.mHasJump);
    substitute.mPhoneNumber = substitute.getIntent().getExtras() == null ? substitute.mPhoneNumber : substitute.getIntent().getExtras().getString("phoneNumber", substitute.mPhoneNumber);
    substitute.unionId = substitute.getIntent().getExtras() == null ? substitute.unionId : substitute.getIntent().getExtras().getString("unionId", substitute.unionId);
  }
}

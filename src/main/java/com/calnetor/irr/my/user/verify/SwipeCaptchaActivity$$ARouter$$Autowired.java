/*
 * Fills the route fields of a SwipeCaptchaActivity from its launch intent: phoneNumber and
 * processType come from the extras bundle and useOld from a boolean extra. Each field keeps its
 * current value when its extra is absent.
 */
package com.calnetor.irr.my.user.verify;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SwipeCaptchaActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SwipeCaptchaActivity substitute = (SwipeCaptchaActivity)target;
    // When the intent has no extras bundle at all, the string fields are not read and keep their
    // defaults.
    substitute.mPhoneNumber = substitute.getIntent().getExtras() == null ? substitute.mPhoneNumber : substitute.getIntent().getExtras().getString("phoneNumber", substitute.mPhoneNumber);
    substitute.mParam = substitute.getIntent().getExtras() == null ? substitute.mParam : substitute.getIntent().getExtras().getString("processType", substitute.mParam);
    substitute.useOld = substitute.getIntent().getBooleanExtra("useOld", substitute.useOld);
  }
}

/*
 * When ARouter injects a MagicLampActivity, its mTab is set from the int extra "mTab" of the
 * launch intent.
 */
package com.calnetor.iia.stockmarket.foresight.main;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MagicLampActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MagicLampActivity substitute = (MagicLampActivity)target;
    // getIntExtra returns the current mTab when the extra is absent, so the field's default
    // survives.
    substitute.mTab = substitute.getIntent().getIntExtra("mTab", substitute.mTab);
  }
}

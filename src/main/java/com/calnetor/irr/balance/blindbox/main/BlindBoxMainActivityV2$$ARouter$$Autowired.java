/*
 * Copies the int extras "tab" and "innerTab" from the launching intent into the activity's
 * matching fields. When an extra is absent, the field keeps its current value.
 */
package com.calnetor.irr.balance.blindbox.main;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BlindBoxMainActivityV2$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BlindBoxMainActivityV2 substitute = (BlindBoxMainActivityV2)target;
    substitute.tab = substitute.getIntent().getIntExtra("tab", substitute.tab);

    substitute.innerTab = substitute.getIntent().getIntExtra("innerTab", substitute.innerTab);
  }
}

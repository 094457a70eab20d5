/*
 * ARouter injector that copies the "tab" int extra from the launching intent into
 * OrderListActivity.mTab. When the extra is absent, the field keeps its current value.
 */
package com.calnetor.irr.my.pay.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderListActivity substitute = (OrderListActivity)target;
    substitute.mTab = substitute.getIntent().getIntExtra("tab", substitute.mTab);
  }
}

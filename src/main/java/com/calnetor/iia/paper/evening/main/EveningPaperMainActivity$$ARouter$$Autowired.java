/*
 * Fills EveningPaperMainActivity's date from the launching Intent when inject is called with that
 * activity; any other target type makes the cast throw.
 */
package com.calnetor.iia.paper.evening.main;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Route injector of EveningPaperMainActivity: the paper's date.
 */
public class EveningPaperMainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EveningPaperMainActivity substitute = (EveningPaperMainActivity)target;
    // With no extras, or extras without "date", the field keeps its current value, because that
    // value is also getString's default.
    substitute.date = substitute.getIntent().getExtras() == null ? substitute.date : substitute.getIntent().getExtras().getString("date", substitute.date);
  }
}

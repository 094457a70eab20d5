/*
 * Fills a PaperIntroductionActivity when ARouter injects it. The paper type comes from the
 * launching intent's int extra "type", and the self-stock service is looked up through the router.
 */
package com.calnetor.iia.paper.morning.introduction;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.irr.rrp_api.selfstock.ISelfStockService;

/**
 * Route injector of PaperIntroductionActivity: the paper type (1 morning, 2 evening) and the
 * self-selected stock service.
 */
public class PaperIntroductionActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PaperIntroductionActivity substitute = (PaperIntroductionActivity)target;
    // When the intent carries no "type" extra, the field keeps whatever value it already holds, so
    // the activity's own default survives.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.mSelfStockService = ARouter.getInstance().navigation(ISelfStockService.class);
  }
}

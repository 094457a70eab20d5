/*
 * Fills an activity's ticker, initial tab and stock table service from its launch intent and from
 * ARouter when ARouter's autowiring calls inject.
 */
package com.calnetor.iia.stockmarket.stockdiagnose.v2.subpage;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.irr.rrp_api.servicestock.IStockTableService;

public class BaseDiagnoseSubpageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BaseDiagnoseSubpageActivity substitute = (BaseDiagnoseSubpageActivity)target;
    // Each field keeps its current value when its extra is missing. ticker checks extras for null
    // first, while getIntExtra already falls back to the default.
    substitute.ticker = substitute.getIntent().getExtras() == null ? substitute.ticker : substitute.getIntent().getExtras().getString("ticker", substitute.ticker);
    substitute.initTab = substitute.getIntent().getIntExtra("tab", substitute.initTab);
    substitute.stockTableService = ARouter.getInstance().navigation(IStockTableService.class);
  }
}

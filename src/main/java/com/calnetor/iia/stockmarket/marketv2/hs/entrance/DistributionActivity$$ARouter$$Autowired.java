/*
 * Injects route extras into DistributionActivity. inject casts the target and copies the "ticker"
 * string extra into its ticker field.
 */
package com.calnetor.iia.stockmarket.marketv2.hs.entrance;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DistributionActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // Any target other than a DistributionActivity throws ClassCastException here.
    DistributionActivity substitute = (DistributionActivity)target;
    // Keeps the current ticker when there are no extras or no "ticker" key.
    substitute.ticker = substitute.getIntent().getExtras() == null ? substitute.ticker : substitute.getIntent().getExtras().getString("ticker", substitute.ticker);
  }
}

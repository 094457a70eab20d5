/*
 * Fills TradeDetailActivity's autowired field from the launching intent: inject casts the target
 * and copies the "secId" string extra into mStockSecId.
 */
package com.calnetor.iia.stockmarket.stockdetail.tradedetail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TradeDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TradeDetailActivity substitute = (TradeDetailActivity)target;
    // Null when the intent carries no secId extra.
    substitute.mStockSecId = substitute.getIntent().getStringExtra("secId");

  }
}

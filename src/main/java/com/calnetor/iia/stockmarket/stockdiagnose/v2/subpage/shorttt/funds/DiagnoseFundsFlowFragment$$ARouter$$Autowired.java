/*
 * Copies the ticker argument into a funds flow fragment's mTicker during ARouter autowiring.
 */
package com.calnetor.iia.stockmarket.stockdiagnose.v2.subpage.shorttt.funds;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DiagnoseFundsFlowFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DiagnoseFundsFlowFragment substitute = (DiagnoseFundsFlowFragment)target;
    // Null arguments or a missing ticker key keep mTicker's current value instead of overwriting
    // it.
    substitute.mTicker = substitute.getArguments() == null ? substitute.mTicker : substitute.getArguments().getString("ticker", substitute.mTicker);
  }
}

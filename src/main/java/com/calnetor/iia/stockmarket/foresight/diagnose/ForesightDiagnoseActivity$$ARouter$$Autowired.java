/*
 * When ARouter injects a ForesightDiagnoseActivity, the activity's ticker and name are filled from
 * the string extras of its launch intent. Each field keeps its current value when its extra is
 * missing, and both are left alone when the intent has no extras.
 */
package com.calnetor.iia.stockmarket.foresight.diagnose;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ForesightDiagnoseActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ForesightDiagnoseActivity substitute = (ForesightDiagnoseActivity)target;
    // getExtras returns null for an intent without extras, so both lookups are skipped in that
    // case.
    if (substitute.getIntent().getExtras() != null) {
      substitute.ticker = substitute.getIntent().getExtras().getString("ticker", substitute.ticker);
      substitute.name = substitute.getIntent().getExtras().getString("name", substitute.name);
    }
  }
}

/*
 * When ARouter injects an IndustryDetailActivity, four string extras (industry, ticker, updateDate
 * and score) are copied from its launch intent into its fields. Nothing changes when the intent
 * carries no extras.
 */
package com.calnetor.iia.stockmarket.industry.detail;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class IndustryDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    IndustryDetailActivity substitute = (IndustryDetailActivity)target;
    // A missing extra keeps the field's default.
    Bundle extras = substitute.getIntent().getExtras();
    // Returning early leaves all four fields at their current values.
    if (extras == null) {
      return;
    }
    // Each getString falls back to the field's current value when the key is absent, and also when
    // the key holds a value of a type other than String.
    substitute.industry = extras.getString("industry", substitute.industry);
    substitute.ticker = extras.getString("ticker", substitute.ticker);
    substitute.updateDate = extras.getString("updateDate", substitute.updateDate);
    substitute.score = extras.getString("score", substitute.score);
  }
}

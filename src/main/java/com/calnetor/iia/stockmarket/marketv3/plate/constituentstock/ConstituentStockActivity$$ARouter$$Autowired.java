/*
 * Copies a ConstituentStockActivity's route extras onto its fields: "id" goes to plateId and
 * "type" goes to plateType.
 */
package com.calnetor.iia.stockmarket.marketv3.plate.constituentstock;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * Route injector of ConstituentStockActivity: the plate's id and type.
 */
public class ConstituentStockActivity$$ARouter$$Autowired implements ISyringe {

  @Override
  public void inject(Object target) {
    ConstituentStockActivity substitute = (ConstituentStockActivity)target;
    android.os.Bundle extras = substitute.getIntent().getExtras();
    // Without extras both fields keep their values, and a single missing key keeps its field's
    // value too.
    if (extras == null) {
      return;
    }
    substitute.plateId = extras.getString("id", substitute.plateId);
    substitute.plateType = extras.getString("type", substitute.plateType);
  }
}

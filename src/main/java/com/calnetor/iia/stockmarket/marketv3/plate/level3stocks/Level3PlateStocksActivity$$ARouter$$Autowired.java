/*
 * Copies a Level3PlateStocksActivity's route extras onto its fields: the plate id is read from the
 * "plateId" key, not "id", and the title comes from "name".
 */
package com.calnetor.iia.stockmarket.marketv3.plate.level3stocks;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * Route injector of Level3PlateStocksActivity: the plate's id and name.
 */
public class Level3PlateStocksActivity$$ARouter$$Autowired implements ISyringe {

  @Override
  public void inject(Object target) {
    Level3PlateStocksActivity substitute = (Level3PlateStocksActivity)target;
    android.os.Bundle extras = substitute.getIntent().getExtras();
    if (extras == null) {
      return;
    }
    // A missing key keeps the field's current value.
    substitute.plateId = extras.getString("plateId", substitute.plateId);
    substitute.name = extras.getString("name", substitute.name);
  }
}

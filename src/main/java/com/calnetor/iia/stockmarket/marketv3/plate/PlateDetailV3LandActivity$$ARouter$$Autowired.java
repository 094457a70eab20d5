/*
 * Copies a PlateDetailV3LandActivity's route extras onto its fields: "id" goes to plateId, "type"
 * to plateType, "market" to plateName and the int "tab" to tab.
 */
package com.calnetor.iia.stockmarket.marketv3.plate;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * Route injector of PlateDetailV3LandActivity: the plate's id, type and name and the chart tab.
 */
public class PlateDetailV3LandActivity$$ARouter$$Autowired implements ISyringe {

  @Override
  public void inject(Object target) {
    PlateDetailV3LandActivity substitute = (PlateDetailV3LandActivity)target;
    android.os.Bundle extras = substitute.getIntent().getExtras();
    if (extras == null) {
      return;
    }
    // Each current field value is the default, so any key missing from the extras leaves that
    // field's value as it was, including the tab.
    substitute.plateId = extras.getString("id", substitute.plateId);
    substitute.plateType = extras.getString("type", substitute.plateType);
    substitute.plateName = extras.getString("market", substitute.plateName);
    substitute.tab = extras.getInt("tab", substitute.tab);
  }
}

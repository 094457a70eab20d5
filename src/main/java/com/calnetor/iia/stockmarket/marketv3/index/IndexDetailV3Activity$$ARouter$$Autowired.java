/*
 * Copies the secId extra of the activity's intent into its indexSecId field. Without extras it
 * returns at once, and a missing key keeps the field's current value as the default.
 */
package com.calnetor.iia.stockmarket.marketv3.index;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * Route injector of IndexDetailV3Activity: the index's sec id.
 */
public class IndexDetailV3Activity$$ARouter$$Autowired implements ISyringe {

  @Override
  public void inject(Object target) {
    IndexDetailV3Activity substitute = (IndexDetailV3Activity)target;
    android.os.Bundle extras = substitute.getIntent().getExtras();
    if (extras == null) {
      return;
    }
    substitute.indexSecId = extras.getString("secId", substitute.indexSecId);
  }
}

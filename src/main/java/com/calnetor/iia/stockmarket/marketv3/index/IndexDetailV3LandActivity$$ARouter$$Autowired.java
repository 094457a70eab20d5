package com.calnetor.iia.stockmarket.marketv3.index;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * Route injector of IndexDetailV3LandActivity: the index's sec id and the chart tab.
 */
public class IndexDetailV3LandActivity$$ARouter$$Autowired implements ISyringe {

  @Override
  public void inject(Object target) {
    IndexDetailV3LandActivity substitute = (IndexDetailV3LandActivity)target;
    android.os.Bundle extras = substitute.getIntent().getExtras();
    if (extras == null) {
      return;
    }
    substitute.secId = extras.getString("secId", substitute.secId);
    substitute.tab = extras.getInt("tab", substitute.tab);
  }
}

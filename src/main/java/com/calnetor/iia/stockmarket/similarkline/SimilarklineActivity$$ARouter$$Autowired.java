/*
 * Fills the activity's securityId and securityName from the launching intent's extras;
 * SimilarklineActivity calls it at the start of onCreate, before it reads them.
 */
package com.calnetor.iia.stockmarket.similarkline;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * Route injector of SimilarklineActivity: the security's id and name.
 */
public class SimilarklineActivity$$ARouter$$Autowired implements ISyringe {

  @Override
  public void inject(Object target) {
    SimilarklineActivity substitute = (SimilarklineActivity)target;
    android.os.Bundle extras = substitute.getIntent().getExtras();
    // With no extras both fields stay as they were, null unless set earlier.
    if (extras == null) {
      return;
    }
    substitute.securityId = extras.getString("securityId", substitute.securityId);
    substitute.securityName = extras.getString("securityName", substitute.securityName);
  }
}

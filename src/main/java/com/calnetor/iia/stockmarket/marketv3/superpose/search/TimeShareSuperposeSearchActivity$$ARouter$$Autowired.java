/*
 * Fills the activity's code and type fields from the launching intent's extras, so inject must run
 * before those fields are read.
 */
package com.calnetor.iia.stockmarket.marketv3.superpose.search;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * Route injector of TimeShareSuperposeSearchActivity: the chart's code and type.
 */
public class TimeShareSuperposeSearchActivity$$ARouter$$Autowired implements ISyringe {

  @Override
  public void inject(Object target) {
    TimeShareSuperposeSearchActivity substitute = (TimeShareSuperposeSearchActivity)target;
    android.os.Bundle extras = substitute.getIntent().getExtras();
    // With no extras both fields keep their current values, and getString likewise falls back to
    // the field when a key is absent or null.
    if (extras == null) {
      return;
    }
    substitute.code = extras.getString("code", substitute.code);
    substitute.type = extras.getString("type", substitute.type);
  }
}

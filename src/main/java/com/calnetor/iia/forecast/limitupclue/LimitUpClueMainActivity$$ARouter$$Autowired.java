package com.calnetor.iia.forecast.limitupclue;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * Route injector of LimitUpClueMainActivity: copies the extra mTab (the first tab); a missing
 * extra keeps the current value.
 */
public class LimitUpClueMainActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    LimitUpClueMainActivity substitute = (LimitUpClueMainActivity) target;
    substitute.mTab = substitute.getIntent().getIntExtra("mTab", substitute.mTab);
  }
}

package com.calnetor.irr.balance.qa;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * Fills the routed field of QACenterActivity from its launch intent: the tab to open first. An
 * absent extra leaves the field's own default.
 */
public class QACenterActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    QACenterActivity substitute = (QACenterActivity)target;
    substitute.defaultTab = substitute.getIntent().getExtras() == null ? substitute.defaultTab : substitute.getIntent().getExtras().getString("defaultTab", substitute.defaultTab);
  }
}

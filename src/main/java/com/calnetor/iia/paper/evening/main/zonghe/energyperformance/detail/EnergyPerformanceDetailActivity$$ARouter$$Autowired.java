/*
 * Copies the "tab" and "date" intent extras into the fields of the target
 * EnergyPerformanceDetailActivity. With no extras bundle it returns at once. A missing key keeps
 * the field's current value, because getString falls back to it.
 */
package com.calnetor.iia.paper.evening.main.zonghe.energyperformance.detail;

import com.alibaba.android.arouter.facade.template.ISyringe;

public class EnergyPerformanceDetailActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    EnergyPerformanceDetailActivity substitute = (EnergyPerformanceDetailActivity)target;
    if (substitute.getIntent().getExtras() == null) {
      return;
    }
    substitute.tab = substitute.getIntent().getExtras().getString("tab", substitute.tab);
    substitute.date = substitute.getIntent().getExtras().getString("date", substitute.date);
  }
}

/*
 * Sets the activity's tab from the launching intent's "tab" int extra, but only when the extras
 * contain that key.
 */
package com.calnetor.iia.stockmarket.renownedorg.northfund;

import com.alibaba.android.arouter.facade.template.ISyringe;

public class NorthFundAndOrgPositionActivity$$ARouter$$Autowired implements ISyringe {

  @Override
  public void inject(Object target) {
    NorthFundAndOrgPositionActivity substitute = (NorthFundAndOrgPositionActivity) target;
    // Keeps the current tab when the "tab" extra is absent.
    if (substitute.getIntent().getExtras() != null && substitute.getIntent().getExtras().containsKey("tab")) {
      // The fallback is used only if the stored value is not an int; a null tab then becomes 0.
      substitute.tab = substitute.getIntent().getIntExtra("tab", substitute.tab == null ? 0 : substitute.tab);
    }
  }
}

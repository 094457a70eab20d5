/*
 * Copies the "type" route extra onto a KLineQuotaSettingsActivity's type field. When the extras or
 * the key are missing, the field keeps its value.
 */
package com.calnetor.iia.stockmarket.marketv3.settings.quota;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * Route injector of KLineQuotaSettingsActivity: the chart's security type.
 */
public class KLineQuotaSettingsActivity$$ARouter$$Autowired implements ISyringe {

  @Override
  public void inject(Object target) {
    KLineQuotaSettingsActivity substitute = (KLineQuotaSettingsActivity)target;
    android.os.Bundle extras = substitute.getIntent().getExtras();
    if (extras == null) {
      return;
    }
    substitute.type = extras.getString("type", substitute.type);
  }
}

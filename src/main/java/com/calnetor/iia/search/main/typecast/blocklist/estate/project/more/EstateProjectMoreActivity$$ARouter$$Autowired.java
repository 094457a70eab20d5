/*
 * Copies the "ticker" extra into the activity's mTicker, keeping the field's current value when
 * the intent has no extras or no such key.
 */
package com.calnetor.iia.search.main.typecast.blocklist.estate.project.more;

import com.alibaba.android.arouter.facade.template.ISyringe;

public class EstateProjectMoreActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    EstateProjectMoreActivity substitute = (EstateProjectMoreActivity)target;
    substitute.mTicker = substitute.getIntent().getExtras() == null ? substitute.mTicker : substitute.getIntent().getExtras().getString("ticker", substitute.mTicker);
  }
}

/*
 * Copies the "ticker" intent extra into the ticker field of a FundsHkHandListActivity. When there
 * are no extras or no such key, the field is left as it is.
 */
package com.calnetor.iia.stockmarket.marketv3.stock.funds.hk.handlist;

import com.alibaba.android.arouter.facade.template.ISyringe;

public class FundsHkHandListActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    FundsHkHandListActivity substitute = (FundsHkHandListActivity)target;
    substitute.ticker = substitute.getIntent().getExtras() == null ? substitute.ticker : substitute.getIntent().getExtras().getString("ticker", substitute.ticker);
  }
}

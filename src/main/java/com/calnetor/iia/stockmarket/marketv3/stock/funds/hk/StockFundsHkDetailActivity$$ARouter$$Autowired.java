/*
 * Sets the activity's ticker from the "ticker" intent extra. The field is left as it was when
 * there are no extras or the key is missing.
 */
package com.calnetor.iia.stockmarket.marketv3.stock.funds.hk;

import com.alibaba.android.arouter.facade.template.ISyringe;

public class StockFundsHkDetailActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    StockFundsHkDetailActivity substitute = (StockFundsHkDetailActivity)target;
    substitute.ticker = substitute.getIntent().getExtras() == null ? substitute.ticker : substitute.getIntent().getExtras().getString("ticker", substitute.ticker);
  }
}

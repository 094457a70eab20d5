/*
 * Copies the "ticker" string extra into the activity's ticker field. When there are no extras or
 * no such key, the field keeps its current value.
 */
package com.calnetor.iia.stockmarket.marketv3.stock.funds.margintrade;

import com.alibaba.android.arouter.facade.template.ISyringe;

public class StockMarginTradingActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    StockMarginTradingActivity substitute = (StockMarginTradingActivity)target;
    substitute.ticker = substitute.getIntent().getExtras() == null ? substitute.ticker : substitute.getIntent().getExtras().getString("ticker", substitute.ticker);
  }
}

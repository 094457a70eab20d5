/*
 * Fills the activity's ticker and name fields from its intent extras. A field keeps its current
 * value whenever the intent has no extras bundle or lacks the key.
 */
package com.calnetor.iia.stockmarket.marketv3.stock.funds;

import com.alibaba.android.arouter.facade.template.ISyringe;

public class StockFundsTopRankDetailActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    StockFundsTopRankDetailActivity substitute = (StockFundsTopRankDetailActivity)target;
    substitute.ticker = substitute.getIntent().getExtras() == null ? substitute.ticker : substitute.getIntent().getExtras().getString("ticker", substitute.ticker);
    substitute.name = substitute.getIntent().getExtras() == null ? substitute.name : substitute.getIntent().getExtras().getString("name", substitute.name);
  }
}

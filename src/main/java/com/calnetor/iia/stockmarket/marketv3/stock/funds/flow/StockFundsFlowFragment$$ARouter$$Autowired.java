/*
 * Reads the "mTicker" string and the "mNeedSearch" boolean from the fragment's arguments into its
 * fields. A field keeps its current value when there are no arguments or the key is absent.
 * StockFundsFlowActivity sets only "mTicker", so mNeedSearch keeps its default there.
 */
package com.calnetor.iia.stockmarket.marketv3.stock.funds.flow;

import com.alibaba.android.arouter.facade.template.ISyringe;

public class StockFundsFlowFragment$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    StockFundsFlowFragment substitute = (StockFundsFlowFragment)target;
    substitute.mTicker = substitute.getArguments() == null ? substitute.mTicker : substitute.getArguments().getString("mTicker", substitute.mTicker);
    substitute.mNeedSearch = substitute.getArguments() == null ? substitute.mNeedSearch : substitute.getArguments().getBoolean("mNeedSearch", substitute.mNeedSearch);
  }
}

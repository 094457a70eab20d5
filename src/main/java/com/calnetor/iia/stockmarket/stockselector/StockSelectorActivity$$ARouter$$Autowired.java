package com.calnetor.iia.stockmarket.stockselector;

import com.alibaba.android.arouter.facade.template.ISyringe;

public class StockSelectorActivity$$ARouter$$Autowired implements ISyringe {

  @Override
  public void inject(Object target) {
    StockSelectorActivity substitute = (StockSelectorActivity) target;
    // The selection's "id" goes to id_2; each field keeps its value when its extra is absent.
    substitute.id_2 = substitute.getIntent().getLongExtra("id", substitute.id_2);
    if (substitute.getIntent().getExtras() != null) {
      substitute.tickers = substitute.getIntent().getExtras().getString("tickers", substitute.tickers);
      substitute.cstmKeys = substitute.getIntent().getExtras().getString("cstmKeys", substitute.cstmKeys);
    }
  }
}

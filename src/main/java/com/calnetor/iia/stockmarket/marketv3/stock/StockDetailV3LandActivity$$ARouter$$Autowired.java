package com.calnetor.iia.stockmarket.marketv3.stock;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.template.ISyringe;

public class StockDetailV3LandActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    StockDetailV3LandActivity substitute = (StockDetailV3LandActivity)target;
    Bundle extras = substitute.getIntent().getExtras();
    if (extras == null) {
      return;
    }
    // The route's "id" extra lands in id_2; a missing extra keeps the field's value.
    substitute.id_2 = extras.getString("id", substitute.id_2);
    substitute.tab = extras.getInt("tab", substitute.tab);
    substitute.ticker = extras.getString("ticker", substitute.ticker);
  }
}

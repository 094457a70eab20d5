package com.calnetor.iia.forecast.limitupclue.limitupstock;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * Route injector of LimitUpStockActivity: the limit-up type its callers put as
 * limit_up_stock_type; a missing extra keeps the current value.
 */
public class LimitUpStockActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    LimitUpStockActivity substitute = (LimitUpStockActivity) target;
    substitute.limitUpStockType = substitute.getIntent().getIntExtra("limit_up_stock_type", substitute.limitUpStockType);
  }
}

/*
 * Fills a StockSearchEntranceView's stock table and stock market service fields with the providers
 * ARouter finds for IStockTableService and IStockMarketService. Call it with that view as the
 * target, because the cast throws ClassCastException for any other object.
 */
package com.calnetor.iia.robotmarket.setting.priceremind.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.irr.rrp_api.servicestock.IStockMarketService;
import com.calnetor.irr.rrp_api.servicestock.IStockTableService;

/**
 * Route injector of StockSearchEntranceView: its stock table and quote services.
 */
public class StockSearchEntranceView$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StockSearchEntranceView substitute = (StockSearchEntranceView)target;
    substitute.mTableService = ARouter.getInstance().navigation(IStockTableService.class);
    substitute.mService = ARouter.getInstance().navigation(IStockMarketService.class);
  }
}

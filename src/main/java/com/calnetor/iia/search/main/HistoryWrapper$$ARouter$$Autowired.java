/*
 * Fills a HistoryWrapper's two service fields with the implementations ARouter finds for the
 * self-stock and stock-table service interfaces.
 */
package com.calnetor.iia.search.main;

import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.irr.rrp_api.selfstock.ISelfStockService;
import com.calnetor.irr.rrp_api.servicestock.IStockTableService;

public class HistoryWrapper$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    // A target that is not a HistoryWrapper fails here with a ClassCastException.
    HistoryWrapper substitute = (HistoryWrapper)target;
    substitute.mSelfStockService = ARouter.getInstance().navigation(ISelfStockService.class);
    substitute.mStockTableService = ARouter.getInstance().navigation(IStockTableService.class);
  }
}

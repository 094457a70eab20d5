/*
 * Fills CompanyMarketInfoView's self-stock service by looking up ISelfStockService through ARouter
 * when the view is injected; the field gets whatever the lookup returns.
 */
package com.calnetor.iia.search.main.typecast.blocklist.stockInfo.market;

import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.irr.rrp_api.selfstock.ISelfStockService;

public class CompanyMarketInfoView$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    CompanyMarketInfoView substitute = (CompanyMarketInfoView)target;
    substitute.mSelfStockService = ARouter.getInstance().navigation(ISelfStockService.class);
  }
}

package com.calnetor.irr.gongyong.modules.selfstock.view.group;

import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.irr.rrp_api.selfstock.ISelfStockService;

public class StockGroupManageActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    StockGroupManageActivity substitute = (StockGroupManageActivity)target;
    // The service is the provider registered for its interface; null when none is.
    substitute.mSelfStockService = ARouter.getInstance().navigation(ISelfStockService.class);
  }
}

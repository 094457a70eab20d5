package com.calnetor.irr.gongyong.modules.selfstock;

import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.irr.rrp_api.selfstock.ISelfStockService;

public class SelfStockInformationActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    SelfStockInformationActivity substitute = (SelfStockInformationActivity)target;
    // The service is the provider registered for its interface; null when none is.
    substitute.mSelfStockService = ARouter.getInstance().navigation(ISelfStockService.class);
    substitute.mTab = substitute.getIntent().getIntExtra("tab", substitute.mTab);
  }
}

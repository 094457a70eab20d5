package com.calnetor.irr.gongyong.modules.selfstock.view.yanbao;

import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.irr.rrp_api.selfstock.ISelfStockService;

public class SelfStockYanBaoPageFragment$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    SelfStockYanBaoPageFragment substitute = (SelfStockYanBaoPageFragment)target;
    // The service is the provider registered for its interface; null when none is.
    substitute.mSelfStockService = ARouter.getInstance().navigation(ISelfStockService.class);
  }
}

package com.calnetor.irr.gongyong.modules.smartreport;

import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.irr.rrp_api.servicestock.IStockTableService;

public class IntelligenceReportActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    IntelligenceReportActivity substitute = (IntelligenceReportActivity)target;
    // The service is the provider registered for its interface; null when none is.
    substitute.mTableServcie = ARouter.getInstance().navigation(IStockTableService.class);
  }
}

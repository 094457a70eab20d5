package com.calnetor.irr.gongyong.modules.smartreport;

import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.irr.rrp_api.servicestock.IStockTableService;

public class IntelligenceReportContentViewHolder$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    IntelligenceReportContentViewHolder substitute = (IntelligenceReportContentViewHolder)target;
    // The stock table the card reads its stock's name from; null when no provider is registered.
    substitute.mTableService = ARouter.getInstance().navigation(IStockTableService.class);
  }
}

/*
 * Fills an IndexPopupWindow's mKlineService by asking ARouter for the registered
 * IStockKlineService; the popup's constructor triggers this through ARouter.inject, so the field
 * is set before request() uses it.
 */
package com.calnetor.irr.selfstock.main.index.popup;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.iia.servicestock_api.IStockKlineService;

public class IndexPopupWindow$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    IndexPopupWindow substitute = (IndexPopupWindow)target;
    substitute.mKlineService = ARouter.getInstance().navigation(IStockKlineService.class);
  }
}

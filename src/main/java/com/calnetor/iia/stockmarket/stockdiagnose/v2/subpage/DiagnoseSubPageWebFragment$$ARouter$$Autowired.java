/*
 * Sets a web fragment's url from its arguments during ARouter autowiring.
 */
package com.calnetor.iia.stockmarket.stockdiagnose.v2.subpage;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DiagnoseSubPageWebFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DiagnoseSubPageWebFragment substitute = (DiagnoseSubPageWebFragment)target;
    // Null arguments or a missing url key leave url as it was, so a value set before inject
    // survives.
    substitute.url = substitute.getArguments() == null ? substitute.url : substitute.getArguments().getString("url", substitute.url);
  }
}

/*
 * Fills a TopUpdateCountCard's jump-out service by looking up IPaperJumpOutService through ARouter
 * by its class. It also fetches the SerializationService into its own field.
 */
package com.calnetor.iia.paper.morning.main.topupdate;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.irr.rrp_api.paper.IPaperJumpOutService;

/**
 * Route injector of TopUpdateCountCard: its jump-out service.
 */
public class TopUpdateCountCard$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a TopUpdateCountCard; any other object throws ClassCastException here.
    TopUpdateCountCard substitute = (TopUpdateCountCard)target;
    substitute.mJumpOutService = ARouter.getInstance().navigation(IPaperJumpOutService.class);
  }
}

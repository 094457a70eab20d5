package com.calnetor.iia.stockmarket.marketv3.stock.news;

import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.iia.news_api.INewsService;

public class Presenter$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    Presenter substitute = (Presenter)target;
    // The news service is a provider: it is looked up, not read from extras.
    substitute.mNewsService = ARouter.getInstance().navigation(INewsService.class);
  }
}

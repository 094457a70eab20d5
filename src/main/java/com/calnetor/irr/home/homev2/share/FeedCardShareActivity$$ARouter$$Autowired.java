/*
 * Fills FeedCardShareActivity's mType from the "type" string extra and its mCardBean from the
 * "bean" extra, parsed into a feed list item by ARouter's SerializationService.
 */
package com.calnetor.irr.home.homev2.share;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.irr.rrp_api.feed.bean.FeedListBean;

public class FeedCardShareActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FeedCardShareActivity substitute = (FeedCardShareActivity)target;
    // "type" and the feed "bean" as /home/feed/card/share puts them; the bean comes as JSON.
    substitute.mType = substitute.getIntent().getStringExtra("type");
    // With no serialization service registered, mCardBean is left as it was rather than parsed.
    if (null != serializationService) {
      substitute.mCardBean = serializationService.parseObject(substitute.getIntent().getStringExtra("bean"), FeedListBean.DataBean.ListBean.class);
    }
  }
}

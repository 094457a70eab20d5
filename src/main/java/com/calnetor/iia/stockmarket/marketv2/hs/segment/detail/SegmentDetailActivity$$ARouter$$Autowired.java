/*
 * Fills SegmentDetailActivity's tab field from the "tab" int extra of its launch intent when
 * ARouter injects it, with the activity's current value as the default.
 */
package com.calnetor.iia.stockmarket.marketv2.hs.segment.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SegmentDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if target is not a SegmentDetailActivity.
    SegmentDetailActivity substitute = (SegmentDetailActivity)target;
    // Keeps the current tab when there are no extras or no "tab" key.
    substitute.tab = substitute.getIntent().getExtras() == null ? substitute.tab : substitute.getIntent().getExtras().getInt("tab", substitute.tab);
  }
}

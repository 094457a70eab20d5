package com.calnetor.irr.gongyong.modules.slot.view.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SlotDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SlotDetailsActivity substitute = (SlotDetailsActivity)target;
    // Absent extras leave mSlotId and mIsUserSlot at their current values; mIndicId has no default
    // and becomes null.
    substitute.mSlotId = substitute.getIntent().getLongExtra("bundle_slot_id", substitute.mSlotId);
    substitute.mIndicId = substitute.getIntent().getStringExtra("indicId");
    substitute.mIsUserSlot = substitute.getIntent().getBooleanExtra("bundle_slot_is_user", substitute.mIsUserSlot);
  }
}

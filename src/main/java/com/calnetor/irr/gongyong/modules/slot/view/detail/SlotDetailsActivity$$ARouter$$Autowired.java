/*
 * Copies three intent extras into a SlotDetailsActivity's fields: a long under "bundle_slot_id", a
 * boolean under "bundle_slot_is_user" and a string under "indicId".
 */
package com.calnetor.irr.gongyong.modules.slot.view.detail;

import com.alibaba.android.arouter.facade.template.ISyringe;

public class SlotDetailsActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    // The cast throws ClassCastException if target is any other type.
    SlotDetailsActivity substitute = (SlotDetailsActivity)target;
    // Each field keeps its value when there are no extras or no such key.
    if (substitute.getIntent().getExtras() == null) {
      return;
    }
    // Each getter's second argument is the field's current value, so a missing key leaves it
    // unchanged.
    substitute.mSlotId = substitute.getIntent().getExtras().getLong("bundle_slot_id", substitute.mSlotId);
    substitute.mIsUserSlot = substitute.getIntent().getExtras().getBoolean("bundle_slot_is_user", substitute.mIsUserSlot);
    substitute.mIndicId = substitute.getIntent().getExtras().getString("indicId", substitute.mIndicId);
  }
}

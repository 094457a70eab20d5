package com.calnetor.irr.balance.points;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * Fills the routed field of RewardPointsHomeActivity from its launch intent: showTaskDialog (1
 * opens the task dialog). An absent extra leaves the field's own default.
 */
public class RewardPointsHomeActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    RewardPointsHomeActivity substitute = (RewardPointsHomeActivity)target;
    if (substitute.getIntent().hasExtra("showTaskDialog")) {
      substitute.showTaskDialog = substitute.getIntent().getIntExtra("showTaskDialog", 0);
    }
  }
}

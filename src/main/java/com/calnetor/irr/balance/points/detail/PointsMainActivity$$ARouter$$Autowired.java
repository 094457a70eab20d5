package com.calnetor.irr.balance.points.detail;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * Fills the routed field of PointsMainActivity from its launch intent: the user's points, under
 * "points". An absent extra leaves the field's own default.
 */
public class PointsMainActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    PointsMainActivity substitute = (PointsMainActivity)target;
    substitute.ownPoints = substitute.getIntent().getIntExtra("points", substitute.ownPoints);
  }
}

/*
 * Copies the "ticker" intent extra into EstateLandMoreActivity.mTicker when the activity calls
 * ARouter's inject.
 */
package com.calnetor.iia.search.main.typecast.blocklist.estate.land.more;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EstateLandMoreActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EstateLandMoreActivity substitute = (EstateLandMoreActivity)target;
    // If there are no extras or no "ticker" key, the field keeps its current value, which is null
    // on a fresh activity.
    substitute.mTicker = substitute.getIntent().getExtras() == null ? substitute.mTicker : substitute.getIntent().getExtras().getString("ticker", substitute.mTicker);
  }
}

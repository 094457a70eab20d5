/*
 * Fills the car model detail activity's mInfoBean with the parcelable passed under the "carInfo"
 * intent extra when the activity is handed in.
 */
package com.calnetor.iia.search.main.typecast.blocklist.car.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MainCarModelDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a MainCarModelDetailActivity, or this cast fails.
    MainCarModelDetailActivity substitute = (MainCarModelDetailActivity)target;
    substitute.mInfoBean = substitute.getIntent().getParcelableExtra("carInfo");
  }
}

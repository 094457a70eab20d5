/*
 * Fills ResearchDataPictureActivity's picture info when ARouter injects it. The "pictureInfo"
 * string extra is parsed into a ResearchDataBean by the SerializationService that ARouter looks
 * up.
 */
package com.calnetor.iia.search.main.typecast.blocklist.none.reportdata.detail;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.iia.search.main.typecast.blocklist.none.reportdata.ResearchDataBean;

public class ResearchDataPictureActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ResearchDataPictureActivity substitute = (ResearchDataPictureActivity)target;
    // If no service is registered, mPictureInfo is left as it was and nothing is logged.
    if (null != serializationService) {
      substitute.mPictureInfo = serializationService.parseObject(substitute.getIntent().getStringExtra("pictureInfo"), new TypeWrapper<ResearchDataBean>(){}.getType());
    }
  }
}

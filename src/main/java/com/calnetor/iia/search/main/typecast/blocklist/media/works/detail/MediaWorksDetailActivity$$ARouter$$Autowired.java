/*
 * Fills the @Autowired fields of MediaWorksDetailActivity from the activity's launching intent
 * when ARouter injects it. The index and title are read as plain extras. The basic info arrives as
 * a string extra and is turned into an object by the SerializationService that ARouter looks up.
 */
package com.calnetor.iia.search.main.typecast.blocklist.media.works.detail;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.iia.search.common.beans.ComplexSearchBean;

public class MediaWorksDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MediaWorksDetailActivity substitute = (MediaWorksDetailActivity)target;
    // A missing "index" extra keeps the field's current value, which is 0 for an int left unset.
    substitute.mIndex = substitute.getIntent().getIntExtra("index", substitute.mIndex);
    // getExtras() returns null when the intent has no extras, so it is checked first; the title
    // then falls back to its current value.
    substitute.mTitle = substitute.getIntent().getExtras() == null ? substitute.mTitle : substitute.getIntent().getExtras().getString("title", substitute.mTitle);
    if (null != serializationService) {
      substitute.mKMapBasicInfo = serializationService.parseObject(substitute.getIntent().getStringExtra("basicInfo"), new TypeWrapper<ComplexSearchBean.KMapBasicInfo>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mKMapBasicInfo' in class 'MediaWorksDetailActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}

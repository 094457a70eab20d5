/*
 * When inject is given a PersonHomeActivity, copies the "author" string extra of the intent that
 * started it into its mRoboAuthor field.
 */
package com.calnetor.irr.home.homev2.person;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PersonHomeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // target must be a PersonHomeActivity; any other object throws ClassCastException.
    PersonHomeActivity substitute = (PersonHomeActivity)target;
    // The column's author, as /feed/column/author puts it; kept when the extra is missing.
    substitute.mRoboAuthor = substitute.getIntent().getExtras() == null ? substitute.mRoboAuthor : substitute.getIntent().getExtras().getString("author", substitute.mRoboAuthor);
  }
}

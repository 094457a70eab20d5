/*
 * Sets PictureOneDetailActivity's picture info to the Parcelable stored under "dataInfo" in the
 * launching intent when ARouter injects it. A missing extra gives null.
 */
package com.calnetor.iia.search.main.typecast.blocklist.pictureone.detail;

import com.alibaba.android.arouter.facade.template.ISyringe;

public class PictureOneDetailActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    PictureOneDetailActivity substitute = (PictureOneDetailActivity)target;
    substitute.mPictureInfo = substitute.getIntent().getParcelableExtra("dataInfo");
  }
}

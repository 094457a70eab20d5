package com.calnetor.irr.gongyong.modules.slot.view.data;

import com.alibaba.android.arouter.facade.template.ISyringe;

public class DataDetailDialogActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    DataDetailDialogActivity substitute = (DataDetailDialogActivity)target;
    // Each field keeps its value when there are no extras or no such key.
    if (substitute.getIntent().getExtras() == null) {
      return;
    }
    substitute.mPageType = substitute.getIntent().getExtras().getInt("bundle_page_type", substitute.mPageType);
    substitute.mSlotEditNeedRequest = substitute.getIntent().getExtras().getBoolean("needRequest", substitute.mSlotEditNeedRequest);
  }
}

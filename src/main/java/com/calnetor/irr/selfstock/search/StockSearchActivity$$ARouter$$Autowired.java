/*
 * Copies routing extras from the launching Intent into the fields of StockSearchActivity. Each key
 * falls back to the field's current value, so a missing extra leaves the field's initializer in
 * place.
 */
package com.calnetor.irr.selfstock.search;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class StockSearchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StockSearchActivity substitute = (StockSearchActivity)target;
    // String extras are read from the extras Bundle, which can be null, so that case keeps the
    // current value. getBooleanExtra returns its default when there are no extras, so the boolean
    // lines need no such check.
    substitute.mNextRouter = substitute.getIntent().getExtras() == null ? substitute.mNextRouter : substitute.getIntent().getExtras().getString("nextRouter", substitute.mNextRouter);
    substitute.mNextRouterWithParams = substitute.getIntent().getExtras() == null ? substitute.mNextRouterWithParams : substitute.getIntent().getExtras().getString("nextRouterWithParams", substitute.mNextRouterWithParams);
    substitute.mShouldClose = substitute.getIntent().getBooleanExtra("shouldClose", substitute.mShouldClose);
    substitute.mHasAiScan = substitute.getIntent().getBooleanExtra("hasAiScan", substitute.mHasAiScan);
    // mNeedAddStock starts as true, so the add button stays enabled unless the caller passes
    // needAddStock=false.
    substitute.mNeedAddStock = substitute.getIntent().getBooleanExtra("needAddStock", substitute.mNeedAddStock);
  }
}

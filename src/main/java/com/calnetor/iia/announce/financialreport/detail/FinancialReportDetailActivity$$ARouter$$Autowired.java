/*
 * Fills FinancialReportDetailActivity's fields from its launching intent and from ARouter. Four
 * string extras replace the field values, and then two services are looked up by navigation. The
 * cast in inject means the target must be that activity.
 */
package com.calnetor.iia.announce.financialreport.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.irr.rrp_api.selfstock.ISelfStockService;
import com.calnetor.irr.rrp_api.servicestock.IStockTableService;

public class FinancialReportDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FinancialReportDetailActivity substitute = (FinancialReportDetailActivity)target;
    // Each field keeps its current value both when the intent has no extras bundle and when the
    // key is absent. Values already set on the fields therefore act as defaults.
    substitute.mTicker = substitute.getIntent().getExtras() == null ? substitute.mTicker : substitute.getIntent().getExtras().getString("ticker", substitute.mTicker);
    substitute.mStockName = substitute.getIntent().getExtras() == null ? substitute.mStockName : substitute.getIntent().getExtras().getString("stockName", substitute.mStockName);
    substitute.mReportType = substitute.getIntent().getExtras() == null ? substitute.mReportType : substitute.getIntent().getExtras().getString("reportType", substitute.mReportType);
    substitute.mYear = substitute.getIntent().getExtras() == null ? substitute.mYear : substitute.getIntent().getExtras().getString("year", substitute.mYear);
    substitute.mSelfStockService = ARouter.getInstance().navigation(ISelfStockService.class);
    substitute.mStockTableService = ARouter.getInstance().navigation(IStockTableService.class);
  }
}

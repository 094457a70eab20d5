/*
 * Copies HSRankingActivity's launch extras into its market tab, sort key and sort type fields when
 * ARouter injects it. Without an extras bundle no field changes.
 */
package com.calnetor.iia.stockmarket.marketv2.hsrank;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.iia.stockmarket.marketv2.common.MarketTabEnum;

public class HSRankingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HSRankingActivity substitute = (HSRankingActivity)target;
    Bundle extras = substitute.getIntent().getExtras();
    if (extras == null) {
      return;
    }
    // A missing extra keeps the field's value.
    if (extras.containsKey("type")) {
      // The cast throws if "type" holds a value that is not a MarketTabEnum. A null stored under
      // the key sets mMarketTab to null.
      substitute.mMarketTab = (MarketTabEnum) extras.getSerializable("type");
    }
    substitute.mSortKey = extras.getString("sortKey", substitute.mSortKey);
    substitute.mSortType = extras.getString("sortType", substitute.mSortType);
  }
}

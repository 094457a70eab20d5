/*
 * Copies routed Intent extras into the package-visible fields of MallToolkitDetailActivity when
 * ARouter injects it, which that activity requests at the start of onCreate.
 */
package com.calnetor.irr.balance.goods;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MallToolkitDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MallToolkitDetailActivity substitute = (MallToolkitDetailActivity)target;
    // String fields keep their current value when the Intent has no extras bundle or lacks the
    // key, so the activity's field initializers, such as the empty string for domain, survive as
    // defaults.
    substitute.goodsId = substitute.getIntent().getExtras() == null ? substitute.goodsId : substitute.getIntent().getExtras().getString("goodsId", substitute.goodsId);
    substitute.id = substitute.getIntent().getExtras() == null ? substitute.id : substitute.getIntent().getExtras().getString("id", substitute.id);
    substitute.type = substitute.getIntent().getExtras() == null ? substitute.type : substitute.getIntent().getExtras().getString("type", substitute.type);
    // Unlike the string fields, this one is assigned even when the extra is absent, which leaves
    // extParams null.
    substitute.extParams = (Bundle) substitute.getIntent().getParcelableExtra("extParams");
    // Primitive extras use the Intent getters with the current field as the default, so disableSub
    // stays false and reorder stays 0 unless they are supplied.
    substitute.disableSub = substitute.getIntent().getBooleanExtra("disableSub", substitute.disableSub);
    substitute.priceId = substitute.getIntent().getExtras() == null ? substitute.priceId : substitute.getIntent().getExtras().getString("priceId", substitute.priceId);
    substitute.selectedPrice = substitute.getIntent().getExtras() == null ? substitute.selectedPrice : substitute.getIntent().getExtras().getString("selectedPrice", substitute.selectedPrice);
    substitute.reorder = substitute.getIntent().getIntExtra("reorder", substitute.reorder);
    substitute.domain = substitute.getIntent().getExtras() == null ? substitute.domain : substitute.getIntent().getExtras().getString("domain", substitute.domain);
    substitute.sourceUrl = substitute.getIntent().getExtras() == null ? substitute.sourceUrl : substitute.getIntent().getExtras().getString("sourceUrl", substitute.sourceUrl);
    substitute.couponCode = substitute.getIntent().getExtras() == null ? substitute.couponCode : substitute.getIntent().getExtras().getString("couponCode", substitute.couponCode);
    substitute.serviceKey = substitute.getIntent().getExtras() == null ? substitute.serviceKey : substitute.getIntent().getExtras().getString("serviceKey", substitute.serviceKey);
  }
}

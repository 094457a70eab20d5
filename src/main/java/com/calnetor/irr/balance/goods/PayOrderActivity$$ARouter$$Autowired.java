/*
 * Copies routed arguments from the launching intent into PayOrderActivity's fields when ARouter
 * injection runs. Each read passes the field's current value as the default, so an absent extra
 * leaves the initializer value in place. Int and long values are read straight from the intent.
 * String values go through the extras bundle, which is checked for null before each read.
 */
package com.calnetor.irr.balance.goods;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PayOrderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PayOrderActivity substitute = (PayOrderActivity)target;
    // For example, vendorId stays -1 when the intent has no vendorId extra.
    substitute.vendorId = substitute.getIntent().getIntExtra("vendorId", substitute.vendorId);
    substitute.goodsPriceId = substitute.getIntent().getIntExtra("goodsPriceId", substitute.goodsPriceId);
    substitute.goodsId = substitute.getIntent().getLongExtra("goodsId", substitute.goodsId);
    // getExtras() returns null when the intent carries no extras at all. In that case the string
    // fields keep their defaults, so amount stays null.
    substitute.amount = substitute.getIntent().getExtras() == null ? substitute.amount : substitute.getIntent().getExtras().getString("amount", substitute.amount);
    substitute.uuid = substitute.getIntent().getExtras() == null ? substitute.uuid : substitute.getIntent().getExtras().getString("uuid", substitute.uuid);
    substitute.payType = substitute.getIntent().getExtras() == null ? substitute.payType : substitute.getIntent().getExtras().getString("payType", substitute.payType);
    substitute.goodsName = substitute.getIntent().getExtras() == null ? substitute.goodsName : substitute.getIntent().getExtras().getString("goodsName", substitute.goodsName);
    // The value must have been put as an int extra; otherwise the default 0 is kept.
    substitute.isShgStrategy = substitute.getIntent().getIntExtra("isShgStrategy", substitute.isShgStrategy);
    substitute.reorder = substitute.getIntent().getIntExtra("reorder", substitute.reorder);
    substitute.sourceUrl = substitute.getIntent().getExtras() == null ? substitute.sourceUrl : substitute.getIntent().getExtras().getString("sourceUrl", substitute.sourceUrl);
  }
}

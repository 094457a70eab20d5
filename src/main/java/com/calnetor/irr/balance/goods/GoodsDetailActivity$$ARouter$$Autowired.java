package com.calnetor.irr.balance.goods;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * Fills the routed fields of GoodsDetailActivity from its launch intent; an absent extra leaves the
 * field as it is.
 */
public class GoodsDetailActivity$$ARouter$$Autowired implements ISyringe {

  @Override
  public void inject(Object target) {
    GoodsDetailActivity substitute = (GoodsDetailActivity)target;
    if (substitute.getIntent().getExtras() == null) {
      return;
    }
    substitute.goodsId = substitute.getIntent().getExtras().getString("goodsId", substitute.goodsId);
    substitute.priceId = substitute.getIntent().getExtras().getString("priceId", substitute.priceId);
    substitute.vendorId = substitute.getIntent().getExtras().getString("vendorId", substitute.vendorId);
    substitute.price = substitute.getIntent().getExtras().getString("price", substitute.price);
    substitute.serviceKey = substitute.getIntent().getExtras().getString("serviceKey", substitute.serviceKey);
  }
}

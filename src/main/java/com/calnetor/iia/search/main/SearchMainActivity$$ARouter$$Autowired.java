/*
 * Copies the "keyword" and "kMapInfo" extras of a SearchMainActivity's intent into its fields,
 * under the same keys its navigation method writes them with.
 */
package com.calnetor.iia.search.main;

import com.alibaba.android.arouter.facade.template.ISyringe;

public class SearchMainActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    SearchMainActivity substitute = (SearchMainActivity)target;
    substitute.keyword = substitute.getIntent().getStringExtra("keyword");
    substitute.kMapInfo = (com.calnetor.iia.search.common.beans.ComplexSearchBean.KMapBasicInfo) substitute.getIntent().getSerializableExtra("kMapInfo");
  }
}

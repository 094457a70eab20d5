package com.calnetor.irr.gongyong.modules.globalsearch.main_v2;

import com.alibaba.android.arouter.facade.template.ISyringe;
import com.calnetor.iia.search.common.beans.ComplexSearchBean;

/**
 * The global search's route injector: the tab to open, the keyword, whether it came from a link,
 * and the basic info of the result it came from when that was handed in as the bean (one caller
 * hands its protobuf bytes, which the screen reads itself).
 */
public class SearchMainActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    SearchMainActivity substitute = (SearchMainActivity)target;
    substitute.searchType = substitute.getIntent().getExtras() == null ? substitute.searchType : substitute.getIntent().getExtras().getString("searchType", substitute.searchType);
    substitute.searchkey = substitute.getIntent().getExtras() == null ? substitute.searchkey : substitute.getIntent().getExtras().getString("searchkey", substitute.searchkey);
    substitute.searchByLink = substitute.getIntent().getBooleanExtra("searchByLink", substitute.searchByLink);
    Object kMapInfo = substitute.getIntent().getExtras() == null ? null : substitute.getIntent().getExtras().get("kMapInfo");
    if (kMapInfo instanceof ComplexSearchBean.KMapBasicInfo) {
      substitute.kMapInfo = (ComplexSearchBean.KMapBasicInfo) kMapInfo;
    }
  }
}

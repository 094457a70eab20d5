/*
 * Copies the "date" intent extra into the target RankBoardActivity. Without an extras bundle, or
 * without the key, date keeps its current value.
 */
package com.calnetor.iia.paper.evening.main.zonghe.fundsreview.more;

import com.alibaba.android.arouter.facade.template.ISyringe;

public class RankBoardActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    RankBoardActivity substitute = (RankBoardActivity)target;
    if (substitute.getIntent().getExtras() != null) {
      substitute.date = substitute.getIntent().getExtras().getString("date", substitute.date);
    }
  }
}

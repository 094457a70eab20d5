package com.calnetor.irr.balance.qa.detail;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * Fills the routed field of QuestionCommentWebActivity from its launch intent: the page's address
 * under "rawUrl". An absent extra leaves the field's own default.
 */
public class QuestionCommentWebActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    QuestionCommentWebActivity substitute = (QuestionCommentWebActivity)target;
    substitute.rawUrl = substitute.getIntent().getExtras() == null ? substitute.rawUrl : substitute.getIntent().getExtras().getString("rawUrl", substitute.rawUrl);
  }
}

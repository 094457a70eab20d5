/*
 * Copies the baseUrl, id and count intent extras into a FeedCardDetailActivity, and each field
 * keeps its current value when its extra is absent.
 */
package com.calnetor.iia.news.clue.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `FeedCardDetailActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as FeedCardDetailActivity
    // A null extras bundle leaves baseUrl unchanged.
    substitute.baseUrl = substitute.intent.extras?.getString("baseUrl", substitute.baseUrl) ?: substitute.baseUrl
    substitute.feedId = substitute.intent.getLongExtra("id", substitute.feedId)
    substitute.count = substitute.intent.getLongExtra("count", substitute.count)
  }
}

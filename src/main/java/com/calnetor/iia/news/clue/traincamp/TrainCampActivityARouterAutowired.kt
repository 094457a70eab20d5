package com.calnetor.iia.news.clue.traincamp

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * Copies trainCampId, serviceKey and reorder from the route extras; a missing key keeps the current value.
 */
class `TrainCampActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as TrainCampActivity
        substitute.trainCampId = substitute.intent.getLongExtra("trainCampId", substitute.trainCampId)
        substitute.serviceKey = substitute.intent.extras?.getString("serviceKey", substitute.serviceKey) ?: substitute.serviceKey
        substitute.reorder = substitute.intent.getIntExtra("reorder", substitute.reorder)
    }
}

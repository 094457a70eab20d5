package com.calnetor.iia.video.fullscreen

import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.irr.rrp_api.feed.bean.FeedListBean

/**
 * Copies the route's feedId extra into the activity. videoBean travels as a JSON string that only
 * a registered SerializationService reads; without one, or without the extra, it keeps its value.
 */
class `VideoHScreenActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as VideoHScreenActivity
        substitute.feedId = substitute.intent.extras?.getString("feedId", substitute.feedId) ?: substitute.feedId
        serializationService?.let {
            substitute.videoBean = it.parseObject<FeedListBean.DataBean.ListBean>(
                substitute.intent.getStringExtra("videoBean"),
                object : TypeWrapper<FeedListBean.DataBean.ListBean>() {}.type
            ) ?: substitute.videoBean
        }
    }
}

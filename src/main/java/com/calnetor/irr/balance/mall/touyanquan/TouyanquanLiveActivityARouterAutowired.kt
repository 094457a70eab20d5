/*
 * Copies the pageUrl string extra from the target activity's intent into its pageUrl field when
 * TouyanquanLiveActivity.onCreate calls ARouter inject. With no extras or no pageUrl key, the
 * field keeps its current value.
 */
package com.calnetor.irr.balance.mall.touyanquan

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by the activity's class name
class `TouyanquanLiveActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target = `object` as TouyanquanLiveActivity
        target.pageUrl = if (target.intent.extras == null) target.pageUrl else target.intent
            .extras!!.getString("pageUrl", target.pageUrl)
    }
}

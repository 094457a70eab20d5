/*
 * ARouter injector for CommonNotifyListActivity: called through ARouter.inject, it copies the
 * notifyStyle string extra into the activity's field.
 */
package com.calnetor.irr.my.notification.common

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter looks this class up by its name
class `CommonNotifyListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: CommonNotifyListActivity = `object` as CommonNotifyListActivity
        // Without extras, or when the key is absent, the field keeps its current value, which is
        // null by default.
        substitute.notifyStyle = if (null == substitute.intent.extras) substitute.notifyStyle else substitute.intent.extras!!.getString("notifyStyle", substitute.notifyStyle)
    }
}

/*
 * Copies the three route extras from PasswordResetActivity's launching intent into its fields, and
 * is reached through ARouter.inject in onCreate. A missing extra keeps the field's current value,
 * and the two strings also keep it when the intent has no extras.
 */
package com.calnetor.irr.my.user.password

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PasswordResetActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(o: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target = o as PasswordResetActivity

        target.param = if (target.intent.extras == null) target.param else target.intent.extras!!.getString("processType", target.param)
        target.phoneNumber = if (target.intent.extras == null) target.phoneNumber else target.intent.extras!!.getString("phoneNumber", target.phoneNumber)
        // getIntExtra returns the default itself, so no null check on extras is needed here.
        target.sliderOffset = target.intent.getIntExtra("offset", target.sliderOffset)
    }
}

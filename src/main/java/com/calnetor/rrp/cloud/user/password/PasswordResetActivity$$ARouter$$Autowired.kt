package com.calnetor.rrp.cloud.user.password

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * Route injector of [PasswordResetActivity], as ARouter's annotation processor writes it: the
 * route's "param" and "phoneNumber" extras, else the fields' own values.
 */
class `PasswordResetActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(o: Any?) {
        val target = o as PasswordResetActivity
        val extras = target.intent.extras ?: return
        target.param = extras.getString("param", target.param)
        target.phoneNumber = extras.getString("phoneNumber", target.phoneNumber)
    }
}

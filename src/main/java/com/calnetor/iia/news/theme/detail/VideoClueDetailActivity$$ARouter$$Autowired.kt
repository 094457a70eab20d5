/*
 * Copies the "id" and "tab" extras from the launching intent into VideoClueDetailActivity's fields
 * when ARouter injects it. A field keeps its current value when its extra is absent.
 */
package com.calnetor.iia.news.theme.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `VideoClueDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as VideoClueDetailActivity
        // The `!!` needs themeId to be non-null here; it starts as 0L, so that default is used
        // when "id" is missing.
        substitute.themeId = substitute.intent.getLongExtra("id", substitute.themeId!!)
        substitute.tab = if (null == substitute.intent.extras) substitute.tab else substitute.intent.extras!!.getString("tab", substitute.tab)
    }
}

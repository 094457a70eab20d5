/*
 * Copies Intent extras into NewsShareActivity's public fields when ARouter injection runs for it.
 * Each field's current value serves as the default for a missing key.
 */
package com.calnetor.iia.news.main_v2.flash.share

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 替代 @Autowired 注解，从 Intent 参数中为字段赋值
 */
class `NewsShareActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    /**
     * The cast throws for any target that is not a NewsShareActivity.
     */
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as NewsShareActivity
        substitute?.let{
            // Without an extras bundle, every string field keeps its initial value; with a bundle,
            // a missing key also falls back to the field, so mFrom's preset default survives.
            it.mFrom = if (it.intent.extras == null) it.mFrom else it.intent.extras!!.getString(
                "from",
                it.mFrom
            )
            // The long is read directly from the Intent, which returns the default when extras are
            // absent, so this line needs no null check.
            it.mNewsTime = it.intent.getLongExtra(
                "newsTime",
                it.mNewsTime
            )
            it.mNewsTitle = if (it.intent.extras == null) it.mNewsTitle else it.intent.extras!!.getString(
                "newsTitle",
                it.mNewsTitle
            )
            it.mNewsContent = if (it.intent.extras == null) it.mNewsContent else it.intent.extras!!.getString(
                "newsContent",
                it.mNewsContent
            )
            it.mNewsExpandBitmap = if (it.intent.extras == null) it.mNewsExpandBitmap else it.intent.extras!!.getString(
                "newsExpandBitmap",
                it.mNewsExpandBitmap
            )
            it.mNewsExpandBitmapType = if (it.intent.extras == null) it.mNewsExpandBitmapType else it.intent.extras!!.getString(
                "newsExpandBitmapType",
                it.mNewsExpandBitmapType
            )
            // Both QR fields are read the same way and later passed together to bindQrcode.
            it.mQrcode = if (it.intent.extras == null) it.mQrcode else it.intent.extras!!.getString("qrcode", it.mQrcode)
            it.mQrcodeType = if (it.intent.extras == null) it.mQrcodeType else it.intent.extras!!.getString("qrcodeType", it.mQrcodeType)
        }
    }
}

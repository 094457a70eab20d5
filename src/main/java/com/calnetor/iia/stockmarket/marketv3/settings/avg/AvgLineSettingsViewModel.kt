/*
 * Wraps the KLineSettingsService found through ARouter and passes reads, per-line writes, reset
 * and restore to it. Each call handles a missing service: reads fall back to enum defaults, and
 * the other calls do nothing.
 */
package com.calnetor.iia.stockmarket.marketv3.settings.avg

import androidx.lifecycle.ViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.irr.rrp_api.servicestock.setting.AvgLineEnum
import com.calnetor.irr.rrp_api.servicestock.setting.AvgLineSettingsInfo
import com.calnetor.irr.rrp_api.servicestock.setting.KLineSettingsService

class AvgLineSettingsViewModel : ViewModel() {

    /**
     * The service is looked up once, on first use, and may be null.
     */
    private val kLineSettingsService: KLineSettingsService? by lazy {
        ARouter.getInstance().navigation(KLineSettingsService::class.java)
    }

    fun getAvgLineSettings(): Map<String, AvgLineSettingsInfo> {
        // Falls back to the enum defaults when the service or its settings are unavailable
        return kLineSettingsService?.avgLineSettings
                ?: AvgLineEnum.values().associate {
                    // Each enum value becomes name to (defaultOff, defaultMinute); this map is
                    // rebuilt on every call and is not the map putItemSettings writes into.
                    it.name to AvgLineSettingsInfo(it.defaultOff, it.defaultMinute)
                }
    }

    /**
     * This writes into the service's map in place; if the service or its map is null, the value is
     * dropped and not kept here.
     */
    fun putItemSettings(enum: AvgLineEnum, off: Boolean, minute: Int) {
        kLineSettingsService?.avgLineSettings
                ?.put(enum.name, AvgLineSettingsInfo(off, minute))
    }

    fun reset() {
        kLineSettingsService?.resetAvgLineSettings()
    }

    fun restore() {
        kLineSettingsService?.restoreAvgLineSettings()
    }
}

package com.calnetor.irr.rrp_api.settings

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * User settings kept on the device.
 */
interface ISettingService : IProvider {
    /**
     * Whether personal recommendation is on; on unless the user turned it off.
     */
    val isRecommend: Boolean

    fun storageRecommendSetting(isRecommend: Boolean)
}

package com.calnetor.irr.rrp_api.robotmarket

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * The market robot's settings.
 */
interface IRobotMarketSetService : IProvider {
    /** Reads the settings from the server into the local ones. */
    fun syncFromNet()
}

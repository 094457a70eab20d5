package com.calnetor.irr.balance.common.clipboard

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * The clipboard check's switch and the activities (class name parts) that do not start it.
 */
interface IClipboardService : IProvider {
    fun isOpenCheck(): Boolean

    fun getBlacklist(): List<String>?
}

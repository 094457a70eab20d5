package com.calnetor.irr.balance.common.clipboard

import android.app.Application
import android.content.Context

import com.calnetor.common_bus.BusManager
import com.calnetor.common_bus.Subscribe
import com.calnetor.common_bus.ThreadMode

/**
 * The clipboard check: when the app comes to the front ([ClipboardLifecycleCallbacks] posts a
 * [ClipboardEvent]), the copied text is read for each type.
 */
class ClipboardServiceImpl : IClipboardService {

    override fun init(context: Context?) {
        (context?.applicationContext as? Application)?.registerActivityLifecycleCallbacks(ClipboardLifecycleCallbacks())
        BusManager.getBus().register(this)
    }

    override fun isOpenCheck(): Boolean = true

    override fun getBlacklist(): List<String>? = null

    @Subscribe(threadMode = ThreadMode.MAIN_THREAD)
    fun onClipboardEvent(event: ClipboardEvent) {
        TypeEnum.values().forEach { ClipboardActionSwitcher.show(it) }
    }
}

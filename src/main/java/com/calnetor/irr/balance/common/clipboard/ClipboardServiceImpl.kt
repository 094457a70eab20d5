package com.calnetor.irr.balance.common.clipboard

import android.app.Application
import android.content.Context

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_bus.BusManager
import com.calnetor.common_bus.Subscribe
import com.calnetor.common_bus.ThreadMode
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.irr.rrp_api.config.ConfigService

/**
 * The clipboard check: when the app comes to the front ([ClipboardLifecycleCallbacks] posts a
 * [ClipboardEvent]), the server's config (key [CONFIG_KEY]) says whether the check is on and which
 * activities do not start it; then the copied text is read for each type. Until the server has
 * answered the check is off and no activity is left out.
 */
class ClipboardServiceImpl : IClipboardService {

    /** The server's switch and black list; written from the callers (no file names the key). */
    private data class ClipboardConfigBean(val status: Boolean?, val blacklist: List<String>?)

    override fun init(context: Context?) {
        (context?.applicationContext as? Application)?.registerActivityLifecycleCallbacks(ClipboardLifecycleCallbacks())
        BusManager.getBus().register(this)
        fetchConfig {}
    }

    override fun isOpenCheck(): Boolean = config?.status == true

    override fun getBlacklist(): List<String>? = config?.blacklist

    @Subscribe(threadMode = ThreadMode.MAIN_THREAD)
    fun onClipboardEvent(event: ClipboardEvent) {
        fetchConfig { TypeEnum.values().forEach { ClipboardActionSwitcher.show(it) } }
    }

    /** Asks the server's config anew, then runs [then] on the main thread; a failed answer keeps the last one. */
    private fun fetchConfig(then: () -> Unit) {
        val configService = ARouter.getInstance().navigation(ConfigService::class.java) ?: return
        configService.fetchConfigByKey(CONFIG_KEY, ClipboardConfigBean::class.java)
            .doOnNext { config = it }
            .compose(RxJavaUtils.observableIoToMain())
            .subscribe(object : NextErrorObserver<ClipboardConfigBean>() {
                override fun onNext(t: ClipboardConfigBean) = then()

                override fun onError(e: Throwable) = then()
            })
    }

    companion object {
        const val CONFIG_KEY = "clipboardCheck"

        /** One config for the process, whichever instance the switcher holds. */
        @Volatile
        private var config: ClipboardConfigBean? = null
    }
}

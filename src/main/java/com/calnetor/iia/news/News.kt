package com.calnetor.iia.news

import android.app.Application
import com.calnetor.common.net.Environment
import com.calnetor.iia.module_common.IModule

/**
 * 资讯模块：存储空间名 "iia_news"。
 */
object News : IModule {

    /** Lets Kotlin callers write News.INSTANCE as Java callers do. */
    val INSTANCE: News get() = this

    /**
     * Whether copyright-locked news open their outer link instead of the detail page.
     */
    var isEnableOuterNews: Boolean = false

    override fun init(application: Application, environment: Environment, debug: Boolean) {
    }

    override fun getName(): String = "iia_news"
}

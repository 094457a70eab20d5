package com.calnetor.irr.rrp_api.news

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * The news names (sources and topics) the user subscribes to.
 */
interface INewsSubscribeService : IProvider {
    fun contains(newsName: String): Boolean

    fun add(newsName: String)

    fun delete(newsName: String)
}

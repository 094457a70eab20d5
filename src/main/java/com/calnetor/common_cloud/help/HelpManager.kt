/*
 * Makes the help service once, on first use, and passes page and id calls straight to it,
 * returning its observables.
 */
package com.calnetor.common_cloud.help

import com.calnetor.common_cloud.net.ApiServiceGenerator

/**
 * The help topics and their texts.
 */
object HelpManager {

    private val api: IHelpService by lazy { ApiServiceGenerator.createService(IHelpService::class.java) }

    fun sendGetHelpList(pageNow: Int, pageSize: Int) = api.getHelpList(pageNow, pageSize)

    fun sendGetHelpDetail(helpId: String?) = api.getHelpDetail(helpId)
}

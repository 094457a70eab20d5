package com.calnetor.common_cloud.webmail

import com.calnetor.common_cloud.net.ApiServiceGenerator

/**
 * The user's mail (notices): pages of mail of some styles, whether any is unread, and marking
 * all mail of a style (for example as "DELETED").
 */
object WebMailManager {

    private val api: IWebMailService by lazy { ApiServiceGenerator.createService(IWebMailService::class.java) }

    fun getWebMailListByType(page: Int, pageSize: Int, style: String?, status: String?, deviceId: String?) =
        api.getWebMailList(page, pageSize, style, status, deviceId)

    /** styles: several styles, comma separated. */
    fun getWebMailListByStyles(page: Int, pageSize: Int, styles: String?) =
        api.getWebMailList(page, pageSize, styles, "", null)

    fun hasUnreadedMail(styles: String?, deviceId: String?) =
        api.getUnreadCount(styles, deviceId).map { (it.data ?: 0) > 0 }

    fun setAllWebMailReaded(style: String?, status: String?, deviceId: String?) =
        api.setAllStatus(style, status, deviceId)
}

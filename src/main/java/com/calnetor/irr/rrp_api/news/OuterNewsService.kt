package com.calnetor.irr.rrp_api.news

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * Opens or formats the url of a news item from outside the news module.
 */
interface OuterNewsService : IProvider {
    fun adaptNewsJump(id: String?, infoUrl: String?, copyrightLock: Boolean?)

    fun formatNewsUrl(id: String?, infoUrl: String?, copyrightLock: Boolean?): String?

    suspend fun getJsMethodByDomain(domain: String): String?
}

package com.calnetor.iia.news.common

import android.content.Context
import com.calnetor.irr.rrp_api.news.INewsService

/**
 * News read state for the app's pages; shares its records with NewsServiceImpl.
 */
class NewsServiceV2Impl : INewsService {

    override fun init(context: Context?) {
    }

    override fun setNewsReaded(id: String) {
        NewsServiceImpl.markRead(id)
    }

    override fun isNewsReaded(id: String): Boolean = NewsServiceImpl.isRead(id)
}

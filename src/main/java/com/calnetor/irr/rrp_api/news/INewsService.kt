package com.calnetor.irr.rrp_api.news

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * Which news the user has read; the flag is set and queried with the same news id.
 */
interface INewsService : IProvider {
    fun setNewsReaded(id: String)

    fun isNewsReaded(id: String): Boolean
}

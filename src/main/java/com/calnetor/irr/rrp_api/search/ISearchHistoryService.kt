/*
 * An ARouter provider; callers add one keyword per call.
 */
package com.calnetor.irr.rrp_api.search

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * The global search history.
 */
interface ISearchHistoryService : IProvider {
    fun addHistory(keyword: String)
}

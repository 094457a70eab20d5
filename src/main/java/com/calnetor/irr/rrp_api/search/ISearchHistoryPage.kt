package com.calnetor.irr.rrp_api.search

/**
 * A search-history page that its parent can ask to search.
 */
interface ISearchHistoryPage {
    fun doSearch(keyWord: String)
}

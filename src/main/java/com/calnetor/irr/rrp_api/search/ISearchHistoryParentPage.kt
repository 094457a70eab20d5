package com.calnetor.irr.rrp_api.search

/**
 * The page that holds a search history and searches the keyword clicked in it.
 */
interface ISearchHistoryParentPage {
    fun onKeyWordClicked(keyWord: String)
}

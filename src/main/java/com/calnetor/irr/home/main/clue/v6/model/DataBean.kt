/*
 * One page of the v6 feed, with paging flags, request metadata and its items. Every setter is
 * private, so no code outside the class can change these values.
 */
package com.calnetor.irr.home.main.clue.v6.model

class DataBean {
    var algorithmId: Long? = null
        private set
    var firstPage: Boolean? = null
        private set
    var hasMore: Boolean? = null
        private set
    var latestTimestamp: Long? = null
        private set
    var requestId: String? = null
        private set
    var list: List<V6ListBean>? = null
        private set
}

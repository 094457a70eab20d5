/*
 * Response envelope holding a status code, a message and the DataBean page.
 */
package com.calnetor.irr.home.main.clue.v6.model

class FeedV6ListBean {
    var code: Int? = null
        private set
    var message: String? = null
        private set
    val data: DataBean? = null
}

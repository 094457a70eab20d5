package com.calnetor.whoseyourdaddy_api.msg

/**
 * One network exchange: the request, its outcome ("direction" starts with 成功 or 失败) and the
 * response body.
 */
data class WydNetLogMsg(
    var url: String = "",
    var method: String = "",
    var status: String = "",
    var totalTime: String = "",
    var direction: String = "",
    var cacheControl: String? = null,
    var connection: String? = null,
    var cookie: String? = null,
    var params: String? = null,
    var postData: String? = null,
    var response: String? = null,
    var timestamp: Long = System.currentTimeMillis()
) : IwydMsg

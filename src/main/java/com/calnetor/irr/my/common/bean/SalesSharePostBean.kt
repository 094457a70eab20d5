package com.calnetor.irr.my.common.bean

/** What a salesman's share records: the shared item, the salesman's request and service key, the share type. */
class SalesSharePostBean(
    val originId: String?,
    val requestId: String?,
    val serviceKey: String?,
    val type: String
)

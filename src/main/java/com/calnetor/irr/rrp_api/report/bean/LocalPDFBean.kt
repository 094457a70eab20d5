package com.calnetor.irr.rrp_api.report.bean

/**
 * A PDF saved on the device and whether its file is there.
 */
class LocalPDFBean {
    var id: Int = 0
    var objectId: Int = 0
    var favoriteId: Int = 0
    var favorite: Boolean = false
    var type: Int = 0
    var title: String? = null
    var sourceInfo: String? = null
    var createTime: String? = null
    var publishDate: String? = null
    var downloadUrl: String? = null
    var fileSize: Long = 0
    var hasLocalFile: Boolean = false
    var principleName: String? = null
}

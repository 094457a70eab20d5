/*
 * A live tab, Serializable so LiveFragment can carry it in its arguments.
 */
package com.calnetor.iia.video.net.bean

import java.io.Serializable

/**
 * 直播页签
 */
class LiveTabBean : Serializable {
    var id: Long = 0
    var name: String? = null
}

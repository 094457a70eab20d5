package com.calnetor.irr.rrp_api.media

/**
 * Posted when the floating player is played, stopped or closed ("PLAY", "STOP", "CLOSE"), with
 * the title and source of what plays.
 */
class MediaAction(val type: String) {
    var name: String? = null
    var source: String? = null
}

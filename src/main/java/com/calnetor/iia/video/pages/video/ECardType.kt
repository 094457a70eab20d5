package com.calnetor.iia.video.pages.video

/**
 * Card kinds of the video list; type is the server's row type for LIVE and the view type of the
 * list.
 */
enum class ECardType(val type: Int) {
    LIVE(1),
    SELF_VIDEO(2),
    OTHER_VIDEO(3)
}

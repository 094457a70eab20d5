/*
 * Actions a fullscreen video page reports to the activity, which handles each one in onAction.
 */
package com.calnetor.iia.video.fullscreen.info

/**
 * 全屏视频页上的操作
 */
enum class VideoActionEnum {
    LIKE_ACTION,
    SHARE_ACTION,
    SPEED_ACTION,
    DETAIL_ACTION,
    RELATED_GOODS_ACTION,
    PLAY_ACTION,
    AUTO_PLAY_COMPLETED
}

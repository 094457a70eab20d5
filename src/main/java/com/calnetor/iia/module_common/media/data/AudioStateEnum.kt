package com.calnetor.iia.module_common.media.data

/**
 * 音频播放状态。
 */
enum class AudioStateEnum {
    IDLE, PREPARED, PLAYING, PAUSED, STOPPED, LOCKED, SERVICE_SUSPEND
}

package com.calnetor.iia.module_common.media.event

import com.calnetor.iia.module_common.media.data.AudioInfo

/**
 * 播放进度：当前音频，位置与总时长（ms）。
 */
class AudioPlayerSeekEvent(
    val audioInfo: AudioInfo,
    val currentPosition: Int,
    val duration: Int
)

package com.calnetor.iia.module_common.media.event

import com.calnetor.iia.module_common.media.data.AudioInfo
import com.calnetor.iia.module_common.media.data.AudioStateEnum

/**
 * 播放状态变化：当前音频，位置与总时长（ms）。
 */
class AudioPlayerEvent(
    val audioState: AudioStateEnum,
    val audioInfo: AudioInfo,
    val currentPosition: Int,
    val duration: Int
)

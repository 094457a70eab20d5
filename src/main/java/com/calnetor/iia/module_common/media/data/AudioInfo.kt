package com.calnetor.iia.module_common.media.data

/**
 * 播放列表中的一条音频：source 为音频地址，fromUrl 为所在页面，index 为在列表中的位置，
 * unlocked 为是否已解锁可播。
 */
data class AudioInfo(
    var source: String = "",
    var fromUrl: String = "",
    var title: String? = null,
    var cover: String? = null,
    var artist: String? = null,
    var unlocked: Boolean = true,
    var index: Int = 0
)

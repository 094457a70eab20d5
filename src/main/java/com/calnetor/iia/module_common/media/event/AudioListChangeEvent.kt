package com.calnetor.iia.module_common.media.event

import com.calnetor.iia.module_common.media.data.AudioInfo

/**
 * 播放列表换了。
 */
class AudioListChangeEvent(val list: List<AudioInfo>)

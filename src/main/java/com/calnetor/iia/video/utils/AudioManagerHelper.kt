package com.calnetor.iia.video.utils

import android.content.Context
import android.media.AudioManager

/**
 * Media volume on a 0..100 scale.
 */
class AudioManagerHelper(context: Context) {
    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    /**
     * For example, 7 of a maximum of 15 gives 46.
     */
    fun get100CurrentVolume(): Int {
        val max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        if (max <= 0) {
            return 0
        }
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 100 / max
    }
}

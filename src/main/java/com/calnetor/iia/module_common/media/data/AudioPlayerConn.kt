package com.calnetor.iia.module_common.media.data

import android.media.MediaPlayer
import android.os.Message
import com.calnetor.common_bus.BusManager
import com.calnetor.iia.module_common.media.event.AudioPlayerEvent
import com.calnetor.iia.module_common.media.event.AudioPlayerSeekEvent

/**
 * 播放服务发给客户端 Handler 的消息：送达时在总线上发出状态（或进度）事件，带当前位置与总时长（ms）。
 */
object AudioPlayerConn {

    private fun state(state: AudioStateEnum, player: MediaPlayer, info: AudioInfo): Message {
        val position = runCatching { player.currentPosition }.getOrDefault(0)
        val duration = if (state == AudioStateEnum.PREPARED || state == AudioStateEnum.PLAYING || state == AudioStateEnum.PAUSED) {
            runCatching { player.duration }.getOrDefault(0)
        } else 0
        return Message.obtain(null, Runnable { BusManager.getBus().post(AudioPlayerEvent(state, info, position, duration)) })
    }

    fun idle(player: MediaPlayer, info: AudioInfo): Message = state(AudioStateEnum.IDLE, player, info)

    fun prepared(player: MediaPlayer, info: AudioInfo): Message = state(AudioStateEnum.PREPARED, player, info)

    fun playing(player: MediaPlayer, info: AudioInfo): Message = state(AudioStateEnum.PLAYING, player, info)

    fun paused(player: MediaPlayer, info: AudioInfo): Message = state(AudioStateEnum.PAUSED, player, info)

    fun stopped(player: MediaPlayer, info: AudioInfo): Message = state(AudioStateEnum.STOPPED, player, info)

    fun locked(player: MediaPlayer, info: AudioInfo): Message = state(AudioStateEnum.LOCKED, player, info)

    fun suspend(player: MediaPlayer, info: AudioInfo): Message = state(AudioStateEnum.SERVICE_SUSPEND, player, info)

    /** 播放进度 */
    fun seek(player: MediaPlayer, info: AudioInfo): Message {
        val position = runCatching { player.currentPosition }.getOrDefault(0)
        val duration = runCatching { player.duration }.getOrDefault(0)
        return Message.obtain(null, Runnable { BusManager.getBus().post(AudioPlayerSeekEvent(info, position, duration)) })
    }
}

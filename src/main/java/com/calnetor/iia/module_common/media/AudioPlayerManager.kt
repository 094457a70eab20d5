/*
 * Holds a process-wide link to AudioPlayerService and forwards playback commands to its binder.
 * The first prepareAndPlay starts the service (as a foreground service on API 26 and above) and
 * binds it, passing the playlist as JSON and the start index as extras. Once onServiceConnected
 * has set playerBinder and isServiceConnected, later calls go straight to the binder. Every query
 * and command checks isServiceConnected first; while unbound, queries return IDLE, 0, false or
 * null and commands do nothing. stopService unbinds the service and clears the flag.
 */
package com.calnetor.iia.module_common.media

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.Handler
import android.os.IBinder

import com.calnetor.common_bus.BusManager
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.parse.GsonUtils
import com.calnetor.iia.module_common.media.data.AudioInfo
import com.calnetor.iia.module_common.media.data.AudioStateEnum
import com.calnetor.iia.module_common.media.event.AudioListChangeEvent
import com.calnetor.iia.module_common.media.service.AudioPlayerService

/**
 * 音频播放器管理者
 */
object AudioPlayerManager {

    var playerBinder: AudioPlayerService.AudioPlayerBinder? = null
    var isServiceConnected = false
    val tag: String = "AudioPlayerManager"

    private val serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            playerBinder = service as AudioPlayerService.AudioPlayerBinder
            // Handler() binds to the calling thread's Looper, and ServiceConnection callbacks
            // arrive on the main thread.
            playerBinder!!.client = object : Handler() {}
            isServiceConnected = true
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            // playerBinder is not cleared here, so only the flag blocks calls until a reconnect
            // replaces the binder.
            isServiceConnected = false
        }
    }

    private fun prepareAndPlayHandler(playlist: List<AudioInfo>, index: Int) {
        if (playlist.isNotEmpty()) {
            // isServiceConnected stays false until the bind completes, so a second call during
            // that gap starts and binds the service again with the new extras.
            if (!isServiceConnected) {
                val intent = Intent(Utils.getContext(), AudioPlayerService::class.java)
                intent.putExtra("playlist", GsonUtils.createGsonString(playlist))
                intent.putExtra("index", index)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Utils.getContext().startForegroundService(intent)
                } else {
                    Utils.getContext().startService(intent)
                }
                Utils.getContext().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
            } else {
                playerBinder?.let { binder ->
                    binder.refreshPlaylist(playlist)
                    binder.prepareAndPlay(index)
                }
            }
        }
    }

    /**
     * 准备并播放
     */
    fun prepareAndPlay(playlist: List<AudioInfo>) {
        prepareAndPlayHandler(playlist, 0)
    }

    /**
     * 准备并播放
     */
    fun prepareAndPlay(playlist: List<AudioInfo>, audioInfo: AudioInfo) {
        // This is a linear search using equals. If audioInfo is absent, index ends at
        // playlist.size (3 for a three-item list), and that value is passed on unchanged.
        var index = 0
        if (playlist.isNotEmpty()) {
            for (item in playlist) {
                if (item == audioInfo) {
                    break
                }
                index++
            }
        }
        prepareAndPlayHandler(playlist, index)
        //通知播放列表发生变化
        BusManager.getBus().post(AudioListChangeEvent(playlist))
    }

    /**
     * 刷新播放列表
     */
    fun refreshPlaylist(list: List<AudioInfo>) = if (isServiceConnected) {
        //通知播放列表发生变化
        BusManager.getBus().post(AudioListChangeEvent(list))
        // The event is posted before the binder updates. The result is the binder's return value,
        // or false when the binder is null.
        playerBinder?.refreshPlaylist(list) ?: false
    } else {
        false
    }

    fun playlist() = if (isServiceConnected) playerBinder?.playlist() else null

    fun currentLength() = if (isServiceConnected) {
        playerBinder?.currentLength() ?: 0
    } else {
        0
    }

    fun pausePosition() = if (isServiceConnected) {
        playerBinder?.pausePosition() ?: 0
    } else {
        0
    }

    fun currentPlaying() = if (isServiceConnected) playerBinder?.currentPlaying() else null

    fun currentState() = if (isServiceConnected) {
        playerBinder?.currentState() ?: AudioStateEnum.IDLE
    } else {
        AudioStateEnum.IDLE
    }

    fun seekToProgress(progress: Int) {
        if (isServiceConnected) {
            playerBinder?.seekToProgress(progress)
        }
    }

    fun seekToPosition(currentTime: Int) {
        if (isServiceConnected) {
            playerBinder?.seekToPosition(currentTime)
        }
    }

    fun stop() {
        if (isServiceConnected) {
            playerBinder?.stop()
        }
    }

    /**
     * 停止服务，解绑服务
     */
    fun stopService() {
        // After unbinding, playerBinder stays set but the flag is false. A later prepareAndPlay
        // therefore starts and binds the service anew.
        if (isServiceConnected && playerBinder != null) {
            Utils.getContext().unbindService(serviceConnection)
            playerBinder?.stopService()
            isServiceConnected = false
        }
    }

    fun pause() {
        if (isServiceConnected) {
            playerBinder?.pause()
        }
    }

    fun resume() {
        if (isServiceConnected) {
            playerBinder?.resume()
        }
    }

    fun prev() {
        if (isServiceConnected) {
            playerBinder?.prev()
        }
    }

    fun next() {
        if (isServiceConnected) {
            playerBinder?.next()
        }
    }

    fun isFirst() = if (isServiceConnected) playerBinder?.isFirst() ?: false else false

    fun isLast() = if (isServiceConnected) playerBinder?.isLast() ?: false else false

    fun setSpeed(speed: Float) {
        if (isServiceConnected) {
            playerBinder?.setSpeed(speed)
        }
    }
}

/*
 * Plays a playlist of audio items in the background through a single MediaPlayer, driven either by
 * the started-service intent or by a bound client through AudioPlayerBinder. A playlist arrives as
 * a JSON extra in onStartCommand or through refreshPlaylistAudio. prepareAndPlayAudio then resets
 * the player and prepares the current item asynchronously, and the prepared listener starts
 * playback in playAudio. Every state change goes through a send*Msg helper, which updates
 * currentState and posts a message to the bound client Handler; updateNotification then refreshes
 * the foreground notification. Audio focus changes, headset and Bluetooth broadcasts, phone call
 * states and notification button broadcasts all feed into the same pauseAudio, resumeAudio,
 * nextAudio and prevAudio paths. These paths share currentAudioInfo, currentState,
 * isPlayerPrepared and the playlist.
 */
package com.calnetor.iia.module_common.media.service

import android.Manifest
import android.app.Service
import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.PlaybackParams
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import android.util.Log

import androidx.fragment.app.FragmentActivity

import com.calnetor.common_utils.log.LogUtils
import com.calnetor.common_view.base.ActivityStackManager
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver
import com.calnetor.iia.module_common.manager.time.interval.TimerInterval
import com.calnetor.iia.module_common.media.AudioPlayerManager
import com.calnetor.iia.module_common.media.data.AudioInfo
import com.calnetor.iia.module_common.media.data.AudioPlayerConn
import com.calnetor.iia.module_common.media.data.AudioStateEnum
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hina.analytics.push.aop.PushHookAop
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.tbruyelle.rxpermissions2.RxPermissions

class AudioPlayerService : Service() {

    private val tag = "AudioPlayerService"

    //前台通知消息
    private val audioNotification = AudioNotificationCompat(this)

    /**
     * Created on demand by initMediaPlayer and set back to null only on permanent focus loss;
     * play, resume and seek treat a null player as a reason to prepare the current item again.
     */
    private var mediaPlayer: MediaPlayer? = null
    //播放器是否已完成准备
    private var isPlayerPrepared = false
    /**
     * Start id of the latest onStartCommand call; stopService passes it to stopSelf(Int), which
     * stops the service only if no newer start has arrived since.
     */
    private var serviceId = -1
    /**
     * The same binder is returned for every bind, and its client Handler is the only receiver of
     * state and progress messages.
     */
    private val audioBinder = AudioPlayerBinder()
    //当前音频播放状态
    private var currentState = AudioStateEnum.IDLE
    //当前音频时长
    private var currentAudioLength = 0
    //当前音频暂停时长
    private var pausePosition = 0
    //播放列表
    private val playlist = mutableListOf<AudioInfo>()
    //当前音频
    private var currentAudioInfo: AudioInfo? = null
    //耳机广播接收机是否已经注册
    private var isRegisteredHeadsetReceiver = false
    /**
     * Stays null until READ_PHONE_STATE is granted, so unRegisterCallStateListener has nothing to
     * unlisten in that case.
     */
    private var phoneStateListener: PhoneStateListener? = null

    /**
     * Reacts to focus changes for the request made in requestAudioFocus: gain restores full
     * volume, permanent loss stops and releases the player, transient loss pauses, and ducking
     * lowers volume to 10% while playing.
     */
    private val audioFocusListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
        when (focusChange) {
            // Gain only undoes ducking; it does not restart playback that a transient loss paused.
            AudioManager.AUDIOFOCUS_GAIN -> mediaPlayer?.run {
                //获取焦点，恢复音量
                setVolume(1.0f, 1.0f)
            }
            AudioManager.AUDIOFOCUS_LOSS -> {
                //失去焦点，彻底停止播放音频，释放
                stopAudio()
                // A released player can't be reused, so the reference is cleared and the next
                // play, resume or seek builds a new one through initMediaPlayer.
                mediaPlayer?.release()
                mediaPlayer = null
            }
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> mediaPlayer?.run {
                //短暂性失去焦点，暂停播放
                if (isPlaying){
                    pauseAudio()
                }
            }
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> mediaPlayer?.run {
                //短暂性失去焦点，降低音量，降低为10%
                if (isPlaying){
                    setVolume(0.1f, 0.1f)
                }
            }
        }
    }

    /**
     * Last speed asked for through setPlayerSpeed; playAudio applies it again after every start,
     * because setPlayerSpeed changes the player only while it is playing.
     */
    private var curSpeed = 1.0f

    /**
     * Ticker behind the progress messages, created on first use by startSeekTimer or
     * stopSeekTimer.
     */
    private val seekTimeInterval: TimerInterval by lazy{
        TimerInterval()
    }

    //手机电话服务
    private val telephonyManager: TelephonyManager by lazy {
        getSystemService(TELEPHONY_SERVICE) as TelephonyManager
    }

    /**
     * Pauses on a disconnection (becoming-noisy broadcast, wired unplug or Bluetooth disconnect)
     * and resumes on a wired plug-in or Bluetooth connect, but only when playback was running at
     * this or an earlier broadcast.
     */
    private val headsetPlugReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // Set to true once a broadcast arrives while playing, and cleared only when a plug-in or
        // connect resumes. Example: playing, unplug sets it to true and pauses; the later plug-in
        // still sees true, resumes and sets it back to false.
        var isHandlerPlayState = false
        override fun onReceive(context: Context, intent: Intent?) {
            // The two tracking hooks see the broadcast before any playback handling.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
            PushHookAop.onBroadcastReceiver(this, context, intent)
            if (!isHandlerPlayState) {
                isHandlerPlayState = mediaPlayer?.isPlaying?:false
            }
            if (isHandlerPlayState) {
                val action = intent?.action
                LogUtils.i("audio_headset_plug: 耳机广播action-->$action")
                action?.run {
                    when (this) {
                        AudioManager.ACTION_AUDIO_BECOMING_NOISY -> {//失去对音频通道的控制，拔出耳机，蓝牙连接断开
                            pauseAudio()
                            LogUtils.i("audio_headset_plug: 切换音频通道")
                        }
                        Intent.ACTION_HEADSET_PLUG -> {
                            // Wired headset state extra: 0 means unplugged and 1 plugged; a
                            // missing extra gives -1, which falls to else and returns without
                            // action.
                            val state = intent?.getIntExtra("state", -1)
                            LogUtils.i("audio_headset_plug: 耳机状态-->$state")
                            when (state) {
                                0 -> {
                                    pauseAudio()
                                    LogUtils.i("audio_headset_plug: 耳机拔出")
                                }
                                1 -> {
                                    isHandlerPlayState = false
                                    resumeAudio()
                                    LogUtils.i("audio_headset_plug: 耳机插入")
                                }
                                else -> return
                            }
                        }
                        BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED -> {
                            // Intermediate states such as connecting or disconnecting fall to else
                            // and are ignored, as is a missing extra (-1).
                            val state = intent?.getIntExtra(BluetoothProfile.EXTRA_STATE, -1)
                            LogUtils.i("audio_headset_plug: 蓝牙状态-->$state")
                            when (state) {
                                BluetoothProfile.STATE_CONNECTED -> {
                                    isHandlerPlayState = false
                                    resumeAudio()
                                    LogUtils.i("audio_headset_plug: 蓝牙连接")
                                }
                                BluetoothProfile.STATE_DISCONNECTED -> {
                                    pauseAudio()
                                    LogUtils.i("audio_headset_plug: 蓝牙关闭")
                                }
                                else -> return
                            }
                        }
                    }
                }
            }
        }
    }

    //手机电话监听
    var ongoingCall = false

    //广播
    private val intentReceiver by lazy {
        // Created on first use in registerIntentReceiver; onDestroy unregisters this same
        // instance.
        NotificationIntentReceiver()
    }

    override fun onBind(intent: Intent): IBinder? = audioBinder

    /**
     * Registers the call, headset and notification-action listeners once per service instance.
     */
    override fun onCreate() {
        super.onCreate()
        // Notification channels exist only from Android O, and the channel has to exist before
        // updateNotification posts through startForeground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            audioNotification.createChannel()
        }
        registerCallStateListener()
        registerHeadsetPlugReceiver()
        registerIntentReceiver()
    }

    /**
     * Appends the JSON playlist extra to any existing list instead of replacing it, numbers every
     * entry by position, then plays the requested index, 0 by default. An empty list or a parse
     * failure asks to stop this start id; serviceId and the notification are updated in every
     * case.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId)
        PushHookAop.onServiceStartCommand(this, intent, flags, startId)
        try {
            intent?.run {
                getStringExtra("playlist")?.run {
                    // The TypeToken keeps the generic List<AudioInfo> type, so Gson builds
                    // AudioInfo objects for the elements.
                    val audioInfoList: List<AudioInfo> = Gson().fromJson<List<AudioInfo>>(this, object: TypeToken<List<AudioInfo>>(){}.type)
                    playlist.addAll(audioInfoList)
                }
            }

            // index has to match list position, because isLastAudio, getNextInfo and getPrevInfo
            // all navigate by it. Example: 2 existing items plus 3 new ones are numbered 0 to 4.
            playlist.forEachIndexed { index, audioInfo ->
                audioInfo.index = index
            }
            if (playlist.isNotEmpty()) {
                intent?.let {
                    // prepareAndPlayAudio(Int) ignores an index at or past the end of the list.
                    prepareAndPlayAudio(it.getIntExtra("index", 0))
                }
            }else{
                stopSelf(startId)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            stopSelf(startId)
        }

        serviceId = startId
        // The first call goes through startForeground, so the service becomes a foreground service
        // on its first start.
        updateNotification()

        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Unhooks listeners and focus first, then reports STOPPED while the player still exists
     * (sendAudioStoppedMsg needs it), and only then releases the player and removes the foreground
     * notification.
     */
    override fun onDestroy() {
        unRegisterCallStateListener()
        unregisterHeadsetPlugReceiver()
        removeAudioFocus()
        lastAudioFinished()
        mediaPlayer?.release()
        currentAudioInfo = null
        currentState = AudioStateEnum.IDLE
        stopForeground(true)
        super.onDestroy()
        unregisterReceiver(intentReceiver)
    }

    /**
     * Handles the four notification button actions registered in registerIntentReceiver.
     */
    inner class NotificationIntentReceiver: BroadcastReceiver(){
        override fun onReceive(context: Context, intent: Intent?) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
            PushHookAop.onBroadcastReceiver(this, context, intent)
            intent?.action?.run {
                when (this) {
                    "com.calnetor.player.next" -> {
                        nextAudio()
                        updateNotification()
                    }
                    "com.calnetor.player.previous" -> {
                        prevAudio()
                        updateNotification()
                    }
                    "com.calnetor.player.play" -> {
                        // The play button toggles on the state reported by AudioPlayerManager.
                        // PREPARED and LOCKED are left alone, PAUSED resumes, and IDLE, STOPPED or
                        // any other state prepares the current item from scratch.
                        when (AudioPlayerManager.currentState()) {
                            AudioStateEnum.PLAYING -> pauseAudio()
                            AudioStateEnum.PREPARED, AudioStateEnum.LOCKED -> {
                                //准备中或未解锁时不处理
                            }
                            AudioStateEnum.PAUSED -> resumeAudio()
                            else -> prepareAndPlayAudio()
                        }
                        updateNotification()
                    }
                    "com.calnetor.player.remove" -> {
                        // Removes the notification, reports STOPPED, then asks the manager to stop
                        // the service.
                        audioNotification.removeNotification()
                        lastAudioFinished()
                        AudioPlayerManager.stopService()
                    }
                }
            }
        }

    }

    /**
     * Builds the player and its listeners only when none exists, so every prepare can call this
     * first. The listeners drive playback: prepared starts playing, completion moves to the next
     * item or stops on the last one, and an error stops.
     */
    private fun initMediaPlayer() {
        if (null == mediaPlayer) {
            // A new player has no data source yet, so the prepared flag has to start false.
            isPlayerPrepared = false
            mediaPlayer = MediaPlayer().apply {
                setAudioAttributes(AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .setUsage(AudioAttributes.USAGE_MEDIA).build())
            }
            // At completion the player no longer reports isPlaying, so stopAudio sends nothing
            // here; on the last item, lastAudioFinished sends the STOPPED report.
            mediaPlayer?.setOnCompletionListener {
                stopAudio()
                Log.d(tag, "音频播放完成！！")
                if (!isLastAudio()){
                    Log.d(tag, "开始播放下一首！！")
                    nextAudio()
                }else{
                    lastAudioFinished()
                    Log.d(tag, "最后一首，停止播放！！")
                }
            }
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener. Clearing isPlayerPrepared makes a later resume prepare again.
            mediaPlayer?.setOnErrorListener { _, what, extra ->
                when (what) {
                    MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK -> Log.e(tag, "音频错误停止播放，MEDIA ERROR NOT VALID FOR PROGRESSIVE PLAYBACK $extra")
                    MediaPlayer.MEDIA_ERROR_UNKNOWN -> Log.e(tag, "音频错误停止播放，MEDIA ERROR UNKNOWN $extra")
                    MediaPlayer.MEDIA_ERROR_SERVER_DIED -> Log.e(tag, "音频错误停止播放，MEDIA ERROR SERVER DIED $extra")
                }
                isPlayerPrepared = false
                stopAudio()
                true
            }
            // End point of prepareAsync: PREPARED is reported first and playAudio then reports
            // PLAYING, so a client sees both states in that order.
            mediaPlayer?.setOnPreparedListener {
                Log.d(tag, "音频准备完毕，开始播放！！")
                isPlayerPrepared = true
                sendAudioPreparedMsg()
                playAudio()
            }
            mediaPlayer?.setOnBufferingUpdateListener { _, percent ->
                Log.d(tag, "音频新缓存加载 buffers=$percent")
            }
            mediaPlayer?.setOnSeekCompleteListener {
                Log.d(tag, "音频快进完成！！")
            }
            // Returning false leaves every info event unhandled.
            mediaPlayer?.setOnInfoListener { _, _, _ ->
                false
            }
        }
    }

    /**
     * 请求音频焦点
     */
    private fun requestAudioFocus(): Boolean {
        // Keeps the manager in a field so removeAudioFocus can abandon focus with the same
        // listener; only AUDIOFOCUS_REQUEST_GRANTED counts as success.
        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val result = audioManager!!.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
        return result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
    }

    /**
     * Null until the first focus request, so removeAudioFocus does nothing if nothing was ever
     * prepared.
     */
    private var audioManager: AudioManager? = null
    private fun removeAudioFocus() {
        audioManager?.abandonAudioFocus(audioFocusListener)
    }

    /**
     * 刷新当前播放列表
     * @param list List<AudioInfo>
     */
    fun refreshPlaylistAudio(list: List<AudioInfo>){
        // Merges a list from a client. With an equal size, items are updated in place by position,
        // so currentAudioInfo, which is one of those objects, keeps its identity and picks up the
        // new fields. With a different size, the list is replaced and the current item is dropped.
        // When the list has items and none is current, the first item becomes current.
        if (playlist.isNotEmpty()){
            if (currentAudioInfo == null) {
                currentAudioInfo = playlist[0]
            }else{
                // A one-item refresh whose source differs from the current one drops the current
                // item. Example: current source A and list [B] leave currentAudioInfo null before
                // the size check below.
                if (list.size == 1 && currentAudioInfo!!.source != list[0].source) {
                    currentAudioInfo = null
                }
            }
        }

        if (playlist.size == list.size) {
            //解锁状态刷新
            currentAudioInfo?.run {
                // Compares the current item's old unlocked flag with the incoming one before the
                // merge overwrites it. Becoming unlocked reports IDLE and becoming locked reports
                // LOCKED. Example: current index 2 locked and list[2].unlocked true sends IDLE.
                if (list.isNotEmpty() && list.size > index) {
                    if (unlocked != list[index].unlocked) {
                        if (list[index].unlocked) {
                            sendAudioIdleMsg()
                        }else{
                            sendAudioLockedMsg()
                        }
                    }
                }
            }

            // Copies fields into the existing objects rather than swapping them, so references
            // held by currentAudioInfo and by callers of playlist() stay valid; index is not
            // copied and is renumbered below.
            playlist.forEachIndexed { index, audioInfo ->
                if (list.isNotEmpty() && list.size > index) {
                    audioInfo.run {
                        artist = list[index].artist
                        cover = list[index].cover
                        source = list[index].source
                        title = list[index].title
                        unlocked = list[index].unlocked
                    }
                }
            }
        }else{
            // After a replace there is no current item, so prepareAndPlayAudio() loads nothing
            // until prepareAndPlayAudio(Int) picks one.
            playlist.clear()
            playlist.addAll(list)
            currentAudioInfo = null
        }
        playlist.forEachIndexed { index, audioInfo ->
            audioInfo.index = index
        }
    }

    /**
     * 准备播放音频
     */
    fun prepareAndPlayAudio(){
        // Prepares the current item from scratch. It makes sure a player exists, stops any
        // playback (reporting STOPPED), requests focus, then resets and loads the source
        // asynchronously; playback begins only in the prepared listener. A locked item reports
        // LOCKED instead, and with no current item nothing is loaded.
        initMediaPlayer()
        //准备播放音频
        currentAudioInfo?.run {
            //停止播放
            stopAudio()

            //请求音频焦点
            requestAudioFocus()

            //准备播放
            try {
                if (null != mediaPlayer) {
                    if (unlocked) {
                        if (mediaPlayer!!.isPlaying) {
                            mediaPlayer?.stop()
                        }
                        isPlayerPrepared = false
                        // reset returns the player to its idle state, so setDataSource is legal
                        // whatever state it was in before.
                        mediaPlayer?.reset()
                        mediaPlayer?.setDataSource(source)
                        // isPlayerPrepared stays false until onPrepared fires for this source.
                        mediaPlayer?.prepareAsync()
                    }else{
                        sendAudioLockedMsg()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // A failure to load the source stops the whole service, not just this item.
                stopSelf()
            }
        }
    }

    /**
     * Switches to the item at index and prepares it again, unless it has the same source and title
     * as the current item and the state is PREPARED or PLAYING; in that case only the reference is
     * swapped. Example: tapping the playing item keeps playback going, while tapping it while
     * PAUSED restarts it from the beginning.
     */
    fun prepareAndPlayAudio(index: Int){
        if (index < playlist.size) {
            playlist[index].run{
                val oldCurrentAudioInfo = currentAudioInfo
                if (oldCurrentAudioInfo == null
                        || oldCurrentAudioInfo.source != this.source
                        || oldCurrentAudioInfo.title != this.title
                        || (currentState != AudioStateEnum.PREPARED && currentState != AudioStateEnum.PLAYING)) {
                    currentAudioInfo = playlist[index]
                    prepareAndPlayAudio()
                }else{
                    currentAudioInfo = playlist[index]
                    // A player released on focus loss still needs a fresh prepare, even for the
                    // same item.
                    if (null == mediaPlayer) {
                        prepareAndPlayAudio()
                    }
                }
            }
        }
    }

    /**
     * 音频播放
     */
    private fun playAudio() {
        // Starts a prepared player and applies the stored speed afterwards, since setPlayerSpeed
        // acts only while playing. With no player it falls back to a full prepare, whose prepared
        // listener calls back here.
        if (null != mediaPlayer) {
            if (!mediaPlayer!!.isPlaying) {
                currentAudioInfo?.run {
                    if (unlocked) {
                        mediaPlayer?.start()
                        setPlayerSpeed(curSpeed)
                        startSeekTimer()
                        sendAudioPlayingMsg()
                        updateNotification()
                    }else{
                        sendAudioLockedMsg()
                    }
                }
            }
        }else{
            //播放第一首
            prepareAndPlayAudio()
        }
    }

    /**
     * 暂停音频播放
     */
    private fun pauseAudio() {
        // Saves the position for resumeAudio. The seek timer is restarted, but sendAudioSeekMsg
        // sends nothing while paused because it checks isPlaying.
        if (null != mediaPlayer && mediaPlayer!!.isPlaying) {
            mediaPlayer?.pause()
            pausePosition = mediaPlayer!!.currentPosition
            stopSeekTimer()
            startSeekTimer()
            sendAudioPausedMsg()
            updateNotification()
        }
    }

    /**
     * 恢复播放音频
     */
    private fun resumeAudio() {
        // Locked items report LOCKED, and with no current item nothing happens; a null player
        // after focus loss goes straight to a full prepare.
        if (null != mediaPlayer) {
            if (!mediaPlayer!!.isPlaying) {
                currentAudioInfo?.run {
                    if (unlocked) {
                        // Resumes from pausePosition when paused. In any other state, such as
                        // after a stop, the current item is prepared again.
                        if (isPlayerPrepared && currentState == AudioStateEnum.PAUSED) {
                            // Goes back to the pausePosition, in milliseconds, saved by pauseAudio
                            // before starting again.
                            mediaPlayer?.seekTo(pausePosition)
                            mediaPlayer?.start()
                            startSeekTimer()
                            sendAudioPlayingMsg()
                            updateNotification()
                        } else {
                            prepareAndPlayAudio()
                        }
                    }else{
                        sendAudioLockedMsg()
                    }
                }
            }
        }else{
            //停止播放音频，准备播放音频
            prepareAndPlayAudio()
        }
    }

    /**
     * 停止播放音频
     */
    private fun stopAudio() {
        //正在播放时停止
        if (null != mediaPlayer) {
            // Only a playing player is stopped and reported; a paused or idle one is left as it
            // is.
            if (mediaPlayer!!.isPlaying) {
                lastAudioFinished()
            }
        }
    }

    /**
     * Stops only a prepared player and always reports STOPPED, even when nothing was playing.
     */
    private fun lastAudioFinished(){
        // stop is called only on a prepared player, since MediaPlayer does not allow stop from its
        // idle or error states.
        if (isPlayerPrepared) {
            mediaPlayer?.stop()
        }
        stopSeekTimer()
        sendAudioStoppedMsg()
        updateNotification()
    }

    /**
     * 快进
     */
    private fun seekToAudio(progress: Int){
        // progress is a percentage of the duration. Example: progress 25 on a 200000 ms track
        // gives 0.25 × 200000 = 50000 ms.
        if (null != mediaPlayer) {
            val newPosition: Float = progress.toFloat() / 100 * mediaPlayer!!.duration
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // SEEK_CLOSEST seeks to the exact position rather than the nearest sync frame;
                // earlier versions only accept an Int position.
                mediaPlayer?.seekTo(newPosition.toLong(), MediaPlayer.SEEK_CLOSEST)
            } else {
                mediaPlayer?.seekTo(newPosition.toInt())
            }
        }else{
            prepareAndPlayAudio()
        }
    }

    /**
     * 上一首
     */
    private fun prevAudio(){
        // At the first item getPrevInfo returns the current item, so "previous" there restarts it
        // through a full prepare.
        currentAudioInfo = getPrevInfo()
        prepareAndPlayAudio()
        updateNotification()
    }

    /**
     * 下一首
     */
    private fun nextAudio(){
        // At the last item getNextInfo returns the current item, so "next" there restarts it
        // through a full prepare.
        currentAudioInfo = getNextInfo()
        prepareAndPlayAudio()
        updateNotification()
    }

    /**
     * False when there is no current item.
     */
    private fun isFirstAudio(): Boolean{
        return currentAudioInfo != null && currentAudioInfo!!.index == 0
    }

    private fun isLastAudio(): Boolean{
        // Relies on index matching list position, which the renumbering passes in onStartCommand
        // and refreshPlaylistAudio maintain.
        return currentAudioInfo != null && currentAudioInfo!!.index == playlist.size - 1
    }

    /**
     * 设置音频播放速度
     * @param speed Float
     */
    private fun setPlayerSpeed(speed: Float){
        // The speed is stored first, so a call made while paused or stopped takes effect at the
        // next playAudio; PlaybackParams requires Android M.
        curSpeed = speed
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (null != mediaPlayer && mediaPlayer!!.isPlaying) {
                mediaPlayer?.run {
                    // Reads the current params and changes only speed, leaving the other settings
                    // as they were.
                    val type: PlaybackParams = playbackParams
                    type.speed = speed
                    playbackParams = type
                }
            }
        }
    }

    /**
     * 启动计时器
     */
    private fun startSeekTimer() {
        // Each tick of the interval sends one progress message.
        seekTimeInterval.start(object : NextObserver<Long>() {
            override fun onNext(t: Long) {
                sendAudioSeekMsg()
            }
        })
    }

    /**
     * 停止计时器
     */
    private fun stopSeekTimer() {
        seekTimeInterval.stop()
    }

    /**
     * Progress goes out only while playing, and only when a client Handler and a current item
     * exist. Exceptions are caught here so they don't reach the timer's observer.
     */
    private fun sendAudioSeekMsg(){
        try {
            if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
                audioBinder.client?.run{
                    currentAudioInfo?.run {
                        sendMessage(AudioPlayerConn.seek(mediaPlayer!!, this))
                    }
                }
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * All send*Msg helpers share one rule: currentState changes whenever a player exists, even
     * with no client bound, and a message is posted only when both a client Handler and a current
     * item exist.
     */
    private fun sendAudioPlayingMsg(){
        if (mediaPlayer != null){
            currentState = AudioStateEnum.PLAYING
            audioBinder.client?.run{
                currentAudioInfo?.run {
                    sendMessage(AudioPlayerConn.playing(mediaPlayer!!, this))
                }
            }
        }
    }

    /**
     * Caches the duration for currentLength() once the player is prepared and the duration is
     * known.
     */
    private fun sendAudioPreparedMsg(){
        if (mediaPlayer != null){
            currentState = AudioStateEnum.PREPARED

            audioBinder.client?.run{
                currentAudioInfo?.run {
                    currentAudioLength = mediaPlayer!!.duration
                    sendMessage(AudioPlayerConn.prepared(mediaPlayer!!, this))
                }
            }
        }
    }

    private fun sendAudioPausedMsg(){
        if (mediaPlayer != null) {
            currentState = AudioStateEnum.PAUSED
            audioBinder.client?.run{
                currentAudioInfo?.run {
                    sendMessage(AudioPlayerConn.paused(mediaPlayer!!, this))
                }
            }
        }

    }

    private fun sendAudioStoppedMsg(){
        if (mediaPlayer != null) {
            currentState = AudioStateEnum.STOPPED
            audioBinder.client?.run{
                currentAudioInfo?.run {
                    sendMessage(AudioPlayerConn.stopped(mediaPlayer!!, this))
                }
            }
        }
    }

    /**
     * IDLE and LOCKED set the cached length to zero, because no item is loaded in those states.
     */
    private fun sendAudioIdleMsg(){
        if (mediaPlayer != null) {
            currentState = AudioStateEnum.IDLE
            audioBinder.client?.run {
                currentAudioInfo?.run {
                    currentAudioLength = 0
                    sendMessage(AudioPlayerConn.idle(mediaPlayer!!, this))
                }
            }
        }
    }

    private fun sendAudioLockedMsg(){
        if (mediaPlayer != null) {
            currentState = AudioStateEnum.LOCKED

            audioBinder.client?.run{
                currentAudioInfo?.run {
                    currentAudioLength = 0
                    sendMessage(AudioPlayerConn.locked(mediaPlayer!!, this))
                }
            }
        }
    }

    /**
     * Sent by the binder's stopService just before the service stops itself.
     */
    private fun sendAudioServiceSuspendMsg(){
        if (mediaPlayer != null) {
            currentState = AudioStateEnum.SERVICE_SUSPEND
            audioBinder.client?.run{
                currentAudioInfo?.run {
                    currentAudioLength = 0
                    sendMessage(AudioPlayerConn.suspend(mediaPlayer!!, this))
                }
            }
        }
    }

    /**
     * Asks for READ_PHONE_STATE through RxPermissions, which needs a FragmentActivity on top of
     * the stack. If none is on top or permission is refused, no call listener is installed.
     */
    private fun registerCallStateListener(){
        if (ActivityStackManager.getLastActivity() is FragmentActivity) {
            (ActivityStackManager.getLastActivity() as FragmentActivity)
                    .run {
                        RxPermissions(this)
                                .request(Manifest.permission.READ_PHONE_STATE)
                                .subscribe(object: NextErrorObserver<Boolean>() {
                                    override fun onNext(t: Boolean) {
                                        if (t){
                                            phoneStateListener = object : PhoneStateListener() {
                                                // Works like the headset latch: it is set once a
                                                // call event sees playback and cleared on idle.
                                                // Example: playing, then ringing pauses and sets
                                                // ongoingCall; the later idle resumes.
                                                var isHandlerPlayState = false
                                                override fun onCallStateChanged(state: Int, incomingNumber: String?) {
                                                    if (!isHandlerPlayState) {
                                                        isHandlerPlayState = mediaPlayer?.isPlaying==true
                                                    }
                                                    if (isHandlerPlayState) {
                                                        when (state) {
                                                            // Both ringing and an active call pause playback.
                                                            TelephonyManager.CALL_STATE_RINGING, TelephonyManager.CALL_STATE_OFFHOOK -> {
                                                                pauseAudio()
                                                                ongoingCall = true
                                                            }
                                                            TelephonyManager.CALL_STATE_IDLE -> {
                                                                isHandlerPlayState = false
                                                                // Phone idle. Start playing.
                                                                if (ongoingCall) {
                                                                    ongoingCall = false
                                                                    resumeAudio()
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE)
                                        }
                                    }

                                    override fun onError(e: Throwable) {
                                        e.printStackTrace()
                                    }
                                })
                    }
        }
    }

    /**
     * Unlistening has to use the same listener instance that was registered.
     */
    private fun unRegisterCallStateListener(){
        if (phoneStateListener != null) {
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE)
        }
    }

    /**
     * The flag prevents a second registration; a failed registration leaves it false.
     */
    private fun registerHeadsetPlugReceiver(){
        if (!isRegisteredHeadsetReceiver) {
            try {
                val receiverFilter = IntentFilter()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    @Suppress("DEPRECATION")
                    receiverFilter.addAction(Intent.ACTION_HEADSET_PLUG)
                } else {
                    receiverFilter.addAction(Intent.ACTION_HEADSET_PLUG)
                }
                receiverFilter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY)
                receiverFilter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED)
                registerReceiver(headsetPlugReceiver, receiverFilter)
                isRegisteredHeadsetReceiver = true
            } catch (e: Exception) {
            }
        }
    }

    /**
     * The flag prevents unregisterReceiver from being called on a receiver that is not registered.
     */
    private fun unregisterHeadsetPlugReceiver(){
        if (isRegisteredHeadsetReceiver) {
            try {
                unregisterReceiver(headsetPlugReceiver)
                isRegisteredHeadsetReceiver = false
            } catch (e: Exception) {
            }
        }
    }

    /**
     * These are the actions NotificationIntentReceiver handles; the receiver is registered in
     * onCreate and unregistered in onDestroy.
     */
    private fun registerIntentReceiver(){
        val filter = IntentFilter()
        filter.addAction("com.calnetor.player.next")
        filter.addAction("com.calnetor.player.previous")
        filter.addAction("com.calnetor.player.play")
        filter.addAction("com.calnetor.player.remove")
        registerReceiver(intentReceiver, filter)
    }

    /**
     * The first call makes the service a foreground service with startForeground, and later calls
     * only refresh the notification; the hasInit flag lives on the notification helper.
     */
    private fun updateNotification(){
        if (!audioNotification.hasInit){
            startForeground(audioNotification.notificationId, audioNotification.buildNotification())
            audioNotification.hasInit = true
        }else{
            audioNotification.updateNotification()
        }
    }

    /**
     * With no current item the base index is 0, so previous gives -1, which is out of range, and
     * the null current item is returned. Example: current index 3 gives item 2, and index 0
     * returns the current item unchanged.
     */
    private fun getPrevInfo(): AudioInfo?{
        if (playlist.isNotEmpty()){
            var preIndex = currentAudioInfo?.index?:0
            preIndex--
            if (preIndex in 0..(playlist.size - 1)){
                return playlist[preIndex]
            }
        }
        return currentAudioInfo
    }

    private fun getNextInfo(): AudioInfo?{
        if (playlist.isNotEmpty()){
            // With no current item, next picks index 1 rather than 0 when the list has more than
            // one item.
            var nextIndex = currentAudioInfo?.index?:0
            nextIndex++
            if (nextIndex in 0..(playlist.size - 1)){
                return playlist[nextIndex]
            }
        }
        return currentAudioInfo
    }

    /**
     * Client-facing API: each call runs the matching service method directly, and the client
     * assigns its Handler to client to receive state and progress messages.
     */
    inner class AudioPlayerBinder: Binder(){
        var client: Handler? = null
        /**
         * Any exception from merging is turned into a false result.
         */
        fun refreshPlaylist(list: List<AudioInfo>): Boolean{
            return try {
                refreshPlaylistAudio(list)
                true
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }

        fun prepareAndPlay(){
            prepareAndPlayAudio()
        }
        fun prepareAndPlay(index: Int){
            prepareAndPlayAudio(index)
        }
        /**
         * Returns the live list itself, so changes made by the caller affect navigation and the
         * playback index checks.
         */
        fun playlist(): MutableList<AudioInfo> = this@AudioPlayerService.playlist

        fun currentPlaying(): AudioInfo? = this@AudioPlayerService.currentAudioInfo

        fun currentLength(): Int= this@AudioPlayerService.currentAudioLength

        fun pausePosition(): Int= this@AudioPlayerService.pausePosition

        fun currentState(): AudioStateEnum= this@AudioPlayerService.currentState

        fun stop(){
            stopAudio()
        }

        /**
         * Removes the notification and reports SERVICE_SUSPEND before stopping with the latest
         * start id; onDestroy then reports STOPPED.
         */
        fun stopService(){
            audioNotification.removeNotification()
            //通知暂停
            sendAudioServiceSuspendMsg()
            stopSelf(serviceId)
        }

        fun seekToProgress(progress: Int){
            seekToAudio(progress)
        }

        /**
         * Position in milliseconds, passed straight to the player; unlike seekToProgress there is
         * no fallback when no player exists.
         */
        fun seekToPosition(currentTime: Int){
            mediaPlayer?.seekTo(currentTime)
        }

        fun pause(){
            pauseAudio()
        }

        fun resume(){
            resumeAudio()
        }

        fun prev(){
            prevAudio()
        }

        fun next(){
            nextAudio()
        }

        fun isFirst() = isFirstAudio()

        fun isLast() = isLastAudio()

        fun setSpeed(speed: Float){
            setPlayerSpeed(speed)
        }

    }
}

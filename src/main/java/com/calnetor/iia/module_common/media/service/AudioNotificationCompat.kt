/*
 * Builds and refreshes the playback notification from two custom RemoteViews layouts: a compact
 * one, and an expanded one that adds a previous button. buildNotification reads the current track
 * and player state from AudioPlayerManager and wires each button to a broadcast PendingIntent for
 * an action string. It reuses a cached cover bitmap only when the cached URL matches the current
 * cover. On a miss, Glide loads the cover asynchronously, and its callback caches the result and
 * calls updateNotification, which rebuilds and posts the notification under the fixed id. On
 * Android 8 and later, createChannel has to run before posting, because the builder posts to the
 * "player_channel" id.
 */
package com.calnetor.iia.module_common.media.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.calnetor.common_utils.Utils
import com.calnetor.iia.module_common.R
import com.calnetor.iia.module_common.media.AudioPlayerManager
import com.calnetor.iia.module_common.media.data.AudioInfo
import com.calnetor.iia.module_common.media.data.AudioStateEnum
import com.hina.analytics.push.aop.PushHookAop
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

/**
 * 音频播放通知栏
 */
class AudioNotificationCompat(private val context: Context) {

    /**
     * Resolved lazily, so the system service is looked up once, on first use.
     */
    private val notificationManager by lazy {
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    /**
     * Holds the last loaded cover as its URL paired with the decoded bitmap; it is written only by
     * the Glide callback and cleared by recycleBitmap.
     */
    private var coverPair: Pair<String, Bitmap>? = null

    /**
     * notify and cancel share this one id, so every update replaces the same notification instead
     * of adding another.
     */
    val notificationId = 666

    /**
     * In the code shown here it is only reset to false, inside removeNotification, and only when
     * context is a Service.
     */
    var hasInit = false

    // 安卓8开始需要配置通道
    fun createChannel() {
        // IMPORTANCE_LOW lets frequent updates appear without sound, and the id must match the one
        // passed to NotificationCompat.Builder.
        val channel = NotificationChannel("player_channel", "萝卜投研", NotificationManager.IMPORTANCE_LOW)
        notificationManager.createNotificationChannel(channel)
    }

    fun buildNotification(): Notification {
        val audioInfo = AudioPlayerManager.currentPlaying()
        // Becomes an empty string when nothing is playing or the track has no cover, so the cache
        // comparison and the Glide load still get a non-null value.
        val cover = audioInfo?.cover.orEmpty()

        val bigPlayerView = RemoteViews(context.packageName,
            R.layout.common_notification_player_layout).also {
            initRemoteViews(it, audioInfo, true)
        }
        val remoteViews = RemoteViews(context.packageName, R.layout.common_notification_player_layout_mini).also {
            initRemoteViews(it, audioInfo, false)
        }

        // A cache hit needs a non-empty cached URL equal to the current cover; for example, cached
        // ("a.jpg", bmp) with current cover "b.jpg" yields null and starts a new load.
        val bitmap = if (coverPair?.first.isNullOrEmpty() || coverPair?.first != cover) {
            null
        } else coverPair?.second

        if (bitmap != null) {
            bigPlayerView.setImageViewBitmap(R.id.ivPlayerCover, bitmap)
            remoteViews.setImageViewBitmap(R.id.ivPlayerCover, bitmap)
        } else {
            // On a miss, this call returns without a cover image. The callback then caches the
            // bitmap and triggers a rebuild, and that second build hits the cache, so the load is
            // not repeated.
            Glide.with(Utils.getContext()).asBitmap().load(cover)
                .diskCacheStrategy(DiskCacheStrategy.DATA).into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        coverPair = Pair(cover, resource)
                        updateNotification()
                    }

                    // There is nothing to detach here, because the bitmap lives in coverPair
                    // rather than in a view.
                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
        }

        // setContent supplies the collapsed view and setCustomBigContentView the expanded one, and
        // setOngoing(false) lets the user swipe the notification away.
        return NotificationCompat.Builder(context, "player_channel")
            .setSmallIcon(R.drawable.common_ic_share_logo)
            .setOngoing(false)
            .setContent(remoteViews)
            .setCustomBigContentView(bigPlayerView)
            .build()
    }

    /**
     * When the owner is a Service, stopForeground(true) removes its foreground notification; the
     * cancel call then removes the notification by id in every case.
     */
    fun removeNotification() {
        if (context is Service) {
            hasInit = false
            context.stopForeground(true)
        }
        notificationManager.cancel(notificationId)
    }

    /**
     * notify replaces any notification with the same id, and the two tracking hooks then receive
     * the same manager, id and notification.
     */
    fun updateNotification() {
        val notification = buildNotification()
        notificationManager.notify(notificationId, notification)
        PushAutoTrackHelper.onNotify(notificationManager, notificationId, notification)
        PushHookAop.onNotify(notificationManager, notificationId, notification)
    }

    /**
     * Recycles the bitmap only if it is not already recycled, then drops the cache so the next
     * build reloads the cover.
     */
    private fun recycleBitmap() {
        if (coverPair == null || coverPair?.second == null) {
            return
        }
        if (!coverPair!!.second.isRecycled) {
            coverPair?.second?.recycle()
        }
        coverPair = null
    }

    /**
     * Every action uses request code 1; the PendingIntents stay distinct because their Intent
     * actions differ. FLAG_IMMUTABLE is added from API 23 up, and each tracking hook runs before
     * and after getBroadcast with the same arguments.
     */
    private fun getPendingIntent(action: String): PendingIntent {
        val requestCode = 1
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val intent = Intent(action)
            val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            PushHookAop.hookIntentGetBroadcast(context, requestCode, intent, flags)
            PushAutoTrackHelper.hookIntentGetBroadcast(context, requestCode, intent, flags)
            val broadcast = PendingIntent.getBroadcast(context, requestCode, intent, flags)
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(broadcast, context, requestCode, intent, flags)
            PushHookAop.hookPendingIntentGetBroadcast(broadcast, context, requestCode, intent, flags)
            broadcast
        } else {
            val intent = Intent(action)
            val flags = PendingIntent.FLAG_UPDATE_CURRENT
            PushHookAop.hookIntentGetBroadcast(context, requestCode, intent, flags)
            PushAutoTrackHelper.hookIntentGetBroadcast(context, requestCode, intent, flags)
            val broadcast = PendingIntent.getBroadcast(context, requestCode, intent, flags)
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(broadcast, context, requestCode, intent, flags)
            PushHookAop.hookPendingIntentGetBroadcast(broadcast, context, requestCode, intent, flags)
            broadcast
        }
    }

    private fun initRemoteViews(remoteViews: RemoteViews, info: AudioInfo?, hasPreviousBtn: Boolean) {
        // State is read on each call, so the compact and expanded views built in one
        // buildNotification each query the manager.
        val isPlaying = AudioPlayerManager.currentState() == AudioStateEnum.PLAYING
        val isFirst = AudioPlayerManager.isFirst()
        val isLast = AudioPlayerManager.isLast()
        remoteViews.setTextViewText(R.id.tvPlayerTitle, info?.title ?: "萝卜投研")

        // Only the icon reflects the first or last track; the click PendingIntent is still
        // attached in both cases.
        remoteViews.setImageViewResource(
            R.id.ivPlayerNext,
            if (isLast) R.drawable.common_ic_notification_player_next_disable
            else R.drawable.common_ic_notification_player_next_enable
        )
        remoteViews.setImageViewResource(
            R.id.ivPlayerPlay,
            if (isPlaying) R.drawable.common_ic_notification_player_pause
            else R.drawable.common_ic_notification_player_play
        )

        // 下一首
        remoteViews.setOnClickPendingIntent(
            R.id.ivPlayerNext,
            getPendingIntent("com.calnetor.player.next")
        )
        // 播放暂停
        remoteViews.setOnClickPendingIntent(
            R.id.ivPlayerPlay,
            getPendingIntent("com.calnetor.player.play")
        )
        // 关闭删除
        remoteViews.setOnClickPendingIntent(
            R.id.ivPlayerClose,
            getPendingIntent("com.calnetor.player.remove")
        )

        // Only the expanded layout, built with true, gets the previous button's icon and click
        // intent.
        if (hasPreviousBtn) {   //是否显示上一曲
            remoteViews.setImageViewResource(
                R.id.ivPlayerPrevious,
                if (isFirst) R.drawable.common_ic_notification_player_previous_disable
                else R.drawable.common_ic_notification_player_previous_enable
            )
            remoteViews.setOnClickPendingIntent(
                R.id.ivPlayerPrevious,
                getPendingIntent("com.calnetor.player.previous")
            )
        }
    }
}

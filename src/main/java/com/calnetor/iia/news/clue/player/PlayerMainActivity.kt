package com.calnetor.iia.news.clue.player

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_bus.BusManager
import com.calnetor.common_bus.Subscribe
import com.calnetor.iia.module_common.base.BaseActivity
import com.calnetor.iia.module_common.media.AudioPlayerManager
import com.calnetor.iia.module_common.media.data.AudioStateEnum
import com.calnetor.iia.module_common.media.event.AudioPlayerEvent
import com.calnetor.iia.news.clue.column.ColumnNumberMainV2Activity
import com.calnetor.iia.news.clue.player.service.audio.IFeedAudioService
import com.calnetor.iia.news.common.bean.ColumnAudioListBean
import com.calnetor.iia.news.databinding.NewsActivityMediaPlayerBinding
import com.calnetor.irr.rrp_api.feed.bean.FeedColumnBean
import com.calnetor.irr.rrp_api.feed.column.ColumnService

/**
 * 音频播放页：the audio that plays now, with play/pause, previous and next.
 */
class PlayerMainActivity : BaseActivity() {

    private lateinit var binding: NewsActivityMediaPlayerBinding
    private val audioService by lazy { ARouter.getInstance().navigation(IFeedAudioService::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NewsActivityMediaPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleBar.setLeftButtonClickListener { finish() }
        binding.btnControl.setOnClickListener {
            if (AudioPlayerManager.currentState() == AudioStateEnum.PLAYING) {
                AudioPlayerManager.pause()
            } else {
                AudioPlayerManager.resume()
            }
        }
        binding.btnPre.setOnClickListener { AudioPlayerManager.prev() }
        binding.btnNext.setOnClickListener { AudioPlayerManager.next() }
        // 订阅 and the column's header open the column's page; where that page is open already (it
        // opens no second one of its column), the player returns to it.
        val openColumn: (FeedColumnBean, Boolean) -> Unit = { column, _ ->
            if (column.id == ColumnNumberMainV2Activity.sVisibleColumnId) finish()
            else ARouter.getInstance().navigation(ColumnService::class.java)?.onColumnJump(column.lecturer?.lecturerId, column.id, column.goodsLink)
        }
        binding.vIntro.onOrderClickListener = openColumn
        binding.vLockedShade.onOrderClickListener = openColumn
        render(AudioPlayerManager.currentState())
        BusManager.getBus().register(this)
    }

    @Subscribe
    fun onAudioStatusEvent(event: AudioPlayerEvent) {
        render(event.audioState)
    }

    /**
     * Shows the title of the audio that plays, the introduction of its column (that of the list, else
     * of the playing feed; none without), the shade with the column's price while the audio is locked, and play
     * or pause on the control.
     */
    private fun render(state: AudioStateEnum?) {
        binding.tvTitle.text = AudioPlayerManager.currentPlaying()?.title ?: ""
        // A clue list plays no column's list: the playing feed's column and lecturer, as the feed cards take them.
        val playing = audioService?.playingColumn ?: audioService?.playingFeed?.let { feed ->
            feed.roboColumn?.let { ColumnAudioListBean().apply { column = FeedColumnBean(it.id, it.name, it.logo, it.summary, goodsLink = it.goodsLink, lecturer = feed.lecturer) } }
        }
        val column = playing?.column
        binding.vIntro.visibility = if (column == null) View.GONE else View.VISIBLE
        binding.vIntro.setData(column)
        binding.vLockedShade.visibility = if (state == AudioStateEnum.LOCKED) View.VISIBLE else View.GONE
        playing?.let { binding.vLockedShade.setData(it) }
        binding.btnControl.setImageResource(
            if (state == AudioStateEnum.PLAYING) android.R.drawable.ic_media_pause else android.R.drawable.ic_media_play
        )
        binding.btnPre.isEnabled = !AudioPlayerManager.isFirst()
        binding.btnNext.isEnabled = !AudioPlayerManager.isLast()
    }

    override fun onDestroy() {
        super.onDestroy()
        BusManager.getBus().unregister(this)
    }
}

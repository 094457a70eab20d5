/*
 * Turns requests from feed cards and H5 pages into playlists for AudioPlayerManager, and remembers
 * what the playing audio belongs to. Clue and column requests load a list, keep only the entries
 * that carry a media url, and store those feeds in playlist order together with the start feed. A
 * robot request plays a single url and clears the feed and column records. Because each
 * AudioInfo's index is its feed's position in feeds, getPlayingFeed follows the player when it
 * moves to another item.
 */
package com.calnetor.iia.news.clue.player.service.audio

import android.content.Context
import com.calnetor.common_bus.BusManager
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.module_common.base.x5webview.X5NativeToH5Helper
import com.calnetor.iia.module_common.media.AudioPlayerManager
import com.calnetor.iia.module_common.media.data.AudioInfo
import com.calnetor.iia.module_common.media.data.AudioStateEnum
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.news.common.bean.ClueAudioListBean
import com.calnetor.iia.news.common.bean.ColumnAudioListBean
import com.calnetor.iia.news.common.net.RequestKt
import com.calnetor.irr.rrp_api.base.BaseRoboBean
import com.calnetor.irr.rrp_api.feed.bean.FeedListBean
import org.json.JSONObject

/**
 * Loads the audio lists of feeds and columns and hands them to AudioPlayerManager. It remembers
 * which feed, column or robot audio plays, so pages can tell whether the player shows theirs.
 */
class FeedAudioServiceImpl : IFeedAudioService {
    private val request by lazy { RequestKt() }
    /**
     * The feed a list was started at; getPlayingFeed falls back to it when the player reports no
     * index or one outside feeds.
     */
    private var playingFeed: FeedListBean.DataBean.ListBean? = null
    /**
     * Set only by a column list from an H5 page, and cleared by a clue list or robot audio, so a
     * non-null value means that column's list was the last list started.
     */
    private var playingColumn: ColumnAudioListBean? = null
    /**
     * Cleared by play() whenever a feed list starts.
     */
    private var robotAudio: RobotAudioBean? = null
    /** The feeds of the list that plays, in playlist order. */
    private var feeds: List<FeedListBean.DataBean.ListBean> = emptyList()

    override fun init(context: Context?) {
    }

    override fun currentAudioInfo(): AudioInfo? = AudioPlayerManager.currentPlaying()

    override fun currentState(): AudioStateEnum? = AudioPlayerManager.currentState()

    /** The feed of the audio that plays now. */
    override fun getPlayingFeed(): FeedListBean.DataBean.ListBean? {
        // Example: with feeds A, B and C started at B, the player reports index 1 and B is
        // returned; after next it reports index 2 and C is returned, while playingFeed still holds
        // B.
        val index = currentAudioInfo()?.index ?: return playingFeed
        return feeds.getOrNull(index) ?: playingFeed
    }

    override fun getPlayingColumn(): ColumnAudioListBean? = playingColumn

    override fun getPlayingRobotAudio(): RobotAudioBean? = robotAudio

    override fun playFeed(columnId: Long, feedId: Long) {
        // Passes column type 0, the same value playClueAudio uses when the page sends no
        // columnType.
        playClueList(feedId, columnId, 0)
    }

    override fun playColumnByH5(param: String) {
        // JSONObject throws on text that is not JSON; missing keys read as 0 through optLong and
        // optInt.
        val json = JSONObject(param)
        val columnId = json.optLong("columnId")
        val feedId = json.optLong("id")
        request.getColumnAudioList(columnId, json.optInt("columnType"))
            .compose(RxJavaUtils.observableIoToMain())
            .subscribe(object : NextErrorObserver<BaseRoboBean<ColumnAudioListBean>>() {
                override fun onNext(t: BaseRoboBean<ColumnAudioListBean>) {
                    // A failed code, missing data or a list without a single playable url leaves
                    // the current audio and every record untouched.
                    val bean = t.data ?: return
                    if (t.code != 1) return
                    if (bean.list.orEmpty().none { !it.media?.url.isNullOrEmpty() }) return
                    // Stored before play() so getPlayingColumn reports the column; the update
                    // event goes out even when feedId is not in the list and the first feed
                    // starts.
                    playingColumn = bean
                    play(bean.list.orEmpty(), feedId)
                    BusManager.getBus().post(FeedAudioUpdateEvent(bean))
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }
            })
    }

    override fun playClueAudio(param: String) {
        val json = JSONObject(param)
        // Takes the same path as playFeed, but with the column type the page sends.
        playClueList(json.optLong("id"), json.optLong("columnId"), json.optInt("columnType"))
    }

    override fun playRobotByH5(param: String) {
        val json = JSONObject(param)
        val url = json.optString("url")
        // Any request without isPlay true pauses whatever plays, a feed list included, and changes
        // no record.
        if (!json.optBoolean("isPlay")) {
            AudioPlayerManager.pause()
            return
        }
        // The same address resumes; another one starts anew.
        if (robotAudio?.url == url && currentState() == AudioStateEnum.PAUSED) {
            AudioPlayerManager.resume()
            return
        }
        // A new robot audio replaces the feed, column and list records, so getPlayingFeed and
        // getPlayingColumn return null from now on.
        robotAudio = RobotAudioBean(json.optLong("type"), json.optLong("originId"), url, json.optString("name"))
        playingFeed = null
        playingColumn = null
        feeds = emptyList()
        // A one-item playlist; its index and unlocked flag are not set here.
        AudioPlayerManager.prepareAndPlay(listOf(AudioInfo(source = url, fromUrl = json.optString("sourceUrl"), title = json.optString("name"))))
    }

    override fun pause() {
        AudioPlayerManager.pause()
    }

    override fun resume() {
        AudioPlayerManager.resume()
    }

    override fun setSpeed(speed: Float) {
        AudioPlayerManager.setSpeed(speed)
    }

    override fun callBackH5PlayInfo(helper: X5NativeToH5Helper) {
        // Without current audio the page gets false and an empty address.
        helper.audioPlay(currentState() == AudioStateEnum.PLAYING, currentAudioInfo()?.source ?: "")
    }

    private fun playClueList(feedId: Long, columnId: Long, columnType: Int) {
        // Only the first page of up to PAGE_SIZE (50) entries is asked for, so a start feed beyond
        // it is not found and play() starts at the first feed.
        request.fetchClueAudioList(feedId, columnId, columnType, 1, PAGE_SIZE)
            .compose(RxJavaUtils.observableIoToMain())
            .subscribe(object : NextErrorObserver<BaseRoboBean<ClueAudioListBean>>() {
                override fun onNext(t: BaseRoboBean<ClueAudioListBean>) {
                    // The column record is cleared as soon as the code is 1, even when play() then
                    // finds no audio and returns.
                    if (t.code != 1) return
                    playingColumn = null
                    play(t.data?.list.orEmpty(), feedId)
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }
            })
    }

    /**
     * Plays the feeds that have audio, from feedId on (the first one when it is not in the list).
     */
    private fun play(list: List<FeedListBean.DataBean.ListBean>, feedId: Long) {
        // Feeds without a url are dropped, so playlist positions count within withAudio, not the
        // server list; feeds is set to this same list so index lookups match.
        val withAudio = list.filter { !it.media?.url.isNullOrEmpty() }
        if (withAudio.isEmpty()) return
        feeds = withAudio
        robotAudio = null
        val playlist = withAudio.mapIndexed { index, feed ->
            // A feed that needs ordering plays only once ordered; the player locks the others.
            AudioInfo(source = feed.media?.url ?: "", title = feed.title, unlocked = !(feed.isNeedsToOrder && !feed.isOrdered), index = index)
        }
        // indexOfFirst gives -1 for an unknown feedId, raised to 0: with feeds 5, 8 and 9 and
        // feedId 7, the playlist starts at feed 5.
        val start = withAudio.indexOfFirst { it.id == feedId }.coerceAtLeast(0)
        playingFeed = withAudio[start]
        AudioPlayerManager.prepareAndPlay(playlist, playlist[start])
    }

    companion object {
        private const val PAGE_SIZE = 50
    }
}

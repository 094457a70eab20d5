/*
 * Shows an audio feed item as a card: its title, author name, mm:ss duration, up to three stock
 * tags, a footer and a play button. The play button's icon follows the shared audio service.
 * setBean fills the views from fields that onViewCreated binds, then asks the service for its
 * current audio and state to pick the icon. While the card is visible it is registered on the bus,
 * so each AudioPlayerEvent updates the icon again through refreshBtnStatus, and it unregisters
 * when it becomes invisible. Tapping the card opens the feed detail. Tapping the button opens the
 * detail for locked items, and otherwise pauses, resumes or starts playback.
 */
package com.calnetor.irr.home.homev2.main.cardV3.card

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_bus.BusManager
import com.calnetor.common_bus.Subscribe
import com.calnetor.common_utils.collection.CollectionUtils
import com.calnetor.iia.module_common.media.data.AudioInfo
import com.calnetor.iia.module_common.media.data.AudioStateEnum
import com.calnetor.iia.module_common.media.event.AudioPlayerEvent
import com.calnetor.iia.news.clue.player.service.audio.IFeedAudioService
import com.calnetor.irr.rrp_api.feed.bean.FeedListBean.DataBean.ListBean
import com.calnetor.irr.home.R
import com.calnetor.irr.home.homev2.main.card.BaseHomeCard
import com.calnetor.irr.home.homev2.main.cardV3.CardUtils
import com.calnetor.irr.home.homev2.main.cardV3.content.FeedRouteHelper
import com.calnetor.irr.home.homev2.main.cardV3.content.view.FeedStockGroupView
import com.calnetor.irr.home.homev2.main.cardV3.content.view.FeedStockView
import com.calnetor.irr.home.homev2.main.cardV3.footer.V3Footer
import com.calnetor.irr.home.utils.HomeTrackUtils
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import java.util.ArrayList

class AudioCard : BaseHomeCard {
    private var mBtnPlay: ImageView? = null
    private var mTvTitle: TextView? = null
    private var mTvTime: TextView? = null
    private var mTvName: TextView? = null
    private var mFooter: V3Footer? = null
    private var mStockContainer: FeedStockGroupView? = null
    /**
     * Looked up through ARouter only on first use, which is the first setBean or play-button
     * click.
     */
    private val mAudioService: IFeedAudioService by lazy {
        ARouter.getInstance().navigation(IFeedAudioService::class.java)
    }

    /**
     * 是否是关注列表
     */
    var isFollowedList: Boolean = true

    override fun getLayout(): Int {
        return R.layout.home_card_audio
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    override fun setBean(bean: ListBean?) {
        mCardBean = bean
        // A null bean throws here, before any view is touched.
        mTvTitle?.text = bean!!.title
        // The column name is copied into nickName before the footer model is built, so the footer
        // can show it.
        if (bean!!.roboColumn != null) {
            bean.nickName = bean.roboColumn.name
        }
        mFooter?.setData(CardUtils.getFooterModel(bean, true))
        val media = bean.media
        if (media != null) {
            mTvName?.text = media.name
            // The duration is split into minutes and remainder, so 125 gives "02" and "05", shown
            // as "02:05".
            mTvTime?.text =
                intAddZero(media.duration / 60) + ":" + intAddZero(media.duration % 60)
        }
        refreshBtnStatus(mAudioService.currentAudioInfo(), mAudioService.currentState())

        // The container starts hidden on every bind and is shown only when at least one tag
        // qualifies.
        mStockContainer?.visibility = GONE
        if (!CollectionUtils.isEmpty(bean.targetList)) {
            val mList: MutableList<FeedStockView.TagBean> = ArrayList()
            for (targetBean in bean.targetList) {
                // Only targets of type 1 are kept, and only the first three of them; others are
                // skipped.
                if (targetBean.type == 1 && mList.size < 3) {
                    mList.add(
                        FeedStockView.TagBean(
                            targetBean.targetName,
                            targetBean.chgPct.toFloat(),
                            targetBean
                        )
                    )
                }
            }
            if (!CollectionUtils.isEmpty(mList)) {
                mStockContainer?.setView(mList)
                mStockContainer?.visibility = VISIBLE
            }
        }
    }

    private fun refreshBtnStatus(audio: AudioInfo?, status: AudioStateEnum?) {
        // This reads the base-class bean, which setBean stores in mCardBean, so the icon always
        // follows the bound item.
        val bean = bean
        val media = bean?.media

        if (bean == null || media == null) {
            mBtnPlay?.setImageResource(R.drawable.common_ic_media_play)
            return
        }

        // The locked state takes priority over any playback state.
        if(bean.isNeedsToOrder() && !bean.isOrdered()) {
            //需订阅且未订阅时显示锁定状态
            mBtnPlay?.setImageResource(R.drawable.common_ic_media_locked_2)
            return
        }

        // The current audio is matched to this card by comparing its source with the media URL.
        // PLAYING and PREPARED show pause; every other case falls through to the play icon.
        if (audio != null && audio.source == media.url) {
            when (status) {
                AudioStateEnum.PLAYING, AudioStateEnum.PREPARED -> {
                    mBtnPlay?.setImageResource(R.drawable.common_ic_media_pause)
                    return
                }
                else -> {
                }
            }
        }
        mBtnPlay?.setImageResource(R.drawable.common_ic_media_play)
    }

    override fun onViewCreated(view: View) {
        mTvTitle = view.findViewById<TextView?>(R.id.tv_title)
        // Falls back to a tag lookup for layouts where the title has no id.
        if(mTvTitle == null){
            mTvTitle = view.findViewWithTag("tv_title")
        }
        mFooter = view.findViewById<V3Footer?>(R.id.v3_footer)
        mStockContainer = view.findViewById<FeedStockGroupView?>(R.id.stock_container)
        mBtnPlay = view.findViewById<ImageView?>(R.id.iv_play)
        mTvName = view.findViewById<TextView?>(R.id.tv_name)
        mTvTime = view.findViewById<TextView?>(R.id.tv_time)

        // Opens the stock, then sends a followed-list or general click event. The event is sent
        // only when the tag carries a BullishBean and a card bean is bound.
        mStockContainer?.setTagClickListener { _, bean ->
            FeedRouteHelper.stockRouter(bean)

            val cardBean = getBean()
            val bean = bean.`object`
            if (cardBean != null && bean is ListBean.BullishBean) {
                if (isFollowedList) {
                    HomeTrackUtils.clickFollowedFeedStockTrack(cardBean.id, bean.targetId)
                } else {
                    HomeTrackUtils.clickFeedStockTrack(cardBean.id, bean.targetId)
                }
            }
        }

        view.setOnClickListener { v: View? ->
            val bean = bean
            if (bean != null) {
                // The detail screen receives the feed id and its thumbs-up count.
                ARouter.getInstance().build("/feed/detail")
                    .withLong("id", bean.id).withLong("count", bean.thumbsUpCount)
                    .navigation()
                HomeTrackUtils.clickFeedCard(bean)
                HomeTrackUtils.clickFeedTrack(bean, isFollowedList)
            }
            ViewClickHookAop.trackViewOnClick(v)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        mBtnPlay?.setOnClickListener(View.OnClickListener { v: View? ->
            val bean = bean
            if (bean != null) {
                if(bean.isNeedsToOrder() && !bean.isOrdered()) {
                    //需订阅且未订阅时跳转详情
                    ARouter.getInstance().build("/feed/detail")
                        .withLong("id", bean.id).withLong("count", bean.thumbsUpCount)
                        .navigation()
                } else {
                    val feed = mAudioService.playingFeed
                    // Here the playing item is matched by feed id, whereas refreshBtnStatus
                    // matches by media URL.
                    if (feed != null && feed.id == bean.id) {
                        when (mAudioService.currentState()) {
                            // PREPARED and LOCKED ignore the tap. Any other state, including
                            // stopped, restarts the same feed.
                            AudioStateEnum.PREPARED, AudioStateEnum.LOCKED -> {}
                            AudioStateEnum.PAUSED -> mAudioService.resume()
                            AudioStateEnum.PLAYING -> mAudioService.pause()
                            else -> mAudioService.playFeed(bean.roboColumn?.id ?: bean.roboColumnId, bean.id)
                        }
                    } else {

                        // Uses the embedded column id when present, otherwise the bean's
                        // roboColumnId.
                        mAudioService.playFeed(bean.roboColumn?.id ?: bean.roboColumnId, bean.id)

                    }
                }
            }
            ViewClickHookAop.trackViewOnClick(v)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        })
    }

    override fun visible() {
        super.visible()
        // Registering only while visible limits bus events to cards that are on screen.
        BusManager.getBus().register(this)
    }

    override fun inVisible() {
        super.inVisible()
        BusManager.getBus().unregister(this)
    }

    @Subscribe
    public fun onAudioStatusEvent(event: AudioPlayerEvent) {
        refreshBtnStatus(event.audioInfo, event.audioState)
    }

    /**
     * Pads values below 10 with a leading zero, so 5 becomes "05" and 42 stays "42".
     */
    private fun intAddZero(dateAddZero: Int): String {
        return if (dateAddZero < 10) "0$dateAddZero" else "$dateAddZero"
    }
}

/*
 * Binds one FeedClueViewBean to an inflated clue layout: title, optional summary, time, an
 * optional rounded image with a play icon, up to three stock chips and up to three keyword chips.
 * setContent sets the visibility of the summary, image, play icon and chips on each call, so
 * rebinding a holder hides the parts the new bean lacks. Chip clicks go through onKeywordClicked
 * to the routed feed service. Tracking info injected by FeedClueView before binding is attached as
 * the root view's tag at the end of setContent.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.feed.clue

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.irr.gongyong.R
import com.calnetor.irr.gongyong.modules.home.base.viewholder.IBaseViewHold
import com.calnetor.irr.gongyong.modules.globalsearch.blocklist.feed.common.beans.FeedClueViewBean
import com.calnetor.irr.gongyong.modules.globalsearch.track.BlockCellTrackInfo
import com.calnetor.irr.gongyong.modules.globalsearch.track.IInjectSearchInfo
import com.calnetor.irr.rrp_api.feed.IFeedService
import com.calnetor.irr.rrp_api.feed.bean.FeedTargetBean

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class FeedClueViewHolder(context: Context) : IBaseViewHold<FeedClueViewBean>, IInjectSearchInfo {

    /**
     * Set by injectSearchInfo. If it is never set, setContent leaves the root tag unchanged.
     */
    private var trackInfo: BlockCellTrackInfo? = null

    /**
     * Inflated once with a null parent, so the root's layout_ attributes from XML are not turned
     * into layout params. The same views are rebound on each setContent.
     */
    private val rootView: View = LayoutInflater.from(context).inflate(R.layout.search_item_clue_layout, null)

    override fun getRootView(): View = rootView

    override fun injectSearchInfo(info: BlockCellTrackInfo) {
        trackInfo = info
    }

    override fun setContent(position: Int, model: FeedClueViewBean) {
        rootView.findViewById<TextView>(R.id.tvClueTitle).apply {
            text = model.clueTitle
        }
        rootView.findViewById<TextView>(R.id.tvClueDes).apply {
            text = model.feedSummary
            // An empty summary hides the row instead of leaving a blank line.
            visibility = if (model.feedSummary.isEmpty()) View.GONE else View.VISIBLE
        }
        rootView.findViewById<TextView>(R.id.tvClueTime).apply {
            text = model.timeStr
        }
        val playIcon = rootView.findViewById<View>(R.id.iv_player_btn)

        // Without an image, the image container and play icon are hidden and the title may use one
        // or two lines.
        if (model.clueImg.isNullOrBlank()) {
            rootView.findViewById<View>(R.id.cvClueImg).visibility = View.GONE
            playIcon?.visibility = View.GONE
            rootView.findViewById<TextView>(R.id.tvClueTitle).apply {
                maxLines = 2
                minLines = 1
            }
        } else {
            rootView.findViewById<View>(R.id.cvClueImg).visibility = View.VISIBLE
            // Corners are rounded by 4dp converted to pixels. The same placeholder shows while
            // loading and on error.
            Glide.with(rootView.context)
                    .load(model.clueImg)
                    .transform(RoundedCornersTransformation(ScreenUtils.dp2px(4f), 0, RoundedCornersTransformation.CornerType.ALL))
                    .dontAnimate()
                    .error(R.drawable.search_ic_default_placeholder)
                    .placeholder(R.drawable.search_ic_default_placeholder)
                    .into(rootView.findViewById<ImageView>(R.id.ivClueImg));
            // The play icon shows only for contentType 3 or 4, and only when there is an image.
            if (model.contentType in arrayOf(3, 4)) {
                playIcon?.visibility = View.VISIBLE
            } else {
                playIcon?.visibility = View.GONE
            }
        }

        // A null or empty stock list hides all three chips. Otherwise chip n is shown only when
        // the list has at least n entries, and entries past the third never show. For example, two
        // entries show tvStock1 and tvStock2 and hide tvStock3.
        if (model.stockList.isNullOrEmpty()) {
            rootView.findViewById<View>(R.id.tvStock1).visibility = View.GONE
            rootView.findViewById<View>(R.id.tvStock2).visibility = View.GONE
            rootView.findViewById<View>(R.id.tvStock3).visibility = View.GONE
        } else {
            rootView.findViewById<TextView>(R.id.tvStock1)?.apply {
                visibility = View.VISIBLE
                model.stockList[0].let { stockBean ->
                    text = stockBean.second.targetName
                    // The click passes the plain name from the pair's first element, while the
                    // chip shows the highlighted name.
                    setOnClickListener {
                        onKeywordClicked(stockBean.first, stockBean.second)
                    }
                }
            }
            rootView.findViewById<TextView>(R.id.tvStock2)?.apply {
                if (model.stockList.size >= 2) {
                    visibility = View.VISIBLE
                    model.stockList[1].let { stockBean ->
                        text = stockBean.second.targetName
                        setOnClickListener {
                            onKeywordClicked(stockBean.first, stockBean.second)
                        }
                    }
                } else {
                    visibility = View.GONE
                }
            }
            rootView.findViewById<TextView>(R.id.tvStock3)?.apply {
                if (model.stockList.size >= 3) {
                    visibility = View.VISIBLE
                    model.stockList[2].let { stockBean ->
                        text = stockBean.second.targetName
                        setOnClickListener {
                            onKeywordClicked(stockBean.first, stockBean.second)
                        }
                    }
                } else {
                    visibility = View.GONE
                }
            }
        }

        if (model.keywordList.isNullOrEmpty()) {
            rootView.findViewById<View>(R.id.tvKeyword1).visibility = View.GONE
            rootView.findViewById<View>(R.id.tvKeyword2).visibility = View.GONE
            rootView.findViewById<View>(R.id.tvKeyword3).visibility = View.GONE
        } else {
            val keyWord1 = rootView.findViewById<TextView>(R.id.tvKeyword1)
            val keyWord2 = rootView.findViewById<TextView>(R.id.tvKeyword2)
            val keyWord3 = rootView.findViewById<TextView>(R.id.tvKeyword3)
            keyWord1?.apply {
                visibility = View.VISIBLE
                model.keywordList[0].let { stockBean ->
                    text = SpannableStringBuilder().append("#").append(stockBean.second.targetName).append("#")
                    setOnClickListener {
                        onKeywordClicked(stockBean.first, stockBean.second)
                    }
                }
            }
            keyWord2?.apply {
                if (model.keywordList.size >= 2) {
                    visibility = View.VISIBLE
                    model.keywordList[1].let { stockBean ->
                        text = SpannableStringBuilder().append("#").append(stockBean.second.targetName).append("#")
                        setOnClickListener {
                            onKeywordClicked(stockBean.first, stockBean.second)
                        }
                    }
                } else {
                    visibility = View.GONE
                }
            }
            keyWord3?.apply {
                if (model.keywordList.size >= 3) {
                    visibility = View.VISIBLE
                    model.keywordList[2].let { stockBean ->
                        text = SpannableStringBuilder().append("#").append(stockBean.second.targetName).append("#")
                        setOnClickListener {
                            onKeywordClicked(stockBean.first, stockBean.second)
                        }
                    }
                } else {
                    visibility = View.GONE
                }
            }
            // measure(0,0) uses unspecified specs, so each measuredWidth is the view's natural
            // width for its current text; the check below compares these widths.
            rootView.findViewById<TextView>(R.id.tvClueTitle)?.measure(0,0)
            keyWord1.measure(0,0)
            keyWord2.measure(0,0)
            keyWord3.measure(0,0)
            // Further keywords are shown only while they fit within the title's width
            rootView.findViewById<TextView>(R.id.tvClueTitle)?.apply {
                // This check overrides the size-based visibility set above. The second chip stays
                // only if the title is wider than chips one and two plus 12dp, and the third only
                // if the title is wider than all three plus 24dp; the third never shows without
                // the second. For example, with 12dp = 36px, a 600px title and chips of 200, 200
                // and 150: 436 < 600 keeps the second, and 622 > 600 hides the third.
                if (model.keywordList.size >= 2 && measuredWidth > keyWord1.measuredWidth + keyWord2.measuredWidth + ScreenUtils.dp2px(12f)) {
                    keyWord2.visibility = View.VISIBLE
                    if (model.keywordList.size >= 3 && measuredWidth > keyWord1.measuredWidth + keyWord2.measuredWidth + keyWord3.measuredWidth + ScreenUtils.dp2px(12f) + ScreenUtils.dp2px(12f)) {
                        keyWord3.visibility = View.VISIBLE
                    } else {
                        keyWord3.visibility = View.GONE
                    }
                } else {
                    keyWord2.visibility = View.GONE
                    keyWord3.visibility = View.GONE
                }
            }
        }
        // The tag carries this cell's tracking info. Without injected info, the previous tag
        // stays.
        trackInfo?.let {
            rootView.tag = it
        }
    }

    /**
     * Takes a View visibility constant such as View.GONE, not a boolean.
     */
    override fun setBottomLineVisible(visible: Int) {
        rootView.findViewById<View>(R.id.dividerView)?.visibility = visible
    }

    /**
     * If the feed service can't be resolved, the click does nothing. Otherwise the service
     * receives a FeedTargetBean built from the chip's tag, type and targetId plus the plain
     * keyword.
     */
    private fun onKeywordClicked(keyword: String, model: FeedClueViewBean.TargetViewBean) {
        ARouter.getInstance().navigation(IFeedService::class.java)?.onTargetClick(FeedTargetBean(model.tag, model.type, model.targetId, keyword))
    }
}

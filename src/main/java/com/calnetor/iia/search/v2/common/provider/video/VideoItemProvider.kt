/*
 * Binds one video search result into a list row. The adapter calls convert for each VIDEO_ITEM
 * entry, and convert fills the title, time and author, loads the cover, and rebuilds the tag and
 * stock strips from the item's lists. Tag and stock chips are built in code by createTagView and
 * createStockView. A tag click passes its keyword and target to the feed service through
 * onKeywordClicked. A stock click opens the stock detail route with the target id.
 */
package com.calnetor.iia.search.v2.common.provider.video

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.iia.search.R
import com.calnetor.iia.search.v2.clue.model.ClueResultModel
import com.calnetor.iia.search.v2.common.SearchItemEnum
import com.calnetor.iia.search.v2.common.info.video.VideoItemInfo
import com.calnetor.irr.rrp_api.feed.IFeedService
import com.calnetor.irr.rrp_api.feed.bean.FeedTargetBean
import com.google.android.flexbox.FlexboxLayout
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class VideoItemProvider: BaseItemProvider<VideoItemInfo, BaseViewHolder>() {
    override fun viewType(): Int {
        return SearchItemEnum.VIDEO_ITEM.ordinal
    }

    override fun layout(): Int {
        return R.layout.search_item_video_layout
    }

    /**
     * Rows are recycled, so every view that depends on the item is set again on each bind,
     * including hiding a strip when its list is empty. The author view's click is registered with
     * the holder, so it reaches the adapter's child-click listener rather than a listener set
     * here.
     */
    override fun convert(helper: BaseViewHolder, data: VideoItemInfo, position: Int) {
        //init data
        helper.setText(R.id.tv_title, data.title)
            .setText(R.id.tv_time, data.time)
            .setText(R.id.tv_author, data.author)
            .addOnClickListener(R.id.tv_author)
            .also { holder ->
                holder.getView<ImageView>(R.id.ivClueImg)?.also { iv ->
                    Glide.with(iv)
                        .asBitmap()
                        .load(data.imgUrl)
                        .dontAnimate()
                        .error(R.drawable.views_bg_video_cover_default)
                        .into(iv)
                }
                // A null tag list and an empty one both take the else branch and hide the strip.
                if (data.tags?.isNotEmpty() == true) {
                    // Chips left over from the item previously bound to this recycled row are
                    // cleared first; without this, chips from earlier items would pile up.
                    holder.getView<FlexboxLayout>(R.id.fl_tags)?.also { tagsLayout ->
                        tagsLayout.removeAllViews()
                        // at most the first three tags are shown
                        data.tags!!.filterIndexed { index, _ -> index < 3 }.forEachIndexed { index, tag ->
                            if (index == 0) {
                                // Only the first tag gets the tag icon in front of it. With three
                                // tags the strip reads icon, tag, tag, tag.
                                tagsLayout.addView(ImageView(tagsLayout.context).apply {
                                    layoutParams = FlexboxLayout.LayoutParams(
                                        ViewGroup.LayoutParams.WRAP_CONTENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT
                                    )
                                    setImageResource(R.drawable.common_ic_tag)
                                })
                            }
                            tagsLayout.addView(createTagView(tagsLayout.context, index, tag))
                        }
                    }
                    // In this adapter library, setGone(id, true) makes the view visible and false
                    // hides it.
                    holder.setGone(R.id.fl_tags, true)
                } else {
                    holder.setGone(R.id.fl_tags, false)
                }
                if (data.stocks?.isNotEmpty() == true) {
                    holder.getView<FlexboxLayout>(R.id.fl_stocks)?.also { stocksLayout ->
                        stocksLayout.removeAllViews()
                        // at most the first three stocks are shown
                        data.stocks!!.filterIndexed { index, _ -> index < 3 }.forEachIndexed { index, info ->
                            stocksLayout.addView(createStockView(stocksLayout.context, index, info.second))
                        }
                    }
                    holder.setGone(R.id.fl_stocks, true)
                } else {
                    holder.setGone(R.id.fl_stocks, false)
                }

            }
    }

    /**
     * The pair's first value is used as the keyword for the click, and the second value supplies
     * the displayed name and the click target.
     */
    private fun createTagView(context: Context, index: Int, pair: Pair<String, ClueResultModel.TargetModel>): View {
        return TextView(context).apply {
            layoutParams = FlexboxLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // The first tag sits 6dp after the icon, and each later tag sits 20dp after the
                // one before it.
                setMargins(if (index == 0) ScreenUtils.dp2px(6f) else ScreenUtils.dp2px(20f), 0, 0, 0)
            }
            setTextColor(ContextCompat.getColor(context, R.color.color_B13))
            textSize = 12f
            // The click forwards the keyword and target model first, then reports the click to
            // both analytics trackers.
            setOnClickListener {
                onKeywordClicked(pair.first, pair.second)
                ViewClickHookAop.trackViewOnClick(it)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            text = pair.second.targetName
        }
    }

    private fun createStockView(context: Context, index: Int, info: ClueResultModel.TargetModel): TextView {
        return TextView(context).apply {
            layoutParams = FlexboxLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ScreenUtils.dp2px(20f)
            ).apply {
                // Stock chips have no leading icon, so the first one starts flush and later ones
                // are spaced 5dp apart. The fixed 20dp height, vertical centring and 6dp side
                // padding keep the chips the same size.
                setMargins(if (index == 0) 0 else ScreenUtils.dp2px(5f), 0, 0, 0)
            }
            setBackgroundResource(R.drawable.common_rect_solid_h14_corners_2)
            gravity = Gravity.CENTER_VERTICAL
            ScreenUtils.dp2px(6f).let { padding ->
                setPadding(padding, 0, padding, 0)
            }
            setTextColor(ContextCompat.getColor(context, R.color.color_H8))
            textSize = 12f
            // Opens the stock detail page and passes the target id as the ticker extra.
            setOnClickListener {
                ARouter.getInstance().build("/stock/detail")
                    .withString("ticker", info.targetId)
                    .navigation()
                ViewClickHookAop.trackViewOnClick(it)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            text = info.targetName
        }
    }

    /**
     * The feed service is looked up through the router on every click. If the lookup returns null,
     * the safe call skips the click with no error. The bean carries the model's tag, type and
     * target id, plus the keyword.
     */
    private fun onKeywordClicked(keyword: String, model: ClueResultModel.TargetModel) {
        ARouter.getInstance().navigation(IFeedService::class.java)
            ?.onTargetClick(FeedTargetBean(model.tag, model.type, model.targetId, keyword))
    }
}

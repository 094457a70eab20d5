/*
 * Draws one feed item as a card: the title, publish time, column name, an optional thumbnail, up
 * to two stock chips and keyword tags taken from the item's target list. onViewCreated looks up
 * the views and attaches click listeners that read mCardBean when the click happens, so they act
 * on whichever item was bound last. setBean fills the views in a fixed order: text, then image,
 * then targets, and last the title line limits, which depend on the visibility set by the earlier
 * steps. Clicks route through FeedRouteHelper or ARouter and are tracked through HomeTrackUtils.
 */
package com.calnetor.irr.home.homev3.clue.common.cards.normal

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.common_view.widget.tag.TagContainerLayout
import com.calnetor.common_view.widget.tag.TagView
import com.calnetor.irr.rrp_api.feed.bean.FeedListBean
import com.calnetor.irr.home.R
import com.calnetor.irr.home.homev2.main.cardV3.content.FeedRouteHelper
import com.calnetor.irr.home.homev2.main.cardV3.content.view.FeedStockGroupView
import com.calnetor.irr.home.homev2.main.cardV3.content.view.FeedStockView
import com.calnetor.irr.home.homev3.clue.common.cards.BaseHomeCardV2
import com.calnetor.irr.home.utils.FeedTagUtils
import com.calnetor.irr.home.utils.HomeTrackUtils

class RecommendNormalCard(context: Context) : BaseHomeCardV2(context) {

    private lateinit var ivImage: ImageView
    private lateinit var tvTitle: TextView
    private lateinit var tvTime: TextView
    private lateinit var tvColumnName: TextView
    private lateinit var stockContainer: FeedStockGroupView
    private lateinit var tagContainer: TagContainerLayout
    private lateinit var icTag: View

    override fun getLayout(): Int {
        return R.layout.home_v3_recommend_normal
    }

    override fun onViewCreated(view: View) {
        tvTitle = findViewById(R.id.tv_title)
        tvTime = findViewById(R.id.tv_time)
        tvColumnName = findViewById(R.id.tv_column_name)
        icTag = findViewById(R.id.iv_left_tag)
        ivImage = findViewById(R.id.iv_feed_image)
        stockContainer = findViewById(R.id.stock_container)
        // A stock chip click routes even when no item is bound. It is tracked only when an item is
        // bound and the chip's payload is a BullishBean.
        stockContainer.setTagClickListener(object :
            FeedStockGroupView.OnTagClickListener {
            override fun onTagClick(position: Int, bean: FeedStockView.TagBean) {
                FeedRouteHelper.stockRouter(bean)
                mCardBean?.also {
                    if (bean.`object` is FeedListBean.DataBean.ListBean.BullishBean) {
                        val targetBean =
                            bean.`object` as FeedListBean.DataBean.ListBean.BullishBean
                        HomeTrackUtils.clickFeedStockTrack(it.getId(), targetBean.targetId)
                    }
                }
            }
        })
        tagContainer = findViewById(R.id.tag_container)
        tagContainer.setOnTagClickListener(object : TagView.OnTagClickListener {
            // Long clicks and cross clicks on keyword tags do nothing.
            override fun onTagLongClick(position: Int, item: TagView.TagItem) {

            }

            override fun onTagCrossClick(position: Int) {

            }

            // Unlike stock chips, keyword tags neither route nor track until an item is bound.
            override fun onTagClick(position: Int, item: TagView.TagItem) {
                mCardBean?.also { bean ->
                    FeedRouteHelper.tagRouter(item, HomeTrackUtils.getTrackId(bean))
                    if (item.`object` is FeedListBean.DataBean.ListBean.BullishBean) {
                        val targetBean =
                            item.`object` as FeedListBean.DataBean.ListBean.BullishBean
                        HomeTrackUtils.clickFeedKeywordTrack(
                            bean.id, targetBean.targetName
                        )
                    }
                }
            }
        })
        // A card click opens the feed detail route with the item id, and with the item's
        // thumbsUpCount under the "count" key, and then records two tracking events. With no bound
        // item the click does nothing.
        setOnClickListener {
            mCardBean?.also {
                val replyCount = it.thumbsUpCount
                val postcard = ARouter.getInstance().build("/feed/detail")
                postcard.withLong("id", it.id)
                    .withLong("count", replyCount.toLong()).navigation()
                HomeTrackUtils.clickFeedCard(mCardBean)
                HomeTrackUtils.clickFeedTrack(mCardBean, false)
            }
        }
    }

    override fun setBean(bean: FeedListBean.DataBean.ListBean) {
        super.setBean(bean)
        // Line limits are reset on every bind because the last step may raise them. Without the
        // reset, a reused card would keep three lines from an earlier item.
        tvTitle.maxLines = 2
        tvTitle.minLines = 1
        tvTitle.text = FeedTagUtils.fillTag(bean)
        tvTime.text = bean.getsPublishTime()
        // The column name is cleared first so that an item without roboColumn does not show the
        // previous item's name.
        tvColumnName.text = null
        bean.roboColumn?.also {
            tvColumnName.text = it.name
        }

        // Only the first material's image is used. The image is shown only when materialList is
        // non-empty and its first imgUrl is non-empty. return@run skips the final GONE. A null or
        // empty list falls through to it.
        run {
            bean.materialList?.also {
                if (it.isNotEmpty()) {
                    ivImage.visibility = View.VISIBLE
                    val imgUrl = it[0].imgUrl
                    val thumbnailUrl = if (TextUtils.isEmpty(imgUrl)) "" else getThumbnailUrl(imgUrl)
                    if (!TextUtils.isEmpty(thumbnailUrl)) {
                        ivImage.visibility = View.VISIBLE
                        // The bitmap is center-cropped and given 4dp rounded corners. The error
                        // drawable is shown if loading fails, and DATA caches the fetched source
                        // on disk.
                        Glide.with(context)
                                .asBitmap()
                                .load(thumbnailUrl)
                                .transform(CenterCrop(), RoundedCorners(ScreenUtils.dp2px(4f)))
                                .error(R.drawable.home_rectangle_solid_h14_stroke_h2_corners_4)
                                .diskCacheStrategy(DiskCacheStrategy.DATA)
                                .into(ivImage)
                    } else {
                        ivImage.visibility = View.GONE
                    }
                    return@run
                }
            }
            ivImage.visibility = View.GONE
        }
        run {
            val targetList: List<FeedListBean.DataBean.ListBean.BullishBean>? = bean.targetList
            // A null or empty target list hides the stock chips, the keyword tags and the tag icon
            // together.
            if (targetList == null || targetList.isEmpty()) {
                icTag.visibility = View.GONE
                tagContainer.visibility = View.GONE
                stockContainer.visibility = View.GONE
                return@run
            }
            val stockTags = mutableListOf<FeedStockView.TagBean>()
            val tagItems = mutableListOf<TagView.TagItem>()
            // Targets of type 1 become stock chips, capped at two. Targets of type 6 become
            // keyword tags with no cap, and all other types are dropped. For example, types [1, 6,
            // 1, 1] give two chips and one tag.
            for (target in targetList) {
                val type = target.getType()
                when {
                    type == 1 && stockTags.size < 2 -> {
                        stockTags.add(
                                FeedStockView.TagBean(
                                        target.getTargetName(),
                                        target.getChgPct().toFloat(), target
                                )
                        )
                    }
                    type == 6 -> {
                        tagItems.add(TagView.TagItem(target.getTargetName(), target))
                    }
                }
            }
            if (stockTags.isNotEmpty()) {
                stockContainer.setVisibility(View.VISIBLE)
                stockContainer.setView(stockTags)
            } else {
                stockContainer.setVisibility(View.GONE)
            }
            if (tagItems.isNotEmpty()) {
                icTag.visibility = View.VISIBLE
                tagContainer.visibility = View.VISIBLE
                tagContainer.setTags(tagItems)
            } else {
                icTag.visibility = View.GONE
                tagContainer.visibility = View.GONE
            }
        }
        // With an image shown, give the title more lines the fewer tag rows are visible
        if (ivImage.visibility == View.VISIBLE) {
            // When both rows are hidden, the title takes exactly three lines. When one row is
            // hidden, it takes two, since the maximum stays at 2. When both rows are shown, it
            // keeps one to two lines. Without an image, the limits from the start of setBean stay.
            if (tagContainer.visibility == View.GONE && stockContainer.visibility == View.GONE) {
                tvTitle.maxLines = 3
                tvTitle.minLines = 3
            } else if (tagContainer.visibility == View.GONE || stockContainer.visibility == View.GONE) {
                tvTitle.minLines = 2
            }
        }
    }

    /**
     * The fixed query is appended after a '?' whatever the url already contains.
     */
    private fun getThumbnailUrl(url: String): String = "$url?imageView2/2/w/240/q/75"

    override fun destroy() {
    }
}

/*
 * Binds one recommended-feed item to a card view: it shows the title, time, column label, an
 * optional thumbnail and up to two stock chips and three keyword tags. It opens a target page on
 * tap, chosen by the item's card type. onViewCreated looks up the child views and installs the
 * click listeners once. setBean then fills them for each item. Listeners read the current `bean`
 * when the click happens, so a tap always acts on the item that was bound most recently.
 */
package com.calnetor.irr.home.main.clue.common.cards.normal

import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.calnetor.common_utils.log.LogUtils
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.common_view.widget.tag.TagView
import com.calnetor.common_view.widget.tag2.TagContainerLayout
import com.calnetor.irr.rrp_api.feed.bean.FeedListBean
import com.calnetor.irr.home.R
import com.calnetor.irr.home.ads.AdHelper
import com.calnetor.irr.home.homev2.main.card.ECardType
import com.calnetor.irr.home.homev2.main.cardV3.content.FeedRouteHelper
import com.calnetor.irr.home.homev2.main.cardV3.content.view.FeedStockGroupView
import com.calnetor.irr.home.homev2.main.cardV3.content.view.FeedStockView
import com.calnetor.irr.home.main.clue.common.cards.BaseHomeCardV2
import com.calnetor.irr.home.main.clue.recommend.HomeRecommendFeedViewModel
import com.calnetor.irr.home.utils.FeedTagUtils
import com.calnetor.irr.home.utils.HomeTrackUtils
import com.calnetor.irr.rrp_api.report.IReportService

@Suppress("ClickableViewAccessibility")
class RecommendNormalCard(context: Context) : BaseHomeCardV2(context) {
    /**
     * These lateinit views are assigned only in onViewCreated, so setBean and the listeners must
     * not run before it.
     */
    private lateinit var tvTitle: TextView
    private lateinit var tvTime: TextView
    private lateinit var tvColumnName: TextView
    private lateinit var llTagLayout: View
    private lateinit var ivImage: ImageView
    private lateinit var ivThumb: ImageView
    private lateinit var bgUp: View

    private lateinit var stockContainer: FeedStockGroupView
    private lateinit var tagContainer: TagContainerLayout

    override fun getLayout(): Int {
        return R.layout.home_v3_recommend_normal
    }

    override fun onViewCreated(view: View) {
        tvTitle = findViewById(R.id.tv_title)
        tvTime = findViewById(R.id.tv_time)
        tvColumnName = findViewById(R.id.tv_column_name)
        llTagLayout = findViewById(R.id.ll_tag_container)
        ivImage = findViewById(R.id.iv_feed_image)
        ivThumb = findViewById(R.id.iv_thumb)
        bgUp = findViewById(R.id.home_v_cell_bg_up)

        stockContainer = findViewById(R.id.stock_container)
        // Stock chips route even when no bean is bound. The click is tracked only when a bean
        // exists and the chip's object is a BullishBean. The inner `bean` shadows the card's bean,
        // so `it` is the feed item and `bean` is the target.
        stockContainer.setTagClickListener { position, tagItem ->
            FeedRouteHelper.stockRouter(tagItem)
            bean?.let {
                if(tagItem.getObject() is FeedListBean.DataBean.ListBean.BullishBean){
                    val bean = tagItem.getObject() as FeedListBean.DataBean.ListBean.BullishBean
                    HomeTrackUtils.clickFeedStockTrack(it.id, bean.targetId)
                }
            }
        }

        tagContainer = findViewById(R.id.tag_container)
        tagContainer.setOnTagClickListener(object : TagView.OnTagClickListener {
            override fun onTagClick(position: Int, item: TagView.TagItem) {
                // Keyword tags do nothing at all while no bean is bound. Routing gets the item's
                // track id, and tracking needs a BullishBean object.
                bean?.let {
                    FeedRouteHelper.tagRouter(item, HomeTrackUtils.getTrackId(it))
                    if(item.getObject() is FeedListBean.DataBean.ListBean.BullishBean){
                        val bean = item.getObject() as FeedListBean.DataBean.ListBean.BullishBean
                        HomeTrackUtils.clickFeedKeywordTrack(it.id, bean.targetName)
                    }
                }
            }

            override fun onTagCrossClick(position: Int) {}

            override fun onTagLongClick(position: Int, item: TagView.TagItem) {}
        })

        // itemClickBlock runs first for every tap. The routing below is skipped when no bean is
        // bound.
        this.setOnClickListener {
            itemClickBlock?.invoke()
            bean?.apply {
                if (cardType == ECardType.FEED_AI_PAPER_CARD.type) {
                    try {
                        // The report is parsed from content, or from contentPreview when content
                        // is null. Both AI paper branches differ only in the symbol passed to the
                        // report service.
                        val content = content ?: contentPreview
                        var url: String? = null
                        val reportService = ARouter.getInstance().navigation(IReportService::class.java)
                        if (reportService != null) {
                            url = reportService.getAiPaperUrlBySymbol("TRUMP_AI_PAPER_D", HomeRecommendFeedViewModel.parseReportBean(content)?.id?.toString())
                        }
                        // With no report service, or a null URL from it, an empty URI is built.
                        // Any exception thrown here is caught and printed, so the tracking calls
                        // below still run.
                        ARouter.getInstance().build(Uri.parse(url ?: "")).navigation()
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }

                } else if (cardType == ECardType.FEED_AI_PAPER_LDX_CARD.type) {
                    try {
                        val content = content ?: contentPreview
                        var url: String? = null
                        val reportService = ARouter.getInstance().navigation(IReportService::class.java)
                        if (reportService != null) {
                            url = reportService.getAiPaperUrlBySymbol("TRUMP_AI_PAPER_L", HomeRecommendFeedViewModel.parseReportBean(content)?.id?.toString())
                        }
                        ARouter.getInstance().build(Uri.parse(url ?: "")).navigation()
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                } else if (cardType == ECardType.FEED_CORE_THEME_PLATE_CARD.type) {//透传
                    try {
                        val content = content ?: contentPreview
                        val block = HomeRecommendFeedViewModel.parseReportBean(content)
                        // Navigation happens only when the parsed block has a non-empty linkUrl.
                        // Otherwise the tap only tracks.
                        if(!block?.linkUrl.isNullOrEmpty()){
                            ARouter.getInstance().build(block?.linkUrl?.let { Uri.parse(it) }).navigation()
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                } else{
                    // A blank or null goodsLink opens the clue detail page with the item id and
                    // its thumbs-up count. Any other value is used directly as a route URI.
                    if(goodsLink.isNullOrBlank()){
                        val thumbsupCount = thumbsUpCount
                        val intent = ARouter.getInstance().build("/news/clue/detail").withLong("id", id)
                        intent.withLong("count", thumbsupCount.toLong())
                        intent.navigation()
                    }else{
                        ARouter.getInstance().build(Uri.parse(goodsLink)).navigation()
                    }
                }
                // Both tracking calls run after every branch, including branches that navigated
                // nowhere or failed.
                HomeTrackUtils.clickFeedCard(this)
                HomeTrackUtils.clickFeedTrack(this, false)
            }
        }
    }

    private fun getThumbnailUrl(url: String): String {
        // Appends a fixed image-processing query to the URL. For example, "a.jpg" becomes
        // "a.jpg?imageView2/2/w/240/q/75".
        return "$url?imageView2/2/w/240/q/75"
    }

    override fun destroy() {

    }

    override fun setBean(bean: FeedListBean.DataBean.ListBean) {
        super.setBean(bean)
        // The top background shows only for the item right after the ad offset. For example, with
        // offset 3 it appears only at position 4.
        bgUp.visibility = if (bean.position == (AdHelper.adPostionOffset + 1)) View.VISIBLE else View.GONE
        LogUtils.i("position=${bean.position}, offset=${AdHelper.adPostionOffset}")

        // Resets the line limits on each bind, because the end of this method may raise them.
        // Without the reset, a value from an earlier bind would carry over.
        tvTitle.maxLines = 2
        tvTitle.minLines = 1
        tvTitle.text = FeedTagUtils.fillTag(bean)
        tvTime.text = bean.sPublishTime
        // FEED_AI_PAPER_LDX_CARD has no fixed label here, so it falls through to the column name.
        // It shows an empty string when there is no column.
        val titleStr = when {
            bean.cardType == ECardType.FEED_AI_PAPER_CARD.type -> {
                "脱水研报"
            }
            bean.cardType == ECardType.FEED_CORE_THEME_PLATE_CARD.type -> {
                "深研风口"
            }
            else -> {
                bean.roboColumn?.name ?: ""
            }
        }
        tvColumnName.text = titleStr

        val materialList = bean.materialList
        if (!materialList.isNullOrEmpty()) {
            // Only the first material's image is used. A blank URL hides both image views, the
            // same as an empty list.
            val imgUrl = bean.materialList?.firstOrNull()?.imgUrl
            if(!imgUrl.isNullOrBlank()){
                // The image is center-cropped with 4dp rounded corners. On a load failure, the
                // error drawable is shown instead.
                Glide.with(context).asBitmap()
                        .load(getThumbnailUrl(imgUrl))
                        .transform(
                                CenterCrop(),
                                RoundedCorners(ScreenUtils.dp2px(4f))
                        )
                        .error(R.drawable.home_rectangle_solid_h14_stroke_h2_corners_4)
                        .diskCacheStrategy(DiskCacheStrategy.DATA).into(ivImage)
                // content type 4 is shown with the thumb overlay
                ivThumb.visibility = if (bean.contentType == 4) View.VISIBLE else View.GONE
                ivImage.visibility = View.VISIBLE
            }else{
                ivImage.visibility = View.GONE
                ivThumb.visibility = View.GONE
            }
        } else {
            ivImage.visibility = View.GONE
            ivThumb.visibility = View.GONE
        }

        val targetList = bean.targetList
        if (!targetList.isNullOrEmpty()) {

            // Only type 1 targets become stock chips, capped at 2, and only type 6 targets become
            // tags, capped at 3. Extra targets and any other types are dropped. Each chip keeps
            // the source item so click handlers can read it.
            val stockList = mutableListOf<FeedStockView.TagBean>()
            val tagList = mutableListOf<TagView.TagItem>()
            bean.targetList.forEach { item ->
                if (item.type == 1 && stockList.size < 2) {
                    stockList.add(FeedStockView.TagBean(item.targetName, item.chgPct.toFloat(), item))
                } else if (item.type == 6 && tagList.size < 3) {
                    tagList.add(TagView.TagItem(item.targetName, item))
                }
            }

            // Each row is hidden when its list is empty. An item can therefore show stocks without
            // tags, or tags without stocks.
            if (stockList.isNotEmpty()) {
                stockContainer.visibility = View.VISIBLE
                stockContainer.setView(stockList)
            } else {
                stockContainer.visibility = View.GONE
            }

            if (tagList.isNotEmpty()) {
                llTagLayout.visibility = View.VISIBLE
                tagContainer.setTags(tagList)
            } else {
                llTagLayout.visibility = View.GONE
            }

        } else {
            llTagLayout.visibility = View.GONE
            stockContainer.visibility = View.GONE
        }

        // When the image is shown and both rows are hidden, the title is fixed at exactly 3 lines.
        // When the image is shown and exactly one row is hidden, the minimum rises to 2 and the
        // maximum stays at 2. In all other cases the title keeps the 1 to 2 lines set above.
        if (ivImage.visibility == View.VISIBLE
            && (llTagLayout.visibility == View.GONE && stockContainer.visibility == View.GONE)
        ) {
            tvTitle.maxLines = 3
            tvTitle.minLines = 3
        } else if (ivImage.visibility == View.VISIBLE &&
            (llTagLayout.visibility == View.GONE || stockContainer.visibility == View.GONE)
        ) {
            tvTitle.minLines = 2
        }
    }

}

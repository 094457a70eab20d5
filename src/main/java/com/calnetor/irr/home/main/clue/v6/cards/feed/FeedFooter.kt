/*
 * Renders a feed card's footer: a markdown title, an optional thumbnail from the first material,
 * up to two stock tags and up to three keyword tags taken from the bean's targetList. Views are
 * looked up once during construction. setData resets them through clear, binds the model, then
 * tunes the title's line count from the rows that ended up visible. Stock and keyword tag taps
 * route through FeedRouteHelper and log tracking. Root clicks are exposed as an Rx stream through
 * clickCell.
 */
package com.calnetor.irr.home.main.clue.v6.cards.feed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.common_view.widget.tag.TagView.OnTagClickListener
import com.calnetor.common_view.widget.tag.TagView.TagItem
import com.calnetor.common_view.widget.tag2.TagContainerLayout
import com.calnetor.irr.rrp_api.feed.bean.FeedListBean
import com.calnetor.irr.home.R
import com.calnetor.irr.home.homev2.main.cardV3.content.FeedRouteHelper
import com.calnetor.irr.home.homev2.main.cardV3.content.view.FeedStockGroupView
import com.calnetor.irr.home.homev2.main.cardV3.content.view.FeedStockView
import com.calnetor.irr.home.main.clue.v6.cards.base.IFooter
import com.calnetor.irr.home.main.clue.v6.model.NormalFooterModel
import com.calnetor.irr.home.main.clue.v6.utils.HomeCardUtils
import com.calnetor.irr.home.utils.HomeTrackUtils
import com.jakewharton.rxbinding2.view.RxView
import io.noties.markwon.Markwon
import io.reactivex.Observable

class FeedFooter(context: Context) : FrameLayout(context), IFooter<NormalFooterModel> {

    var mRootView: View? = null
    private var mBean: NormalFooterModel? = null

    private var mTvTitle: AppCompatTextView? = null

    /**
     * Built lazily on first use. The callback it receives performs a click on the root view, so
     * whatever triggers it behaves like a tap on the card.
     */
    private val mdBuilder: Markwon by lazy {
        HomeCardUtils.obtainMarkdownBuilder(context) {
            mRootView?.performClick()
        }
    }

    private var ivImage: AppCompatImageView? = null
    private var mTagLayout: LinearLayoutCompat? = null
    private var mTagContainer: TagContainerLayout? = null
    private var mStockContainer: FeedStockGroupView? = null

    init {
        initView()
    }

    private fun initView() {
        // Inflating with this view as the parent attaches the layout to this FrameLayout and
        // returns the parent, so mRootView is this view itself.
        mRootView = LayoutInflater.from(context).inflate(R.layout.home_card_v6_feed_footer, this)
        mTvTitle = mRootView?.findViewById(R.id.home_tv_title)
        ivImage = mRootView?.findViewById(R.id.home_iv_image)
        mTagLayout = mRootView?.findViewById(R.id.ll_tag_container)
        mTagContainer = mRootView?.findViewById(R.id.tag_container)
        mStockContainer = mRootView?.findViewById(R.id.home_stock_container)
        mStockContainer?.also {
            // Stock tag taps route first, then track only when the tag's payload is a BullishBean,
            // using its id and targetId.
            it.setTagClickListener { _, tagItem ->
                FeedRouteHelper.stockRouter(tagItem)
                val obj = tagItem.`object`
                if (obj is FeedListBean.DataBean.ListBean.BullishBean) {
                    HomeTrackUtils.clickFeedStockTrack(obj.id, obj.targetId)
                }
            }
        }

        mTagContainer?.setOnTagClickListener(object : OnTagClickListener {
            override fun onTagClick(position: Int, tagItem: TagItem) {
                // Keyword routing needs the currently bound card bean for its track id. With no
                // bound bean, the tap is only tracked, not routed.
                mBean?.bean?.also {
                    val trackId = HomeTrackUtils.getTrackId(mBean?.bean)
                    FeedRouteHelper.tagRouter(tagItem, trackId)
                }
                val obj = tagItem.`object`
                if (obj is FeedListBean.DataBean.ListBean.BullishBean) {
                    HomeTrackUtils.clickFeedKeywordTrack(obj.id, obj.targetName)
                }
            }

            override fun onTagCrossClick(position: Int) {
            }

            override fun onTagLongClick(position: Int, tagItem: TagItem) {
            }
        })
    }


    override fun getFooterView(): View? = mRootView

    override fun getData(): NormalFooterModel? = mBean

    override fun setData(model: NormalFooterModel?) {
        clear()
        if (model == null) {
            return
        }
        mBean = model
        // These defaults are reset on every bind because a reused view may still carry the
        // three-line setting from an earlier card.
        mTvTitle?.maxLines = 2
        mTvTitle?.minLines = 1
        mTvTitle?.let {
            HomeCardUtils.setTextViewMarkdown(it, mBean?.title ?: "", mdBuilder)
        }

        // Only the first material's image is used. The view is hidden when that URL is null or
        // blank.
        val imageUrl = mBean?.bean?.materialList?.firstOrNull()?.imgUrl
        ivImage?.isVisible = !imageUrl.isNullOrBlank()
        if (ivImage != null && !imageUrl.isNullOrBlank()){
            // Loads a reduced copy of the image, centre-cropped with 4dp rounded corners, keeps
            // the source data in the disk cache, and shows a fallback drawable on error.
            Glide.with(context)
                    .asBitmap()
                    .load(getThumbnailUrl(imageUrl!!))
                    .transform(CenterCrop(), RoundedCorners(ScreenUtils.dp2px(4f)))
                    .error(R.drawable.home_rectangle_solid_h14_stroke_h2_corners_4)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(ivImage!!)
        }

        val list = mBean?.bean?.targetList
        if (!list.isNullOrEmpty()) {
            val stockMutableList = mutableListOf<FeedStockView.TagBean>()
            val keywordMutableList = mutableListOf<TagItem>()

            // Items are taken in list order. Type 1 becomes a stock tag with chgPct as a Float
            // until two are held, and type 6 becomes a keyword tag until three are held. For
            // example, types [1,6,1,1,6] give stocks from items 0 and 2 and keywords from items 1
            // and 4, while item 3 is dropped.
            list.forEach {
                when {
                    it.type == 1 && stockMutableList.size < 2 -> {
                        stockMutableList.add(
                                FeedStockView.TagBean(
                                        it.targetName,
                                        it.chgPct.toFloat(),
                                        it
                                )
                        )
                    }
                    it.type == 6 && keywordMutableList.size < 3 -> {
                        keywordMutableList.add(TagItem(it.targetName, it))
                    }
                    else -> {}
                }
            }

            // Each row shows only when it received at least one item, and setView or setTags is
            // called only in that case.
            mStockContainer?.isVisible = if (stockMutableList.isNotEmpty()) {
                mStockContainer?.setView(stockMutableList)
                true
            } else {
                false
            }
            mTagLayout?.isVisible = if (keywordMutableList.isNotEmpty()) {
                mTagContainer?.setTags(keywordMutableList)
                true
            } else {
                false
            }
        } else {
            mTagLayout?.isVisible = false
            mStockContainer?.isVisible = false
        }

        //动态处理标题的行数
        if (ivImage?.isVisible == true && mTagLayout?.isVisible == false && mStockContainer?.isVisible == false) {
            // Image shown with neither tags nor stocks: the title is pinned to exactly three
            // lines.
            mTvTitle?.maxLines = 3
            mTvTitle?.minLines = 3
        }else if (ivImage?.isVisible == true && (mTagLayout?.isVisible == false || mStockContainer?.isVisible == false)) {
            // Reached only when exactly one of the two rows is hidden, since the case with both
            // hidden is taken above. The title then keeps at least two lines.
            mTvTitle?.minLines = 2
        }
    }

    /**
     * Runs before each bind so a new model does not inherit the previous card's bean, title text,
     * stock views, tag row or image visibility.
     */
    private fun clear() {
        mBean = null
        mTvTitle?.text = null
        mStockContainer?.clear()
        mTagLayout?.isVisible = false
        ivImage?.isVisible = false
    }

    /**
     * Appends a processing query to the image URL, for example a.jpg becomes
     * a.jpg?imageView2/2/w/240/q/75.
     */
    private fun getThumbnailUrl(formatUrl: String): String {
        return "$formatUrl?imageView2/2/w/240/q/75"
    }

    /**
     * mRootView is set in the constructor, so callers normally get a stream of clicks on the whole
     * footer.
     */
    override fun clickCell(): Observable<Any>? {
        return mRootView?.let { RxView.clicks(it) }
    }

}

/*
 * Fills one home feed card from a list bean: the title through FeedTagUtils, the time, the column
 * name, an optional rounded thumbnail, up to two stock rows and up to three tags. The title's line
 * limits are then adjusted to suit whichever of these end up visible. onViewCreated binds the
 * lateinit views and sends clicks to itemClickBlock, so it must run before setBean.
 */
package com.calnetor.irr.home.browse

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.common_view.widget.tag.TagView
import com.calnetor.common_view.widget.tag2.TagContainerLayout
import com.calnetor.irr.rrp_api.feed.bean.FeedListBean
import com.calnetor.irr.home.R
import com.calnetor.irr.home.homev2.main.cardV3.content.view.FeedStockGroupView
import com.calnetor.irr.home.homev2.main.cardV3.content.view.FeedStockView
import com.calnetor.irr.home.main.clue.common.cards.BaseHomeCardV2
import com.calnetor.irr.home.utils.FeedTagUtils

class BrowseModeFeedCard(context: Context) : BaseHomeCardV2(context) {
    override fun getLayout(): Int {
        return R.layout.home_v3_recommend_normal
    }

    private lateinit var tvTitle: TextView
    private lateinit var tvTime: TextView
    private lateinit var tvColumnName: TextView
    private lateinit var llTagLayout: View
    private lateinit var ivImage: ImageView
    private lateinit var ivThumb: ImageView
    private lateinit var stockContainer: FeedStockGroupView
    private lateinit var tagContainer: TagContainerLayout

    override fun onViewCreated(view: View) {
        tvTitle = findViewById(R.id.tv_title)
        tvTime = findViewById(R.id.tv_time)
        tvColumnName = findViewById(R.id.tv_column_name)
        llTagLayout = findViewById(R.id.ll_tag_container)
        ivImage = findViewById(R.id.iv_feed_image)
        ivThumb = findViewById(R.id.iv_thumb)
        stockContainer = findViewById(R.id.stock_container)
        tagContainer = findViewById(R.id.tag_container)
        setOnClickListener {
            itemClickBlock?.invoke()
        }
    }

    override fun setBean(bean: FeedListBean.DataBean.ListBean) {
        super.setBean(bean)
        // The adjustments at the end of setBean only raise these limits, so each bind starts again
        // from at most 2 and at least 1 line.
        tvTitle.maxLines = 2
        tvTitle.minLines = 1
        tvTitle.text = FeedTagUtils.fillTag(bean)
        tvTime.text = bean.sPublishTime
        // Without a column the text is cleared rather than left from an earlier bean.
        if (bean.roboColumn != null) {
            tvColumnName.text = bean.roboColumn.name
        } else {
            tvColumnName.text = ""
        }
        // 如果推荐内容有配图，则显示右侧图片
        if (bean.materialList != null && bean.materialList.isNotEmpty()) {
            ivImage.visibility = View.VISIBLE
            // Only the first material's image is shown.
            val originImgUrl = bean.materialList[0].imgUrl
            // For example, "a.jpg" becomes "a.jpg?imageView2/2/w/240/q/75".
            val thumbnailImgUrl = getThumbnailUrl(originImgUrl)
            if (!TextUtils.isEmpty(thumbnailImgUrl)) {
                ivImage.visibility = View.VISIBLE
                // Each image is center-cropped and then rounded to 4dp corners. A failed load
                // shows the fallback drawable, and DATA keeps the fetched source data in the disk
                // cache.
                Glide.with(this.context)
                    .asBitmap()
                    .load(thumbnailImgUrl)
                    .transform(
                        CenterCrop(),
                        RoundedCorners(ScreenUtils.dp2px(4f))
                    )
                    .error(R.drawable.home_rectangle_solid_h14_stroke_h2_corners_4)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(ivImage)
            } else {
                ivImage.visibility = View.GONE
            }
            // ivThumb is shown only when contentType is 4, and only when the bean has material.
            ivThumb.visibility = if (bean.contentType == 4) View.VISIBLE else View.GONE
        } else {
            ivImage.visibility = View.GONE
            ivThumb.visibility = View.GONE
        }
        // 如果推荐内容有关联标的
        if (bean.targetList != null && bean.targetList.isNotEmpty()) {
            val tagBeanList: MutableList<FeedStockView.TagBean> = ArrayList()
            val itemList: MutableList<TagView.TagItem> = ArrayList()
            // Type 1 targets fill the stock list until it holds two, and type 6 targets fill the
            // tag list until it holds three; other types are skipped. For example, types [1, 1, 1,
            // 6] give two stocks and one tag.
            for (item in bean.targetList) {
                // 获取前2个证券类型的标的
                if (item.type == 1 && tagBeanList.size < 2) {
                    tagBeanList.add(FeedStockView.TagBean(item.targetName, item.chgPct.toFloat(), item))
                } else if (item.type == 6 && itemList.size < 3) {
                    itemList.add(TagView.TagItem(item.targetName, item))
                }
            }
            // Each row is hidden when its list came out empty, even if targets existed.
            if (tagBeanList.isNotEmpty()) {
                stockContainer.visibility = View.VISIBLE
                stockContainer.setView(tagBeanList)
            } else {
                stockContainer.visibility = View.GONE
            }
            if (itemList.isNotEmpty()) {
                llTagLayout.visibility = View.VISIBLE
                tagContainer.setTags(itemList)
            } else {
                llTagLayout.visibility = View.GONE
            }
        } else {
            // With no targets, both rows are hidden.
            llTagLayout.visibility = View.GONE
            stockContainer.visibility = View.GONE
        }
        // 有配图时：没有标的则标题占三行，只有一种标的则标题至少两行
        if (ivImage.visibility == View.VISIBLE) {
            if (llTagLayout.visibility == View.GONE && stockContainer.visibility == View.GONE) {
                tvTitle.maxLines = 3
                tvTitle.minLines = 3
            } else if (llTagLayout.visibility == View.GONE || stockContainer.visibility == View.GONE) {
                tvTitle.minLines = 2
            }
        }
    }

    /**
     * There is nothing to release.
     */
    override fun destroy() {}
    private fun getThumbnailUrl(originImgUrl: String): String {
        return "$originImgUrl?imageView2/2/w/240/q/75"
    }
}

/*
 * Shows one feed video item in a card: title, publish time, up to one target tag, a topic label, a
 * cover image and a view count. setBean unwraps the video from a ListBean and passes it to
 * setVideoBean, which caches the item and fills the views bound in onViewCreated. A click on the
 * card or its video area routes by ARouter to a clue detail page or to the item's goods link, and
 * then calls trackBlock. The loading and error callbacks from the base card are empty here.
 */
package com.calnetor.iia.video.pages.video.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_imageloader.Imageloader
import com.calnetor.common_view.widget.tag.TagView
import com.calnetor.common_view.widget.tag.TagView.TagItem
import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.calnetor.iia.video.R
import com.calnetor.iia.video.databinding.VideoThirdpartyVideoLayoutBinding
import com.calnetor.iia.video.net.bean.ListBean
import com.calnetor.iia.video.utils.Utils
import com.calnetor.iia.video.widget.BaseVideoItemCard
import com.calnetor.irr.rrp_api.feed.IFeedService
import com.calnetor.irr.rrp_api.feed.bean.FeedListBean
import com.calnetor.irr.rrp_api.feed.bean.FeedTargetBean

import java.util.Locale

/**
 * 第三方视频卡片
 */
class ThirdpartyVideoView : BaseVideoItemCard {
    /**
     * This is the last bound item. Click handling reads it, so a click before any bind does
     * nothing.
     */
    private var mBean: FeedListBean.DataBean.ListBean? = null
    private var binding: VideoThirdpartyVideoLayoutBinding? = null
    /**
     * The service is looked up through ARouter on first use and can be null, which is why every
     * call on it is null-safe.
     */
    private val feedService: IFeedService? by lazy { ARouter.getInstance().navigation(IFeedService::class.java) }

    private var mPosition = 0
    /**
     * Receives the item id and stored position after the navigation step of a click.
     */
    var trackBlock: Function2<Long?, Int?, Unit>? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun getLayout() = R.layout.video_thirdparty_video_layout

    override fun onViewCreated(view: View?) {
        view?.findViewById<View>(R.id.ll_content)?.let {
            // Binding is created only when the ll_content view exists. Without it, binding stays
            // null and every later view update is skipped.
            binding =VideoThirdpartyVideoLayoutBinding.bind(it)
            val clickListener = OnClickListener {
                jumpFullscreen()
                trackBlock?.invoke(mBean?.id, mBean?.position)

            }
            // The root and the video container share one listener, so both areas behave the same.
            binding!!.root.setOnClickListener(clickListener)
            binding!!.clVideoParent.setOnClickListener(clickListener)
        }

    }

    /**
     * A null bean returns early and keeps whatever was shown before, including the old mBean used
     * by clicks.
     */
    fun setVideoBean(position: Int, bean: FeedListBean.DataBean.ListBean?) {
        if (bean == null) {
            return
        }
        mPosition = position
        mBean = bean
        binding?.tvTitle?.text = bean.title
        binding?.tvDate?.text = IiaTimeManager.format(
            Locale.CHINA,
            "MM-dd HH:mm",
            bean.publishTime
        )
        // Example: target types [1, 2, 5, 3, 7] collect the second, third and fourth entries. Only
        // the first of these (type 2) is shown as a tag.
        if (bean.targetList.isNullOrEmpty()) {
            binding?.llTag?.visibility = View.GONE
        } else {
            val tagList = ArrayList<TagItem>()
            for(t in bean.targetList){
                // Targets of type 1 are skipped, and collection stops adding once three tags are
                // held.
                if(t.type != 1 && tagList.size<3)
                tagList.add(TagItem(t.targetName,t))
            }
            if (tagList.isNotEmpty()) {
                binding?.tvTag?.setTags(tagList[0])
                binding?.tvTag?.setOnTagClickListener(object : TagView.OnTagClickListener {
                    override fun onTagClick(position: Int, item: TagItem?) {
                       val tabItem = item?.getObject()
                        // Only target objects not of type 1 are forwarded to the feed service,
                        // converted into a FeedTargetBean.
                        if (tabItem is FeedListBean.DataBean.ListBean.BullishBean && tabItem.type != 1) {
                            feedService?.onTargetClick(
                                FeedTargetBean(
                                    tabItem.tag,
                                    tabItem.type,
                                    tabItem.targetId,
                                    tabItem.targetName
                                )
                            )
                        }
                    }

                    override fun onTagLongClick(position: Int, item: TagItem?) {}

                    override fun onTagCrossClick(position: Int) {}
                })
                binding?.llTag?.visibility = View.VISIBLE
            } else {
                binding?.llTag?.visibility = View.GONE
            }
        }
        // The topic label appears only when the column exists and has a non-empty name.
        if (bean.roboColumn != null && !bean.roboColumn?.name.isNullOrEmpty()) {
            binding?.tvTopic?.text = bean.roboColumn?.name
            binding?.tvTopic?.visibility = View.VISIBLE
        } else {
            binding?.tvTopic?.visibility = View.GONE
        }
        // The cover loads only from the first material with an image URL. When that URL is
        // missing, the view keeps its previous image.
        bean.materialList?.getOrNull(0)?.imgUrl?.let {
            if (binding?.cvVideo != null) {
                Imageloader.showImageView(
                    context.applicationContext,
                    R.drawable.video_bg_video_cover_default,
                    it,
                    binding?.cvVideo,
                    null,null
                )
            }
        }
        // The view count is always refreshed, whichever optional fields were present.
        binding?.tvVideoViews?.text = Utils.formatCount(bean.clickNum)
    }

    private fun getThumbnailUrl(url: String?): String = "$url?imageView2/2/w/240/q/75"
    /**
     * A null ListBean or a null video makes setVideoBean return without changes.
     */
    override fun setBean(position: Int, bean: ListBean?) {
        setVideoBean(position, bean?.video)
    }

    private fun jumpFullscreen() {
        mBean?.let {
            // Items with contentType 4 open the detail page with no count. Every other item also
            // passes thumbsUpCount as the count.
            if (it.contentType == 4) {
                jumpClueDetail(it.roboColumn?.goodsLink, it.id)
            } else {
                jumpClueDetail(it.roboColumn?.goodsLink, it.id, it.thumbsUpCount.toLong())
            }
        }
    }

    private fun jumpClueDetail(goodsLink: String?, id: Long, count: Long? = null) {
        // A null or empty goods link opens the clue detail route by id. Otherwise the link itself
        // is parsed as a Uri and used as the route.
        if (goodsLink.isNullOrEmpty()) {
            val postcard = ARouter.getInstance()
                .build("/news/clue/detail")
                .withLong("id", id)
            if (count != null) {
                postcard.withLong("count", count)
            }
            postcard.navigation()
        } else {
            ARouter.getInstance().build(Uri.parse(goodsLink)).navigation()
        }
    }

    /**
     * The card reports that it is not in the normal state.
     */
    override fun isNormal() = false

    /**
     * The state callbacks below are all empty, so this card shows no loading, error or empty
     * state.
     */
    override fun onNetFail(error: Throwable?) {
    }

    override fun showLoading(vararg args: String?) {
    }

    override fun hideLoading() {
    }

    override fun setRefreshStatusListener(listener: OnClickListener?) {
    }

    override fun onNoDataFail() {
    }

    override fun onNormal() {
    }

    override fun destroy() {
    }
}

/*
 * Binds one feed tag row: it shows the tag's name, icon and follow state, and handles taps on the
 * row and on the follow button. setContent fills the views from a FeedTagBean and reads the follow
 * state from an IFeedTagService obtained through ARouter. The click listeners set up in init read
 * the holder's bean at the moment of the tap. Tapping the row routes by relateType; tapping the
 * button either toggles follow or opens the /dycloud/mobile/input route when the user is logged
 * out.
 */
package com.calnetor.irr.home.main.discovery.holder

import android.content.Context
import android.view.View
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.calnetor.common_cloud.user.User
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.common_view.holder.BaseHolder
import com.calnetor.irr.home.R
import com.calnetor.irr.home.utils.HomeTrackUtils
import com.calnetor.irr.rrp_api.feed.IFeedTagService
import com.calnetor.irr.rrp_api.feed.bean.FeedTagBean

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class FeedTagHolder(context: Context, view: View?) : BaseHolder<Any>(context, view) {
    /**
     * Looked up on first use; if it is null, follow calls do nothing and every tag binds as
     * unfollowed.
     */
    private val tagService: IFeedTagService? by lazy {
        ARouter.getInstance().navigation(IFeedTagService::class.java)
    }
    private val ivTagIcon: ImageView? = view?.findViewById(R.id.iv_feed_tag_icon)
    private val tvTagName: TextView? = view?.findViewById(R.id.tv_feed_tag_name)
    private val tvBtnAttention: CheckedTextView? = view?.findViewById(R.id.tv_btn_attention)
    /**
     * Logo URL last handed to Glide; setContent compares against it so a rebind with the same logo
     * skips the reload.
     */
    private var curShowLogo: String? = ""

    init {
        view?.setOnClickListener {
            // Stays empty unless relateId has text; toLongOrNull then yields null for empty or
            // non-numeric ids such as "12a", so no navigation happens, though the tap is still
            // tracked.
            var relateId = ""
            if (bean is FeedTagBean) {
                val tagBean = bean as FeedTagBean
                if (tagBean.relateType == 1) { //1=专题
                    if (!tagBean.relateId.isNullOrEmpty()) {
                        relateId = tagBean.relateId ?: ""
                    }
                    relateId.toLongOrNull()?.let {
                        ARouter.getInstance()
                            .build("/news/theme/detail")
                            .withLong("id", it)
                            .navigation()
                    }
                    HomeTrackUtils.clickDiscoveryTagTrack(tagBean.name)
                } else {
                    // Other tags navigate and are tracked only when feedCount is above 0; a null
                    // count is treated as 0, so the tap is ignored.
                    if ((tagBean.feedCount ?: 0) > 0) {
                        ARouter.getInstance()
                            .build("/feed/column/list")
                            .withString("id", tagBean.id.toString())
                            .navigation()
                        HomeTrackUtils.clickDiscoveryTagTrack(tagBean.name)
                    }
                }
            }
        }

        tvBtnAttention?.setOnClickListener {
            if (User.isLogin()) {
                if (bean is FeedTagBean) {
                    val tagBean = bean as FeedTagBean
                    // The toggle is derived from the button's current checked state, which
                    // setContent resets from isTagFollow on every bind.
                    val needFollow = !tvBtnAttention.isChecked
                    // A null name or logo is passed as an empty string.
                    tagService?.setTagFolow(tagBean.id, needFollow, tagBean.name ?: "", tagBean.logo ?: "")
                    // The button flips right after the service call, whatever that call does.
                    tvBtnAttention.isChecked = needFollow
                    tvBtnAttention.text = if (needFollow) "已关注" else "关注"
                }
            } else {
                ARouter.getInstance().build("/dycloud/mobile/input").navigation()
            }
        }
    }

    override fun setContent(context: Context?, bean: Any?) {
        if (bean is FeedTagBean) {
            layoutView?.visibility = View.VISIBLE

            tvTagName?.text = bean.name
            val feedCount = bean.feedCount ?: 0
            // A null feedCount counts as 0, so it gets the non-clickable color.
            if (feedCount != null) {
                tvTagName?.setTextColor(
                    ContextCompat.getColor(
                        Utils.getContext(),
                        if (feedCount > 0) R.color.color_H20 else R.color.color_H5
                    )
                )
            }

            // Comparing with true makes a null service read as not followed.
            val isFollow = tagService?.isTagFollow(bean.id) == true
            tvBtnAttention?.isChecked = isFollow
            tvBtnAttention?.text = if (isFollow) "已关注" else "关注"

            //只在图标地址变化时重新加载
            if (curShowLogo != bean.logo && ivTagIcon != null) {
                // Loads the icon with 4dp rounded corners on all sides, and bg_news_default as
                // placeholder and error image.
                Glide.with(mContext)
                    .asBitmap()
                    .load(bean.logo)
                    .transform(
                        RoundedCornersTransformation(
                            ScreenUtils.dp2px(4f), 0,
                            RoundedCornersTransformation.CornerType.ALL
                        )
                    )
                    .dontAnimate()
                    .error(R.drawable.bg_news_default)
                    .placeholder(R.drawable.bg_news_default)
                    .into(ivTagIcon)

                curShowLogo = bean.logo
            }
        }

    }
}

/*
 * Binds a FeedTagBean into a row showing the tag's icon, its name and a follow toggle. A row tap
 * opens the tag's feed list and records a tracking click. The toggle is handled through an
 * IFeedTagService found by ARouter; users who are not logged in are sent to a login input page
 * instead. setContent reads the follow state from the same service and reloads the icon only when
 * the logo changes. Any bean that is not a FeedTagBean is ignored by the click handlers and by
 * setContent.
 */
package com.calnetor.irr.home.homev3.discovery.holder

import android.content.Context
import android.view.View
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.calnetor.common_cloud.user.User
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.common_view.holder.BaseHolder
import com.calnetor.irr.home.R
import com.calnetor.irr.home.utils.HomeTrackUtils
import com.calnetor.irr.rrp_api.feed.IFeedTagService
import com.calnetor.irr.rrp_api.feed.bean.FeedTagBean
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class FeedTagHolder(context: Context, view: View?) : BaseHolder<Any?>(context, view) {
    /**
     * The service is looked up on first use and may be null, in which case follow calls are
     * skipped.
     */
    private val tagService by lazy {
        ARouter.getInstance().navigation(IFeedTagService::class.java)
    }
    private val ivTagIcon: ImageView? = view?.findViewById(R.id.iv_feed_tag_icon)
    private val tvTagName: TextView? = view?.findViewById(R.id.tv_feed_tag_name)
    private val tvBtnAttention: CheckedTextView? = view?.findViewById(R.id.tv_btn_attention)
    /**
     * Holds the logo last loaded into the icon, so rebinding a recycled row with the same logo
     * avoids a new Glide request.
     */
    private var curShowLogo: String? = ""

    init {
        view?.setOnClickListener {
            // The bean is the one set on this holder by BaseHolder, so the click always acts on
            // the row's current data.
            if (bean is FeedTagBean) {
                (bean as FeedTagBean).also {
                    ARouter.getInstance().build("/feed/column/list")
                        .withString("id", it.id.toString()).navigation()
                    HomeTrackUtils.clickDiscoveryTagTrack(it.name)
                }
            }
        }

        tvBtnAttention?.setOnClickListener {
            if (User.isLogin()) {
                if (bean is FeedTagBean) {
                    (bean as FeedTagBean).also {
                        // The new state is the inverse of the button's current checked state, not
                        // a fresh query of the service.
                        val isFollow = !tvBtnAttention.isChecked
                        tagService?.setTagFolow(
                            it.id,
                            isFollow,
                            it.name ?: "",
                            it.logo ?: ""
                        )
                        // The button flips as soon as setTagFolow is called, without waiting on
                        // the service; this happens even when tagService is null.
                        tvBtnAttention.isChecked = isFollow
                        tvBtnAttention.text = (if (isFollow) "已关注" else "关注")
                    }
                }
            } else {
                // For users who are not logged in, the click only navigates and leaves the button
                // state unchanged.
                ARouter.getInstance().build("/rrpmy/mobile/input").navigation()
            }
        }
    }

    override fun setContent(context: Context?, bean: Any?) {
        if (bean is FeedTagBean) {
            layoutView?.visibility = View.VISIBLE
            tvTagName?.text = bean.name
            // With no service, the tag is shown as not followed.
            val isFollow = tagService?.isTagFollow(bean.id) ?: false
            tvBtnAttention?.isChecked = isFollow
            tvBtnAttention?.text = if (isFollow) "已关注" else "关注"

            // The logo is loaded only when it differs from the last one and the view exists; for
            // example, binding the same tag twice loads it once.
            if (curShowLogo != bean.logo && ivTagIcon != null) {
                Glide.with(mContext)
                    .asBitmap()
                    .load(bean.logo)
                    .transform(RoundedCornersTransformation(ScreenUtils.dp2px(4f), 0, RoundedCornersTransformation.CornerType.ALL))
                    .dontAnimate()
                    .error(R.drawable.bg_news_default)
                    .placeholder(R.drawable.bg_news_default)
                    .into(ivTagIcon)
                curShowLogo = bean.logo
            }
        }
    }
}

/*
 * Sets up a recycler list of video feed cards: it adds a 5dp divider, can warm a view-holder pool
 * for live cards in the background, and maps each ListBean to one of three card views. getCardType
 * picks a view type from the bean, createCardView builds the matching view, and setCardContent
 * passes the bean and its list index to that view. Callers switch the visibility flag through
 * onVisible and onInvisible, and setList ignores any update while the flag is false.
 */
package com.calnetor.iia.video.pages.video

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.iia.module_common.base.card.BaseCardView
import com.calnetor.iia.module_common.base.viewmodel.BasePageViewModel
import com.calnetor.iia.module_common.base.wrapper.BaseCardRvWrapper
import com.calnetor.iia.module_common.view.EThemeColor
import com.calnetor.iia.module_common.view.divider.HorizontalDividerItemDecoration
import com.calnetor.iia.video.net.bean.ListBean
import com.calnetor.iia.video.pages.live.view.LiveRecommendCardView
import com.calnetor.iia.video.pages.video.view.ThirdpartyVideoView
import com.calnetor.iia.video.pages.video.view.VideoCardView
import com.calnetor.iia.video.widget.BaseVideoItemCard

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class VideoRvWrapper(context: Context, rootView: View, private val viewModel: BasePageViewModel<ListBean>, needPreLoad: Boolean) : BaseCardRvWrapper<ListBean>(context, rootView, EThemeColor.LIGHT, viewModel) {
    /**
     * Starts false, so setList drops every list it receives until onVisible has been called.
     */
    private var isVisible = false

    init {
        if (recyclerView != null) {
            // Every row gets a divider 5dp high in this fixed colour, added once at construction.
            recyclerView?.addItemDecoration(HorizontalDividerItemDecoration.Builder(context).color(Color.parseColor("#f3f3f3")).size(ScreenUtils.dp2px(5f)).build())
            if (needPreLoad) {
                preLoadCard()
            }
        }
    }

    fun onInvisible() {
        isVisible = false
    }

    fun onVisible() {
        isVisible = true
    }

    override fun setList(list: List<ListBean>?) {
        if (!isVisible) {
            return
        }
        if (mAdapter != null) {
            // Posting puts the adapter update on the view's message queue, so it runs after the
            // current frame's work.
            mRecyclerView?.post { mAdapter.setList(list) }
        }
        // A null or empty list leaves visibility unchanged, so this method can show the list but
        // never hides it.
        if (!list.isNullOrEmpty()) {
            mRecyclerView?.visibility = View.VISIBLE
        }
    }

    fun addScrollViewListener(scrollViewListener: RecyclerView.OnScrollListener) {
        recyclerView?.addOnScrollListener(scrollViewListener)
    }

    private fun preLoadCard() {
        // The subscriber runs once on a computation thread and asks for one pooled holder of the
        // live card type.
        Observable.just(1)
                .observeOn(Schedulers.computation())
                .subscribe { loadPoolViewHolder(ECardType.LIVE.type, 1) }
    }

    override fun setCardContent(context: Context?, cardView: BaseCardView?, bean: ListBean?) {
        if (bean != null) {
            // indexOf returns the first equal entry, or -1 if the bean is not in the list. The
            // result is stored on the bean before the card reads it.
            bean.position = list.indexOf(bean)
            if (cardView is BaseVideoItemCard) {
                cardView.setBean(bean.position, bean)
            }
        }
    }

    override fun createCardView(context: Context, parent: ViewGroup?, viewType: Int): BaseCardView {
        return if (viewType == ECardType.LIVE.type) {
            LiveRecommendCardView(context)
        } else if (viewType == ECardType.SELF_VIDEO.type) {
            // Click tracking is set to a callback that does nothing.
            VideoCardView(context).also { it.clickTrack = { _, _ -> } }
        } else {
            ThirdpartyVideoView(context).also { it.trackBlock = { _, _ -> } }
        }
    }

    override fun getCardType(position: Int, bean: ListBean): Int {
        return if (bean.type == ECardType.LIVE.type) {
            ECardType.LIVE.type
        }else {
            // Example: a non-live bean whose video has contentType 3 becomes SELF_VIDEO. Any other
            // contentType, or a null video, becomes OTHER_VIDEO.
            if (bean.video?.contentType == 3) ECardType.SELF_VIDEO.type else ECardType.OTHER_VIDEO.type
        }
    }
}

/*
 * Shows the browse-mode feed in a RecyclerView, where every item is a BrowseModeFeedCard of the
 * text-image card type, with a 5dp divider between items. Clicking a bound card makes the bottom
 * bar layout visible and plays a short shrink-and-recover animation on it. Any later change in
 * scroll state hides the bar again, so it stays up only between a click and the next scroll.
 * searchVisibleCardBeans walks a view tree to collect the beans of cards that sit above the host's
 * bottom navigation. When needPreLoad is set, seven pooled view holders are prepared off the main
 * thread.
 */
package com.calnetor.irr.home.browse

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.iia.module_common.base.card.BaseCardView
import com.calnetor.iia.module_common.base.viewmodel.BasePageViewModel
import com.calnetor.iia.module_common.base.wrapper.BaseCardRvWrapper
import com.calnetor.iia.module_common.view.EThemeColor
import com.calnetor.iia.module_common.view.divider.HorizontalDividerItemDecoration
import com.calnetor.irr.rrp_api.feed.bean.FeedListBean
import com.calnetor.irr.home.R
import com.calnetor.irr.home.homev2.main.card.ECardType
import com.calnetor.irr.home.main.clue.common.cards.BaseHomeCardV2
import com.calnetor.irr.home.main.clue.common.cards.only1.ClueRecommendCard
import com.calnetor.irr.home.main.clue.recommend.MenuParentHost

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class BrowseModeUIWrapper(
    context: Context, rootView: View,
    private val viewModel: BasePageViewModel<FeedListBean.DataBean.ListBean>, needPreLoad: Boolean
) : BaseCardRvWrapper<FeedListBean.DataBean.ListBean>(context, rootView, EThemeColor.LIGHT, viewModel) {

    /**
     * Null when the root view has no such id; then showing and hiding the bar do nothing.
     */
    private var fullModeLayout: View? = rootView.findViewById(R.id.bottom_bar_layout)

    init {
        recyclerView?.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(context)
                .color(ContextCompat.getColor(context, R.color.color_H1))
                .size(ScreenUtils.dp2px(5f)).build()
        )
        // Every state change counts, including a return to idle, so the bar closes as soon as
        // scrolling starts.
        setScrollViewListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                fullModeLayout?.visibility = View.GONE
            }
        })
        if (needPreLoad)
            preLoadCard()
    }

    /**
     * Depth-first search that appends beans in child order. A matching card's own children are not
     * searched, and ClueRecommendCard is skipped. Any exception is printed and swallowed, so
     * dataList keeps whatever was added before the failure.
     */
    fun searchVisibleCardBeans(view: View?, dataList: MutableList<FeedListBean.DataBean.ListBean> ) {
        try {
            if (view != null) {
                if (view is BaseHomeCardV2) {
                    if (view is ClueRecommendCard) return
                    val location = IntArray(2)
                    view.getLocationOnScreen(location)
                    val host = context
                    // only cards above the bottom navigation bar count as visible
                    if (host is MenuParentHost && location[1] < host.getBottomNavPositionY()) {
                        view.bean?.let {
                            dataList.add(it)
                        }
                    }
                } else if (view is ViewGroup && view.childCount > 0) {
                    val count = view.childCount
                    for (i in 0 until count) {
                        searchVisibleCardBeans(view.getChildAt(i), dataList)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setScrollViewListener(scrollViewListener: RecyclerView.OnScrollListener) {
        recyclerView?.addOnScrollListener(scrollViewListener)
    }

    private fun preLoadCard() {
        Observable.just(1).observeOn(Schedulers.computation())
            .subscribe {
                // getCardType returns this type for every position, so warming the pool for it
                // covers every card this list creates.
                val type = ECardType.FEED_TEXT_IMG_CARD.type
                loadPoolViewHolder(type, 7)
            }
    }

    override fun setCardContent(context: Context, cardView: BaseCardView, bean: FeedListBean.DataBean.ListBean?) {
        bean ?: return
        // indexOf uses equality, so a duplicate bean gets its first index, and a bean that is not
        // in the list gets -1.
        bean.position = list.indexOf(bean)
        if (cardView is BaseHomeCardV2) {
            cardView.setBean(bean)
            // The click block is set again on every bind, so a recycled card always triggers this
            // wrapper's bar.
            cardView.setItemClickBlock {
                showFullModeLayout()
            }
        }

    }

    override fun createCardView(context: Context, parent: ViewGroup?, viewType: Int): BaseCardView {
        return BrowseModeFeedCard(context)
    }

    override fun getCardType(position: Int, bean: FeedListBean.DataBean.ListBean) = ECardType.FEED_TEXT_IMG_CARD.type

    private fun showFullModeLayout() {
        fullModeLayout?.let {
            it.visibility = View.VISIBLE
            propertyValuesHolderDown(it)
        }

    }

    /**
     * Each property jumps from 1.0 to 0.90, holds, then climbs back in 0.01 steps to 1.0. The 13
     * values are spread evenly over 200 ms, so each step lasts about 200/12 ≈ 16.7 ms.
     */
    fun propertyValuesHolderDown(view: View) {
        val alpha = PropertyValuesHolder.ofFloat(
            "alpha",
            1.0f,
            0.90f,
            0.90f,
            0.91f,
            0.92f,
            0.93f,
            0.94f,
            0.95f,
            0.96f,
            0.97f,
            0.98f,
            0.99f,
            1.0f
        )
        val scaleX =
            PropertyValuesHolder.ofFloat(
                "scaleX",
                1.0f,
                0.90f,
                0.90f,
                0.91f,
                0.92f,
                0.93f,
                0.94f,
                0.95f,
                0.96f,
                0.97f,
                0.98f,
                0.99f,
                1.0f
            )
        val scaleY =
            PropertyValuesHolder.ofFloat(
                "scaleY",
                1.0f,
                0.90f,
                0.90f,
                0.91f,
                0.92f,
                0.93f,
                0.94f,
                0.95f,
                0.96f,
                0.97f,
                0.98f,
                0.99f,
                1.0f
            )

        val objAnim = ObjectAnimator.ofPropertyValuesHolder(view, alpha, scaleX, scaleY)
        objAnim.duration = 200
        objAnim.start()
    }

}

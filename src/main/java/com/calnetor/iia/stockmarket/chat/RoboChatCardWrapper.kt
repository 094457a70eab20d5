/*
 * Drives a chat RecyclerView from a RoboChatViewModel: it maps each bean's type to a card view and
 * binds beans into cards that are BaseChatCard instances. When the context is a LifecycleOwner, it
 * observes the view model's full list, which it shows with a trailing blank card, and its batches
 * of older messages. Pulling down at the top calls loadMore, and the refresh header is released
 * once loadMoreData fires, or at once when there is nothing to load or no view model. Scrolling up
 * clears viewModel.enableAutoScroll, and it is set again once scrolling stops with the last item
 * laid out; scrollToBottom obeys this flag.
 */
package com.calnetor.iia.stockmarket.chat

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.common_utils.toast.ToastUtils
import com.calnetor.iia.module_common.base.card.BaseCardView
import com.calnetor.iia.module_common.base.wrapper.BaseCardRvWrapper
import com.calnetor.iia.module_common.view.EThemeColor
import com.calnetor.iia.stockmarket.chat.cards.BaseCardBean
import com.calnetor.iia.stockmarket.chat.cards.BaseChatCard
import com.calnetor.iia.stockmarket.chat.cards.ECardType
import com.calnetor.iia.stockmarket.chat.cards.diagnose.score.DiagnoseScoreCard
import com.calnetor.iia.stockmarket.chat.cards.markdown.MarkdownCard
import com.calnetor.iia.stockmarket.chat.cards.simple.BlankCard
import com.calnetor.iia.stockmarket.chat.cards.simple.PonderCard
import com.calnetor.iia.stockmarket.chat.cards.simple.QuestionCard
import com.calnetor.iia.stockmarket.chat.cards.simple.WelcomeCard
import `in`.srain.cube.views.ptr.PtrDefaultHandler
import `in`.srain.cube.views.ptr.PtrFrameLayout

class RoboChatCardWrapper(context: Context, rootView: View, private val viewModel: RoboChatViewModel?) :
    BaseCardRvWrapper<BaseCardBean>(context, rootView, EThemeColor.LIGHT) {
    private val dp16: Int by lazy {
        ScreenUtils.dp2px(16f)
    }
    init {
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // Every item, the first included, gets a 16dp gap above it.
                outRect.top = dp16
            }
        })
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // canScrollVertically(-1) is false only at the top; with no view model hasMore
                // counts as true, so the block then gets false.
                if (!recyclerView.canScrollVertically(-1)) {
                    val hasMore = viewModel?.hasMore() ?: true
                    closeDragBlock?.invoke(!hasMore)
                } else {
                    closeDragBlock?.invoke(false)
                }
            }
        })
        pullToRefresh.setPtrHandler(object : PtrDefaultHandler() {
            override fun checkCanDoRefresh(frame: PtrFrameLayout?, content: View?, header: View?): Boolean {
                // This only notifies closeDragBlock when the list is at the top and no history
                // remains; the default check still decides whether a refresh may start.
                if ((viewModel != null && !viewModel.hasMore()) && !recyclerView.canScrollVertically(-1)) {
                    closeDragBlock?.invoke(true)
                }
                return super.checkCanDoRefresh(frame, content, header)
            }
            override fun onRefreshBegin(frame: PtrFrameLayout?) {
                // A null view model counts as having more, but with nothing to load the header is
                // completed at once so it does not stay spinning; otherwise completion waits for
                // the loadMoreData observer.
                if (viewModel?.hasMore() != false) {
                    viewModel?.loadMore()
                    if (viewModel == null) {
                        pullToRefresh.refreshComplete()
                    }
                } else {
                    ToastUtils.showShortToastSafe(context, "没有更多聊天数据了~~")
                    pullToRefresh.refreshComplete()
                }
            }
        })
        if (context is LifecycleOwner) {
            viewModel?.listData?.observe(context) { list: List<BaseCardBean?> ->
                // a trailing blank card keeps space below the last message
                setList(list + mutableListOf(BaseCardBean(ECardType.BLANK)))
                // This runs after every full list update, but scrollToBottom does nothing while
                // auto-scroll is off.
                scrollToBottom()
            }
            viewModel?.loadMoreData?.observe(context) { pair: Pair<Int, List<BaseCardBean>> ->
                var addSize = pair.first
                if (addSize > 0) {
                    mAdapter.notifyDataSetChanged()
                    addSize = addSize.inc()
                    scrollToPosition(addSize)
                }
                // The header is released whatever the count, so an empty page still ends the
                // refresh.
                pullToRefresh.refreshComplete()
            }
        }
        monitorScroll()
    }

    override fun createCardView(context: Context, parent: ViewGroup?, viewType: Int): BaseCardView {
        // Unknown types, including 4 and the NONE from a null bean, fall back to WelcomeCard.
        return when (viewType) {
            ECardType.WELCOME -> WelcomeCard(context)
            ECardType.QUESTION -> QuestionCard(context, viewModel, false)
            ECardType.MARK_DOWN -> MarkdownCard(context, viewModel, false)
            ECardType.WAITING -> PonderCard(context)
            ECardType.DIAGNOSE -> DiagnoseScoreCard(context)
            ECardType.BLANK -> BlankCard(context)
            else -> WelcomeCard(context)
        }
    }

    /**
     * Card views that are not BaseChatCard are left unbound.
     */
    override fun setCardContent(context: Context?, cardView: BaseCardView?, bean: BaseCardBean?) {
        if (cardView is BaseChatCard<*>) {
            cardView.bindData(bean)
        }
    }

    override fun getCardType(position: Int, bean: BaseCardBean?): Int {
        // A null bean maps to NONE, which createCardView turns into a WelcomeCard.
        return bean?.type ?: ECardType.NONE
    }

    /**
     * Called with true when the list is at the top and the view model has no more history, and
     * with false otherwise; owners set it to react to that state.
     */
    var closeDragBlock: ((Boolean) -> Unit)? = null

    private fun monitorScroll() {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Any upward scroll turns auto-scroll off, so new list data does not pull the user
                // back down while they read history.
                if (dy < 0 && viewModel != null && viewModel.enableAutoScroll) {
                    viewModel.enableAutoScroll = false
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // findViewByPosition returns a view only if the last item is laid out, meaning
                    // the user is back at the bottom; an empty list asks for position -1 and gets
                    // null.
                    val lastView = recyclerView.layoutManager?.findViewByPosition(list!!.size - 1)
                    if (lastView != null) {
                        if (viewModel != null && !viewModel.enableAutoScroll) {
                            viewModel.enableAutoScroll = true
                        }
                    }
                }
            }
        })
    }

    private fun scrollToBottom() {
        // With no view model the list always scrolls.
        if (viewModel != null && !viewModel.enableAutoScroll) {
            return
        }
        // Posting defers the scroll until after the current layout pass, so the new items are
        // counted.
        recyclerView.post {
            recyclerView.layoutManager?.let { lm ->
                if (lm is LinearLayoutManager) {
                    val size = if (list != null) list!!.size else 0
                    // Offset 0 aligns the last item, normally the trailing blank card, with the
                    // list's start edge.
                    lm.scrollToPositionWithOffset(size - 1, 0)
                }
            }
        }
    }
}

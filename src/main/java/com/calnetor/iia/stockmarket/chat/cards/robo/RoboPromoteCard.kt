/*
 * Shows a card with six fixed shortcut areas and a list of promoted clues that rotates in pages of
 * three. The view model's model holds the full list. startLooper shows a page right away and, when
 * there are more than three clues, starts a repeating timer that shows the next page on each tick.
 * nextIndex holds the place between pages. The timer runs only while the card is visible: it
 * starts in visible and setCardContent and stops in inVisible.
 */
package com.calnetor.iia.stockmarket.chat.cards.robo

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver
import com.calnetor.iia.module_common.manager.time.interval.TimerInterval
import com.calnetor.iia.module_common.view.divider.HorizontalDividerItemDecoration
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.chat.cards.BaseCardBean
import com.calnetor.iia.stockmarket.chat.cards.BaseChatCard
import com.calnetor.iia.stockmarket.common.bean.response.AiChatPromoteBean
import com.calnetor.iia.stockmarket.databinding.StockAichatCardRoboBinding
import java.util.concurrent.TimeUnit

class RoboPromoteCard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : BaseChatCard<List<AiChatPromoteBean>?>(context, attrs) {

    companion object {
        /**
         * The number of clues shown per page, and also the size above which rotation starts.
         */
        private const val LOOPER_COUNT = 3
    }

    private var viewModel: RoboPromoteCardViewModel? = null

    /**
     * The timer is built with 3000 and 3000 in milliseconds. It is created once and reused by each
     * startLooper call.
     */
    private val timerInterval by lazy { TimerInterval(3000, 3000, TimeUnit.MILLISECONDS, true) }

    private var binding: StockAichatCardRoboBinding? = null
    override fun getLayout(): Int {
        return R.layout.stock_aichat_card_robo
    }

    override fun getViewModel(): RoboPromoteCardViewModel? {
        return viewModel
    }

    override fun onViewCreated(view: View?) {
        binding = view?.findViewById<View?>(R.id.stockmarket_cl_container)?.let { StockAichatCardRoboBinding.bind(it) }
        bindData(null)
    }

    override fun visible() {
        super.visible()
        startLooper()
    }

    override fun inVisible() {
        super.inVisible()
        timerInterval.stop()
    }

    override fun initView(view: View) {
        binding?.let { binding ->
            binding.stockmarketVFunc1Area.setOnClickListener {
                ARouter.getInstance().build("/paper/main").navigation()
            }
            binding.stockmarketVFunc2Area.setOnClickListener {
                ARouter.getInstance().build(Uri.parse("https://mobile.example/pages/static?id=10063")).navigation()
            }
            binding.stockmarketVFunc3Area.setOnClickListener {
                ARouter.getInstance().build(Uri.parse("https://mobile.example/pages/static?id=10064")).navigation()
            }
            binding.stockmarketVFunc4Area.setOnClickListener {
                ARouter.getInstance().build(Uri.parse("https://mobile.example/pages/static?id=10062")).navigation()
            }
            binding.stockmarketVFunc5Area.setOnClickListener {
                ARouter.getInstance().build(Uri.parse("https://mobile.example/pages/static?id=10061")).navigation()
            }
            binding.stockmarketVFunc6Area.setOnClickListener {
                ARouter.getInstance().build(Uri.parse("https://mobile.example/pages/static?id=10060")).navigation()
            }
            // Adds a transparent 8dp divider, which only spaces the clue rows apart.
            binding.stockmarketRvRoboRecommendAnswer.addItemDecoration(HorizontalDividerItemDecoration.Builder(context)
                .color(ContextCompat.getColor(context, R.color.transparent)).size(ScreenUtils.dp2px(8f))
                .build()
            )
            binding.stockmarketRvRoboRecommendAnswer.adapter = RoboRecommendAnswerAdapter().apply {
                setOnItemClickListener { adapter, view, position ->
                    val clue = adapter.getItem(position) as? AiChatPromoteBean
                    // A clue that is missing or not of the expected type opens the detail page
                    // with id 0.
                    ARouter.getInstance().build("/news/clue/detail").withLong("id", clue?.id ?: 0).navigation()
                }
            }
        }
    }

    override fun initViewModel(data: BaseCardBean?) {
        viewModel = RoboPromoteCardViewModel()
    }

    /**
     * The given bean is not used. The pages are read from viewModel.model, so that model must
     * already hold the new list.
     */
    override fun setCardContent(bean: List<AiChatPromoteBean>?) {
        startLooper()
    }

    /**
     * This index survives across ticks and restarts, so a restart carries on from the current page
     * and does not go back to the first one.
     */
    private var nextIndex = 0

    private fun startLooper() {
        // Stopping first keeps startLooper from adding a second running timer when both visible
        // and setCardContent call it.
        timerInterval.stop()
        val size = viewModel?.model?.value?.size ?: 0
        if (size > LOOPER_COUNT) {
            timerInterval.start(object : NextObserver<Long>() {
                override fun onNext(t: Long) {
                    displayNextClues()
                }
            })
        }
        // Shows a page at once, so the card does not wait a full interval. Each call also moves
        // nextIndex forward.
        displayNextClues()
    }

    private fun displayNextClues() {
        val clues = obtainNextClues()
        // An empty or null list hides the whole recommend group and leaves the adapter's old data
        // untouched.
        binding?.stockGroupRecommendAnswer?.visibility = if (clues.isNullOrEmpty()) View.GONE
        else {
            val adapter = binding?.stockmarketRvRoboRecommendAnswer?.adapter as? RoboRecommendAnswerAdapter
            adapter?.setNewData(clues)
            View.VISIBLE
        }
    }

    /**
     * Returns the next page of LOOPER_COUNT clues, filling up from the start of the list when the end is reached.
     */
    private fun obtainNextClues(): List<AiChatPromoteBean>? {
        val totalClues = viewModel?.model?.value
        val totalSize = viewModel?.model?.value?.size ?: 0
        var result: List<AiChatPromoteBean>? = null
        // With three clues or fewer, the whole list is returned as it is, and nextIndex is not
        // used.
        if (totalSize <= LOOPER_COUNT) {
            result = totalClues
        } else {
            totalClues?.let {
                // The page starts at nextIndex, then the index moves and wraps to 0 once the next
                // start would reach the end. With 5 clues and nextIndex 0, the pages go [0,1,2],
                // then [3,4,0], then [0,1,2] again.
                val start = if (nextIndex >= it.size) 0 else nextIndex
                // With 4 clues and start 3, 3 + 3 >= 4, so the end is cut to 4 and aList is just
                // [3]. bList then fills with [0,1], which gives [3,0,1], and nextIndex goes back
                // to 0.
                val size = if (start + LOOPER_COUNT >= it.size) it.size else start + LOOPER_COUNT
                val aList = it.subList(start, size)
                nextIndex = if ((start + LOOPER_COUNT) >= it.size) 0 else start + LOOPER_COUNT
                val bList = if (aList.size < LOOPER_COUNT) {
                    it.subList(0, LOOPER_COUNT - aList.size)
                } else {
                    null
                }
                // aList and bList are subList views of the model's list. They are copied into a
                // new ArrayList before being passed to the adapter.
                result = ArrayList<AiChatPromoteBean>().apply {
                    addAll(aList)
                    bList?.let {
                        addAll(bList)
                    }
                }
            }
        }
        return result
    }

    private class RoboRecommendAnswerAdapter : BaseQuickAdapter<AiChatPromoteBean, BaseViewHolder>(R.layout.stockmarket_item_robo_recommend_answer) {

        override fun convert(vh: BaseViewHolder, bean: AiChatPromoteBean?) {
            vh.setText(R.id.stockmarket_tv_text, bean?.title)
        }
    }

    override fun destroy() {

    }
}

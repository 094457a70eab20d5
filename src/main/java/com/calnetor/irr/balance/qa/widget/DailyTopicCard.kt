/*
 * Shows the daily topic held by a shared QACenterViewModel: its bounty, its question text, an
 * answer button and a preview of the answers. initLiveData gets the ViewModel from the host
 * context, observes dailyTopicResource and then starts a fetch; each value is rendered 800ms
 * later, and a null value hides the whole card. A single answer is shown as plain text, while
 * several go into an UltraViewPager with a dot indicator, paged forward by a SimpleTimer. render
 * and destroy share that timer field, and every tap on the card, the button or an answer page
 * opens the topic held in the ViewModel.
 */
package com.calnetor.irr.balance.qa.widget

import android.content.Context
import android.os.Looper
import android.util.AttributeSet
import android.util.SparseArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewpager.widget.PagerAdapter
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.common_utils.text.RichTextUtils
import com.calnetor.common_utils.time.timer.SimpleTimer
import com.calnetor.common_view.holder.BaseHolder
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.card.BaseLazyStatusCardView
import com.calnetor.iia.module_common.utils.BitmapUtils
import com.calnetor.iia.module_common.view.ultraviewpager.UltraViewPager
import com.calnetor.iia.module_common.view.ultraviewpager.UltraViewPagerAdapter
import com.calnetor.irr.balance.R
import com.calnetor.irr.balance.databinding.BalanceDailyTopicAnswerItemBinding
import com.calnetor.irr.balance.databinding.BalanceDailyTopicCardLayoutBinding
import com.calnetor.irr.balance.qa.QACenterViewModel
import com.calnetor.irr.balance.qa.bean.TopicBean

class DailyTopicCard(context: Context, attrs: AttributeSet?) : BaseLazyStatusCardView(context, attrs) {

    /**
     * Null until onViewCreated finds ll_content; every later use is null-safe, so rendering before
     * then changes nothing.
     */
    private var binding: BalanceDailyTopicCardLayoutBinding? = null

    /**
     * Stays null when the host context is not a ViewModelStoreOwner, and then nothing is observed,
     * fetched or opened on tap.
     */
    private var viewModel: QACenterViewModel? = null

    /**
     * Holds the one timer paging the answer pager; it is replaced on each render with several
     * answers and stopped on a single answer and in destroy.
     */
    private var timer: SimpleTimer? = null

    override fun getLayout(): Int {
        return R.layout.balance_daily_topic_card_layout
    }

    override fun onViewCreated(view: View?) {
        view?.findViewById<View?>(R.id.ll_content)?.let {
            binding = BalanceDailyTopicCardLayoutBinding.bind(it)
            initView()
        }
    }

    private fun initView() {
        binding?.apply {
            // Called without an id, so the target is always the topic currently held in the
            // ViewModel.
            val click = OnClickListener {
                gotoAnswerDetail()
            }
            root.setOnClickListener(click)
            btnConfirm.setOnClickListener(click)
        }
    }

    override fun initLiveData(ctx: Context) {
        if (ctx is ViewModelStoreOwner) {
            viewModel = ViewModelProvider(ctx).get(QACenterViewModel::class.java)
        }
        if (ctx is LifecycleOwner) {
            // The observer is bound to the view's own context as its lifecycle owner, while the
            // check above tests the ctx argument.
            viewModel?.dailyTopicResource?.observe(context as LifecycleOwner, {
                // Each emission is applied after an 800ms delay: a topic is rendered and the card
                // shown, while null sets the card to GONE.
                postDelayed({
                    visibility = it?.let {
                        render(it)
                        View.VISIBLE
                    } ?: View.GONE
                }, 800)
            })
        }
        // The fetch runs after the observer is registered, so its result reaches render.
        viewModel?.fetchDailyTopic()
    }

    private fun render(bean: TopicBean) {
        binding?.apply {
            tvCashLabel.text = "悬赏${bean.bountyStr}元"
            tvTitle.text = bean.content
            // A null count counts as 0, so the button then shows only its first line.
            val count = bean.answerCount ?: 0
            btnConfirm.text = RichTextUtils.MultiBuilder(Utils.getContext())
                .appendStyleSpan("我说两句", R.style.balance_daily_topic_title_style)
                .run {
                    // With a count of 5, a second styled line with the number is added; with 0,
                    // the builder is returned unchanged.
                    if (count > 0) {
                        appendStyleSpan("\n${count}人正在讨论", R.style.balance_daily_topic_subtitle_style)
                    } else this
                }.build()
            var items = bean.answerContents

            // No answers hides the whole answer frame.
            if (items.isNullOrEmpty()) {
                binding?.flAnswer?.visibility = View.GONE
            } else {
                if (items.size > 1) {
                    binding?.groupUltra?.visibility = View.VISIBLE
                    binding?.tvTopicAnswer?.visibility = View.GONE
                    // A new adapter is built on each render, so the holder cache starts empty for
                    // each topic.
                    binding?.ultraViewpager?.setAdapter(UltraViewPagerAdapter(TopicPagerAdapter(bean.answerContents)))
                    binding?.ultraViewpager?.scrollMode = UltraViewPager.ScrollMode.HORIZONTAL
                    binding?.ultraIndicator?.setViewPager(binding?.ultraViewpager)
                    // The current-page dot is 10x3dp and the others are 6x3dp, all with 4dp
                    // corners, spaced 3dp apart and centred at the bottom.
                    binding?.ultraIndicator?.setOrientation(UltraViewPager.Orientation.HORIZONTAL)
                            ?.setFocusIcon(BitmapUtils.createRoundedCornerBitmap(
                                    ScreenUtils.dp2px(10f), ScreenUtils.dp2px(3f),
                                    ContextCompat.getColor(Utils.getContext(), R.color.color_B13),
                                    ScreenUtils.dp2px(4f)
                            ))
                            ?.setNormalIcon(BitmapUtils.createRoundedCornerBitmap(
                                    ScreenUtils.dp2px(6f), ScreenUtils.dp2px(3f),
                                    ContextCompat.getColor(Utils.getContext(), R.color.color_H12),
                                    ScreenUtils.dp2px(4f)
                            ))
                            ?.setIndicatorPadding(ScreenUtils.dp2px(3f))
                            ?.setGravity(Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM)
                    // The old timer is stopped before a new one is made; otherwise two callbacks
                    // would advance the pager.
                    timer?.stop()
                    timer = null
                    // auto-scroll the answers every 8 seconds
                    timer = SimpleTimer(Looper.getMainLooper()).apply {
                        setCallback {
                            // The page change is posted to the view; when the binding is gone, the
                            // next item falls back to 0.
                            post {
                                binding?.ultraViewpager?.currentItem = binding?.ultraViewpager?.nextItem ?: 0
                            }
                        }
                        start(8000L, 8000L)
                    }
                } else {
                    // A single answer stops any running timer, so the hidden pager no longer
                    // advances.
                    timer?.stop()
                    timer = null
                    binding?.groupUltra?.visibility = View.GONE
                    binding?.tvTopicAnswer?.visibility = View.VISIBLE
                    binding?.tvTopicAnswer?.text = items[0]
                }
                binding?.flAnswer?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Uses the given id, or else the id of the current LiveData value; if neither exists, nothing
     * is opened.
     */
    private fun gotoAnswerDetail(qId: Long? = null) {
        val topicId = qId?:viewModel?.dailyTopicResource?.value?.id
        topicId?.let {
            val qUrl = CommonConfig.INSTANCE.mRobotWebBaseUrl + "/qa/question/detail?id=${it}"
            ARouter.getInstance().build("/rrpqa/question/comment")
                    .withString("rawUrl", qUrl).navigation()
        }
    }

    /**
     * Only the timer is released; the binding and the ViewModel reference are kept.
     */
    override fun destroy() {
        timer?.stop()
        timer = null
    }

    /**
     * Each page object is a BaseHolder whose layoutView is the page view. holderCache keeps one
     * holder per position, so a page that is destroyed and rebuilt reuses its inflated view.
     */
    inner class TopicPagerAdapter(private val mBeans: List<String>?) : PagerAdapter() {

        private val holderCache = SparseArray<BaseHolder<String>>()

        override fun getCount(): Int {
            return mBeans?.size ?: 0
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            // A page matches its holder only by the identity of that holder's layoutView.
            return `object` is BaseHolder<*> && view == `object`.layoutView
        }

        /**
         * Only the view is detached; the holder stays cached for the next instantiateItem at this
         * position.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            if (`object` is BaseHolder<*>) {
                if (`object`.layoutView != null) {
                    container.removeView(`object`.layoutView)
                }
            }
        }

        /**
         * Returns the holder for the position; an out-of-range position leaves item null, and the
         * !! then throws.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            var item: Any? = null
            if (!mBeans.isNullOrEmpty() && mBeans.size > position) {
                var holder = holderCache[position]
                val itemView =
                    if (holder != null) holder?.layoutView
                    else run {
                            createItemView(this@DailyTopicCard.context, container, position)?.also {
                                val holder1 = createItemHolder(this@DailyTopicCard.context, it, position).also {
                                    holderCache.put(position, it)
                                }
                                holder = holder1
                            }
                        }
                // The view is added and its text set only when it is detached; a cached view that
                // is still attached is returned as it is.
                if (itemView?.parent == null) {
                    container.addView(itemView)
                    holder?.setBean(mBeans[position])
                }
                item = holder
            }
            return item!!
        }

        private fun createItemView(context: Context?, parent: ViewGroup?, position: Int): View? {
            return LayoutInflater.from(context).inflate(R.layout.balance_daily_topic_answer_item, parent, false)
        }

        private fun createItemHolder(context: Context, itemView: View, position: Int): BaseHolder<String> {
            // A tap on an answer page opens the same topic as a tap on the card.
            return AnswerViewHolder(context, itemView) { gotoAnswerDetail() }
        }
    }

    /**
     * Binds the answer item layout once and runs block when its text is tapped.
     */
    inner class AnswerViewHolder(context: Context?, itemView: View, block: (()->Unit)? = null) : BaseHolder<String>(context, itemView) {
        val mBinding: BalanceDailyTopicAnswerItemBinding = BalanceDailyTopicAnswerItemBinding.bind(itemView).apply {
            tvContent.setOnClickListener {
                block?.invoke()
            }
        }

        override fun setContent(context: Context?, bean: String?) {
            mBinding.tvContent.text = bean
        }
    }
}

/*
 * Shows feedback entries in a card as an auto-advancing horizontal pager, three entries per page.
 * Once the card's view is created, it gets a FeedbackQaViewModel from the hosting FragmentActivity
 * and observes its feedbackResource. Each emitted list goes to bindData, which hides the pager
 * group when the list is empty, or otherwise builds a fresh page adapter, styles the indicator and
 * starts a repeating timer. The timer callback posts a move to the next pager item; visibility
 * changes pause or resume the timer, and detaching stops and discards it. Each page is a
 * RecyclerView whose adapter renders an avatar, a name and a three-line content preview.
 */
package com.calnetor.iia.report.main.v5.widget

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.util.SparseArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.calnetor.common_imageloader.Imageloader
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.log.LogUtils
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.common_utils.time.timer.SimpleTimer
import com.calnetor.common_view.holder.BaseHolder
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.iia.module_common.utils.BitmapUtils
import com.calnetor.iia.module_common.view.ultraviewpager.UltraViewPager
import com.calnetor.iia.module_common.view.ultraviewpager.UltraViewPagerAdapter
import com.calnetor.iia.module_common.view.ultraviewpager.UltraViewPagerIndicator
import com.calnetor.iia.module_common.view.ultraviewpager.UltraViewPagerView
import com.calnetor.iia.report.R
import com.calnetor.iia.report.main.v5.bean.FeedbackBean
import com.calnetor.iia.report.main.v5.page.feedback.FeedbackListActivity
import com.calnetor.iia.report.main.v5.page.feedback.FeedbackQaViewModel

/**
 * 反馈卡片
 *
 */
class FeedbackCardView(ctx: Context, attrs: AttributeSet?) : BaseStatusCardView(ctx, attrs) {
    /**
     * Set only when the context is a FragmentActivity; otherwise it stays null and no data is ever
     * bound.
     */
    private var viewModel: FeedbackQaViewModel? = null
    /**
     * Kept so the same observer can be removed on detach and added again on attach.
     */
    private var feedbackObserver: Observer<List<FeedbackBean>?>? = null

    private var tvMore: AppCompatTextView? = null
    private var ultraViewpager: UltraViewPagerView? = null
    private var ultraIndicator: UltraViewPagerIndicator? = null
    private var groupUltra: Group? = null
    override fun getLayout() = R.layout.report_feedback_layout

    override fun onViewCreated(view: View?) {
        initView(view)
        initLiveData()
    }

    /**
     * Created lazily by startTimer and set back to null on detach, so visible and inVisible do
     * nothing before the first non-empty list arrives.
     */
    private var mTimer: SimpleTimer? = null

    override fun visible() {
        super.visible()
        LogUtils.i("FeedbackCard timer resume")
        mTimer?.resume()
    }

    override fun inVisible() {
        super.inVisible()
        LogUtils.i("FeedbackCard timer pause")
        mTimer?.pause()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // On the first attach this repeats the observe from initLiveData, which LiveData ignores
        // for the same observer and owner. After a detach it re-registers the observer, and
        // LiveData then delivers its latest value again, so bindData runs and startTimer builds a
        // new timer.
        feedbackObserver?.let { viewModel?.feedbackResource?.observe(context as FragmentActivity, it) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        feedbackObserver?.let { viewModel?.feedbackResource?.removeObserver(it) }
        LogUtils.i("FeedbackCard timer stop")
        // The timer is stopped and nulled, not just paused, so it cannot keep posting page changes
        // to a detached view.
        mTimer?.stop()
        mTimer = null
    }

    private fun initView(view: View?) {
        tvMore = view?.findViewById(R.id.tv_more)
        ultraViewpager = view?.findViewById(R.id.ultra_viewpager)
        ultraIndicator = view?.findViewById(R.id.ultra_indicator)
        groupUltra = view?.findViewById(R.id.group_ultra)
        // Opens the full feedback list from the view's own context.
        tvMore?.setOnClickListener {
            it.context.startActivity(Intent(it.context, FeedbackListActivity::class.java))
        }
    }

    private fun initLiveData() {
        // The ViewModel is scoped to the activity, so any other views in that activity share the
        // same feedbackResource.
        if (context is FragmentActivity) {
            viewModel = ViewModelProvider(context as FragmentActivity).get(FeedbackQaViewModel::class.java)
            val observer = Observer<List<FeedbackBean>?> { list ->
                bindData(list)
            }
            feedbackObserver = observer
            viewModel?.feedbackResource?.observe(context as FragmentActivity, observer)
        }
    }

    private fun bindData(list: List<FeedbackBean>?) {
        // Nothing is bound if the layout lacks the group view.
        val group = groupUltra ?: return
        // A null or empty list hides the whole pager section and returns before startTimer, so no
        // timer runs for an empty card.
        if (list.isNullOrEmpty()) {
            group.visibility = View.GONE
            return
        }
        // Every emission replaces the adapter, which rebuilds the pages from the new list.
        ultraViewpager?.adapter = UltraViewPagerAdapter(FeedbackPageAdapter(list))
        ultraViewpager?.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL)
        ultraIndicator?.apply {
            setViewPager(ultraViewpager)
            // The focused and normal indicator icons are rounded bitmaps built from different
            // sizes and colors.
            setOrientation(UltraViewPager.Orientation.HORIZONTAL)
                ?.setFocusIcon(
                    BitmapUtils.createRoundedCornerBitmap(ScreenUtils.dp2px(10f), ScreenUtils.dp2px(3f),
                        ContextCompat.getColor(Utils.getContext(), R.color.color_B13), ScreenUtils.dp2px(4f)))
                ?.setNormalIcon(
                    BitmapUtils.createRoundedCornerBitmap(ScreenUtils.dp2px(6f), ScreenUtils.dp2px(3f),
                        ContextCompat.getColor(Utils.getContext(), R.color.color_H12), ScreenUtils.dp2px(4f)))
                ?.setIndicatorPadding(ScreenUtils.dp2px(3f))
                ?.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        }
        // startTimer only creates a timer when none exists, so later lists reuse the running one.
        startTimer()
        group.visibility = View.VISIBLE
    }

    private fun startTimer() {
        if (mTimer == null) {
            // The timer runs on the Looper of the calling thread and is started with 5000 ms
            // values, so the pager advances about every five seconds.
            mTimer = SimpleTimer(Looper.myLooper()).apply {
                setCallback {
                    LogUtils.i("FeedbackCard timer callback")
                    displayNextData()
                }
                start(5L * 1000, 5L * 1000)
                LogUtils.i("FeedbackCard timer start")
            }
        }
    }

    private fun displayNextData() {
        post {
            // Posting runs the page change on the view's message queue. If the pager is missing or
            // reports no next item, the pager goes to item 0.
            ultraViewpager?.setCurrentItem(ultraViewpager?.nextItem ?: 0, true)
        }
    }

    private class FeedbackPageAdapter(private val list: List<FeedbackBean>) : PagerAdapter() {
        var mBeans: List<FeedbackBean>? = list
        /**
         * Holders are cached by page position and reused when a page is instantiated again.
         */
        private val holderCache = SparseArray<BaseHolder<List<FeedbackBean?>>>()

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            // Only the view is removed from the container; the holder stays in holderCache for
            // reuse.
            if (obj is BaseHolder<*> && obj.layoutView != null) {
                container.removeView(obj.layoutView)
            }
        }

        override fun getCount(): Int {
            if (mBeans != null) {
                // Pages are the ceiling of size / 3: 7 beans give 2 full pages plus 1 for the
                // remainder, so 3.
                var listSize = mBeans!!.size / 3
                // 有余数
                if (mBeans!!.size % 3 > 0) {
                    listSize++
                }
                return listSize
            }
            return 0
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return (obj is BaseHolder<*> && view == obj.layoutView)
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            var itemHolder: BaseHolder<List<FeedbackBean?>>? = null
            // Pages are only built while position is below the bean count; for any other position
            // nothing is created.
            if (!mBeans.isNullOrEmpty() && mBeans!!.size > position) {
                var view: View? = null
                itemHolder = holderCache[position]
                if (itemHolder == null) {
                    view = createItemView(container.context, container, position)
                    if (view != null) {
                        itemHolder = createItemHolder(container.context, view, position)
                        holderCache.put(position, itemHolder)
                    }
                } else {
                    view = itemHolder.layoutView
                }
                // A cached view that is still attached is neither added again nor given new beans.
                if (view?.parent == null) {
                    container.addView(view)
                    // Three beans a page, as getCount counts them; end is clamped to the list
                    // size. For example, position 1 with 5 beans gives subList(3, 5).
                    val start = position * 3
                    var end = start + 3
                    if (end > mBeans!!.size) {
                        end = mBeans!!.size
                    }
                    itemHolder?.setBean(mBeans!!.subList(start, end))
                }
            }
            return itemHolder!!
        }

        private fun createItemHolder(context: Context, view: View, position: Int): BaseHolder<List<FeedbackBean?>> {
            return FeedbackPageViewHolder(context, view)
        }

        private fun createItemView(context: Context, parent: ViewGroup, position: Int): View? {
            return LayoutInflater.from(context)
                .inflate(R.layout.common_merge_recycler_view, parent, false)
        }
    }

    private class FeedbackPageViewHolder(ctx: Context, view: View) :
        BaseHolder<List<FeedbackBean?>>(ctx, view) {
        /**
         * Nested scrolling is turned off so the inner vertical list does not take scroll gestures
         * from the pager.
         */
        private val recyclerView: RecyclerView? = (view.findViewById<RecyclerView>(R.id.common_recyclerview)?.apply {
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        })

        override fun setContent(context: Context?, list: List<FeedbackBean?>) {
            if (recyclerView == null) return
            // Each bean gets its index within the page and whether it is the page's last entry.
            // For a page of 3 beans, the indices are 0, 1 and 2, and only index 2 is marked
            // isLast. These flags live on the shared bean objects.
            recyclerView.adapter = FeedbackAdapter(list.mapIndexed { index, feedbackBean ->
                feedbackBean?.position = index
                feedbackBean?.isLast = (index == list.size - 1)
                feedbackBean
            })
        }
    }

    private class FeedbackAdapter(list: List<FeedbackBean?>, @LayoutRes layoutResId: Int = R.layout.report_item_feedback_layout)
        : BaseQuickAdapter<FeedbackBean, BaseViewHolder>(layoutResId, list) {
        override fun convert(helper: BaseViewHolder, item: FeedbackBean?) {
            helper.getView<AppCompatImageView>(R.id.iv_img)?.apply {
                // Loads the avatar as a circle, with report_ic_robo_header used as the placeholder
                // resource.
                Imageloader.showImageViewToCircle(context.applicationContext as Application, R.drawable.report_ic_robo_header, item?.avatars, this)
            }
            helper.getView<AppCompatTextView>(R.id.tv_content)?.apply {
                // Content is capped at three lines and ends with an ellipsis.
                setLines(3)
                ellipsize = TextUtils.TruncateAt.END
            }
            helper.setText(R.id.tv_name, item?.nikeName)
                ?.setText(R.id.tv_content, item?.content)
                ?.setVisible(R.id.line_bottom, item?.isLast != true)
        }
    }

    /**
     * Nothing is released here; the observer and timer are torn down in onDetachedFromWindow.
     */
    override fun destroy() {
    }
}

/*
 * Header card showing counts of news clues, announcements and external reports plus a date and
 * weekday, with taps routed to outside pages. When the layout is created, the views are bound,
 * click handlers and zero placeholders are set, and then the card observes header data from the
 * PaperV2ViewModel scoped to the hosting context. Each emission redraws the card through
 * updateCountUI. The observer is removed on detach and added again on attach, so updates arrive
 * only while the view is in a window.
 */
package com.calnetor.iia.paper.main.v2.cards

import android.content.Context
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.common_utils.text.RichTextUtils
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.iia.module_common.kotlin.dsl.toColor
import com.calnetor.iia.module_common.utils.DateUtils
import com.calnetor.iia.paper.R
import com.calnetor.iia.paper.common.notify.PaperWeChartNotifyWrapper
import com.calnetor.iia.paper.databinding.PaperHeaderViewLayoutBinding
import com.calnetor.iia.paper.main.morning.viewmodel.PaperMainViewModel
import com.calnetor.iia.paper.main.v2.PaperV2ViewModel
import com.calnetor.irr.rrp_api.paper.IPaperJumpOutService
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class PaperHeaderView(ctx: Context, attrs: AttributeSet?) : BaseStatusCardView(ctx, attrs) {

    /**
     * Stays null if the container id is not found; every use goes through a safe call, so the UI
     * is then left untouched.
     */
    private var binding: PaperHeaderViewLayoutBinding? = null
    private var dateViewModel: PaperV2ViewModel? = null
    /**
     * Stays 0 until bindType is called; only the value 1 changes the route in onJumpHistory.
     */
    private var paperType = 0
    /**
     * Kept as a field so the same instance can be removed on detach and observed again on attach.
     */
    private var headerObserver: Observer<PaperMainViewModel.HeaderDataBean?>? = null

    /**
     * Resolved on first click; if the router returns null, taps only reach the analytics trackers.
     */
    private val mJumpOutService: IPaperJumpOutService? by lazy {
        ARouter.getInstance().navigation(IPaperJumpOutService::class.java)
    }

    override fun getLayout(): Int {
        return R.layout.paper_header_view_layout
    }

    override fun onViewCreated(view: View?) {
        binding = view?.findViewById<View>(R.id.paper_cl_container)?.let { PaperHeaderViewLayoutBinding.bind(it) }
        // initView draws the zero placeholders first; the observer attached next may then
        // overwrite them with header data the LiveData already holds.
        initView()
        initLiveData()
    }

    fun bindType(paperType: Int) {
        this.paperType = paperType
    }

    /**
     * Nothing to release here; the header observer is removed when this view detaches and added
     * again when it attaches.
     */
    override fun destroy() {}

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val owner = context as? LifecycleOwner ?: return
        // LiveData ignores a repeat observe of an observer already registered with the same owner,
        // so an attach right after initLiveData does not register it twice.
        headerObserver?.let { dateViewModel?.headerDataRes?.observe(owner, it) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        headerObserver?.let { dateViewModel?.headerDataRes?.removeObserver(it) }
    }

    private fun initLiveData() {
        // When the context is the hosting activity, this yields the same instance the fragments
        // get from activityViewModels.
        if (context is ViewModelStoreOwner) {
            dateViewModel = ViewModelProvider(context as ViewModelStoreOwner).get(PaperV2ViewModel::class.java)
        }
        // If the context is not a LifecycleOwner, no observer is created and the attach and detach
        // hooks do nothing.
        if (context is LifecycleOwner) {
            // Bound to the context's lifecycle; removed when this view detaches and added again
            // when it attaches.
            val observer = Observer<PaperMainViewModel.HeaderDataBean?> { data ->
                updateCountUI(data)
            }
            headerObserver = observer
            dateViewModel?.headerDataRes?.observe(context as LifecycleOwner, observer)
        }
    }

    private fun initView() {
        // The notify switch wrapper needs a fragment manager, so it is set up only for a
        // FragmentActivity context.
        if (context is FragmentActivity) {
            binding?.paperSbSwitch?.let { sbSwitch ->
                PaperWeChartNotifyWrapper(sbSwitch, (context as FragmentActivity).supportFragmentManager)
            }
        }
        // With null data the prompt is empty and all three counts read 0, while the date and week
        // text keep their layout values.
        updateCountUI(null)
        binding?.paperVClueArea?.setOnClickListener { view: View? ->
            mJumpOutService?.onJumpOuter(IPaperJumpOutService.EJumpOuterType.JUMP_NEWS)
            // Each area navigates first and then reports the click to both analytics trackers.
            ViewClickHookAop.trackViewOnClick(view)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        binding?.paperVAnnounceArea?.setOnClickListener { view: View? ->
            mJumpOutService?.onJumpOuter(IPaperJumpOutService.EJumpOuterType.JUMP_ANNOUNCEMENT)
            ViewClickHookAop.trackViewOnClick(view)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        binding?.paperVReportArea?.setOnClickListener { view: View? ->
            mJumpOutService?.onJumpOuter(IPaperJumpOutService.EJumpOuterType.JUMP_REPORT)
            ViewClickHookAop.trackViewOnClick(view)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        binding?.paperVDateArea?.setOnClickListener { view: View? ->
            onJumpHistory()
            ViewClickHookAop.trackViewOnClick(view)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    fun onJumpHistory() {
        // Type 1 opens the introduction route with the extra type=2; any other value opens it with
        // no extra.
        if (paperType == 1) {
            ARouter.getInstance().build("/paper/morning/introduction")
                    .withInt("type", 2)
                    .navigation()
        } else {
            ARouter.getInstance().build("/paper/morning/introduction")
                    .navigation()
        }
    }

    private fun updateCountUI(data: PaperMainViewModel.HeaderDataBean?) {
        binding?.let { binding ->
            val fontColor = R.color.color_W1.toColor()
            binding.paperTvPrompt.text = data?.getAnalysisInterval() ?: ""
            // For example, 12 news items give "12 条"; the \d+ pattern matches "12", which gets the
            // W1 color and 22sp size, while the unit keeps the default style.
            binding.paperTvClueCt.text = RichTextUtils.SingleBuilder(context, "${data?.countBean?.news ?: 0} 条")
                    .appendSpansByRegular("\\d+",
                            ForegroundColorSpan(fontColor),
                            AbsoluteSizeSpan(ScreenUtils.sp2px(22f))
                    )
                    .build()
            binding.paperTvAnnounceCt.text = RichTextUtils.SingleBuilder(context, "${data?.countBean?.announcement ?: 0} 条")
                    .appendSpansByRegular("\\d+",
                            ForegroundColorSpan(fontColor),
                            AbsoluteSizeSpan(ScreenUtils.sp2px(22f))
                    )
                    .build()
            binding.paperTvReportCt.text = RichTextUtils.SingleBuilder(context, "${data?.countBean?.externalReport ?: 0} 篇")
                    .appendSpansByRegular("\\d+",
                            ForegroundColorSpan(fontColor),
                            AbsoluteSizeSpan(ScreenUtils.sp2px(22f))
                    )
                    .build()

            val year: String?
            val month: String?
            val day: String?
            val currentDate = data?.date

            // Only an 8-character date is split and shown as year/month/day with its weekday; a
            // null, empty or other-length date leaves the previous date and week text in place.
            if (!currentDate.isNullOrEmpty() && currentDate.length == 8) {
                year = DateUtils.getYearFromDate(currentDate)
                month = DateUtils.getMonthFromDate(currentDate)
                day = DateUtils.getDayFromDate(currentDate)
                binding.paperTvDate.text = "$year/$month/$day"
                val week = DateUtils.getWeekByDate(currentDate)
                binding.paperTvWeek.text = week
            }

        }
    }
}

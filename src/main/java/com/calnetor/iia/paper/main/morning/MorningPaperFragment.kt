/*
 * Shows a morning paper screen made of stacked cards. loadData shows a loading state and asks an
 * activity-scoped PaperMainViewModel for the original date. The observer set up in initLiveData
 * writes the formatted date and passes the raw date to the top update card. It then either builds
 * the card list or shows an empty state sized to the remaining space. The built cards sit in a
 * LifeContainerWrapper, which receives this fragment's resume, pause and destroy calls and is
 * first made visible after the container's first layout. loadData uses the view model field set in
 * initLiveData, so nothing is requested if that field is still null.
 */
package com.calnetor.iia.paper.main.morning

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.common_view.base.ActivityStackManager
import com.calnetor.iia.module_common.base.wrapper.LifeContainerWrapper
import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.calnetor.iia.module_common.view.button.SwitchButton
import com.calnetor.iia.module_common.view.statusview.StatusView
import com.calnetor.iia.paper.R
import com.calnetor.iia.paper.common.notify.PaperWeChartNotifyWrapper
import com.calnetor.iia.paper.main.morning.model.MorningPaperInfo
import com.calnetor.iia.paper.main.morning.viewmodel.PaperMainViewModel
import com.calnetor.iia.paper.main.v2.morning.base.BaseMorningPaperFragment
import com.calnetor.iia.paper.morning.introduction.PaperIntroductionActivity
import com.calnetor.iia.paper.morning.main.BaseMorningCard
import com.calnetor.iia.paper.morning.main.announcementevent.important.AnnouncementImportantCard
import com.calnetor.iia.paper.morning.main.announcementevent.trigger.AnnouncementTriggerCard
import com.calnetor.iia.paper.morning.main.calendar.FutureCalendarEventCard
import com.calnetor.iia.paper.morning.main.heatgrowthrate.HeatGrowthRateCard
import com.calnetor.iia.paper.morning.main.investtrail.InvestmentTrailCard
import com.calnetor.iia.paper.morning.main.marketreview.MarketReviewCard
import com.calnetor.iia.paper.morning.main.positivestrength.PositiveStrengthCard
import com.calnetor.iia.paper.morning.main.report.SelfStockReportCard
import com.calnetor.iia.paper.morning.main.topupdate.TopUpdateCountCard
import java.util.Locale

class MorningPaperFragment : BaseMorningPaperFragment() {
    private var viewModel: PaperMainViewModel? = null
    private var mLifeWrapper: LifeContainerWrapper? = null
    private var topUpdateCountCard: TopUpdateCountCard? = null
    private var tvDate: TextView? = null
    private var statusView: StatusView? = null
    private var statusLayout: View? = null

    companion object {
        fun newInstance(date: String?): MorningPaperFragment {
            val fragment = MorningPaperFragment()
            // A blank date leaves the arguments unset rather than storing an empty value.
            if (!date.isNullOrBlank()) {
                fragment.arguments = Bundle().apply {
                    putString("date", date)
                }
            }
            return fragment
        }
    }

    override fun getContentLayoutRes(): Int {
        return R.layout.paper_morning_main_fragment
    }

    override fun render(rootView: View?) {
        tvDate = rootView?.findViewById(R.id.tv_date)
        topUpdateCountCard = rootView?.findViewById(R.id.top_update_count_card)
        statusView = rootView?.findViewById(R.id.common_status_view)
        statusLayout = rootView?.findViewById(R.id.status_layout)
        rootView?.findViewById<SwitchButton>(R.id.btn_switch)?.also {
            PaperWeChartNotifyWrapper(it, childFragmentManager)
        }
        rootView?.findViewById<View>(R.id.cl_image)?.setOnClickListener {
            // If the introduction screen is already on the activity stack, the stack is unwound
            // back to it instead of opening a second copy.
            if (ActivityStackManager.exist(PaperIntroductionActivity::class.java)) {
                ActivityStackManager.finishTo(PaperIntroductionActivity::class.java)
            } else {
                ARouter.getInstance()
                    .build("/paper/morning/introduction")
                    .navigation()
            }
        }
        rootView?.findViewById<AppCompatTextView>(R.id.tv_mor_paper_enter)?.setOnClickListener {
            // The buy action goes through paperViewModel, not through the PaperMainViewModel field
            // of this class.
            paperViewModel?.jumpBuyMorPaperV2()
        }
    }

    override fun initLiveData() {
        super.initLiveData()
        if (activity is ViewModelStoreOwner && viewModel == null) {
            viewModel = ViewModelProvider(activity as ViewModelStoreOwner).get(PaperMainViewModel::class.java)
        }
        if (activity is LifecycleOwner && viewModel != null) {
            viewModel?.paperDateResource?.observe(viewLifecycleOwner, Observer { morningPaperInfo: MorningPaperInfo? ->
                if (morningPaperInfo != null) {
                    tvDate?.text = morningPaperInfo.formatDate
                    topUpdateCountCard?.setDate(morningPaperInfo.date)
                    // A stockCount of zero or below is handled like a null result: the empty state
                    // is shown and no cards are built.
                    if (morningPaperInfo.stockCount > 0) {
                        hideLoading()
                        loadCardContainer()
                    } else {
                        onEmptyData()
                    }
                } else {
                    onEmptyData()
                }
            })
        }
    }

    override fun loadData() {
        super.loadData()
        // The loading state stays until the observer receives a result, which replaces it with
        // either the cards or the empty state.
        showLoading()
        viewModel?.requestDateInfo(originalDate)
    }

    private fun loadCardContainer() {
        addPaperCards()
        mLifeWrapper = LifeContainerWrapper(mRootView).apply {
            getContainer()?.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    // The listener removes itself, so visible() runs only once, after the first
                    // layout of the filled container.
                    v.removeOnLayoutChangeListener(this)
                    mLifeWrapper?.visible()
                }
            })
        }
    }

    private fun showLoading() {
        statusLayout?.visibility = View.VISIBLE
        statusView?.showLoading()
    }

    private fun hideLoading() {
        statusView?.hideLoading()
        // GONE rather than INVISIBLE, so the status area takes no space above the cards.
        statusLayout?.visibility = View.GONE
    }

    private fun onEmptyData() {
        statusLayout?.visibility = View.VISIBLE
        statusView?.onNoDataFail()
        // 设置文案
        try {
            // Reflection reads StatusView's private mTvContent field and invokes setText to
            // replace the empty-state text with paper_empty_stock_hint. If the field is missing or
            // not a TextView, the exception is printed and the default text stays.
            val field = statusView?.javaClass?.getDeclaredField("mTvContent")
            field?.isAccessible = true
            val textView = field?.get(statusView) as TextView
            val methodSetText = textView.javaClass.getMethod("setText", CharSequence::class.java)
            methodSetText.invoke(textView, getString(R.string.paper_empty_stock_hint))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val scrollView = mRootView?.findViewById<View>(R.id.common_scrollview)
        val updateCard = topUpdateCountCard
        if (scrollView != null && updateCard != null) {
            val scrollViewHeight = scrollView.measuredHeight
            val cardHeight = updateCard.measuredHeight
            // Sizes the status area to fill the scroll view below the top card, less 40dp. For
            // example, a 1600px scroll view, a 400px card and 40dp equal to 120px at density 3
            // give 1080px. Views that are not yet measured report 0, which makes the result
            // negative, so the XML height is kept.
            val statusHeight = scrollViewHeight - cardHeight - ScreenUtils.dp2px(40f)
            if (statusHeight > 0) {
                statusLayout?.layoutParams?.height = statusHeight
                // Assigning layoutParams back makes the view lay out again with the changed
                // height.
                statusLayout?.layoutParams = statusLayout?.layoutParams
            }
            // The risk warning is added below the empty state only when both the scroll view and
            // the top card were found.
            View.inflate(context, R.layout.common_merge_risk_warning, mRootView?.findViewById(R.id.common_ll_container))
        }
    }

    override fun onResume() {
        super.onResume()
        // mLifeWrapper stays null until cards are built, so on the empty path these lifecycle
        // calls do nothing.
        mLifeWrapper?.visible()
    }

    override fun onPause() {
        mLifeWrapper?.inVisible()
        super.onPause()
    }

    override fun onDestroy() {
        // The wrapper is released with the fragment itself, not with its view.
        mLifeWrapper?.destroy()
        super.onDestroy()
    }

    private fun addPaperCards() {
        // Without a context no cards are added, so the requireContext calls below are reached only
        // while the fragment is attached.
        context ?: return
        val container = mRootView.findViewById<ViewGroup>(R.id.common_ll_container)
        addCardView(container, PositiveStrengthCard(requireContext()))
        // A 10dp divider layout is merged into the container between each pair of cards.
        View.inflate(context, R.layout.common_merge_line_h1_10dp, container)

        addCardView(container, HeatGrowthRateCard(requireContext()))
        View.inflate(context, R.layout.common_merge_line_h1_10dp, container)

        addCardView(container, AnnouncementTriggerCard(requireContext()))
        View.inflate(context, R.layout.common_merge_line_h1_10dp, container)

        addCardView(container, AnnouncementImportantCard(requireContext()))
        View.inflate(context, R.layout.common_merge_line_h1_10dp, container)

        addCardView(container, SelfStockReportCard(requireContext()))
        View.inflate(context, R.layout.common_merge_line_h1_10dp, container)

        addCardView(container, FutureCalendarEventCard(requireContext()))
        View.inflate(context, R.layout.common_merge_line_h1_10dp, container)

        addCardView(container, InvestmentTrailCard(requireContext()))
        // MarketReviewCard is added only on trade days when the server time, as HHmmss, lies
        // between 000000 and 150000 inclusive. Fixed-width digits make string order match time
        // order, so "093000" passes and "153000" fails.
        if (IiaTimeManager.isTradeDay) {
            val time = IiaTimeManager.getServerTimeStamp()
            val formatTime = IiaTimeManager.safeFormat(Locale.CHINA, "HHmmss", time)
            if ("000000" <= formatTime && "150000" >= formatTime) {
                View.inflate(requireContext(), R.layout.common_merge_line_h1_10dp, container)
                addCardView(container, MarketReviewCard(requireContext()))
            }
        }
        // The risk warning is always the last child, whether or not the market review card was
        // added.
        View.inflate(requireContext(), R.layout.common_merge_risk_warning, container)
    }

    private fun addCardView(scrollContainer: ViewGroup, card: BaseMorningCard) {
        card.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The card's detach/attach handling is switched off only around addView. The add itself
        // runs without it, and attach or detach events after that are handled.
        card.setDetachAndAttachEnable(false)
        scrollContainer.addView(card)
        card.setDetachAndAttachEnable(true)
    }
}

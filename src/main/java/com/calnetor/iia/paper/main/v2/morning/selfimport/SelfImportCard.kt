/*
 * Shows a morning-paper card for the user's watch-list stocks that have highlights, and lets the
 * user step through them one stock at a time. A new paper date triggers a request for the
 * highlight list. Each new list resets the card to its first stock, which triggers a detail
 * request for that stock. Each detail result redraws the card's sections. The views come from a
 * binding over ll_content, and the list is kept in dataList, so positions from the title view's
 * callbacks index into the list that was last delivered.
 */
package com.calnetor.iia.paper.main.v2.morning.selfimport

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.core.text.buildSpannedString
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.card.BaseLazyStatusCardView
import com.calnetor.iia.module_common.span.ClickSpan
import com.calnetor.iia.paper.R
import com.calnetor.iia.paper.common.beans.response.SelfImportStockBean
import com.calnetor.iia.paper.databinding.PaperMorningV2SelfImportLayoutBinding
import com.calnetor.iia.paper.main.morning.viewmodel.PaperMainViewModel
import com.calnetor.iia.paper.main.v2.PaperV2ViewModel
import com.calnetor.iia.paper.main.v2.morning.MorningPaperV2ViewModel
import com.calnetor.irr.rrp_api.paper.IPaperJumpOutService
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class SelfImportCard(context: Context, attrs: AttributeSet?) :
    BaseLazyStatusCardView(context, attrs) {

    /**
     * Copy of the latest highlight list; title-view positions are looked up here with getOrNull,
     * so a stale or out-of-range position gives null instead of throwing.
     */
    private val dataList = mutableListOf<SelfImportStockBean>()

    private var viewModel: MorningPaperV2ViewModel? = null
    private var dateViewModel: PaperMainViewModel? = null
    private var binding: PaperMorningV2SelfImportLayoutBinding? = null
    override fun getLayout(): Int {
        return R.layout.paper_morning_v2_self_import_layout
    }

    /**
     * The binding and view models are only set when their preconditions hold; every later use goes
     * through ?. and does nothing if they are missing.
     */
    override fun onViewCreated(view: View?) {
        view?.findViewById<View>(R.id.ll_content)?.let {
            binding = PaperMorningV2SelfImportLayoutBinding.bind(it)
            initView()
        }
        // Both view models come from the context's own store, so they are the instances that other
        // views under the same owner also get, including the shared paper date.
        if (context is ViewModelStoreOwner) {
            viewModel = ViewModelProvider((context as ViewModelStoreOwner)).get(MorningPaperV2ViewModel::class.java)
            dateViewModel = ViewModelProvider((context as ViewModelStoreOwner)).get(PaperV2ViewModel::class.java)
        }
    }

    /**
     * Observers are registered only if the view models were already obtained in onViewCreated.
     * They are tied to ctx's lifecycle, which is why destroy has nothing to release.
     */
    override fun initLiveData(ctx: Context) {
        if (ctx is LifecycleOwner) {
            viewModel?.selfImportStockResource?.observe(ctx) { list ->
                dataList.clear()
                if (list.isNullOrEmpty()) {
                    onEmptyData()
                } else {
                    dataList.addAll(list)
                    binding?.titleView?.totalSize = dataList.size
                    // Every new list restarts at position 0, which chains into the per-stock
                    // detail request.
                    changeCardData(0)
                }
                // Set after both branches, so an empty list shows a count of 0.
                binding?.titleView?.title = "${dataList.size}只自选划重点"
            }
            viewModel?.selfStockResource?.observe(ctx) { bean ->
                refreshCardView(bean)
            }
            // A null date value is still forwarded as a null date to the list request.
            dateViewModel?.paperDateResource?.observe(ctx) {
                viewModel?.requestSelfImportData(it?.date)
            }
        }
    }


    private fun initView() {
        binding?.titleView?.showControlView(false)
        binding?.titleView?.iconRes = R.drawable.paper_ic_import_yellow
        binding?.titleView?.title = "自选划重点"
        // The title view reports the selected position here, and that position goes through the
        // same path as the initial load.
        binding?.titleView?.callBlock = {
            changeCardData(it)
        }
        binding?.titleView?.stockClick = {
            val bean = dataList.getOrNull(it)
            if (!bean?.tickerSymbol.isNullOrBlank()) {
                ARouter.getInstance().build("/stock/detail")
                    .withString("ticker", bean?.tickerSymbol)
                    .navigation()
            }
        }
        binding?.tvGoodsMsg?.setOnClickListener { view ->
            ARouter.getInstance().build(Uri.parse(CommonConfig.mRobotWebBaseUrl + "/mall/goods/detail/column?columnId=109")).navigation()
            ViewClickHookAop.trackViewOnClick(view)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        binding?.tvLabel1?.text = HtmlCompat.fromHtml("近日<font color=#FF4439>利好</font>", HtmlCompat.FROM_HTML_MODE_COMPACT)
        binding?.tvLabel2?.text = HtmlCompat.fromHtml("近期<font color=#FF4439>利好</font>", HtmlCompat.FROM_HTML_MODE_COMPACT)
        binding?.cpvWeek?.title = "近一周"
        binding?.cpvFromAdd?.title = "加自选以来"
    }

    /**
     * A missing position gives null, which shows "--" and still passes the null bean to the detail
     * request. The trade day is read from the current date value, so it is null until a date has
     * arrived.
     */
    private fun changeCardData(position: Int) {
        val bean = dataList.getOrNull(position)
        binding?.titleView?.rightBtnText = bean?.tickerName ?: "--"
        val tradeDay = dateViewModel?.paperDateResource?.value?.date
        viewModel?.requestItemSelfStockInfo(bean, tradeDay)
    }

    private fun onEmptyData() {
        binding?.titleView?.showControlView(false)
        binding?.rlReportContainer?.visibility = View.GONE
        binding?.rlBullContainer?.visibility = View.GONE
        binding?.llBullMessage?.visibility = View.GONE
        binding?.llChgPctContainer?.visibility = View.GONE
    }

    /**
     * Visibility depends on three flags. Feeds or reports count only when flagged as "most" and
     * when there are at least 3 of them. For example, if mostFeeds is true, feedsCount is 5,
     * mostReport is true and reportCount is 2, then only the feeds part shows. In that case the
     * report container is visible and the bull sections depend on bull alone.
     */
    private fun refreshCardView(bean: SelfImportStockBean?) {
        binding?.titleView?.showControlView(true)
        binding?.llChgPctContainer?.visibility = View.VISIBLE
        binding?.titleView?.rightBtnText = bean?.tickerName
        binding?.cpvWeek?.setChangeValue(bean?.weeklyChgPct)
        binding?.cpvWeek?.formatChangeStr = bean?.weeklyChgPctStr
        binding?.cpvFromAdd?.setChangeValue(bean?.chgPctUntilAdd)
        binding?.cpvFromAdd?.formatChangeStr = bean?.chgPctUntilAddStr

        val feedsSize = bean?.feedsCount ?: 0
        val reportSize = bean?.reportCount ?: 0
        val showFeeds = bean?.mostFeeds == true && feedsSize >= 3
        val showReport = bean?.mostReport == true && reportSize >= 3
        val showBull = bean?.bull == true
        val showReportView = showFeeds || showReport
        // These branches cover all four combinations of the report view and the bull view. When
        // neither applies, every section is hidden, but the change-percent row set above stays
        // visible.
        if (showReportView || showBull) {
            when {
                showReportView && showBull -> {
                    binding?.rlReportContainer?.visibility = View.VISIBLE
                    binding?.rlBullContainer?.visibility = View.VISIBLE
                    binding?.llBullMessage?.visibility = View.VISIBLE
                }

                showReportView -> {
                    binding?.rlReportContainer?.visibility = View.VISIBLE
                    binding?.rlBullContainer?.visibility = View.GONE
                    binding?.llBullMessage?.visibility = View.GONE
                }

                else -> {
                    //showBull
                    binding?.rlReportContainer?.visibility = View.GONE
                    binding?.rlBullContainer?.visibility = View.VISIBLE
                    binding?.llBullMessage?.visibility = View.VISIBLE
                }
            }
        } else {
            binding?.rlReportContainer?.visibility = View.GONE
            binding?.rlBullContainer?.visibility = View.GONE
            binding?.llBullMessage?.visibility = View.GONE
        }

        val clueJump: () -> Unit = {
            if (!bean?.tickerSymbol.isNullOrBlank()) {
                ARouter.getInstance().build("/stockfeed/list")
                    .withString("ticker", bean?.tickerSymbol)
                    .navigation()
            }
        }
        // The report click is routed through an interface service looked up by type. If no
        // implementation is found, the click does nothing.
        val reportJump: () -> Unit = {
            val service = ARouter.getInstance().navigation(
                IPaperJumpOutService::class.java
            )
            service?.onJumpOuter(IPaperJumpOutService.EJumpOuterType.JUMP_REPORT)
        }

        // If the report view is hidden, the button text is left unchanged because its container is
        // gone.
        if (showReportView) {
            val clueStr = "$feedsSize 条线索"
            val reportStr = "$reportSize 篇研报"
            val (btnText, label) = when {
                showFeeds && showReport -> {
                    "$feedsSize 条线索，$reportSize 篇研报" to
                            HtmlCompat.fromHtml("近一周<font color=#3d7dff>研报</font>、<font color=#3d7dff>线索</font>最多", HtmlCompat.FROM_HTML_MODE_COMPACT)
                }

                showFeeds -> {
                    "$feedsSize 条线索" to
                            HtmlCompat.fromHtml("近一周线索最多 <font color=#3d7dff>个股</font>", HtmlCompat.FROM_HTML_MODE_COMPACT)
                }

                else -> {
                    "$reportSize 篇研报" to
                            HtmlCompat.fromHtml("近一周研报最多 <font color=#3d7dff>个股</font>", HtmlCompat.FROM_HTML_MODE_COMPACT)
                }
            }
            binding?.tvReportLabel?.text = label
            // A transparent highlight and LinkMovementMethod let the spans below handle taps
            // without a coloured flash. Each span covers the exact substring located with indexOf.
            // For example, in "5 条线索，4 篇研报", the clue span is 0..5 and the report span is 6..11.
            binding?.btnReportMore?.run {
                highlightColor = Color.TRANSPARENT
                movementMethod = LinkMovementMethod.getInstance()
                buildSpannedString {
                    append(btnText)
                    if (showFeeds) {
                        // clueStr is always a substring of btnText when showFeeds is true, so the
                        // index is never -1.
                        val index = btnText.indexOf(clueStr)
                        setSpan(ClickSpan(clueJump, underline = false), index, index + clueStr.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                    if (showReport) {
                        val index = btnText.indexOf(reportStr)
                        setSpan(ClickSpan(reportJump, underline = false), index, index + reportStr.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                }.let {
                    text = it
                }
            }
        }

        // If score is fractional, toInt drops the fraction, so 87.9 shows as 87. A null score
        // shows as "--".
        if (showBull) {
            binding?.tvScore?.let {
                it.text = bean?.score?.toInt()?.toString() ?: "--"
            }
            binding?.tvBullDaly?.text = bean?.bullDalyStr
            binding?.tvBullRecently?.text = bean?.bullRecentlyStr
        }
    }

    override fun destroy() {}
}

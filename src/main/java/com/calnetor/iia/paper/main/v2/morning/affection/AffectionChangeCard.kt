/*
 * Shows a morning-paper card with the top three positive and negative stocks and three lists of
 * stock names, all taken from one AffectionChangeBean. In onViewCreated the card binds its layout
 * and gets two view models from the hosting context's ViewModelStore. initLiveData then observes
 * both of them: each paper date asks for new data, and each affectionChangeResource value goes to
 * refreshCardView. refreshCardView fills six ranked rows with setItemStockView and three flex
 * boxes with createFlexView, and every stock name opens the stock detail route with its ticker.
 */
package com.calnetor.iia.paper.main.v2.morning.affection

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.iia.module_common.base.card.BaseLazyStatusCardView
import com.calnetor.iia.paper.R
import com.calnetor.iia.paper.common.beans.response.AffectionChangeBean
import com.calnetor.iia.paper.common.beans.response.StockInfoBean
import com.calnetor.iia.paper.databinding.PaperMorningV2AffectionChangeLayoutBinding
import com.calnetor.iia.paper.main.morning.viewmodel.PaperMainViewModel
import com.calnetor.iia.paper.main.v2.PaperV2ViewModel
import com.calnetor.iia.paper.main.v2.morning.MorningPaperV2ViewModel
import com.google.android.flexbox.FlexboxLayout
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class AffectionChangeCard @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    BaseLazyStatusCardView(context, attrs) {
    /**
     * Loaded once, on first use, from the app context, with bounds set to the drawable's minimum
     * size. setCompoundDrawables draws nothing for a drawable whose bounds are still empty.
     */
    private val upDraw: Drawable? by lazy {
        ContextCompat.getDrawable(
            Utils.getContext(),
            R.drawable.common_ic_arrow_up_red_5
        )?.apply { setBounds(0, 0, minimumWidth, minimumHeight) }
    }
    private val downDraw: Drawable? by lazy {
        ContextCompat.getDrawable(
            Utils.getContext(),
            R.drawable.common_ic_arrow_down_green_5
        )?.apply { setBounds(0, 0, minimumWidth, minimumHeight) }
    }
    /**
     * Neutral marker used when hotGrowth is zero or null. It is loaded and sized the same way as
     * the arrows.
     */
    private val unchangeDraw by lazy {
        ContextCompat.getDrawable(
            Utils.getContext(),
            R.drawable.paper_oval_solid_h20_size_6
        )?.apply { setBounds(0, 0, minimumWidth, minimumHeight) }
    }

    /**
     * Pixel value of 3dp, computed once. createFlexView multiplies it to get the chip margins.
     */
    private val dp3Value by lazy { ScreenUtils.dp2px(3f) }

    /**
     * Stays null until onViewCreated finds ll_content. Every later access uses ?. so nothing
     * happens before that point.
     */
    private var binding: PaperMorningV2AffectionChangeLayoutBinding? = null
    override fun onViewCreated(view: View?) {
        // Binds to the ll_content child instead of the inflated root. binding.root is therefore
        // ll_content, and that view is what refreshCardView shows or hides.
        view?.findViewById<View>(R.id.ll_content)?.let {
            binding = PaperMorningV2AffectionChangeLayoutBinding.bind(it)
        }

        (context as? ViewModelStoreOwner)?.apply {
            // Both providers use the hosting context as their store owner. Other users of the same
            // owner get the same instances. If the context is not a ViewModelStoreOwner, both stay
            // null and initLiveData observes nothing.
            viewModel = ViewModelProvider(this)[MorningPaperV2ViewModel::class.java]
            dateViewModel = ViewModelProvider(this)[PaperV2ViewModel::class.java]
        }
    }

    override fun getLayout(): Int {
        return R.layout.paper_morning_v2_affection_change_layout
    }

    override fun initLiveData(ctx: Context) {
        if (ctx is LifecycleOwner) {
            // Observing only happens when ctx is a LifecycleOwner, so updates stop when ctx's
            // lifecycle ends.
            viewModel?.affectionChangeResource?.observe(ctx) {
                refreshCardView(it)
            }
            // Each emitted paper date starts a new request. A null value or a null date is still
            // passed through as a null date.
            dateViewModel?.paperDateResource?.observe(ctx) {
                viewModel?.requestAffectChangeData(it?.date)
            }
        }
    }

    private fun refreshCardView(info: AffectionChangeBean?) {
        // A null bean hides the whole card. A non-null bean shows it and rewrites every row, so
        // nothing from the previous result remains.
        if (info != null) {
            binding?.root?.visibility = View.VISIBLE
            // getOrNull makes a short or null list safe. For example, a list with two entries
            // fills rows 1 and 2, and row 3 gets null, so its group is hidden.
            val positiveStock1 = info.posStockTop3?.getOrNull(0)
            val positiveStock2 = info.posStockTop3?.getOrNull(1)
            val positiveStock3 = info.posStockTop3?.getOrNull(2)

            setItemStockView(
                positiveStock1, binding?.bull1Group,
                binding?.tvBullStock1, binding?.tvBullRank1, binding?.tvBullChange1
            )
            setItemStockView(
                positiveStock2, binding?.bull2Group,
                binding?.tvBullStock2, binding?.tvBullRank2, binding?.tvBullChange2
            )
            setItemStockView(
                positiveStock3, binding?.bull3Group,
                binding?.tvBullStock3, binding?.tvBullRank3, binding?.tvBullChange3
            )

            val negativeStock1 = info.negStockTop3?.getOrNull(0)
            val negativeStock2 = info.negStockTop3?.getOrNull(1)
            val negativeStock3 = info.negStockTop3?.getOrNull(2)

            setItemStockView(
                negativeStock1, binding?.bad1Group,
                binding?.tvBadStock1, binding?.tvBadRank1, binding?.tvBadChange1
            )
            setItemStockView(
                negativeStock2, binding?.bad2Group,
                binding?.tvBadStock2, binding?.tvBadRank2, binding?.tvBadChange2
            )
            setItemStockView(
                negativeStock3, binding?.bad3Group,
                binding?.tvBadStock3, binding?.tvBadRank3, binding?.tvBadChange3
            )
            // Each list clears its flex box and falls back to its own empty label, so one empty
            // list does not affect the others.
            createFlexView(info.negStockList, binding?.flCezhongStocks, binding?.tvCezhongEmpty)
            createFlexView(info.conPosStockList, binding?.flBullStocks, binding?.tvBullEmpty)
            createFlexView(info.conNegStockList, binding?.flBadStocks, binding?.tvBadEmpty)
        } else {
            binding?.root?.visibility = View.GONE
        }
    }

    // Shows one top-3 stock, or hides its group when there is none
    private fun setItemStockView(
        info: AffectionChangeBean.StockTop3Bean?,
        group: Group?,
        tvStock: TextView?,
        tvRank: TextView?,
        tvChange: TextView?
    ) {
        if (info != null) {
            group?.visibility = View.VISIBLE
            tvStock?.text = info.stockName
            tvStock?.setOnClickListener {
                ARouter.getInstance().build("/stock/detail")
                    .withString("ticker", info.ticker).navigation()
                ViewClickHookAop.trackViewOnClick(it)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            // Builds "rank/total", for example rank 3 and total 50 give "3/50".
            tvRank?.text = "${info.industryRank?.rank}/${info.industryRank?.total}"

            // Null counts as 0.0, because elvis binds tighter than the comparison. For example,
            // 1.5 gives the up arrow, -0.2 gives the down arrow, and 0 or null gives the oval.
            val draw = info.hotGrowth.let {
                when {
                    it ?: 0.0 > 0 -> upDraw
                    it ?: 0.0 < 0 -> downDraw
                    else -> unchangeDraw
                }
            }
            // Only the end drawable is set, so any start, top or bottom drawable on tvChange is
            // cleared.
            tvChange?.setCompoundDrawables(null, null, draw, null)
        } else {
            group?.visibility = View.GONE
        }
    }

    // Fills the flex box with clickable stock names, or shows the empty view
    private fun createFlexView(
        list: List<StockInfoBean>?,
        flexView: FlexboxLayout?,
        emptyView: AppCompatTextView?
    ) {
        // Old chips are removed first, so repeated refreshes do not stack duplicate names.
        flexView?.removeAllViews()
        if (list.isNullOrEmpty()) {
            flexView?.visibility = View.GONE
            emptyView?.visibility = View.VISIBLE
        } else {
            flexView?.visibility = View.VISIBLE
            emptyView?.visibility = View.GONE
            list.forEach {
                val stockView = AppCompatTextView(context)
                val layoutParam =
                    FlexboxLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                // Start and end margins are five times the 3dp value, the top margin is twice it
                // and the bottom margin equals it, so chips get more horizontal than vertical
                // space.
                layoutParam.marginStart = dp3Value * 5
                layoutParam.topMargin = dp3Value * 2
                layoutParam.bottomMargin = dp3Value
                layoutParam.marginEnd = dp3Value * 5
                stockView.layoutParams = layoutParam
                stockView.text = it.stockName
                stockView.setTextColor(ContextCompat.getColor(context, R.color.color_B13))
                stockView.textSize = 14f
                // it is still the StockInfoBean from forEach here, so each chip opens its own
                // ticker. The click is then reported to both tracking helpers.
                stockView.setOnClickListener { v ->
                    ARouter.getInstance().build("/stock/detail")
                        .withString("ticker", it.ticker).navigation()
                    ViewClickHookAop.trackViewOnClick(v)
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
                flexView?.addView(stockView)
            }
        }

    }

    override fun destroy() {

    }

    /**
     * Set in onViewCreated and read by initLiveData, so these fields must be filled before
     * initLiveData can register its observers.
     */
    private var viewModel: MorningPaperV2ViewModel? = null
    private var dateViewModel: PaperMainViewModel? = null

}

/*
 * Shows the block-trade summary of one stock as a card bound to StockFundsViewModel. Setting
 * viewModel subscribes to its blockTradeResource, with the host context as lifecycle owner, and
 * each emission goes to bindData. bindData shows an empty state with the card hidden for null, or
 * fills every value view from a BlockTradeInfo. visible() fetches only when no value is held yet,
 * and tapping the title opens the block-trade detail route with the model's ticker and name. The
 * views are looked up in onViewCreated; every later access is a safe call, so data arriving before
 * then updates nothing.
 */
package com.calnetor.iia.stockmarket.marketv3.stock.funds.cards

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_utils.Utils
import com.calnetor.common_view.utils.SkinColorUtils
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.iia.module_common.view.textview.AutoFitTextView
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.marketv3.stock.funds.StockFundsViewModel
import com.google.android.material.card.MaterialCardView
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import skin.support.widget.SkinCompatTextView

/**
 * attrs is non-null, so the card can only be built with attributes, as XML inflation does.
 */
class BlockTradeCard @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet,
) : BaseStatusCardView(context, attrs) {

    var viewModel: StockFundsViewModel? = null
        set(value) {
            field = value
            // The context must be a LifecycleOwner or the cast throws. Each assignment adds
            // another observer and none is removed here, so setting the model twice binds every
            // update twice.
            value?.blockTradeResource?.observe(context as LifecycleOwner, {
                bindData(it)
            })
        }

    /**
     * All view references stay null until initView runs with a non-null view.
     */
    private var tvTitle: SkinCompatTextView? = null
    private var cardView: MaterialCardView? = null
    private var tvMore: SkinCompatTextView? = null
    private var tvSubInfo: AutoFitTextView? = null
    private var tvUpdateDate: SkinCompatTextView? = null
    private var tvChgPctLabel: SkinCompatTextView? = null
    private var tvChgPct: SkinCompatTextView? = null
    private var tvBuyDeptValue: SkinCompatTextView? = null
    private var tvSellDeptValue: SkinCompatTextView? = null
    private var tvTurnoverValue: SkinCompatTextView? = null
    private var tvPriceValue: SkinCompatTextView? = null
    private var tvOverflowRateValue: SkinCompatTextView? = null

    /**
     * setCompoundDrawables uses the drawable's own bounds, so they are set to its minimum size
     * here; without them the arrow would draw at zero size.
     */
    private val upDraw: Drawable? by lazy {
        ContextCompat.getDrawable(Utils.getContext(), R.drawable.stockmarket_ic_up_chg)?.apply {
            setBounds(0, 0, minimumWidth, minimumHeight)
        }
    }

    private val downDraw: Drawable? by lazy {
        ContextCompat.getDrawable(Utils.getContext(), R.drawable.stockmarket_ic_down_chgpct)?.apply {
            setBounds(0, 0, minimumWidth, minimumHeight)
        }
    }

    override fun onViewCreated(view: View?) {
        initView(view)
    }

    override fun getLayout() = R.layout.stockmarket_block_trade_card

    private fun initView(view: View?) {
        // A null view leaves every field null, and the card then shows nothing.
        view ?: return
        tvTitle = view.findViewById(R.id.tvTitle)
        cardView = view.findViewById(R.id.cardView)
        tvMore = view.findViewById(R.id.tvMore)
        tvSubInfo = view.findViewById(R.id.tvSubInfo)
        tvUpdateDate = view.findViewById(R.id.tvUpdateDate)
        tvChgPctLabel = view.findViewById(R.id.tvChgPctLabel)
        tvChgPct = view.findViewById(R.id.tvChgPct)
        tvBuyDeptValue = view.findViewById(R.id.tvBuyDeptValue)
        tvSellDeptValue = view.findViewById(R.id.tvSellDeptValue)
        tvTurnoverValue = view.findViewById(R.id.tvTurnoverValue)
        tvPriceValue = view.findViewById(R.id.tvPriceValue)
        tvOverflowRateValue = view.findViewById(R.id.tvOverflowRateValue)

        tvTitle?.setOnClickListener { clicked ->
            if (viewModel?.ticker != null) {
                // Navigation needs the view model and its ticker to be set; a null name is passed
                // as an empty string.
                ARouter.getInstance().build("/stock/funds/bigtrade/detail")
                        .withString("ticker", viewModel?.ticker ?: "")
                        .withString("name", viewModel?.name ?: "")
                        .navigation()
            }
            // Both trackers record every tap, including taps where no navigation happened.
            ViewClickHookAop.trackViewOnClick(clicked)
            SensorsDataAutoTrackHelper.trackViewOnClick(clicked)
        }

        // The stroke color is resolved by its skin color name from the current skin.
        cardView?.strokeColor = SkinColorUtils.getSkinColor(Utils.getContext(), "color_33E0E6F3_E0E6F3")
    }

    override fun visible() {
        super.visible()
        // Fetches only when the resource holds no value, so showing the card again reuses the
        // cached data. A null value, the empty state included, fetches again on every visible
        // call; with no view model set, nothing happens.
        viewModel?.takeIf { it.blockTradeResource.value == null }?.fetchBlockTradeData()
    }

    private fun bindData(info: BlockTradeInfo?) {
        // Null data shows the empty-state text and hides both the card body and the sub info.
        if (info == null) {
            tvMore?.text = "暂无数据"
            cardView?.visibility = View.GONE
            tvSubInfo?.visibility = View.GONE
            return
        }
        // A single space replaces any earlier empty-state text.
        tvMore?.text = " "
        cardView?.visibility = View.VISIBLE
        tvSubInfo?.visibility = View.VISIBLE
        tvSubInfo?.text = info.briefInfo

        tvUpdateDate?.text = info.updateDate
        tvChgPctLabel?.apply {
            // The arrow follows the sign of the change text: "-1.20%" gets the down arrow, while
            // "1.20%", "0.00%" or an empty string gets the up arrow.
            if (info.chgPct.first.startsWith('-')) {
                setCompoundDrawables(downDraw, null, null, null)
            } else {
                setCompoundDrawables(upDraw, null, null, null)
            }
        }
        tvChgPct?.apply {
            text = info.chgPct.first
            // The second member of the pair is applied directly as the text color int; the card
            // computes no color itself.
            setTextColor(info.chgPct.second)
        }
        tvBuyDeptValue?.text = info.buyDept
        tvSellDeptValue?.text = info.sellDept
        tvTurnoverValue?.apply {
            text = info.turnover.first
            setTextColor(info.turnover.second)
        }
        tvPriceValue?.text = info.price
        tvOverflowRateValue?.apply {
            text = info.overflowRate.first
            // The overflow rate, like the change and the turnover, arrives as a text and color
            // pair.
            setTextColor(info.overflowRate.second)
        }
    }

    override fun destroy() {
    }
}

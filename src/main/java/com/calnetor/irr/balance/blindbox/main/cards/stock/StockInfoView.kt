/*
 * A custom ConstraintLayout that inflates a stock summary layout into itself and fills in its
 * name, change-percentage and label text views. Every constructor funnels into init, which creates
 * the binding before it reads the optional stock colour attribute, so the stockColor setter can
 * reach the binding. Callers then use bindData with a BestStockBean or bindSimpleInfo with
 * separate values. Both can make the name open the stock detail route with the ticker, and both
 * colour the percentage by its sign.
 */
package com.calnetor.irr.balance.blindbox.main.cards.stock

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_utils.Utils
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.irr.balance.R
import com.calnetor.irr.balance.databinding.BalanceStockInfoLayoutBinding

class StockInfoView : ConstraintLayout {

    constructor(context: Context) : super(context) {
        init(null, 0, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs, 0, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(attrs, defStyleAttr, 0)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(attrs, defStyleAttr, defStyleRes)
    }

    private lateinit var mBinding: BalanceStockInfoLayoutBinding
    /**
     * Defaults to color_B1 from the global context. The setter recolours the name view, so it must
     * only run after init has assigned mBinding, as initAttrs does.
     */
    var stockColor = ContextCompat.getColor(Utils.getContext(), R.color.color_B1)
        set(value) {
            field = value
            mBinding.tvStockName?.setTextColor(stockColor)
        }

    private fun init(attrs: AttributeSet?, defStyle: Int, defStyleRes: Int) {
        // Attaching to this view makes the inflated views its direct children.
        mBinding = BalanceStockInfoLayoutBinding.inflate(
            LayoutInflater.from(context), this, true
        )
        initAttrs(attrs, defStyle, defStyleRes)
    }

    private fun initAttrs(attrs: AttributeSet?, defStyle: Int, defStyleRes: Int) {

        // Without attrs nothing is read. Otherwise only bsi_stock_color is read, falling back to
        // the current stockColor, and the setter applies it at once.
        attrs?.let {
            val ta = context.obtainStyledAttributes(
                attrs, R.styleable.BalanceStockInfoView, defStyle, defStyleRes
            )
            val n = ta.indexCount
            for (i in 0 until n) {
                val index = ta.getIndex(i)
                if (index == R.styleable.BalanceStockInfoView_bsi_stock_color) {
                    stockColor = ta.getColor(index, stockColor)
                }
            }
            ta.recycle()
        }
    }

    fun bindData(bean: StockInfoView.BestStockBean) {
        mBinding.tvStockName?.apply {
            text = bean.bestStockName
            // The listener is set even for an empty ticker; such a tap does nothing rather than
            // clearing the listener.
            setOnClickListener {
                if (bean.bestStockTicker.isNotEmpty()) {
                    ARouter.getInstance()
                        .build("/stock/detail")
                        .withString("ticker", bean.bestStockTicker)
                        .navigation()
                }
            }
        }
        mBinding.tvStockChgPct?.apply {
            text = bean.bestTotalIncreaseStr
            // The colour follows the numeric value, not the display string: 1.5 takes the zhang
            // colour, -0.2 the die colour and 0.0 the default.
            if (bean.bestTotalIncrease > 0.0) {
                setTextColor(ContextCompat.getColor(context, R.color.tc_market_zhang_light))
            } else if (bean.bestTotalIncrease < 0.0) {
                setTextColor(ContextCompat.getColor(context, R.color.tc_market_die_light))
            } else {
                setTextColor(ContextCompat.getColor(context, R.color.tc_market_default_light))
            }
        }
        mBinding.tvStockHintLabel?.text = bean.bestStockSubTitle
        // A null or empty sub-hint leaves the label's earlier text in place.
        if (!bean.bestStockSubHint.isNullOrEmpty()) {
            mBinding.tvStockChgPctLabel?.text = bean.bestStockSubHint
        }
    }

    fun bindSimpleInfo(
        stockName: String,
        ticker: String?,
        hint: String,
        chgPct: Double?
    ) {
        // A blank name leaves both the text and any earlier click listener unchanged.
        if (stockName.isNotBlank()) {
            mBinding.tvStockName.apply {
                text = stockName
                if (!ticker.isNullOrBlank()) {
                    setOnClickListener {
                        ARouter.getInstance()
                            .build("/stock/detail")
                            .withString("ticker", ticker)
                            .navigation()

                    }
                } else {
                    // Clears a listener left over from an earlier bind.
                    setOnClickListener(null)
                }
            }
        }

        mBinding.tvStockChgPctLabel.text = hint

        mBinding.tvStockChgPct.apply {
            var numberStr = "--"
            var color = ContextCompat.getColor(context, R.color.color_H20)
            // Null and exactly 0.0 both keep "--" in color_H20. Any other value is formatted with
            // a percent sign and coloured by its sign, so -0.5 takes color_G3.
            if (chgPct != null && chgPct != 0.0) {
                numberStr = NumberFormatUtils.anyNumber2StringWithPercent(chgPct, true, 2)
                color = if (chgPct > 0.0) {
                    ContextCompat.getColor(context, R.color.color_R7)
                } else {
                    ContextCompat.getColor(context, R.color.color_G3)
                }
            }
            text = numberStr
            setTextColor(color)
        }
    }

    fun setStockHint(text: CharSequence) {
        mBinding.tvStockHintLabel?.text = text
    }

    /**
     * The input for bindData. bestStockSubHint is optional and only overwrites the label when it
     * is non-empty.
     */
    data class BestStockBean(
        val bestStockName: String,
        val bestStockTicker: String,
        val bestTotalIncrease: Double,
        val bestTotalIncreaseStr: String?,
        val bestStockSubTitle: String,
        val bestStockSubHint: String? = null
    )
}

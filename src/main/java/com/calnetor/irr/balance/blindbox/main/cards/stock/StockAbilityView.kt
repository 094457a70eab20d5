/*
 * A ConstraintLayout that, once built, holds the ability radar layout as its own children, kept
 * through a view binding.
 */
package com.calnetor.irr.balance.blindbox.main.cards.stock

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnetor.irr.balance.databinding.BalanceStockAbilityLayoutBinding

/**
 * 个股特色->能力雷达：the stock's ability radar chart and its labels.
 */
class StockAbilityView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    /**
     * Inflated with attachToParent true, so the layout's views are added to this view during
     * construction rather than returned for the caller to add.
     */
    private val mBinding: BalanceStockAbilityLayoutBinding =
        BalanceStockAbilityLayoutBinding.inflate(LayoutInflater.from(context), this, true)
}

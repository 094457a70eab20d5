/*
 * Card for one CatchFairyBean stock. init inflates the layout, writes a placeholder score line and
 * a fixed risk disclaimer, then looks up the context-scoped CatchStockViewModel. setData posts the
 * bean to currFairyStockResource, which ImportantNewsView observes. It also fills the stock
 * header, the score line and the industry from the bean. When the context is not a
 * ViewModelStoreOwner, setData still renders the card but publishes nothing.
 */
package com.calnetor.irr.balance.blindbox.main.cards.stock

import android.content.Context
import android.text.style.AbsoluteSizeSpan
import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.common_utils.text.RichTextUtils
import com.calnetor.irr.balance.R
import com.calnetor.irr.balance.blindbox.main.discover.catch_.CatchStockViewModel
import com.calnetor.irr.balance.common.beans.CatchFairyBean
import com.calnetor.irr.balance.databinding.BalancePotentialStockLayoutBinding

class PotentialStockView : ConstraintLayout {

    private var viewModel: CatchStockViewModel? = null
    private var mBinding: BalancePotentialStockLayoutBinding? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init()
    }


    private fun init() {
        mBinding = BalancePotentialStockLayoutBinding.inflate(LayoutInflater.from(context), this, true)
            ?.apply {
                // The placeholder score "0" is styled like the real score and stays until setData
                // replaces the whole line with a shorter prefix and the bean's demonScoreStr.
                tvFutureValue.text = RichTextUtils
                    .MultiBuilder(context)
                    .appendText("未来5个交易日可能存在极端行情的程度值：")
                    .appendSpanList(
                        span = "0",
                        styles = *arrayOf<CharacterStyle>(
                            ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_R1)),
                            AbsoluteSizeSpan(ScreenUtils.sp2px(24f))
                        )
                    )
                    .appendText("分")
                    .build()

                // Set only here; setData never changes this text.
                tvTips.text = RichTextUtils
                    .MultiBuilder(context)
                    .appendText("具有妖股特征的个股存在 ")
                    .appendStyleSpan("大涨", R.style.balance_color_333333_style_bold)
                    .appendText(" 或 ")
                    .appendStyleSpan("大跌", R.style.balance_color_333333_style_bold)
                    .appendText(" 强异动风险，仅供研究参考，不构成投资建议")
                    .build()


            }
        initLiveData()
    }

    private fun initLiveData() {
        if (context is ViewModelStoreOwner) {
            viewModel = ViewModelProvider(context as ViewModelStoreOwner).get(CatchStockViewModel::class.java)
        }
    }

    fun setData(stockIndex: Int, data: CatchFairyBean) {

        // postValue delivers later on the main thread, so observers update after this call
        // returns. If several calls happen before delivery, only the last bean reaches them.
        viewModel?.currFairyStockResource?.postValue(data)

        mBinding?.apply {
            // The header label is built from stockIndex, so stockIndex 2 gives "妖股特征 2 号"; the
            // weekly change value and its string are passed together.
            balanceStockInfo.bindData(StockInfoView.BestStockBean(
                data.name,
                data.ticker,
                data.weeklyChgPct,
                data.weeklyChgPctStr,
                "妖股特征 $stockIndex 号",
                "近一周累计涨幅："
            ))
            // Uses the same colour and 24sp size spans as the placeholder in init, so only the
            // prefix and the score string differ.
            tvFutureValue.text = RichTextUtils
                .MultiBuilder(context)
                .appendText("可能存在极端行情的程度值：")
                .appendSpanList(
                    span = data.demonScoreStr,
                    styles = *arrayOf<CharacterStyle>(
                        ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_R1)),
                        AbsoluteSizeSpan(ScreenUtils.sp2px(24f))
                    )
                )
                .appendText("分")
                .build()

            stockIndustry.bindData(data.industry)

        }

    }
}

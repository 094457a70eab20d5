/*
 * Shows a stock's top-rank board entry inside a status card, fed by the rankBoardResource stream
 * of a StockFundsViewModel. Assigning viewModel subscribes bindData to that stream, and visible()
 * asks the model to fetch only while no value has arrived. bindData picks one of three states.
 * Full details show when innerInfo is present. A no-data message shows when the stock is on a
 * board without details or the value is null, and a never-listed message shows otherwise. The last
 * two states hide both the detail card and the sub info.
 */
package com.calnetor.iia.stockmarket.marketv3.stock.funds.cards

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_utils.Utils
import com.calnetor.common_view.utils.SkinColorUtils
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.iia.module_common.view.textview.AutoFitTextView
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.marketv3.stock.funds.StockFundsViewModel
import com.google.android.material.card.MaterialCardView
import skin.support.widget.SkinCompatTextView

class RankBoardCard constructor(context: Context, attrs: AttributeSet)
    : BaseStatusCardView(context, attrs) {

    private var tvTitle: SkinCompatTextView? = null
    private var tvMore: SkinCompatTextView? = null
    private var tvSubInfo: AutoFitTextView? = null
    private var tvUpdateDate: SkinCompatTextView? = null

    private var cardView: MaterialCardView? = null
    private var tvChgPctLabel: SkinCompatTextView? = null
    private var tvChgPct: SkinCompatTextView? = null
    private var tvReason: SkinCompatTextView? = null
    private var tvNetBuyValue: SkinCompatTextView? = null
    private var tvTotalBuyValue: SkinCompatTextView? = null
    private var tvTotalSellValue: SkinCompatTextView? = null

    /**
     * setCompoundDrawables draws a drawable at its own bounds, so they are set here to the minimum
     * size; without bounds the icon would not appear. The drawable is built once per card, on
     * first use.
     */
    private val upDraw: Drawable? by lazy {
        val mUpDraw =
            ContextCompat.getDrawable(Utils.getContext(), R.drawable.stockmarket_ic_up_chg)
        mUpDraw?.setBounds(
            0,
            0,
            mUpDraw.minimumWidth,
            mUpDraw.minimumHeight
        )
        mUpDraw
    }

    private val downDraw: Drawable? by lazy {
        val mDownDraw =
            ContextCompat.getDrawable(Utils.getContext(),
                R.drawable.stockmarket_ic_down_chgpct
            )
        mDownDraw?.setBounds(
            0,
            0,
            mDownDraw.minimumWidth,
            mDownDraw.minimumHeight
        )
        mDownDraw
    }

    /**
     * The card's context must be a LifecycleOwner, or the cast throws; each assignment adds an
     * observer for the new model.
     */
    var viewModel: StockFundsViewModel? = null
        set(value) {
            field = value
            value?.run {
                rankBoardResource.observe(context as LifecycleOwner, Observer {
                    bindData(it)
                })
            }
        }

    @Override
    override fun onViewCreated(view: View) {
        initView(view)
    }

    override fun visible() {
        super.visible()
        viewModel?.run {
            if (rankBoardResource.value == null) {
                fetchRankBoardData()
            }
        }
    }

    override fun getLayout(): Int = R.layout.stockmarket_rank_board_card

    override fun destroy() {
    }

    private fun initView(view: View?) {
        view?.run {
            cardView = view.findViewById(R.id.cardView)
            tvTitle = view.findViewById(R.id.tvTitle)
            tvMore = view.findViewById(R.id.tvMore)
            tvSubInfo = view.findViewById(R.id.tvSubInfo)
            tvUpdateDate = view.findViewById(R.id.tvUpdateDate)

            tvChgPctLabel = view.findViewById(R.id.tvChgPctLabel)
            tvChgPct = view.findViewById(R.id.tvChgPct)
            tvReason = view.findViewById(R.id.tvReason)
            tvNetBuyValue = view.findViewById(R.id.tvNetBuyValue)
            tvTotalBuyValue = view.findViewById(R.id.tvTotalBuyValue)
            tvTotalSellValue = view.findViewById(R.id.tvTotalSellValue)

            // The stroke colour is resolved from the current skin by its key, once, when the views
            // are bound.
            cardView?.strokeColor =
                SkinColorUtils.getSkinColor(Utils.getContext(), "color_33E0E6F3_E0E6F3")

            tvTitle?.setOnClickListener {
                // Only a null ticker blocks navigation; an empty ticker is still sent, and a
                // missing name goes as an empty string.
                if (viewModel?.ticker != null) {
                    ARouter.getInstance().build("/stock/funds/toprank/detail")
                        .withString("ticker", viewModel?.ticker!!)
                        .withString("name", viewModel?.name ?: "").navigation()
                }
            }
        }
    }

    private fun bindData(it: RankBoardInfo?) {
        if (it != null) {
            // Details take priority over hasBoard: whenever innerInfo is set, the card is shown
            // and tvMore is cleared.
            if (it.innerInfo != null) {
                tvMore?.text = ""
                tvSubInfo?.visibility = View.VISIBLE
                cardView?.visibility = View.VISIBLE

                val innerInfo = it.innerInfo
                tvSubInfo?.text = innerInfo?.briefInfo
                tvUpdateDate?.text = innerInfo?.updateDate

                // chgPct pairs display text with a colour. A leading minus selects the down icon,
                // e.g. "-2.15%" gives the down icon and "3.40%" gives the up icon. A null text
                // counts as "" and also gets the up icon.
                if ((innerInfo?.chgPct?.first ?: "").startsWith('-')) {
                    tvChgPctLabel?.setCompoundDrawables(downDraw, null, null, null)
                } else {
                    tvChgPctLabel?.setCompoundDrawables(upDraw, null, null, null)
                }

                tvChgPct?.text = innerInfo?.chgPct?.first
                // A missing colour falls back to 0, which as an ARGB colour int is fully
                // transparent; the net-buy colour below behaves the same way.
                tvChgPct?.setTextColor(innerInfo?.chgPct?.second ?: 0)

                // The prefix reads "reason for listing:" and is followed by the reason text.
                tvReason?.text = "上榜理由：${innerInfo?.reason}"
                tvNetBuyValue?.text = innerInfo?.netBuy?.first
                tvNetBuyValue?.setTextColor(innerInfo?.netBuy?.second ?: 0)

                tvTotalBuyValue?.text = innerInfo?.totalBuy
                tvTotalSellValue?.text = innerInfo?.totalSell
            } else if (it.hasBoard) {
                tvMore?.text = "暂无数据"
                tvSubInfo?.visibility = View.GONE
                cardView?.visibility = View.GONE
            } else {
                tvMore?.text = "该股票未上榜过"
                tvSubInfo?.visibility = View.GONE
                cardView?.visibility = View.GONE
            }
        } else {
            tvMore?.text = "暂无数据"
            tvSubInfo?.visibility = View.GONE
            cardView?.visibility = View.GONE
        }
    }
}

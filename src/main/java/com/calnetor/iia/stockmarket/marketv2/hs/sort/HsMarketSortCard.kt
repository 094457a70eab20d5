/*
 * Fills a fixed block of 30 ranking rows from rank data held in an activity-scoped
 * HsMarketSortViewModel, the same instance the header card uses to switch tabs. onViewCreated
 * wraps the first 30 children of ll_cell_container in Holder objects, then observes hsRankData and
 * pushes each new list into the holders. Each Holder remembers its current row, so a throttled tap
 * can open the stock detail page with the tapped ticker plus every ticker in the list. Text colors
 * depend on the light or dark skin and on the row's change values, and applySkin redraws from the
 * list held in the view model.
 */
package com.calnetor.iia.stockmarket.marketv2.hs.sort

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common.tracking.Tracking
import com.calnetor.common.tracking.bean.ClickTrackInfo
import com.calnetor.common_view.utils.SkinColorUtils
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.iia.module_common.view.textview.TwoTextView
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.common.bean.HsMarketRankNetBean
import com.calnetor.iia.stockmarket.common.view.StrokeSuperTextView
import com.jakewharton.rxbinding2.view.RxView
import java.util.concurrent.TimeUnit
import skin.support.SkinCompatManager
import skin.support.widget.SkinCompatSupportable

/**
 * @title: 沪深市场 -> 涨跌排行榜
 */
class HsMarketSortCard(context: Context, attrs: AttributeSet?) : BaseStatusCardView(context, attrs), SkinCompatSupportable {
    private var cellHolders: MutableList<Holder>? = null
    private var viewModel: HsMarketSortViewModel? = null

    init {
        SkinCompatManager.addSkinView(context, this)
    }

    override fun getLayout(): Int = R.layout.stockmarket_market_v2_sort_card

    override fun onViewCreated(view: View) {
        if (viewModel == null) {
            // The context must be a FragmentActivity, otherwise the cast throws; every view in the
            // same activity gets the same view model instance.
            viewModel = ViewModelProvider(context as FragmentActivity).get(HsMarketSortViewModel::class.java)
        }
        val llContainer = view.findViewById<ViewGroup>(R.id.ll_cell_container)
        cellHolders = ArrayList()
        // The container must hold at least 30 child rows, because each child is handed to Holder
        // as a non-null view.
        for (i in 0 until 30) {
            cellHolders?.add(Holder(llContainer.getChildAt(i)))
        }
        // The activity is the lifecycle owner, so updates follow the activity's lifecycle rather
        // than this card's.
        viewModel?.hsRankData?.observe(context as FragmentActivity, { list -> refreshContent(list) })
        // INVISIBLE, unlike GONE, keeps the card's space in the layout while it is hidden.
        visibility = View.INVISIBLE
    }

    private fun refreshContent(list: List<HsMarketRankNetBean.DataBean>?) {
        if (list != null) {
            // Holder i gets list[i] only when the list reaches that index, so rows past its end
            // keep their old content; for example, a 25-item list updates rows 0 to 24 and leaves
            // rows 25 to 29 unchanged. An empty list changes nothing.
            cellHolders?.forEachIndexed { i, holder ->
                if (list.isNotEmpty() && list.size > i) { holder.setContent(context, list[i]) }
            }
        } else {
            // A null list resets every row to the no-data state.
            cellHolders?.forEach { holder -> holder.setContent(context, null) }
        }
    }

    override fun applySkin() {
        viewModel?.let {
            // Redrawing with the current list makes each row read the skin-dependent colors again.
            if (it.hsRankData.value != null) refreshContent(it.hsRankData.value!!)
        }
    }

    /**
     * Nothing is released here; the LiveData observer is tied to the activity's lifecycle.
     */
    override fun destroy() {

    }

    /**
     * Inner so that it can read the card's viewModel; there is one holder per row view.
     */
    inner class Holder(view: View) {
        private val mTtvStock: TwoTextView
        private val mStvStockLabel: StrokeSuperTextView
        private val mTvPrice: TextView
        private val mTvLatitude: TextView
        /**
         * The row last passed to setContent, which the click handler reads.
         */
        private var data: HsMarketRankNetBean.DataBean? = null

        init {
            mTtvStock = view.findViewById(R.id.ttv_stock)
            mStvStockLabel = view.findViewById(R.id.stv_stock_label)
            mTvPrice = view.findViewById(R.id.tv_price)
            mTvLatitude = view.findViewById(R.id.tv_latitude)

            // Clicks within 500 ms of an accepted click are dropped, and each accepted click is
            // tracked before any navigation happens.
            RxView.clicks(view)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .doOnNext {
                        Tracking.INSTANCE.helper.clickTrack(ClickTrackInfo.Builder().setModuleId(2)
                            .setPageId(2)
                            .setName("排行股票")
                            .setClickId(9)
                            .build())
                    }
                    .subscribe({
                        try {
                            // A row that was never filled, or was reset with null, has no data, so
                            // taps on it are ignored.
                            val ticker = data?.ticker ?: return@subscribe
                            if (!TextUtils.isEmpty(ticker)) {
                                // Joins the tickers of the whole current list, for example
                                // "600000,000001", and passes them with the tapped ticker; any
                                // exception here is caught and printed instead of crashing the
                                // tap.
                                val tickers = viewModel!!.hsRankData.value?.joinToString (separator = ",") { item -> item.ticker }
                                ARouter.getInstance().build("/stock/detail").withString("ticker", ticker).withString("tickers", tickers).navigation()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    })
        }

        fun setContent(context: Context, itemBean: HsMarketRankNetBean.DataBean?) {
            data = itemBean
            // data is stored even when viewModel is null, but no view is updated in that case.
            if (viewModel == null)
                return
            val isLight = SkinColorUtils.isLight()
            val color = ContextCompat.getColor(context, if (isLight) R.color.tc_title_3_light else R.color.tc_title_3)
            mTtvStock.setFirstTextColor(color)
            mTtvStock.setSecondTextColor(ContextCompat.getColor(context, if (isLight) R.color.tc_cell_stock_code_light else R.color.tc_cell_stock_code))

            itemBean?.run {
                mTtvStock.firstText = name
                mTtvStock.secondText = ticker
                mTvPrice.text = value1
                mTvLatitude.text = value2

                // Rank type 0 colors the last column by the sign of changeSpeed, types 3 and 4
                // give it the neutral title color, and every other type colors it by changePct;
                // the price is always colored by changePct.
                val rankType = viewModel!!.getCurRankTypeValue()
                val upDownStopColor = getUpDownStopColor(context, changePct, isLight)
                when (rankType) {
                    0 -> mTvLatitude.setTextColor(getUpDownStopColor(context, changeSpeed, isLight))
                    3, 4 -> mTvLatitude.setTextColor(color)
                    else -> mTvLatitude.setTextColor(upDownStopColor)
                }
                mTvPrice.setTextColor(upDownStopColor)
                // The label is shown only for rows flagged isIsNew.
                mStvStockLabel.visibility = if (isIsNew) { View.VISIBLE } else { View.GONE }
            } ?: run {
                val noDataColor = ContextCompat.getColor(context, if (isLight) R.color.tc_market_default_light else R.color.tc_market_default)
                mTtvStock.firstText = context.getString(R.string.no_data)
                mTtvStock.secondText = context.getString(R.string.no_data)
                mTvPrice.text = context.getString(R.string.no_data)
                mTvLatitude.text = context.getString(R.string.no_data)

                mStvStockLabel.visibility = View.GONE
                mTvPrice.setTextColor(noDataColor)
                mTvLatitude.setTextColor(noDataColor)
            }
        }

        /**
         * A positive value gives the rise color, a negative one the fall color and zero the
         * default, each in its light or dark variant; for example, -0.5 under a dark skin gives
         * tc_market_die.
         */
        private fun getUpDownStopColor(context: Context, upDownStop: Double, isLight: Boolean): Int = ContextCompat.getColor(context, when {
            upDownStop > 0 -> if (isLight) R.color.tc_market_zhang_light else R.color.tc_market_zhang
            upDownStop < 0 -> if (isLight) R.color.tc_market_die_light else R.color.tc_market_die
            else -> if (isLight) R.color.tc_market_default_light else R.color.tc_market_default
        })
    }
}

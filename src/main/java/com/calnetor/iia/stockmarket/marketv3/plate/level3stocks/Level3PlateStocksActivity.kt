/*
 * Lists the constituent stocks of a plate. After route injection the title becomes the name plus a
 * suffix, and an RvWrapper binds a recycler list to the page view model. The model is started with
 * plateId on each resume and stopped in onStop. Each row's Holder shows short name, ticker, price
 * and change percent, colours price and percent by the sign of chgPct, and opens the stock detail
 * route with the row's ticker when tapped.
 */
package com.calnetor.iia.stockmarket.marketv3.plate.level3stocks

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_view.holder.BaseHolder
import com.calnetor.common_view.utils.SkinColorUtils
import com.calnetor.iia.module_common.base.BaseTitleActivity
import com.calnetor.iia.module_common.base.viewmodel.BasePageViewModel
import com.calnetor.iia.module_common.base.wrapper.BaseRecyclerWrapper
import com.calnetor.iia.module_common.view.EThemeColor
import com.calnetor.iia.module_common.view.textview.TwoTextView
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.common.bean.StocksCollection
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class Level3PlateStocksActivity : BaseTitleActivity() {

    @JvmField
    @Autowired
    var plateId: String? = null

    @JvmField
    @Autowired
    var name: String? = null

    /**
     * 创建并绑定viewModel
     */
    private val viewModel by lazy {
        // One instance per activity; the same object is handed to RvWrapper and driven by onResume
        // and onStop.
        ViewModelProvider(this).get(Level3PlateStocksViewModel::class.java)
    }

    override fun getContentLayoutRes(): Int = R.layout.stockmarket_constituent_stock_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)

        updateSkinStatusBar()
        window.decorView.setBackgroundColor(SkinColorUtils.getSkinColor(this, "background"))

        mTitleBar.setLeftButtonResource(R.drawable.common_theme_ic_nav_back)
        if (!name.isNullOrEmpty()) {
            // The title is left unchanged when name is null or empty, so the suffix never appears
            // alone.
            setTitleStr("$name" + "成分股")
        }

        // No reference to the wrapper is kept here; it is created against rootView with the shared
        // view model.
        RvWrapper(this, rootView, viewModel)
    }

    override fun onResume() {
        super.onResume()
        // Started on every resume; plateId is passed through even when it is null.
        viewModel?.start(plateId)
    }

    override fun onStop() {
        super.onStop()
        // Stopped in onStop rather than onPause, so updates keep running while the screen is
        // paused but still visible.
        viewModel?.stop()
    }

    class RvWrapper(
        context: Context,
        rootView: View,
        model: BasePageViewModel<StocksCollection?>?
    ) :
        BaseRecyclerWrapper<StocksCollection?>(context, rootView, EThemeColor.LIGHT, model) {
        /**
         * Every row uses the same layout whatever the viewType; attachToRoot is false so the
         * recycler adds the view itself.
         */
        override fun createItemView(
            context: Context?,
            parent: ViewGroup?,
            viewType: Int
        ): View {
            return LayoutInflater.from(context)
                .inflate(
                    R.layout.stockmarket_item_market_hs_detail_first_stock,
                    parent,
                    false
                )
        }

        override fun createItemHolder(
            context: Context?,
            parent: View?,
            viewType: Int,
            params: RecyclerView.ViewHolder?
        ): BaseHolder<StocksCollection?> {
            // viewType and params are not used; every row gets the same holder type.
            return Holder(context, parent)
        }
    }

    class Holder(context: Context?, parent: View?) :
        BaseHolder<StocksCollection?>(context, parent) {
        /**
         * Nullable because they come from findViewById on a parent that may be null.
         */
        var mTtvStock: TwoTextView?
        var mTvPrice: TextView?
        var mTvLatitude: TextView?
        override fun setContent(context: Context?, bean: StocksCollection?) {
            bean?.let {
                mTtvStock?.setFirstText(it.secShortName)
                // Computed once and applied to both price and percent, so the two always share a
                // colour.
                val colorRes = getUpDownStopColor(mContext, it.chgPct)
                mTtvStock?.setSecondText(it.ticker)

                mTvPrice?.text = it.lastPriceStr
                mTvPrice?.setTextColor(colorRes)

                mTvLatitude?.text = it.chgPctStr
                mTvLatitude?.setTextColor(colorRes)
            }
        }

        /**
         * Examples: 1.5 gives "tc_market_zhang", -0.2 gives "tc_market_die", and 0.0 gives
         * "tc_market_default". NaN fails both comparisons and also gets the default.
         */
        private fun getUpDownStopColor(context: Context, upDownStop: Double): Int {
            return SkinColorUtils.getSkinColor(
                context,
                when {
                    upDownStop > 0 -> "tc_market_zhang"
                    upDownStop < 0 -> "tc_market_die"
                    else -> "tc_market_default"
                }
            )
        }

        /**
         * Looks the views up once per holder and sets the fixed name and code colours here, so
         * setContent only changes texts and the price colours.
         */
        init {
            mTtvStock = parent?.findViewById(R.id.ttv_stock)
            mTvPrice = parent?.findViewById(R.id.tv_price)
            mTvLatitude = parent?.findViewById(R.id.tv_latitude)

            mTtvStock?.setFirstTextColor(SkinColorUtils.getSkinColor(context, "tc_title_3"))
            mTtvStock?.setSecondTextColor(SkinColorUtils.getSkinColor(context, "tc_cell_stock_code"))

            // bean is read at click time, not when the holder is built; when it is null nothing
            // opens, but the click is still tracked.
            parent?.setOnClickListener {
                bean?.run {
                    // The ticker is the only value passed to the detail route, under the key
                    // "ticker".
                    ARouter.getInstance().build("/stock/detail")
                        .withString("ticker", ticker)
                        .navigation()
                }
                ViewClickHookAop.trackViewOnClick(it)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }
}

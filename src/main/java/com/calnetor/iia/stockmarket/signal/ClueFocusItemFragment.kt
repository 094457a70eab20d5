/*
 * Shows one tab of focus signals as a themed list of time, name, ticker and change rows, with the
 * signal type picked from the tab index in the arguments. On first view creation the fragment
 * builds a list wrapper, a ClueFocusRvPresenter over that wrapper and the tab's view model, and
 * links the wrapper and the presenter to each other. The presenter then observes the view model's
 * list LiveData. Loading starts only when the tab first becomes visible to the user. Tapping a row
 * opens the stock detail page.
 */
package com.calnetor.iia.stockmarket.signal

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_view.holder.BaseHolder
import com.calnetor.common_view.utils.SkinColorUtils
import com.calnetor.iia.module_common.base.BaseFragment
import com.calnetor.iia.module_common.base.wrapper.BaseMoreRecyclerWrapper
import com.calnetor.iia.module_common.view.EThemeColor
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.signal.model.ClueFocusItemBean
import skin.support.utils.SkinPreference
import skin.support.widget.SkinCompatTextView

class ClueFocusItemFragment : BaseFragment() {
    private var presenter: ClueFocusRvPresenter? = null
    /**
     * newInstance stores the position as "tabIndex". An index below zero or past the last enum
     * value gives null; for example, index 5 with fewer than six enum values gives null. With no
     * arguments the index is -1, which also gives null.
     */
    private val clueFocusType: ClueFocusEnum? by lazy {
        val index = arguments?.getInt("tabIndex") ?: -1
        if (index < 0 || index >= ClueFocusEnum.values().size) {
            null
        } else {
            ClueFocusEnum.values()[index]
        }
    }
    /**
     * The view model is scoped to this fragment, so each tab gets its own instance; signalEnum is
     * set on it the first time this property is read.
     */
    private val clueFocusViewModel by lazy {
        ViewModelProvider(this).get(ClueFocusViewModel::class.java).apply {
            signalEnum = clueFocusType
        }
    }

    override fun getContentLayoutRes() = R.layout.stockmarket_fragment_item_clue_focus

    override fun onViewCreated(rootView: View?) {
        // The presenter is built only once, so a later call does not add another wrapper or a
        // second LiveData observer.
        if (presenter == null && rootView != null) {
            val skinName = SkinPreference.getInstance().skinName
            // Any skin other than "light" falls back to the dark theme colors.
            val wrapper = RvWrapper(context!!, mRootView, if ("light" == skinName) EThemeColor.LIGHT else EThemeColor.DARK)
            val newPresenter = ClueFocusRvPresenter(context!!, wrapper, bindToLifecycle(), clueFocusViewModel)
            presenter = newPresenter
            wrapper.presenter = newPresenter
            // The presenter acts as the observer, so every list the view model posts goes straight
            // to it while this fragment is active.
            clueFocusViewModel.signalLiveData.observe(this, newPresenter)
        }
    }

    override fun onVisible(userVisibleHint: Boolean) {
        super.onVisible(userVisibleHint)
        // Data is requested only the first time the tab is shown to the user, so tabs that are
        // never opened make no request.
        if (isFirstVisible() && userVisibleHint) {
            presenter?.start()
        }
    }

    class RvWrapper(context: Context, rootView: View, themeColor: EThemeColor) :
        BaseMoreRecyclerWrapper<ClueFocusItemBean>(context, rootView, themeColor) {

        /**
         * Uses the same row layout for every view type.
         */
        override fun createItemView(context: Context, parent: ViewGroup?, viewType: Int): View {
            return LayoutInflater.from(context).inflate(R.layout.stockmarket_item_clue_focus_layout, parent, false)
        }

        override fun createItemHolder(
            context: Context,
            view: View,
            viewType: Int,
            viewHolder: RecyclerView.ViewHolder?
        ): BaseHolder<ClueFocusItemBean> {
            return ItemViewHolder(context, view)
        }

        inner class ItemViewHolder(context: Context, view: View) : BaseHolder<ClueFocusItemBean>(context, view) {
            private val tvTime: SkinCompatTextView = view.findViewById(R.id.tvTime)
            private val tvTickerName: SkinCompatTextView = view.findViewById(R.id.tvTickerName)
            private val tvTicker: SkinCompatTextView = view.findViewById(R.id.tvTicker)
            private val tvUpDown: SkinCompatTextView = view.findViewById(R.id.tvUpDown)

            init {
                // Opens the stock detail page, passing all listed tickers for paging
                view.setOnClickListener {
                    getBean()?.let {
                        if (!it.ticker.isNullOrEmpty()) {
                            val ticker = it.ticker
                            // A null ticker becomes an empty entry, so the string keeps one slot
                            // per row; for example, tickers A, null, C give "A,,C".
                            val tickers = list.joinToString(",", transform = { bean -> bean.ticker ?: "" })
                            ARouter.getInstance().build("/stock/detail")
                                .withString("ticker", ticker)
                                .withString("tickers", tickers)
                                .navigation()
                        }
                    }
                }
            }

            override fun setContent(context: Context, bean: ClueFocusItemBean?) {
                bean?.let {
                    val currentLayoutView = getLayoutView()
                    tvTime.text = it.timeStr
                    tvTickerName.text = it.tickerName
                    tvTicker.text = it.ticker
                    tvUpDown.text = it.changeRatio
                    // The color key follows the sign of signalType: above zero gives the rising
                    // color, exactly zero gives the default color, and negative values or NaN fall
                    // to the falling color.
                    tvUpDown.setTextColor(
                        SkinColorUtils.getSkinColor(
                            context,
                            when {
                                it.signalType > 0 -> "tc_market_zhang"
                                it.signalType == 0.0 -> "tc_market_default"
                                else -> "tc_market_die"
                            }
                        )
                    )
                }
            }
        }
    }

    companion object {

        /**
         * Each tab position becomes one fragment, and the position is read back later as the
         * signal type index.
         */
        fun newInstance(position: Int): ClueFocusItemFragment {
            val fragment = ClueFocusItemFragment()
            val bundle = Bundle()
            bundle.putInt("tabIndex", position)
            fragment.arguments = bundle
            return fragment
        }
    }
}

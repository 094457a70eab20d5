/*
 * Shows the clue feed for one stock as a load-more list whose rows hold signal sections, signals,
 * market items, news items, dividers and a bull-or-bear guess card. `ticker` and `name` come from
 * the arguments through ARouter injection in `onCreate`. `onViewCreated` gets or creates a
 * `StockClueViewModel` for them and hands it to `InnerRvWrapper`, which inflates and binds rows by
 * item type. The first request, for page 0, is sent only when the fragment first becomes visible.
 */
package com.calnetor.iia.news.stockclue.child

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.calnetor.common_view.holder.BaseHolder
import com.calnetor.common_view.utils.SkinColorUtils
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.BaseFragment
import com.calnetor.iia.module_common.base.wrapper.BaseMoreRecyclerWrapper
import com.calnetor.iia.module_common.view.EThemeColor
import com.calnetor.iia.news.R
import com.calnetor.iia.news.stockclue.child.infos.StockGuessBean
import com.calnetor.iia.news.stockclue.holders.InvestSignalSectionHolder
import com.calnetor.iia.news.stockclue.holders.InvestSignalViewHolder
import com.calnetor.iia.news.stockclue.holders.ListenMarketViewHolder
import com.calnetor.iia.news.stockclue.holders.NewsNormalViewHolder

class StockClueFragment : BaseFragment() {

    private var viewModel: StockClueViewModel? = null

    /**
     * Filled by `ARouter.inject` in `onCreate` from the "ticker" argument; it stays empty when
     * `newInstance` set no arguments.
     */
    @JvmField
    @Autowired
    var ticker = ""

    @JvmField
    @Autowired
    var name = ""

    companion object{
        /**
         * Arguments are attached only for a non-blank ticker, so a blank ticker also drops the
         * name and both fields stay empty strings.
         */
        fun newInstance(ticker: String?, name: String?): StockClueFragment {
            val fragment = StockClueFragment()
            if(!ticker.isNullOrBlank()){
                val bundle = Bundle()
                bundle.putString("ticker", ticker)
                bundle.putString("name", name)
                fragment.arguments = bundle
            }
            return fragment
        }
    }


    override fun getContentLayoutRes() = R.layout.common_merge_recyclerview_loadmore_status

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so that `ticker` and `name` are set before the base `onCreate` and
        // every later callback.
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(rootView: View?) {
        // The factory runs only when this fragment has no `StockClueViewModel` yet; otherwise the
        // existing one, and the ticker and name it was built with, is returned.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory{
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return StockClueViewModel(ticker, name) as T
            }
        }).get(StockClueViewModel::class.java)

        // A reused ViewModel may hold another stock; for example, if it holds ticker "A" and this
        // fragment has "B", `syncData("B", name)` is called, while matching values skip the call.
        if(!(ticker == viewModel?.ticker && name == viewModel?.name)) {
            viewModel?.syncData(ticker, name)
        }

        // The row theme is chosen once, from the skin in effect when the view is created.
        if(rootView != null && viewModel != null){
            InnerRvWrapper(
                rootView.context,
                rootView,
                viewModel!!,
                if (SkinColorUtils.isLight()) {
                    EThemeColor.LIGHT
                } else {
                    EThemeColor.DARK
                }
            )
        }
    }

    override fun onVisible(visible: Boolean) {
        super.onVisible(visible)
        // Only the first visible transition loads page 0; later ones do not reload.
        if(visible && isFirstVisible){
            viewModel?.startRequest(0)
        }
    }

    inner class InnerRvWrapper(context: Context,
                               rootView: View,
                               val viewModel: StockClueViewModel,
                               themeColor: EThemeColor):
        BaseMoreRecyclerWrapper<MultiItemEntity>(context, rootView, themeColor, viewModel){
        /**
         * The "more" link lists all hot stocks, while the card link adds the ViewModel's ticker.
         * Routing errors are only printed, so a bad URL does nothing visible.
         */
        private fun jumpHotStockGuess(isMore: Boolean) {
            try {
                val url = if (isMore) {
                    "${CommonConfig.mRobotWebBaseUrl}/hot-stock?hideNavBar=1"
                } else {
                    "${CommonConfig.mRobotWebBaseUrl}/hot-stock?ticker=${viewModel.ticker}&hideNavBar=1"
                }
                ARouter.getInstance()
                    .build(Uri.parse(url))
                    .navigation()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

        override fun createItemHolder(context: Context,
                                      itemView: View,
                                      viewType: Int,
                                      viewHolder: RecyclerView.ViewHolder?): BaseHolder<MultiItemEntity> {
            // The view types here must match `createItemView`, because each holder expects the ids
            // of the layout inflated for that type.
            return when (viewType) {
                0 -> {
                    InvestSignalSectionHolder(context, itemView, viewModel)
                }
                1 -> {
                    InvestSignalViewHolder(context, itemView, viewModel)
                }
                2 -> {
                    ListenMarketViewHolder(context, itemView)
                }
                // News types 3 to 5 share one holder and differ only in layout; this uses the
                // fragment's `ticker`, not `viewModel.ticker`.
                3, 4, 5 -> {
                    NewsNormalViewHolder(context,
                        itemView,
                        ticker)
                }
                6 -> {
                    // divider row, nothing to bind
                    object : BaseHolder<MultiItemEntity>(context, itemView) {
                        override fun setContent(context: Context?, bean: MultiItemEntity?) {

                        }
                    }
                }
                // The guess card's title needs a `StockGuessBean`, but its two click listeners are
                // set for any bean and are replaced on each bind.
                7 ->{
                    object : BaseHolder<MultiItemEntity>(context, itemView) {
                        override fun setContent(context: Context?, bean: MultiItemEntity?) {
                            if(bean is StockGuessBean) {
                                itemView.findViewById<AppCompatTextView>(R.id.tv_content)?.apply {
                                    // Uses the ViewModel's name, so the text follows the last
                                    // `syncData`.
                                    text = "${viewModel.name} 看涨还是看跌？"
                                }
                            }
                            itemView.setOnClickListener {
                                jumpHotStockGuess(false)
                            }
                            itemView.findViewById<View>(R.id.tv_more)?.setOnClickListener {
                                jumpHotStockGuess(true)
                            }
                        }
                    }
                }
                else -> {
                    // Unknown types get the news holder with the `news_item_main_oneimage` layout
                    // from `createItemView`.
                    NewsNormalViewHolder(context,
                        itemView,
                        ticker)
                }
            }
        }

        override fun createItemView(context: Context, parent: ViewGroup, viewType: Int): View {
            val layoutId = when (viewType) {
                0 -> R.layout.news_item_invest_signal_section_layout
                1 -> R.layout.news_item_stock_invest_signal_layout
                2 -> R.layout.news_item_market_listen_layout
                3 -> R.layout.news_item_main_noimage_theme
                4 -> R.layout.news_item_main_oneimage_theme
                5 -> R.layout.news_item_main_threeimage_theme
                6 -> R.layout.news_item_divider_layout
                7 -> R.layout.news_item_hot_stock_guess_layout
                else -> R.layout.news_item_main_oneimage
            }
            return LayoutInflater.from(context).inflate(layoutId, parent, false)
        }

        /**
         * A null bean maps to type 0, the signal section layout and holder.
         */
        override fun getItemViewType(position: Int, bean: MultiItemEntity?): Int {
            return bean?.itemType ?: 0
        }

    }

}

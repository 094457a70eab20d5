/*
 * Renders each SmartTraceUserChoiceBean from a paged view model as a card, using the same layout
 * and holder for every view type. Each card holds a nested linear list of UserSmartStock rows
 * built through SelfStockListWrapper and SelfStockHolder. Binding a card sets its title, period
 * badge, remaining change count and subscription label, and either the stock list or an empty
 * state. Clicks go through ARouter to the edit, stock search, goods and stock detail screens.
 */
package com.calnetor.iia.news.trace.self

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_utils.toast.ToastUtils
import com.calnetor.common_view.holder.BaseHolder
import com.calnetor.iia.module_common.base.viewmodel.BasePageViewModel
import com.calnetor.iia.module_common.base.wrapper.BaseListLinearLayoutWrapper
import com.calnetor.iia.module_common.base.wrapper.BaseRecyclerWrapper
import com.calnetor.iia.module_common.view.EThemeColor
import com.calnetor.iia.news.R
import com.calnetor.iia.news.common.bean.SmartTraceUserChoiceBean
import com.calnetor.iia.news.common.bean.UserSmartStock
import com.calnetor.iia.news.databinding.NewsSmartTraceSelfItemBinding
import com.calnetor.iia.news.databinding.NewsSmartTraceSelfStockItemBinding
import com.calnetor.irr.rrp_api.trace.ISmartTraceService

class SmartTraceSelfRvWrapper(context: Context, rootView: View, viewModel: BasePageViewModel<SmartTraceUserChoiceBean>) :
    BaseRecyclerWrapper<SmartTraceUserChoiceBean>(context, rootView, EThemeColor.LIGHT, viewModel) {

    /**
     * Inflates with the wrapper's own context rather than the parameter, and with attachToRoot
     * false so the RecyclerView adds the view itself.
     */
    override fun createItemView(context: Context?, parent: ViewGroup?, viewType: Int): View {
        return LayoutInflater.from(this.context)
            .inflate(R.layout.news_smart_trace_self_item, parent, false)
    }

    override fun createItemHolder(
        context: Context,
        view: View,
        viewType: Int,
        holder: RecyclerView.ViewHolder?
    ): BaseHolder<SmartTraceUserChoiceBean> {
        return SmartTraceSelfHolder(context, view)
    }

    /**
     * Each holder creates one SelfStockListWrapper over its item view and reuses it for every bean
     * it is bound to.
     */
    class SmartTraceSelfHolder(context: Context, view: View) :
        BaseHolder<SmartTraceUserChoiceBean>(context, view) {
        private val binding: NewsSmartTraceSelfItemBinding = NewsSmartTraceSelfItemBinding.bind(view)
        private val stockWrapper = SelfStockListWrapper(view)

        init {
            // Reads the bound bean when the click happens, so a recycled holder acts on its
            // current data. Only hasChanged == false opens the edit screen; any other value shows
            // a long toast instead.
            binding.rlChangeContainer.setOnClickListener {
                bean?.let {
                    when (it.hasChanged) {
                        false -> {
                            // goodsId falls back to 0. navigation with a request code needs an
                            // Activity, so the cast throws if the holder's context is not one.
                            ARouter.getInstance()
                                .build("/news/trace/edit")
                                .withInt("goodsId", it.goodsId ?: 0)
                                .withString(
                                    "tickers", it.stockList?.filter {
                                        // Null or blank tickers are dropped before joining, so
                                        // tickers "A", "", "B" are sent as "A,B".
                                        it.ticker.isNullOrBlank().not()
                                    }?.joinToString(",") {
                                        it.ticker ?: ""
                                    }
                                )
                                .navigation(context as Activity, 1000)

                        }
                        else -> {
                            ToastUtils.showLongToastSafe(context, "本月更换次数已用完")
                        }
                    }
                }

            }

            // In the empty state, this action opens stock search with a follow-up route to the
            // stock tab (tab=1) of this package.
            binding.statusSmartSelf.setOnAddedAction {
                bean?.let {
                    ARouter.getInstance().build("/selfstock/search")
                        .withString(
                            "nextRouterWithParams",
                            "/news/track/stock?goodsId=${it.goodsId}&tab=1"
                        )
                        .withString("themeColor", EThemeColor.LIGHT.name)
                        .withBoolean("needAddStock", false)
                        .navigation()
                }
            }
        }

        /**
         * A bean whose index is 0, or null, gets color_W1 for the title, time interval and
         * subscription label. Other indexes use each view's own color.
         */
        override fun setContent(context: Context, bean: SmartTraceUserChoiceBean?) {
            val dataSize = bean?.index ?: 0
            val stockSize = bean?.stockList?.size ?: 0
            val changeChance = bean?.changeChance ?: 0
            binding.tvSelfCellTitle.text = bean?.name
            setFirstTxtColor(binding.tvSelfCellTitle, dataSize, R.color.color_H20)
            setFirstTxtColor(binding.tvSelfCellTimeInterval, dataSize, R.color.color_H23)

            refreshSubscribeCount(bean)

            // The change entry needs both remaining chances and at least one stock. With
            // changeChance 2 and no stocks it stays hidden.
            binding.rlChangeContainer.isVisible = changeChance > 0 && stockSize > 0
            binding.rlChangeCount.text = "还剩${changeChance}次更换机会"

            binding.tvSelfCellTimeInterval.text = bean?.timeStr

            // A null or empty stock list hides the list container and shows the status view in its
            // no-data state. Otherwise the nested wrapper gets the list.
            val stockList = bean?.stockList ?: arrayListOf()
            if (stockList.isEmpty()) {
                binding.commonLlContainer.isVisible = false
                binding.statusSmartSelf.isVisible = true
                binding.statusSmartSelf.onNoDataFail()
            } else {
                binding.commonLlContainer.isVisible = true
                binding.statusSmartSelf.isVisible = false
                stockWrapper.setList(stockList)
            }
            // Only the exact value "M" gets the monthly label and drawable. Any other value,
            // including null, gets the yearly one.
            if (bean?.duration == "M") {
                binding.tvSelfCellTime.text = "月"
                binding.tvSelfCellTime.background =
                    ContextCompat.getDrawable(context, R.drawable.common_rect_solid_b13_corners_2)
            } else {
                binding.tvSelfCellTime.text = "年"
                binding.tvSelfCellTime.background =
                    ContextCompat.getDrawable(context, R.drawable.news_rect_solid_f5a623_corners_2)
            }
        }

        /**
         * showSubscribe is true while stockSize < limitNum. With limitNum 5 and 3 stocks, the
         * label shows a remaining count of 2 and opens stock search. With 5 of 5, or a null
         * limitNum read as 0, the label offers to expand the package.
         */
        private fun refreshSubscribeCount(bean: SmartTraceUserChoiceBean?) {
            val dataSize = bean?.index ?: 0
            val stockSize = bean?.stockList?.size ?: 0
            val limitNum = bean?.limitNum ?: 0
            val showSubscribe = stockSize < limitNum
            if (showSubscribe.not()) {
                binding.tvSubscribeCount.text = "扩充追踪包"
                // The click listener is set again on every bind because holders are recycled
                // across beans.
                binding.tvSubscribeCount.setOnClickListener {
                    val smartTraceService = ARouter.getInstance()
                        .navigation(ISmartTraceService::class.java)
                    smartTraceService.jumpTraceGoodsPage()
                }
            } else {
                binding.tvSubscribeCount.text = "还可订阅${limitNum - stockSize}只"
                binding.tvSubscribeCount.setOnClickListener {
                    ARouter.getInstance().build("/selfstock/search")
                        .withString(
                            "nextRouterWithParams", "/news/track/stock" +
                                "?goodsId=${bean?.goodsId ?: -1}&tab=1"
                        )
                        .withString("themeColor", EThemeColor.LIGHT.name)
                        .withBoolean("needAddStock", false)
                        .navigation()
                }
            }
            // Index 0 takes priority over the subscribe state for both the text color and the end
            // icon, so the first card always uses the W1 style.
            binding.tvSubscribeCount.setTextColor(
                ContextCompat.getColor(
                    binding.tvSubscribeCount.context, when {
                        dataSize == 0 -> R.color.color_W1
                        showSubscribe -> R.color.color_B13
                        else -> R.color.color_H23
                    }
                )
            )
            val endIcon = ContextCompat.getDrawable(
                binding.tvSubscribeCount.context, when {
                    dataSize == 0 -> R.drawable.common_ic_arrow_right_19
                    showSubscribe -> R.drawable.common_ic_arrow_right_blue_3
                    else -> R.drawable.common_ic_arrow_right_19_light
                }
            )
            // setCompoundDrawables draws with the drawable's own bounds, so without setBounds the
            // icon would not appear.
            endIcon?.apply {
                setBounds(0, 0, minimumWidth, minimumHeight)
            }
            binding.tvSubscribeCount.setCompoundDrawables(null, null, endIcon, null)
        }

        /**
         * Returns color_W1 when index is 0 and ignores i. Otherwise it applies color resource i.
         */
        private fun setFirstTxtColor(txt: TextView, index: Int, i: Int) {
            txt.setTextColor(
                ContextCompat.getColor(
                    txt.context,
                    if (index == 0) R.color.color_W1 else i
                )
            )
        }

    }

    /**
     * Supplies the item layout and holder that the base linear-layout wrapper uses for each
     * UserSmartStock row.
     */
    class SelfStockListWrapper(rootView: View) : BaseListLinearLayoutWrapper<UserSmartStock>(rootView, 1) {

        override fun getItemLayout(): Int {
            return R.layout.news_smart_trace_self_stock_item
        }

        override fun createItemHolder(context: Context, view: View): BaseHolder<UserSmartStock> {
            return SelfStockHolder(context, view)
        }
    }

    class SelfStockHolder(context: Context, view: View) : BaseHolder<UserSmartStock>(context, view) {
        private val binding: NewsSmartTraceSelfStockItemBinding = NewsSmartTraceSelfStockItemBinding.bind(view)

        init {
            // Opens stock detail with the bound ticker, or an empty string when the bean or its
            // ticker is null.
            binding.tvStockName.setOnClickListener {
                ARouter.getInstance().build("/stock/detail")
                    .withString("ticker", bean?.ticker ?: "").navigation()
            }
        }

        override fun setContent(context: Context, bean: UserSmartStock?) {
            binding.tvStockName.text = bean?.tickerName
            binding.tvStockSubscribe.text = bean?.chgStr
            // A null chg counts as 0.0 and gets the default color. Positive values use the rise
            // color and negative values the fall color.
            val chgValue = bean?.chg ?: 0.0
            if (chgValue > 0.0) {
                binding.tvStockSubscribe.setTextColor(ContextCompat.getColor(context, R.color.tc_market_zhang))
            } else if (chgValue < 0.0) {
                binding.tvStockSubscribe.setTextColor(ContextCompat.getColor(context, R.color.tc_market_die))
            } else {
                binding.tvStockSubscribe.setTextColor(ContextCompat.getColor(context, R.color.tc_market_default_light))
            }
        }
    }

}

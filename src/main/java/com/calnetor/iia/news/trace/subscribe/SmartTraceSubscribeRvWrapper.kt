/*
 * Lists stocks grouped by industry in a RecyclerView. Each row (Holder) shows the industry name, a
 * stock count and a nested linear list of stocks built by StockListWrapper. Each stock row
 * (StockHolder) opens the stock detail page when its name is tapped. When the stock is not yet
 * subscribed, tapping the button passes it to the same activity-scoped
 * SmartTraceSubscribeViewModel class the goods wrapper uses. The subscribed look comes only from
 * the bound stock's selected flag, so the button changes only when the stock is bound again with
 * new data.
 */
package com.calnetor.iia.news.trace.subscribe

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_view.holder.BaseHolder
import com.calnetor.iia.module_common.base.viewmodel.BasePageViewModel
import com.calnetor.iia.module_common.base.wrapper.BaseListLinearLayoutWrapper
import com.calnetor.iia.module_common.base.wrapper.BaseRecyclerWrapper
import com.calnetor.iia.module_common.view.EThemeColor
import com.calnetor.iia.news.R
import com.calnetor.iia.news.common.bean.SmartStock
import com.calnetor.iia.news.common.bean.SmartTraceSubscribeBeanItem
import com.calnetor.iia.news.databinding.NewsSmartTraceSubscribeItemBinding
import com.calnetor.iia.news.databinding.NewsSmartTraceSubscribeStockItemBinding
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class SmartTraceSubscribeRvWrapper(context: Context, rootView: View, model: BasePageViewModel<SmartTraceSubscribeBeanItem>?) :
    BaseRecyclerWrapper<SmartTraceSubscribeBeanItem>(context, rootView, EThemeColor.LIGHT, model) {

    override fun createItemView(context: Context?, parent: ViewGroup?, viewType: Int): View {
        // Inflates with the wrapper's own context rather than the parameter. attachToRoot is false
        // so that the RecyclerView adds the view itself.
        return LayoutInflater.from(this.context).inflate(R.layout.news_smart_trace_subscribe_item, parent, false)
    }

    override fun createItemHolder(context: Context?, view: View, viewType: Int, viewHolder: RecyclerView.ViewHolder?)
            : BaseHolder<SmartTraceSubscribeBeanItem> {
        // Every view type gets the same Holder.
        return Holder(this.context, view)
    }

    class Holder(context: Context?, view: View) : BaseHolder<SmartTraceSubscribeBeanItem>(context, view) {

        /**
         * The binding and the nested stock list are created once per holder and reused on every
         * rebind.
         */
        private val binding: NewsSmartTraceSubscribeItemBinding = NewsSmartTraceSubscribeItemBinding.bind(view)
        private var listWrapper: StockListWrapper = StockListWrapper(view)

        override fun setContent(context: Context?, bean: SmartTraceSubscribeBeanItem?) {
            binding.tvCellTitle0.text = bean?.industryName ?: ""
            // A null stock list counts as 0; for example, three stocks give "研选个股3只".
            binding.tvCellTitle1.text = "研选个股${bean?.stocks?.size ?: 0}只"
            // A null stock list is passed as an empty list rather than skipping the call.
            listWrapper.setList(bean?.stocks ?: ArrayList())
        }
    }

    class StockListWrapper(rootView: View) : BaseListLinearLayoutWrapper<SmartStock>(rootView, 1) {
        override fun getItemLayout(): Int {
            return R.layout.news_smart_trace_subscribe_stock_item
        }

        override fun createItemHolder(context: Context, view: View): BaseHolder<SmartStock> {
            return StockHolder(context, view)
        }
    }

    class StockHolder(context: Context, view: View) : BaseHolder<SmartStock>(context, view) {

        private val binding: NewsSmartTraceSubscribeStockItemBinding = NewsSmartTraceSubscribeStockItemBinding.bind(view)
        /**
         * Created only on the first subscribe tap. The cast to FragmentActivity throws if the
         * context is not one, and the try block below catches that.
         */
        private val viewModel: SmartTraceSubscribeViewModel by lazy {
            ViewModelProvider(context as FragmentActivity).get(SmartTraceSubscribeViewModel::class.java)
        }

        init {
            binding.tvStockName.setOnClickListener { view ->
                ARouter.getInstance().build("/stock/detail").withString("ticker", bean?.ticker
                        ?: "").navigation()
                ViewClickHookAop.trackViewOnClick(view)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            binding.tvStockSubscribe.setOnClickListener { view ->
                try {
                    // Already-subscribed stocks are skipped, and a null selected flag counts as
                    // not subscribed.
                    if (bean?.selected != true) {
                        viewModel.addStock(bean)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                ViewClickHookAop.trackViewOnClick(view)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }

        override fun setContent(context: Context, bean: SmartStock?) {
            binding.tvStockName.text = bean?.shortName ?: ""
            with(binding.tvStockSubscribe) {
                // Only selected == true gets the subscribed style; null or false shows the plain
                // subscribe button.
                if (bean?.selected == true) {
                    background = ContextCompat.getDrawable(context, R.drawable.news_rect_stroke_h23_corners_4)
                    setTextColor(ContextCompat.getColor(context, R.color.color_H23))
                    binding.tvStockSubscribe.text = "已订阅"
                } else {
                    background = ContextCompat.getDrawable(context, R.drawable.common_rect_solid_b13_corners_4)
                    setTextColor(ContextCompat.getColor(context, R.color.color_W1))
                    binding.tvStockSubscribe.text = "订阅"
                }
            }
        }
    }
}

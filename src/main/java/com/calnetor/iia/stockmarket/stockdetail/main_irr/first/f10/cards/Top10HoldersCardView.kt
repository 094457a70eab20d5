/*
 * Shows a card of a stock's top ten holders, with one tab for each Top10HoldersEnum kind. attach
 * stores the stock, view model and lifecycle owner and starts observing the view model's holder
 * resource. The first visible() call and each tab switch ask the view model to fetch data for the
 * selected kind. The observer then rebuilds the adapter's rows or shows the empty view. Call
 * attach before the first visible() call, because that call sets the one-shot fetch flag even when
 * no stock is set yet.
 */
package com.calnetor.iia.stockmarket.stockdetail.main_irr.first.f10.cards

import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_view.utils.SkinColorUtils
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.servicestock_api.bean.StockBean
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.common.f10service.bean.Top10ShareHoldersBean
import com.calnetor.iia.stockmarket.marketv3.common.view.SimpleSeekView
import com.calnetor.iia.stockmarket.stockdetail.main_irr.first.f10.F10BriefViewModel
import com.calnetor.iia.stockmarket.utils.StockMarketTrackUtils
import java.util.Locale
import skin.support.widget.SkinCompatImageView
import skin.support.widget.SkinCompatTextView

class Top10HoldersCardView(context: Context, attrs: AttributeSet) : BaseStatusCardView(context, attrs) {

    /**
     * Starts as FLOW_SH, the kind tab 1 selects. Each tab click only changes it when the other
     * kind is active, so clicking the active tab again does nothing.
     */
    private var selectedType: Top10HoldersEnum = Top10HoldersEnum.FLOW_SH
    private var stockBean: StockBean? = null
    private var viewModel: F10BriefViewModel? = null
    private var lifecycleOwner: LifecycleOwner? = null
    /**
     * Set on the first visible() call so the automatic fetch runs once; after that, only tab
     * clicks fetch again.
     */
    private var alreadyRequest = false

    override fun getLayout(): Int {
        return R.layout.stockmarket_f10_top10_holders_layout
    }

    override fun onViewCreated(view: View?) {
        view?.run {

            findViewById<SkinCompatTextView>(R.id.tvTab1)?.setOnClickListener {
                // Selecting tab 1 makes it the active tab at 18sp bold with the highlight skin
                // colour, drops tab 2 to 14sp normal grey, and refetches for the new kind.
                if(selectedType == Top10HoldersEnum.SH){
                    selectedType = Top10HoldersEnum.FLOW_SH
                    findViewById<SkinCompatTextView>(R.id.tvTab1)?.run {
                        textSize = 18f
                        typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                        setTextColor(context.resolveColor("stockmarket_short_elves_text"))
                    }
                    findViewById<SkinCompatTextView>(R.id.tvTab2)?.run {
                        textSize = 14f
                        typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                        setTextColor(context.resolveColor("tc_50w1_a5a5a5"))
                    }
                    requestNetData()
                }
            }
            findViewById<SkinCompatTextView>(R.id.tvTab2)?.setOnClickListener {
                // Mirror of the tab 1 handler, with the two tabs' styles swapped and SH selected.
                if(selectedType == Top10HoldersEnum.FLOW_SH){
                    selectedType = Top10HoldersEnum.SH
                    findViewById<SkinCompatTextView>(R.id.tvTab1)?.run {
                        textSize = 14f
                        typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                        setTextColor(context.resolveColor("tc_50w1_a5a5a5"))
                    }
                    findViewById<SkinCompatTextView>(R.id.tvTab2)?.run {
                        textSize = 18f
                        typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                        setTextColor(context.resolveColor("stockmarket_short_elves_text"))
                    }
                    requestNetData()
                }
            }

            findViewById<RecyclerView>(R.id.rvTop10)?.apply {
                layoutManager = LinearLayoutManager(context)
                // Reuses an existing adapter, and the rows it holds, if the view is built again.
                if (rvAdapter == null) {
                    rvAdapter = InnerAdapter()
                }
                adapter = rvAdapter
            }

            findViewById<SkinCompatTextView>(R.id.tvDate)?.let { tvDate ->
                RxJavaUtils.viewClick(tvDate, View.OnClickListener {
                    ARouter.getInstance()
                        .build(Uri.parse("${CommonConfig.mRobotWebBaseUrl}/stockf/holder?tab=ten&ticker=${stockBean?.code}"))
                        .navigation()
                    StockMarketTrackUtils.clickF10CardHeaderTrack("十大(流通)股东")
                })
            }
        }
    }

    fun attach(stockBean: StockBean?, viewModel: F10BriefViewModel?, lifecycleOwner: LifecycleOwner?) {
        this.stockBean = stockBean
        this.viewModel = viewModel
        this.lifecycleOwner = lifecycleOwner
        initSubscribe()
    }

    /**
     * Returns without observing when no lifecycle owner was given. Each attach call registers
     * another observer, so attach should be called once.
     */
    private fun initSubscribe() {
        if (lifecycleOwner == null) {
            return
        }

        viewModel?.let { viewModel ->
            viewModel.top10SHResource?.observe(lifecycleOwner!!, object : Observer<Top10ShareHoldersBean> {
                override fun onChanged(bean: Top10ShareHoldersBean?) {
                    // A null bean or an empty list shows the empty view and hides the list. The
                    // adapter's old rows are kept but not shown.
                    if (bean == null || bean.list.isNullOrEmpty()) {
                        findViewById<View>(R.id.emptyView)?.visibility = View.VISIBLE
                        findViewById<RecyclerView>(R.id.rvTop10)?.visibility = View.GONE
                        return
                    }

                    findViewById<View>(R.id.emptyView)?.visibility = View.GONE
                    findViewById<RecyclerView>(R.id.rvTop10)?.visibility = View.VISIBLE

                    findViewById<SkinCompatTextView>(R.id.tvDate)?.run {
                        // Formats the report date as yyyy-MM-dd under the China locale.
                        text = IiaTimeManager.format(Locale.CHINA, "yyyy-MM-dd", bean.date)
                    }

                    rvAdapter?.run {
                        dataList.clear()
                        // Each holder becomes a row whose title is the percentage, then "%-", then
                        // the name, e.g. 12.5 and X give "12.5%-X". Its progress is the rounded
                        // percentage as an Int.
                        val collection = bean.list.map {
                            var per = 0
                            try {
                                // If the rounding helper throws, the row falls back to converting
                                // holdPctInFloat directly to Int.
                                per = NumberFormatUtils.number2Round(it.holdPctInFloat, true).toInt()
                            } catch (e: Exception) {
                                per = it.holdPctInFloat.toInt()
                            }

                            val name = "${it.holdPctInFloat}%-${it.shName}"
                            Top10HoldersViewBean(name, per)
                        }.toMutableList()

                        dataList.addAll(collection)
                        // Every row is replaced at once, so the whole list is redrawn.
                        notifyDataSetChanged()
                    }
                }
            })
        }
    }

    override fun destroy() {
        //可空实现
    }

    override fun visible() {
        // super.visible() runs first so isVisible reflects the current state before the exposure
        // check.
        super.visible()
        if (alreadyRequest == false) {
            requestNetData()
            alreadyRequest = true
        }
        // Exposure is tracked on every visible() call while the card is visible, not only the
        // first.
        if(isVisible){
            StockMarketTrackUtils.exposureF10CardTrack("十大(流通)股东")
        }
    }

    /**
     * Does nothing until a stock is attached. The result comes back through the observer set up in
     * initSubscribe, not as a return value.
     */
    private fun requestNetData() {
        stockBean?.run {
            viewModel?.requestTop10ShareHoldersInfo(selectedType,code)
        }
    }

    /**
     * Created in onViewCreated and filled only by the observer in initSubscribe.
     */
    private var rvAdapter: InnerAdapter? = null

    /**
     * Owns the mutable row list that the observer clears and refills before calling
     * notifyDataSetChanged.
     */
    private class InnerAdapter(val dataList: MutableList<Top10HoldersViewBean> = mutableListOf()) :
        RecyclerView.Adapter<InnerAdapter.ItemViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.stockmarket_item_top10_holders_layout, parent, false)
            return ItemViewHolder(v)
        }

        override fun getItemCount(): Int {
            return dataList.size
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            // Skips binding if the position is past the end of the current list.
            val t = dataList.getOrNull(position) ?: return
            holder.itemView.run {
                findViewById<SkinCompatTextView>(R.id.tvRankName)?.text = t.title
                findViewById<SimpleSeekView>(R.id.svSeekView)?.setProgress(t.progress)
                // Only the first three rows get rank badges. Other rows hide the badge as
                // INVISIBLE, so it still takes space and the titles stay aligned. Every branch
                // sets the badge's visibility because recycled holders keep the last row's state.
                when (position) {
                    0 -> {
                        findViewById<SkinCompatImageView>(R.id.ivRank)?.run {
                            setImageResource(R.drawable.stockmarket_ic_rank1)
                            visibility = View.VISIBLE
                        }
                    }
                    1 -> {
                        findViewById<SkinCompatImageView>(R.id.ivRank)?.run {
                            setImageResource(R.drawable.stockmarket_ic_rank2)
                            visibility = View.VISIBLE
                        }
                    }
                    2 -> {
                        findViewById<SkinCompatImageView>(R.id.ivRank)?.run {
                            setImageResource(R.drawable.stockmarket_ic_rank3)
                            visibility = View.VISIBLE
                        }
                    }
                    else -> {
                        findViewById<SkinCompatImageView>(R.id.ivRank)?.visibility = View.INVISIBLE
                    }
                }
            }
        }

        class ItemViewHolder(v: View) : RecyclerView.ViewHolder(v) {

        }
    }


    /**
     * title is the row's label text, and progress is the value passed to the row's SimpleSeekView.
     */
    data class Top10HoldersViewBean(val title: String, val progress: Int)

    @ColorInt
    private fun Context.resolveColor(colorStr: String): Int {
        return SkinColorUtils.getSkinColor(this, colorStr)
    }
}

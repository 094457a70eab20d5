/*
 * Shows a card of a stock's ten largest holders, with two tabs that switch selectedType between
 * Top10HoldersEnum.FLOW_SH and Top10HoldersEnum.SH. attach stores the stock, view model and
 * lifecycle owner, and subscribes to the view model's top10SHResource LiveData. The first call to
 * visible fetches data for the selected type, and each tab switch fetches again through
 * requestNetData. The observer turns each returned bean into title/progress rows for the private
 * InnerAdapter. Because selectedType is shared by both tab listeners and requestNetData, the tab
 * styling and the requested type always change together.
 */
package com.calnetor.iia.stockmarket.marketv3.stock.f10.cards

import androidx.core.view.isVisible
import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.common.f10service.bean.Top10ShareHoldersBean
import com.calnetor.iia.stockmarket.marketv3.common.view.SimpleSeekView
import com.calnetor.iia.stockmarket.marketv3.stock.f10.F10BriefViewModel
import com.calnetor.iia.stockmarket.utils.StockMarketTrackUtils
import com.calnetor.irr.rrp_api.servicestock.bean.StockBean
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import java.util.Locale
import skin.support.widget.SkinCompatImageView
import skin.support.widget.SkinCompatTextView

class Top10HoldersCardView : BaseStatusCardView {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun getLayout(): Int {
        return R.layout.stockmarket_f10_top10_holders_layout
    }

    /**
     * View references bound in onViewCreated; they stay null if the base class passes a null view,
     * and every later use goes through safe calls, so updates then do nothing.
     */
    private var tvTab1: SkinCompatTextView? = null
    private var tvTab2: SkinCompatTextView? = null
    private var rvTop10: RecyclerView? = null
    private var tvDate: SkinCompatTextView? = null
    private var emptyView: SkinCompatTextView? = null
    private var rvAdapter: InnerAdapter? = null

    override fun onViewCreated(view: View?) {
        if (view != null) {
            tvTab1 = view.findViewById(R.id.tvTab1)
            tvTab2 = view.findViewById(R.id.tvTab2)
            rvTop10 = view.findViewById(R.id.rvTop10)
            tvDate = view.findViewById(R.id.tvDate)
            emptyView = view.findViewById(R.id.emptyView)
            // Tab 1 stands for FLOW_SH and only reacts while SH is selected, so tapping the
            // already active tab restyles and refetches nothing; click tracking still runs on
            // every tap.
            tvTab1?.setOnClickListener {
                if (selectedType == Top10HoldersEnum.SH) {
                    selectedType = Top10HoldersEnum.FLOW_SH
                    tvTab1?.setTextSize(18f)
                    tvTab1?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    tvTab1?.setTextColor(resolveColor(tvTab1?.context, "stockmarket_short_elves_text"))
                    tvTab2?.setTextSize(14f)
                    tvTab2?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    tvTab2?.setTextColor(resolveColor(tvTab2?.context, "tc_50w1_a5a5a5"))
                    // Called after selectedType is updated, so the fetch uses the newly chosen
                    // type.
                    requestNetData()
                }
                ViewClickHookAop.trackViewOnClick(it)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            // Mirror of the tab 1 listener: it acts only while FLOW_SH is selected, makes tab 2
            // the large bold tab and refetches for SH.
            tvTab2?.setOnClickListener {
                if (selectedType == Top10HoldersEnum.FLOW_SH) {
                    selectedType = Top10HoldersEnum.SH
                    tvTab1?.setTextSize(14f)
                    tvTab1?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    tvTab1?.setTextColor(resolveColor(tvTab1?.context, "tc_50w1_a5a5a5"))
                    tvTab2?.setTextSize(18f)
                    tvTab2?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    tvTab2?.setTextColor(resolveColor(tvTab2?.context, "stockmarket_short_elves_text"))
                    requestNetData()
                }
                ViewClickHookAop.trackViewOnClick(it)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            rvTop10?.apply {
                layoutManager = LinearLayoutManager(context)
                // The adapter is created once and reused, so binding the view again keeps the rows
                // already loaded.
                if (rvAdapter == null) {
                    rvAdapter = InnerAdapter()
                }
                adapter = rvAdapter
            }
            tvDate?.let {
                // Tapping the date label opens the holder web page through ARouter, with a URL
                // built from CommonConfig.mRobotWebBaseUrl and the current stock code.
                RxJavaUtils.viewClick(it){ view ->
                    val url =
                        "${CommonConfig.mRobotWebBaseUrl}/stockf/holder?tab=ten&ticker=${stockBean?.code}"
                    ARouter.getInstance().build(Uri.parse(url)).navigation()
                    StockMarketTrackUtils.clickF10CardHeaderTrack("十大(流通)股东")
                    ViewClickHookAop.trackViewOnClick(view)
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
            }
        }
    }

    override fun visible() {
        super.visible()
        // The initial fetch happens only on the first visible call; after that only tab switches
        // request data. If attach has not run yet, requestNetData does nothing but the flag is
        // still set.
        if (!alreadyRequest) {
            requestNetData()
            alreadyRequest = true
        }
        // The exposure event is sent on every visible call while the view's visibility is VISIBLE,
        // not only on the first one.
        if (isVisible) {
            StockMarketTrackUtils.exposureF10CardTrack("十大(流通)股东")
        }
    }

    private var stockBean: StockBean? = null
    private var viewModel: F10BriefViewModel? = null
    private var lifecycleOwner: LifecycleOwner? = null
    /**
     * Starts on FLOW_SH, which matches tab 1 being the active tab at start.
     */
    private var selectedType: Top10HoldersEnum = Top10HoldersEnum.FLOW_SH
    private var alreadyRequest = false

    /**
     * Must run before the first visible call so that stockBean and viewModel exist when the
     * initial request is made.
     */
    fun attach(
        stockBean: StockBean?,
        viewModel: F10BriefViewModel?,
        lifecycleOwner: LifecycleOwner?
    ) {
        this.stockBean = stockBean
        this.viewModel = viewModel
        this.lifecycleOwner = lifecycleOwner
        initSubscribe()
    }

    private fun initSubscribe() {
        // Without a lifecycle owner the LiveData cannot be observed, so no results are shown.
        if (lifecycleOwner == null) return
        viewModel?.top10SHResource?.observe(lifecycleOwner!!, Observer<Top10ShareHoldersBean?> { bean ->
            val list = bean?.list
            // A null bean, a null list or an empty list all show the empty view and hide the list,
            // and the date label keeps its previous text.
            if (bean == null || list == null || list.isEmpty()) {
                emptyView?.visibility = View.VISIBLE
                rvTop10?.visibility = View.GONE
            } else {
                emptyView?.visibility = View.GONE
                rvTop10?.visibility = View.VISIBLE
                tvDate?.text = IiaTimeManager.format(Locale.CHINA, "yyyy-MM-dd", bean.date)
                rvAdapter?.let {
                    val list = list.map { holder ->
                        val value = try {
                            // The progress bar value comes from the rounded percentage; if
                            // rounding throws, the raw value is converted with toInt instead.
                            NumberFormatUtils.number2Round(holder.holdPctInFloat, true).toInt()
                        } catch (e: Exception) {
                            (holder.holdPctInFloat).toInt()
                        }
                        // The title joins percentage and holder name, so holdPctInFloat 5.2 with
                        // shName X gives "5.2%-X".
                        Top10HoldersViewBean("${holder.holdPctInFloat}%-${holder.shName}", value)
                    }.toMutableList()
                    // The whole list is replaced and redrawn in place, because dataList is the
                    // same list the adapter reads its count and rows from.
                    it.dataList.clear()
                    it.dataList.addAll(list)
                    it.notifyDataSetChanged()
                }
            }
        })
    }

    override fun destroy() {

    }

    /**
     * Does nothing while no stock is attached; the request result comes back through the
     * top10SHResource observer.
     */
    private fun requestNetData() {
        stockBean?.let {
            viewModel?.requestTop10ShareHoldersInfo(selectedType, it.code)
        }
    }

    /**
     * Adapter over a mutable list that the card fills directly; row order follows the order the
     * view model returns.
     */
    private class InnerAdapter(
        val dataList: MutableList<Top10HoldersViewBean> = ArrayList()
    ) : RecyclerView.Adapter<InnerAdapter.ItemViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            return ItemViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.stockmarket_item_top10_holders_layout,
                    parent,
                    false
                )
            )
        }

        override fun getItemCount(): Int {
            return dataList.size
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            // getOrNull leaves the row unchanged if the position is past the end of the list.
            dataList.getOrNull(position)?.let {
                holder.tvRankName?.text = it.title
                holder.svSeekView?.setProgress(it.progress)
                when (position) {
                    0 -> {
                        holder.ivRank?.setImageResource(R.drawable.stockmarket_ic_rank1)
                        holder.ivRank?.visibility = View.VISIBLE
                    }
                    1 -> {
                        holder.ivRank?.setImageResource(R.drawable.stockmarket_ic_rank2)
                        holder.ivRank?.visibility = View.VISIBLE
                    }
                    2 -> {
                        holder.ivRank?.setImageResource(R.drawable.stockmarket_ic_rank3)
                        holder.ivRank?.visibility = View.VISIBLE
                    }
                    else -> {
                        // Rows past the top three use INVISIBLE rather than GONE, so names stay
                        // aligned. This also clears a rank icon left on a recycled holder.
                        holder.ivRank?.visibility = View.INVISIBLE
                    }
                }
            }
        }

        class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val tvRankName: SkinCompatTextView? = itemView.findViewById(R.id.tvRankName)
            val svSeekView: SimpleSeekView? = itemView.findViewById(R.id.svSeekView)
            val ivRank: SkinCompatImageView? = itemView.findViewById(R.id.ivRank)
        }
    }

    private fun resolveColor(context: Context?, colorStr: String): Int {
        return SkinColorUtils.getSkinColor(context!!, colorStr)
    }

    /**
     * One row's data: the rendered "percent%-name" title and the integer progress given to
     * SimpleSeekView.
     */
    data class Top10HoldersViewBean(val title: String, val progress: Int)
}

/*
 * Shows a card for the stocks loaded for the current paper date. For the selected stock it shows a
 * five-axis radar chart, the industry's change and two change figures, and below them three "top"
 * stock summaries. A new date on the paper-date LiveData triggers requests for the stock list and
 * the top stocks. A non-empty list fills dataList and selects index 0. Each selection, whether
 * from that step or from the title view's callback, requests that stock's detail, and
 * refreshCardView renders the result. Every request and observer goes through view models that
 * onViewCreated obtains, so nothing loads unless the hosting context owns a ViewModelStore.
 */
package com.calnetor.iia.paper.main.v2.morning.futureguess

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.base.card.BaseLazyStatusCardView
import com.calnetor.iia.module_common.utils.CustomTagHandler
import com.calnetor.iia.paper.R
import com.calnetor.iia.paper.common.beans.response.PotentialStockBean
import com.calnetor.iia.paper.common.beans.response.PotentialTopsBean
import com.calnetor.iia.paper.common.beans.response.StockInfoBean
import com.calnetor.iia.paper.databinding.PaperMorningV2FutureGuessLayoutBinding
import com.calnetor.iia.paper.main.morning.viewmodel.PaperMainViewModel
import com.calnetor.iia.paper.main.v2.PaperV2ViewModel
import com.calnetor.iia.paper.main.v2.morning.MorningPaperV2ViewModel
import com.github.mikephil.charting.data.RadarData
import com.github.mikephil.charting.data.RadarDataSet
import com.github.mikephil.charting.data.RadarEntry
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet

/**
 * A lazy status card whose layout content is bound through a view binding once the base class
 * creates its view.
 */
class FutureGuessCard(ctx: Context, attrs: AttributeSet?) : BaseLazyStatusCardView(ctx, attrs) {
    /**
     * Stays null until onViewCreated finds sl_content, so every use goes through ?. and does
     * nothing before then.
     */
    private var binding: PaperMorningV2FutureGuessLayoutBinding? = null

    private var viewModel: MorningPaperV2ViewModel? = null
    private var dateViewModel: PaperMainViewModel? = null

    /**
     * Positions reported by the title view are indexes into this list, and it is cleared and
     * refilled on each stock-list emission.
     */
    private val dataList: MutableList<StockInfoBean> = ArrayList()

    override fun getLayout(): Int {
        return R.layout.paper_morning_v2_future_guess_layout
    }

    /**
     * Both view models come from the hosting context's store, so this card shares those instances
     * with other views in the same owner; without such an owner they stay null.
     */
    override fun onViewCreated(root: View?) {
        if (context is ViewModelStoreOwner) {
            val owner = context as ViewModelStoreOwner
            viewModel = ViewModelProvider(owner)[MorningPaperV2ViewModel::class.java]
            dateViewModel = ViewModelProvider(owner)[PaperV2ViewModel::class.java]
        }

        // The binding is made from the sl_content child, not from root; if that view is missing,
        // initView never runs and the card stays unconfigured.
        val binding = root?.findViewById<View>(R.id.sl_content)?.let {
            PaperMorningV2FutureGuessLayoutBinding.bind(it)
        }
        if (binding != null) {
            this.binding = binding
            initView()
        }
    }

    private fun initView() {
        binding?.titleView?.apply {
            title = "综合潜力划重点自选"
            iconRes = R.drawable.paper_ic_selfstock
            // The callback's argument is a dataList index, and selecting it reloads the detail
            // sections for that stock.
            callBlock = {
                changeCardData(it)
            }
            // getOrNull turns an out-of-range index into a null ticker, and a null or blank ticker
            // opens no detail page.
            stockClick = {
                val code = dataList.getOrNull(it)?.ticker
                if (code.isNullOrBlank().not()) {
                    ARouter.getInstance()
                        .build("/stock/detail")
                        .withString("ticker", code)
                        .navigation()
                }
            }
        }


        binding?.cpvWeek?.title = "近一周"
        binding?.cpvFromAdd?.title = "加自选以来"

        // Sets up a static radar chart: no rotation, no tap highlight, no legend or description,
        // and no axis labels.
        binding?.rcChart?.apply {
            description?.isEnabled = false
            setWebColor(Color.rgb(229, 229, 229));
            setWebLineWidth(1f);
            setWebColorInner(Color.rgb(229, 229, 229));
            setRotationEnabled(false)
            setNoDataTextColor(Color.rgb(199, 199, 199))
            setNoDataText("暂无数据")
            setNoDataTextSize(12)
            setHighlightPerTapEnabled(false)
            setMinOffset(0f)
            legend?.isEnabled = false
            description?.isEnabled = false
            xAxis?.apply {
                setDrawLabels(false)
                // XAxis has no yAxis member, so this resolves to the chart's own y axis through
                // the outer apply receiver.
                yAxis.apply {
                    setDrawLabels(false)
                    setLabelCount(5, true)
                }
            }
        }
    }


    override fun destroy() {

    }


    /**
     * Observers attach only when ctx is a LifecycleOwner, so they follow its lifecycle and stop
     * when it is destroyed.
     */
    override fun initLiveData(ctx: Context) {
        if (ctx is LifecycleOwner) {
            dateViewModel?.paperDateResource?.observe(ctx) {
                val date = it?.date
                // A null or blank date sends no request; otherwise the date's stock list and its
                // top stocks are requested together.
                if (date.isNullOrBlank().not()) {
                    viewModel?.requestFutureGuessData(date!!)
                    viewModel?.requestPotentialTopStocks(date)
                }
            }

            // A null or empty list hides the detail sections; the title count and the selection
            // change only when the list is non-empty.
            viewModel?.futureGuessResource?.observe(ctx) {
                dataList.clear()
                showTopView(!it.isNullOrEmpty())
                if (!it.isNullOrEmpty()) {
                    dataList.addAll(it)
                    binding?.titleView?.totalSize = dataList.size
                    changeCardData(0)
                }
            }

            // A null result is ignored by refreshCardView, so the sections keep showing the
            // previous stock.
            viewModel?.potentialStockResource?.observe(ctx) {
                refreshCardView(it)
            }

            // Each of the three tops independently shows either its group or its empty-state text,
            // depending on whether that entry is present.
            viewModel?.potentialTopResource?.observe(ctx) { topBean ->
                val potentialTop = topBean?.potentialTop
                if (potentialTop != null) {
                    binding?.gPotential?.visibility = View.VISIBLE
                    binding?.tvPotentialEmpty?.visibility = View.GONE
                    setItemTopView(potentialTop, binding?.tvPotentialStockName, binding?.tvPotentialSummary)
                    // A missing score or rank is shown as "--", for example score 87 with no rank
                    // gives "…87，市场排名 --".
                    binding?.tvPotentialRank?.text = "妖股潜力值 ${potentialTop.score ?: "--"}，市场排名 ${potentialTop.rank ?: "--"}"
                } else {
                    binding?.gPotential?.visibility = View.GONE
                    binding?.tvPotentialEmpty?.visibility = View.VISIBLE
                }

                val diagnosisTop = topBean?.diagnosisTop
                if (diagnosisTop != null) {
                    binding?.gDiagnosis?.visibility = View.VISIBLE
                    binding?.tvDiagnosisEmpty?.visibility = View.GONE
                    setItemTopView(diagnosisTop, binding?.tvDiagnosisStockName, binding?.tvDiagnosisSummary)
                    binding?.tvDiagnosisRank?.text = "诊股评分 ${diagnosisTop.score ?: "--"}，市场排名 ${diagnosisTop.rank ?: "--"}"
                } else {
                    binding?.gDiagnosis?.visibility = View.GONE
                    binding?.tvDiagnosisEmpty?.visibility = View.VISIBLE
                }

                val industryTop = topBean?.industryTop
                if (industryTop != null) {
                    binding?.gIndustry?.visibility = View.VISIBLE
                    binding?.tvIndustryEmpty?.visibility = View.GONE
                    // Unlike the other two, the industry entry shows no score or rank line.
                    setItemTopView(industryTop, binding?.tvIndustryStock, binding?.tvIndustrySummary)
                } else {
                    binding?.gIndustry?.visibility = View.GONE
                    binding?.tvIndustryEmpty?.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Hides or shows the title controls and all four detail sections together, so they never
     * disagree.
     */
    private fun showTopView(isShow: Boolean) {
        binding?.titleView?.showControlView(isShow)
        val visible = if (isShow) View.VISIBLE else View.GONE
        binding?.chartContainer?.visibility = visible
        binding?.dividerView?.visibility = visible
        binding?.clIndustryLayout?.visibility = visible
        binding?.llChgPctContainer?.visibility = visible
    }


    /**
     * An index past the list end shows "--" as the button text and passes a null ticker to the
     * request.
     */
    private fun changeCardData(position: Int) {
        binding?.titleView?.rightBtnText = dataList.getOrNull(position)?.stockName ?: "--"

        // Reads the date's current value rather than observing it, so nothing is requested until a
        // date has loaded.
        val date = dateViewModel?.paperDateResource?.value?.date
        val ticker: String? = dataList.getOrNull(position)?.ticker

        if (date != null) {
            viewModel?.requestItemPotentialStockData(ticker, date)
        }
    }

    private fun refreshCardView(stockInfo: PotentialStockBean?) {
        if (stockInfo == null) return

        // Chart and industry fields are redrawn from the same bean, so all sections reflect one
        // stock.
        setRadarChartData(stockInfo.summary)
        binding?.tvIndustry?.apply {
            text = stockInfo.industry?.industryName
            setOnClickListener {
                val industry = stockInfo.industry
                val industryCode = industry?.industryCode
                // Navigation happens only with a non-blank industry code, and the industry name is
                // passed as the "market" extra.
                if (industryCode.isNullOrBlank().not()) {
                    ARouter.getInstance()
                        .build("/market/plate/detail")
                        .withString("id", industryCode)
                        .withString("type", "industry")
                        .withString("market", industry?.industryName)
                        .navigation()
                }
            }
        }
        binding?.tvChgPct?.apply {
            text = stockInfo.industryChgPctStr ?: "--"
            // industryChgPctColor is used as a color resource id, and R.color.color_H20 is the
            // fallback when it is null.
            setTextColor(ContextCompat.getColor(this@FutureGuessCard.context, stockInfo.industryChgPctColor ?: R.color.color_H20))
        }

        // The numeric value and its preformatted string are set separately, so each comes straight
        // from the bean.
        binding?.cpvWeek?.apply {
            setChangeValue(stockInfo.weeklyChgPct)
            formatChangeStr = stockInfo.weeklyChgPctStr
        }
        binding?.cpvFromAdd?.apply {
            setChangeValue(stockInfo.chgPctUntilAdd)
            formatChangeStr = stockInfo.chgPctUntilAddStr
        }
    }

    /**
     * Axes go in a fixed order: potential, diagnosis, sentiment, hot, industryHot. Null values
     * become 0, so there are always five points; potential 80 with the rest null draws one spike.
     */
    private fun setRadarChartData(dataInfo: PotentialStockBean.SummaryBean?) {
        binding?.rcChart?.let {
            val entries: ArrayList<RadarEntry> = ArrayList()
            entries.add(RadarEntry(dataInfo?.potential?.toFloat() ?: 0f))
            entries.add(RadarEntry(dataInfo?.diagnosis?.toFloat() ?: 0f))
            entries.add(RadarEntry(dataInfo?.sentiment?.toFloat() ?: 0f))
            entries.add(RadarEntry(dataInfo?.hot?.toFloat() ?: 0f))
            entries.add(RadarEntry(dataInfo?.industryHot?.toFloat() ?: 0f))
            val set: RadarDataSet = RadarDataSet(entries, "")
            set.setDrawValues(false)
            set.color = Color.rgb(102, 102, 6)
            set.fillColor = Color.rgb(255, 118, 104)
            set.setDrawFilled(true)
            set.color = Color.rgb(228, 0, 0)
            set.lineWidth = 1f
            set.setDrawIcons(true)
            val sets: ArrayList<IRadarDataSet> = ArrayList()
            sets.add(set)
            val data = RadarData(sets)
            // invalidate is needed so the chart redraws with the new data right away.
            it.setData(data)
            it.invalidate()
        }
    }

    /**
     * The click listener captures bean, so each click uses the entry from the latest bind; the
     * summary's tagged rich text is rendered by CustomTagHandler.
     */
    private fun setItemTopView(bean: PotentialTopsBean.ItemTopBean?, tvStock: TextView?, tvSummary: TextView?) {
        tvStock?.apply {
            text = bean?.stockName
            setOnClickListener {
                val ticker = bean?.ticker
                if (ticker.isNullOrBlank().not()) {
                    ARouter.getInstance()
                        .build("/stock/detail")
                        .withString("ticker", ticker)
                        .navigation()
                }
            }
        }
        CustomTagHandler.handleRichText(tvSummary, bean?.tagMessage)
    }

}

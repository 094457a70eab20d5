/*
 * Shows one stock from a list at a time: a line chart of its weekly hot index, a two-slice pie of
 * positive and negative counts, two coloured percent-change tiles and a rich-text summary. A new
 * paper date triggers requestStocks, which loads the list. handleImportList then fills dataList
 * and selects position 0. changeCardData requests that stock's details, and the
 * sentimentStockResource observer passes them to refreshCardView. onViewCreated must run before
 * initLiveData, because the observers are attached through the view models it obtains.
 */
package com.calnetor.iia.paper.main.v2.morning.sentimentimport

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_chart_v2.data.BaseLineDataSet
import com.calnetor.iia.module_common.base.card.BaseLazyStatusCardView
import com.calnetor.iia.module_common.utils.CustomTagHandler
import com.calnetor.iia.paper.R
import com.calnetor.iia.paper.common.beans.response.SentimentImportStockBean
import com.calnetor.iia.paper.common.beans.response.StockInfoBean
import com.calnetor.iia.paper.databinding.PaperMorningV2SentimentImportLayoutBinding
import com.calnetor.iia.paper.main.morning.model.MorningPaperInfo
import com.calnetor.iia.paper.main.morning.viewmodel.PaperMainViewModel
import com.calnetor.iia.paper.main.v2.PaperV2ViewModel
import com.calnetor.iia.paper.main.v2.morning.MorningPaperV2ViewModel
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry

class SentimentImportCard(context: Context,
                          attrs: AttributeSet?): BaseLazyStatusCardView(context, attrs) {


    /**
     * Stays null if the layout has no sl_content view. Every use goes through ?., so the card then
     * shows nothing instead of crashing.
     */
    private var binding: PaperMorningV2SentimentImportLayoutBinding? = null
    /**
     * Both view models stay null unless the context is a ViewModelStoreOwner. When it is, the
     * provider returns the instance scoped to that owner, so they are shared with other views
     * under the same owner.
     */
    private var viewModel: MorningPaperV2ViewModel? = null
    private var dateViewModel: PaperMainViewModel? = null
    /**
     * Backs the title's stock selector. The positions passed to callBlock and stockClick index
     * into this list, and each list update replaces it completely.
     */
    private val dataList = mutableListOf<StockInfoBean>()
    /**
     * These colours are picked by sign: positive uses colorR7, negative uses colorG3 and zero uses
     * colorH8. The first two also colour the pie slices.
     */
    private val colorR7 = Color.rgb(255, 68, 57)
    private val colorG3 = Color.rgb(23, 180, 73)
    private val colorH8 = Color.rgb(103, 103, 103)

    private var chartController: SentimentHotChartController? = null

    override fun getLayout(): Int = R.layout.paper_morning_v2_sentiment_import_layout

    override fun onViewCreated(view: View?) {
        super.onViewCreated(view)
        val contentView = view?.findViewById<View?>(R.id.sl_content)
        if (contentView != null) {
            binding = PaperMorningV2SentimentImportLayoutBinding.bind(contentView)
            initView()
        }
        if (context is ViewModelStoreOwner){
            viewModel = ViewModelProvider(context as ViewModelStoreOwner).get(MorningPaperV2ViewModel::class.java)
            dateViewModel = ViewModelProvider(context as ViewModelStoreOwner).get(PaperV2ViewModel::class.java)
        }
    }

    private fun initView() {
        binding?.titleView?.apply {
            title = "自选划重点"
            iconRes = R.drawable.paper_ic_import_blue
            callBlock = {
                changeCardData(it)
            }
            // getOrNull keeps an out-of-range position from throwing, and navigation happens only
            // when the ticker is not blank.
            stockClick = {
                val bean = dataList.getOrNull(it)
                if (!bean?.ticker.isNullOrBlank()){
                    ARouter.getInstance().build("/stock/detail")
                        .withString("ticker", bean?.ticker)
                        .navigation()
                }
            }
        }

        binding?.pieChart?.apply {
            description?.isEnabled = false
            setMinOffset(12f)
            setDrawCenterText(false)
            isRotationEnabled = false
            legend?.isEnabled = false
            setDrawEntryLabels(false)
            setNoDataText("暂无数据")
            setNoDataTextColor(ContextCompat.getColor(context, R.color.color_H3))
            setNoDataTextSize(12)
        }

        // This guard stops a second controller from being created for the same chart if initView
        // runs again.
        if (chartController == null) {
            chartController = binding?.lineChart?.let { SentimentHotChartController(it) }
        }
    }

    override fun initLiveData(ctx: Context) {
        // If the context is not a LifecycleOwner, no observer is attached and the card never
        // receives data.
        if (ctx is LifecycleOwner){
            viewModel?.sentimentImportResource?.observe(ctx as LifecycleOwner){
                handleImportList(it)
            }
            viewModel?.sentimentStockResource?.observe(ctx as LifecycleOwner){
                handleSentimentStock(it)
            }
            dateViewModel?.paperDateResource?.observe(ctx as LifecycleOwner){
                requestStocks(it)
            }
        }
    }

    override fun destroy() {

    }

    /**
     * The list is cleared first so that null or empty input leaves no stale stocks behind. For
     * example, with 3 stocks the selector gets totalSize 3, the title becomes "3只自选划重点" and
     * position 0 is requested. With null input the content group and the control view are hidden
     * and the title reads "0只自选划重点".
     */
    private fun handleImportList(it: List<StockInfoBean>?){
        dataList.clear()
        if (it.isNullOrEmpty()){
            binding?.groupContent?.visibility = GONE
        }else{
            binding?.groupContent?.visibility = VISIBLE
            dataList.addAll(it)
            binding?.titleView?.totalSize = dataList.size
            changeCardData(0)
        }
        binding?.titleView?.showControlView(!it.isNullOrEmpty())
        binding?.titleView?.title = dataList.size.toString() +"只自选划重点"
    }

    private fun handleSentimentStock(it: SentimentImportStockBean?){
        refreshCardView(it)
    }

    private fun requestStocks(info: MorningPaperInfo?){
        viewModel?.requestSentimentImportStocks(info?.date)
    }

    /**
     * 切换标题的个股，并刷新数据
     */
    private fun changeCardData(position: Int){
        // An out-of-range position gives a null bean, so the request is sent with a null ticker.
        // The date is read from the current paperDateResource value, which is the same date used
        // to load the list.
        val bean = dataList.getOrNull(position)
        binding?.titleView?.rightBtnText = bean?.stockName
        viewModel?.requestItemSentimentStockInfo(bean?.ticker, dateViewModel?.paperDateResource?.value?.date)
    }

    /**
     * 刷新自选重点界面
     */
    private fun refreshCardView(info: SentimentImportStockBean?) {
        setLineChartData(info?.weeklyHotGrowthList)
        setPieChartData(info?.weeklySentiment)
        // A null change counts as 0.0, so its text is drawn in the neutral colour.
        val dWeeklyChange = info?.weeklyChgPct ?: 0.0
        binding?.tvChgPctWeekly?.apply {
            text = info?.chgPctWeeklyStr
            setTextColor(if (dWeeklyChange > 0.0) colorR7 else if (dWeeklyChange < 0.0) colorG3 else colorH8)
        }
        val dAddChange = info?.chgPctUntilAdd ?: 0.0
        binding?.tvChgPctFromAdd?.apply {
            text = info?.chgPctFromAddStr
            setTextColor(if (dAddChange > 0.0) colorR7 else if (dAddChange < 0.0) colorG3 else colorH8)
        }
        setChgPctView(info?.weeklyChgPct, binding?.flChgPctWeekContainer, binding?.ivWeeklyStatus)
        setChgPctView(info?.chgPctUntilAdd, binding?.flChgPctFromAddContainer, binding?.ivFromAddStatus)
        CustomTagHandler.handleRichText(binding?.tvSummary, info?.tagMessage)
    }

    /**
     * 根据数据，设置折线图表
     */
    private fun setLineChartData(list: List<SentimentImportStockBean.WeeklyHotGrowth>?) {
        // An empty or null list clears the line chart through setData(null).
        if (!list.isNullOrEmpty()) {
            val values = ArrayList<Entry>(list.size)
            list.forEachIndexed { index, item ->
                var dateLabel = ""
                item?.date?.let {
                    // Only 10-character dates get a label. For a yyyy-MM-dd string, substring(5)
                    // keeps "MM-dd" and the dash becomes '月', giving "MM月dd". Any other length
                    // gives an empty label.
                    if (it.length == 10) {
                        dateLabel = it.substring(5).replace('-', '月')
                    }
                }
                values.add(
                    Entry(
                        index.toFloat(),
                        item?.hotIndex ?: 0f,
                        dateLabel
                    )
                )
            }
            chartController?.setChartData(
                BaseLineDataSet(
                    values,
                    ""
                )
            )
        } else {
            chartController?.setData(null)
        }
    }

    private fun setPieChartData(data: SentimentImportStockBean.WeeklySentiment?) {
        // If data is null, the pie keeps whatever it drew before.
        if (data != null) {
            val entries = mutableListOf<PieEntry>()
            // The slices are added in order positive then negative, which matches the colour order
            // set below. Missing counts become 0.
            entries.add(PieEntry(data.posCount?.toFloat() ?: 0f))
            entries.add(PieEntry(data.negCount?.toFloat() ?: 0f))

            val dataSet = PieDataSet(entries, "")
            dataSet.colors = listOf(colorR7, colorG3)
            dataSet.setDrawValues(false)
            // Setting both values to zero keeps the slices flush with no highlight offset.
            dataSet.selectionShift = 0f
            dataSet.sliceSpace = 0f

            binding?.pieChart?.data = PieData(dataSet)
            binding?.pieChart?.invalidate()
        }
    }

    /**
     * 设置涨跌卡片的样式
     */
    private fun setChgPctView(value: Double?, container: View?, imageView: ImageView?) {
        // A null value is treated as flat, which gives the neutral background and no icon.
        val d = value ?: 0.0
        if (d > 0.0) {
            container?.setBackgroundResource(R.drawable.announce_rect_solid_r4_corner_4)
            imageView?.setImageResource(R.drawable.paper_ic_up)
        } else if (d < 0.0) {
            container?.setBackgroundResource(R.drawable.announce_rect_solid_g4_corner_4)
            imageView?.setImageResource(R.drawable.paper_ic_down)
        } else {
            container?.setBackgroundResource(R.drawable.common_rect_solid_h1_corners_4)
            imageView?.setImageDrawable(null)
        }
    }
}

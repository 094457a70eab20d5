package com.calnetor.iia.stockmarket.stockdiagnose.v2.detail.cards.finance

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calnetor.common_chart_v2.data.BaseCombinedData
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.ext.callNetwork
import com.calnetor.iia.module_common.net.ApiServiceGenerator
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.common.IServiceKt
import com.calnetor.iia.stockmarket.common.bean.DiagnoseFinanceIndustryBean

/**
 * Backs the finance card: the selected tab (a finance type), the chart built from the loaded
 * data for the chosen index and period, the comment, and the stock's industry (banks, brokers
 * and insurers get their own third tab).
 */
class DiagnoseFinanceCardViewModel : ViewModel() {

    private val api: IServiceKt by lazy { ApiServiceGenerator.createService(IServiceKt::class.java) }

    private val chartModel = DiagnoseFinanceChartModel()

    private var ticker: String? = null

    private var specialType = "Debt"

    /** Counts finance requests; only the latest one may set the chart data. */
    @Volatile
    private var requestSeq = 0

    /** The selected tab's finance type, e.g. "NetIncome". */
    val curTabData: MutableLiveData<String> by lazy { MutableLiveData() }

    /** (tab, chart data or null for none, whether the chart shows a window of 5 values). */
    val chartData: MutableLiveData<Triple<String, BaseCombinedData?, Boolean>> by lazy { MutableLiveData() }

    val chartDesc: MutableLiveData<String?> by lazy { MutableLiveData() }

    val industryData: MutableLiveData<DiagnoseFinanceIndustryBean?> by lazy { MutableLiveData() }

    var indexFilterList: MutableList<String>? = null
    var indexFilterListValue: MutableList<String>? = null
    var timeFilterList: MutableList<String>? = null
    var timeFilterListValue: List<String>? = null

    /** Position in indexFilterListValue of the shown index. */
    var indexType = 0

    var reportType = "LATEST"

    /** Stacked quarter bars (true) or one bar a period (false). */
    var mutableBar = true

    val mutableBarDrawable: Drawable get() = barTypeDrawable(mutableBar)
    val singleBarDrawable: Drawable get() = barTypeDrawable(!mutableBar)

    fun setTicker(ticker: String) {
        this.ticker = ticker
        fetchIndustry(ticker)
        changeTab(0)
    }

    fun getTicker(): String? = ticker

    fun setSpecialType(type: String) {
        specialType = type
    }

    private fun tabTypes() = listOf("NetIncome", "Income", specialType, "CashFlow", "ProfitQuality")

    fun getSpecialTypeName(): Array<String> = arrayOf(
        "净利润", "营收", when (specialType) {
            "Bank" -> "银行指标"
            "Secu" -> "券商指标"
            "Insu" -> "保险指标"
            else -> "资产负债"
        }, "现金流", "盈利质量"
    )

    /** Selects the tab; its wrapper resets the filters, then the tab's data is loaded. */
    fun changeTab(position: Int) {
        val type = tabTypes().getOrNull(position) ?: return
        indexType = 0
        reportType = "LATEST"
        curTabData.value = type
        startRequest()
    }

    fun startRequest() {
        val ticker = ticker ?: return
        val tab = curTabData.value ?: return
        val period = reportType
        val seq = ++requestSeq
        callNetwork({
            val result = api.getDiagnoseFinance(
                CommonConfig.intelligenceSubUrl, DURATION, tab,
                if (period == "FORECAST") period else "LATEST", ticker
            ).data
            if (seq == requestSeq) {
                chartModel.data = result
                chartDesc.postValue(result?.comment)
                chartData.postValue(Triple(tab, analyse(tab), showZoom()))
            }
        }, {
            if (seq == requestSeq) {
                chartModel.data = null
                chartDesc.postValue(null)
                chartData.postValue(Triple(tab, null, false))
            }
        })
    }

    /** Builds the chart again from the loaded data for the chosen index, period and bar type. */
    fun refreshChart() {
        val tab = curTabData.value ?: return
        chartData.value = Triple(tab, analyse(tab), showZoom())
    }

    /** As refreshChart, once data has been loaded. */
    fun refreshChartCheck() {
        if (chartModel.data != null) {
            refreshChart()
        }
    }

    private fun analyse(tab: String): BaseCombinedData? {
        chartModel.reportType = reportType
        chartModel.isMutableBar = mutableBar
        chartModel.indexType = indexFilterListValue?.getOrNull(indexType) ?: ""
        chartModel.indexName = indexFilterList?.getOrNull(indexType) ?: ""
        return chartModel.analysisChart(tab)
    }

    /** Single quarters give many bars, shown 5 at a time. */
    private fun showZoom() = reportType == "SINGLE"

    private fun fetchIndustry(ticker: String) {
        callNetwork({
            industryData.postValue(api.getDiagnoseFinanceIndustry(CommonConfig.intelligenceSubUrl, ticker).data)
        }, {
            industryData.postValue(null)
        })
    }

    /** A small bar of the colour for a legend, with bounds set. */
    fun getLegendBarDrawable(color: Int): Drawable = legendDrawable(color, 8f, 8f)

    /** A short line of the colour for a legend, with bounds set. */
    fun getLegendLineDrawable(color: Int): Drawable = legendDrawable(color, 12f, 2f)

    private fun legendDrawable(color: Int, widthDp: Float, heightDp: Float): Drawable =
        GradientDrawable().apply {
            setColor(ContextCompat.getColor(Utils.getContext(), color))
            setBounds(0, 0, ScreenUtils.dp2px(widthDp), ScreenUtils.dp2px(heightDp))
        }

    private fun barTypeDrawable(selected: Boolean): Drawable = GradientDrawable().apply {
        setColor(ContextCompat.getColor(Utils.getContext(), if (selected) R.color.color_B13 else R.color.color_999999))
        cornerRadius = ScreenUtils.dp2px(2f).toFloat()
        setSize(ScreenUtils.dp2px(16f), ScreenUtils.dp2px(16f))
    }

    private companion object {
        /** The finance history asked for, in years. */
        const val DURATION = "5"
    }
}

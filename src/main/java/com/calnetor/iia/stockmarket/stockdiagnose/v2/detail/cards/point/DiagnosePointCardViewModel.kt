/*
 * Loads four institutional views of a stock, each in its own request keyed by ticker, and attaches
 * chart data built by one shared chart model before posting. setTicker must run first, because
 * each request returns at once while ticker is null. The chart model also holds the chosen top
 * broker and the user's rights, so changing either one redraws or reloads data that is already
 * loaded.
 */
package com.calnetor.iia.stockmarket.stockdiagnose.v2.detail.cards.point

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.ext.callNetwork
import com.calnetor.iia.module_common.net.ApiServiceGenerator
import com.calnetor.iia.stockmarket.common.IServiceKt
import com.calnetor.iia.stockmarket.common.bean.DiagnoseGradeBean
import com.calnetor.iia.stockmarket.common.bean.DiagnoseNorthBean
import com.calnetor.iia.stockmarket.common.bean.DiagnoseOrgHoldBean
import com.calnetor.iia.stockmarket.common.bean.DiagnoseTopOrgBean

/**
 * Backs the diagnosis "points" card: analyst ratings, broker holdings, northbound holdings and
 * the top institutions. Each tab's request posts its bean with the chart data built in, or null
 * on failure.
 */
class DiagnosePointCardViewModel : ViewModel() {

    /**
     * Created on first use, so a view model that never makes a request builds no service.
     */
    private val api: IServiceKt by lazy { ApiServiceGenerator.createService(IServiceKt::class.java) }

    private val chartModel = DiagnosePointCardChartModel()

    var ticker: String? = null
        private set

    /**
     * Private and exposed through getAnalystData, unlike the other three, which are public, lazily
     * created properties.
     */
    private val analystData = MutableLiveData<DiagnoseGradeBean?>()
    val brokerData: MutableLiveData<DiagnoseOrgHoldBean?> by lazy { MutableLiveData() }
    val northData: MutableLiveData<DiagnoseNorthBean?> by lazy { MutableLiveData() }
    val topData: MutableLiveData<DiagnoseTopOrgBean?> by lazy { MutableLiveData() }

    /** The top institution whose holdings mark the price line; a new choice redraws the top data. */
    var topBrokerSelectIndex = 0
        set(value) {
            field = value
            chartModel.topBrokerSelectIndex = value
            // Redraws only when top data is already loaded. The chart is rebuilt from the held
            // bean, and the same object is set again so that observers run; setting value directly
            // needs the main thread.
            topData.value?.let {
                it.chartData = chartModel.getTopBrokerChartData(it)
                topData.value = it
            }
        }

    fun getAnalystData(): MutableLiveData<DiagnoseGradeBean?> = analystData

    fun setTicker(ticker: String) {
        this.ticker = ticker
    }

    /** The northbound holding cost line is drawn only for a user with diagnosis rights. */
    fun setUserAuth(hasAuth: Boolean) {
        // Returns early when the rights are unchanged, so repeated calls with the same rights
        // cause no reload.
        if (chartModel.hasAuth == hasAuth) return
        chartModel.hasAuth = hasAuth
        // Reloads only when north data is already loaded, because its chart depends on the rights.
        if (northData.value != null) {
            requestNorth()
        }
    }

    fun requestAnalyst() {
        val ticker = ticker ?: return
        callNetwork({
            val bean = api.fetchDiagnoseGrade(CommonConfig.intelligenceSubUrl, ticker).data
            // The chart is built inside the request block before posting, so observers get the
            // bean with klineData already set; an empty body posts null.
            bean?.let { it.klineData = chartModel.getAnalystChart(it) }
            analystData.postValue(bean)
        }, {
            analystData.postValue(null)
        })
    }

    fun requestBroker() {
        val ticker = ticker ?: return
        callNetwork({
            val bean = api.fetchDiagnoseOrgHold(CommonConfig.intelligenceSubUrl, ticker).data
            bean?.let { it.chartData = chartModel.getBrokerChart(it) }
            brokerData.postValue(bean)
        }, {
            brokerData.postValue(null)
        })
    }

    fun requestNorth() {
        val ticker = ticker ?: return
        callNetwork({
            val bean = api.fetchDiagnoseNorth(CommonConfig.intelligenceSubUrl, ticker).data
            bean?.let { it.chartData = chartModel.getNorthChart(it) }
            northData.postValue(bean)
        }, {
            northData.postValue(null)
        })
    }

    fun requestTop() {
        val ticker = ticker ?: return
        callNetwork({
            val bean = api.fetchDiagnoseTopOrg(CommonConfig.intelligenceSubUrl, ticker).data
            bean?.let { it.chartData = chartModel.getTopBrokerChartData(it) }
            topData.postValue(bean)
        }, {
            topData.postValue(null)
        })
    }
}

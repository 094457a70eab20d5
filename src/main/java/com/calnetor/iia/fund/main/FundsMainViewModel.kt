/*
 * Loads the fund home page data and publishes it through LiveData for observers. refresh starts
 * one IO coroutine per section. Each coroutine fetches through the nullable API service, fills
 * display strings on the returned beans in place, and posts the result. The coroutines are
 * independent, so sections can arrive in any order. The golden-fund, AI-fund and manager sections
 * are skipped while they already hold non-empty data, while base info and clues reload on every
 * refresh.
 */
package com.calnetor.iia.fund.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnetor.common.net.ApiServiceGenerator
import com.calnetor.iia.fund.DyFund
import com.calnetor.iia.fund.common.FundsApiService
import com.calnetor.iia.fund.common.beans.FundMktStatBean
import com.calnetor.iia.fund.common.beans.FundsManagerBean
import com.calnetor.iia.fund.common.beans.HomeFundBean
import com.calnetor.iia.fund.main.feed.ClueViewBean
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Locale

class FundsMainViewModel : ViewModel() {

    /**
     * Every call goes through ?., so if no service is created, each section posts null, or an
     * empty map for the AI funds.
     */
    private val api: FundsApiService? by lazy { ApiServiceGenerator.createService(FundsApiService::class.java) }

    /**
     * 业绩概览数据，含更新时间
     */
    val baseInfoData: MutableLiveData<FundMktStatBean> by lazy { MutableLiveData<FundMktStatBean>() }

    /**
     * 精选海量基金数据
     */
    val goldenFundResource: MutableLiveData<HomeFundBean> by lazy { MutableLiveData<HomeFundBean>() }

    /**
     * AI推荐基金数据
     */
    val aiFundResource: MutableLiveData<Map<String, HomeFundBean>> by lazy { MutableLiveData<Map<String, HomeFundBean>>() }

    val fundManagerResource: MutableLiveData<List<FundsManagerBean.FundManager>> by lazy { MutableLiveData<List<FundsManagerBean.FundManager>>() }

    /**
     * Only written when DyFund.enableFeed is true at the time of refresh.
     */
    val fundClueResource: MutableLiveData<List<ClueViewBean>> by lazy { MutableLiveData<List<ClueViewBean>>() }

    /**
     * 重新加载页面数据
     */
    fun refresh() {
        handleFundBaseInfoData()
        handleGoldenFundData()
        handleAiFundData()
        handleFundManagerData()
        if (DyFund.enableFeed) {
            handleFundClueData()
        }
    }

    private fun handleFundBaseInfoData() {
        viewModelScope.launch(Dispatchers.IO) {
            val bean = try {
                // apply mutates the response bean and returns it. A missing service or a missing
                // data field yields null, which is what gets posted.
                api?.fetchFundsMktStat(DyFund.fundSubUrl)?.data?.apply {
                    updateTimeStr = IiaTimeManager.INSTANCE.format(Locale.CHINA, "更新于yyyy.MM.dd", updateTime)
                    issueMonthChgPctStr = NumberFormatUtils.anyNumber2StringWithPercent(issueMonthChgPct, true)
                    issueWeekChgPctStr = NumberFormatUtils.anyNumber2StringWithPercent(issueWeekChgPct, true)
                }
            } catch (e: Exception) {
                null
            }
            // postValue(null) after a failure replaces any earlier value, so observers must handle
            // a null overview.
            baseInfoData.postValue(bean)
        }
    }

    private fun handleGoldenFundData() {
        // A previous null or empty result lets the next refresh fetch again. A list with at least
        // one fund is kept as is.
        if (goldenFundResource.value?.funds.isNullOrEmpty().not()) {
            return
        }

        viewModelScope.launch(Dispatchers.IO) {
            val bean = try {
                api?.fetchGoldenFundsRank(DyFund.fundSubUrl)?.data?.apply {
                    funds.forEach { fund ->
                        fund.yearChgPctStr = NumberFormatUtils.anyNumber2StringWithPercent(fund.yearlyChg, true)
                        // A yearly change of exactly 0 counts as positive here.
                        fund.yearPositive = fund.yearlyChg >= 0
                        // reversed() returns a new list in the opposite order. Calling this
                        // handler twice on the same bean would flip the order back.
                        fund.klineData = fund.klineData.reversed()
                    }
                }
            } catch (e: Exception) {
                null
            }
            goldenFundResource.postValue(bean)
        }
    }

    private fun handleAiFundData() {
        if (aiFundResource.value.isNullOrEmpty().not()) {
            return
        }

        viewModelScope.launch(Dispatchers.IO) {
            // Entries are added one by one. If an exception is thrown part way through, the
            // entries added so far are still posted below.
            val beans = mutableMapOf<String, HomeFundBean>()
            try {
                api?.fetchAiFunds(DyFund.fundSubUrl)?.data?.forEach { homeFundBean ->
                    homeFundBean.apply {
                        funds.forEach { fund ->
                            fund.yearChgPctStr = NumberFormatUtils.anyNumber2StringWithPercent(fund.yearlyChg, true)
                            fund.yearPositive = fund.yearlyChg >= 0
                            fund.klineData = fund.klineData.reversed()
                        }
                    }
                    // Beans are keyed by tag, so a later bean with the same tag replaces an
                    // earlier one.
                    beans[homeFundBean.tag] = homeFundBean
                }
            } catch (e: Exception) {
                // do nothing
            }
            // Always posts a map, never null. An empty map leaves the guard above open for a retry
            // on the next refresh.
            aiFundResource.postValue(beans)
        }
    }

    private fun handleFundManagerData() {
        if (fundManagerResource.value.isNullOrEmpty().not()) {
            return
        }

        viewModelScope.launch(Dispatchers.IO) {
            val beans = try {
                api?.fetchFundsManagerList(DyFund.fundSubUrl, "careerAnnualReturn")?.data?.apply {
                    // fundManagers may be null. In that case nothing is formatted and the trailing
                    // ?.fundManagers makes the posted list null.
                    fundManagers?.forEach { manager ->
                        manager.apply {
                            fundAssetStr = NumberFormatUtils.number2StringWithUnit(fundAsset)
                            yearChgPctStr = NumberFormatUtils.anyNumber2StringWithPercent(repFundYearlyChg, true)
                            // Uses the one-argument percent formatter, unlike the two
                            // yearly-change strings above.
                            careerAnnualReturnStr = NumberFormatUtils.anyNumber2StringWithPercent(careerAnnualReturn)
                        }
                    }
                }?.fundManagers
            } catch (e: Exception) {
                null
            }
            fundManagerResource.postValue(beans)
        }
    }

    private fun handleFundClueData() {
        // No cache guard here, so the clue list is fetched on every refresh while the feed is
        // enabled.
        viewModelScope.launch(Dispatchers.IO) {
            val beans = try {
                api?.fetchFundClueList(CommonConfig.INSTANCE.rrpMammonSubUrl, "基金")?.data?.list?.map { bean ->
                    val fundModels = arrayListOf<Pair<String, ClueViewBean.TargetModel>>()
                    val marketModels = arrayListOf<Pair<String, ClueViewBean.TargetModel>>()
                    // Type 1 targets go to the fund list and types 2 to 5 go to the market list.
                    // Any other type, for example 6, is dropped. A null targetId becomes an empty
                    // string.
                    bean.targetList?.forEach { target ->
                        when (target.type) {
                            1 -> fundModels.add(
                                Pair(
                                    target.targetName, ClueViewBean.TargetModel(
                                        target.tag,
                                        target.type,
                                        target.targetId ?: "",
                                        target.targetName
                                    )
                                )
                            )
                            2, 3, 4, 5 -> marketModels.add(
                                Pair(
                                    target.targetName, ClueViewBean.TargetModel(
                                        target.tag,
                                        target.type,
                                        target.targetId ?: "",
                                        target.targetName
                                    )
                                )
                            )
                        }
                    }

                    ClueViewBean(
                        bean.id,
                        bean.title,
                        bean.contentText,
                        bean.materialList?.lastOrNull()?.imgUrl,
                        fundModels,
                        marketModels,
                        bean.roboColumn?.logo,
                        bean.roboColumn?.name,
                        bean.getsPublishTime(),
                        0L
                    )
                }
            } catch (e: Exception) {
                null
            }

            // Posts null when the request fails or returns no list.
            fundClueResource.postValue(beans)
        }
    }
}

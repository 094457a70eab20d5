/*
 * Backs a search screen: it merges search history and hot keywords into one list for display, and
 * suggests matches while the user types. History and hot keywords are stored in separate keys of
 * one map LiveData. historyResource flattens that map into section headers and items.
 * searchRelativeStocks sends the input to up to four lookups (stocks, funds, organisations,
 * themes), chosen by the enable flags. Each lookup fills its own list and then republishes the
 * combined list from buildStockResource into relativeStockResource. Adding or removing a stock or
 * fund from the watchlist changes the matching entity inside that published list in place and sets
 * the list again, so observers see the change.
 */
package com.calnetor.iia.search.v2.history

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.calnetor.common.tracking.Tracking
import com.calnetor.common.tracking.bean.ClickTrackInfo
import com.calnetor.common_cloud.user.User
import com.calnetor.common_utils.Utils
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.bean.BaseRrpBean
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver
import com.calnetor.iia.module_common.ext.callNetwork
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.search.v2.common.beans.HotReportStockBean
import com.calnetor.iia.search.v2.common.network.IApiService
import com.calnetor.iia.search.v2.common.router.ISearchService
import com.calnetor.iia.search.v2.history.model.HistoryContentModel
import com.calnetor.iia.search.v2.history.model.HistoryDataEnum
import com.calnetor.iia.search.v2.history.model.HistoryHeaderModel
import com.calnetor.iia.search.v2.history.model.HistoryItemModel
import com.calnetor.iia.search.v2.history.model.HotModel
import com.calnetor.iia.search.v2.history.model.KeywordModel
import com.calnetor.iia.search.v2.history.model.RelativeOrgModel
import com.calnetor.iia.search.v2.history.model.RelativeSectionModel
import com.calnetor.iia.search.v2.history.model.RelativeStockModel
import com.calnetor.iia.search.v2.history.model.RelativeThemeModel
import com.calnetor.iia.search.v2.utils.toast
import com.calnetor.irr.rrp_api.fund.IFundService
import com.calnetor.irr.rrp_api.fund.ISelfFundService
import com.calnetor.irr.rrp_api.selfstock.ISelfStockService
import com.calnetor.irr.rrp_api.selfstock.bean.SelfStockGroupBean
import com.calnetor.irr.rrp_api.servicestock.IStockTableService
import com.calnetor.irr.rrp_api.theme.tuyere.IThemeTuyereService
import com.alibaba.android.arouter.launcher.ARouter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchHistoryViewModel : ViewModel() {

    /**
     * Resolved through ARouter on first use and nullable, so calls made through it with ?. are
     * skipped when no service is returned.
     */
    private val searchHistoryService: ISearchService? by lazy {
        ARouter.getInstance().navigation(ISearchService::class.java)
    }

    private val stockTableService: IStockTableService? by lazy {
        ARouter.getInstance().navigation(IStockTableService::class.java)
    }

    // 自选股
    private val selfStockManagerService: ISelfStockService? by lazy {
        ARouter.getInstance().navigation(ISelfStockService::class.java)
    }

    private val selfFundService: ISelfFundService? by lazy {
        ARouter.getInstance().navigation(ISelfFundService::class.java)
    }

    private val fundService: IFundService? by lazy {
        ARouter.getInstance().navigation(IFundService::class.java)
    }

    private val themeService: IThemeTuyereService? by lazy {
        ARouter.getInstance().navigation(IThemeTuyereService::class.java)
    }

    /**
     * Built from the shared Retrofit instance instead of ARouter, and used only by
     * getHotReportStocks_2.
     */
    private val reportService: IApiService? by lazy {
        NetworkManager.RETROFIT.create(IApiService::class.java)
    }

    /**
     * Set to null when the hot report request fails, so observers must treat null separately from
     * an empty list.
     */
    val hotReportStocks: MutableLiveData<List<HotReportStockBean>?> by lazy { MutableLiveData() }

    /**
     * getHistoryData and getHotData each replace only their own key in the same map instance, so
     * history and hot results sit side by side.
     */
    private val historyMapData: MutableLiveData<MutableMap<HistoryDataEnum, MutableList<String>>> =
        MutableLiveData()

    /**
     * Each lookup publishes the whole list built from the four lists below, not just its own
     * section, so the latest publish shows every section's current contents.
     */
    val relativeStockResource = MutableLiveData<MutableList<MultiItemEntity>>()
    var relativeStockList: MutableList<RelativeStockModel> = mutableListOf()
    var relativeFundList: MutableList<RelativeStockModel> = mutableListOf()
    var relativeOrgList: MutableList<RelativeOrgModel> = mutableListOf()
    var relativeThemeList: MutableList<RelativeThemeModel> = mutableListOf()
    /**
     * Holds the newest stock query, so results that arrive late for an older query are dropped in
     * onNext.
     */
    private var latestStockInput: String? = null
    /**
     * Plays the same role for theme results, which are checked on the main thread before they are
     * applied.
     */
    private var latestThemeInput: String? = null

    /**
     * JvmName renames the generated setter so it does not clash on the JVM with the explicit
     * setRelativeStockEnable(Boolean) below, which has the same signature.
     */
    @set:JvmName("relativeStockEnableValue")
    var relativeStockEnable = true
    @set:JvmName("relativeFundEnableValue")
    var relativeFundEnable = false
    @set:JvmName("relativeOrgEnableValue")
    var relativeOrgEnable = false
    @set:JvmName("relativeThemeEnableValue")
    var relativeThemeEnable = true

    /** Whether the input being typed is matched with stocks (funds, orgs, themes below). */
    fun setRelativeStockEnable(enable: Boolean) {
        relativeStockEnable = enable
    }

    /**
     * Read only the next time searchRelativeStocks runs; a lookup already in flight still
     * publishes its results.
     */
    fun setRelativeFundEnable(enable: Boolean) {
        relativeFundEnable = enable
    }

    fun setRelativeOrgEnable(enable: Boolean) {
        relativeOrgEnable = enable
    }

    fun setRelativeThemeEnable(enable: Boolean) {
        relativeThemeEnable = enable
    }


    /**
     * Sections follow the declaration order of HistoryDataEnum. A key whose list is null or empty
     * is left out completely, header included.
     */
    val historyResource: LiveData<MutableList<MultiItemEntity>> = Transformations.map(
        historyMapData
    ) { dataMap ->
        val resultList = mutableListOf<MultiItemEntity>()
        for (data in HistoryDataEnum.values()) {
            val datas = dataMap?.get(data)
            if (datas.isNullOrEmpty()) {
                continue
            }

            //数据头
            if (data == HistoryDataEnum.HISTORY) {
                // HISTORY gets a HistoryHeaderModel; any other enum value gets a HotModel header.
                resultList.add(HistoryHeaderModel())
            } else {
                resultList.add(HotModel())
            }

            //热门只取10条
            val subData = when (data) {
                HistoryDataEnum.HOT -> {
                    // For example, 15 hot keywords are cut to the first 10; subList returns a view
                    // backed by the stored list.
                    if (datas.size > 10) {
                        datas.subList(0, 10)
                    } else {
                        datas
                    }
                }
                else -> datas
            }

            //历史使用不同的格式
            if (data == HistoryDataEnum.HISTORY) {
                // The whole history becomes a single HistoryContentModel that wraps every keyword,
                // instead of one entity per keyword; each item passes the keyword as both
                // arguments.
                val futures = subData.map {
                    HistoryItemModel(it, it)
                }.toMutableList()
                resultList.add(HistoryContentModel(futures))
                continue
            }

            //构建实体  热门
            val resultDataList = subData.map {
                //如果data大于12个字符 需要显示省略号
                var realData = if (it.length > 12) {
                    "${it.substring(0, 12)}…"
                } else {
                    it
                }
                val title = if (data == HistoryDataEnum.HISTORY) {
                    "搜索历史"
                } else {
                    "热门搜索"
                }

                // The full keyword is kept as the first argument and only the display text is
                // shortened: a 14-character keyword shows as its first 12 characters plus "…".
                KeywordModel(it, realData, title)
            }
            resultList.addAll(resultDataList)
        }
        resultList
    }

    /**
     * The enabled lookups run on their own and finish in any order. Each one rebuilds the full
     * combined list when it publishes.
     */
    fun searchRelativeStocks(input: String) {
        //股票
        if (relativeStockEnable) {
            relativeStock(input)
        }

        //基金
        if (relativeFundEnable) {
            relativeFund(input)
        }

        //机构
        if (relativeOrgEnable) {
            relativeOrg(input)
        }

        //主题
        if (relativeThemeEnable) {
            relativeTheme(input)
        }
    }

    private fun relativeFund(input: String) {
        // The query runs on the IO dispatcher and the lists are changed on the main thread.
        // isSelfFund is queried once per returned fund.
        viewModelScope.launch {
            try {
                // Runs on the main dispatcher before the IO query, so the previous fund results
                // are dropped even if the query fails.
                relativeFundList.clear()
                //同时查询是否已加自选
                withContext(Dispatchers.IO) {
                    // Each returned fund needs its own isSelfFund lookup, which runs inside the
                    // same IO block.
                    fundService?.searchFundQuick(input)?.map {
                        RelativeStockModel(
                            it.fundName,
                            it.fundCode,
                            it.fundCode,
                            "",
                            selfFundService?.isSelfFund(it.fundCode) ?: false,
                            "fund"
                        )
                    }
                }?.let {
                    // When fundService is null the block yields null, so this step is skipped; the
                    // empty list is still published.
                    if (it.isNotEmpty()) {
                        relativeFundList.addAll(it)
                    }
                }
                // postValue hands the list to the main thread. An empty fund list adds no fund
                // section.
                relativeStockResource.postValue(buildStockResource())
            } catch (e: Exception) {
                // A failure is only logged and nothing is published, so the fund list stays empty
                // until another lookup republishes.
                e.printStackTrace()
            }
        }
    }

    private fun relativeStock(input: String) {
        //拉取对应股票数据
        latestStockInput = input
        // The cleared list is not published here; it becomes visible only if a later publish
        // happens before new results arrive.
        relativeStockList.clear()
        stockTableService?.search(input, 8, null)?.map { list ->
            val stockList = mutableListOf<RelativeStockModel>()
            list.forEach {
                // Watchlist group names are looked up only for logged-in users and joined into
                // text by getNamesInGroupByTicker.
                val groupName = if (User.isLogin()) {
                    val groups = selfStockManagerService?.getGroupsBySecId(it.secid)
                    if(groups != null) {
                        getNamesInGroupByTicker(groups)
                    }else {
                        null
                    }
                } else {
                    null
                }
                stockList.add(
                    RelativeStockModel(
                        it.name,
                        it.code,
                        it.secid,
                        groupName,
                        selfStockManagerService?.isContainsSelfStock(it.secid) ?: false,
                        "stock"
                    )
                )
            }
            stockList
        }?.compose(RxJavaUtils.observableIoToMain())?.subscribe(object : NextObserver<MutableList<RelativeStockModel>>() {
            override fun onNext(result: MutableList<RelativeStockModel>) {
                // Ignores results for an input that a newer call has already replaced.
                if (input != latestStockInput) return
                // An empty result does not publish, so the list stays as cleared above.
                if (result.isNotEmpty()) {
                    relativeStockList.clear()
                    relativeStockList.addAll(result)
                    relativeStockResource.value = buildStockResource()
                }
            }
        })
    }

    private fun relativeOrg(input: String) {
        //机构搜索
        relativeOrgList.clear()
        // For blank input the list is cleared, but no request is made and nothing is published.
        if (input.isNotBlank()) {
            callNetwork({
                // Entries that are null or have a null id are dropped first, so id!! cannot throw.
                // A missing name becomes "" and a missing type becomes "--".
                fundService?.searchOrgList(input)?.items?.filterNotNull()
                    ?.filter { it.id != null }
                    ?.map {
                        RelativeOrgModel(
                            id = it.id!!,
                            orgName = it.orgName ?: "",
                            orgType = it.orgType ?: "--"
                        )
                    }?.let {
                        if (it.isNotEmpty()) {
                            relativeOrgList.addAll(it)
                        }
                    }
                // postValue is used because it may be called from any thread.
                relativeStockResource.postValue(buildStockResource())
            }, {
                // On failure the organisation list stays as cleared above, and the combined list
                // is published without an organisation section.
                relativeStockResource.postValue(buildStockResource())
            })
        }
    }

    private fun relativeTheme(input: String) {
        //主题搜索
        latestThemeInput = input
        relativeThemeList.clear()
        if (input.isNotBlank()) {
            callNetwork({
                val themes = themeService?.searchThemeData(input)?.map {
                    RelativeThemeModel(it.themeId, it.themeName, it.chgPct)
                }
                // The list change and setValue run on the main thread, so they cannot overlap with
                // the other lookups' main-thread updates.
                viewModelScope.launch(Dispatchers.Main) {
                    if (input == latestThemeInput) {
                        // Cleared again so that only the results for the latest input remain,
                        // whatever arrived in between.
                        relativeThemeList.clear()
                        if (!themes.isNullOrEmpty()) {
                            relativeThemeList.addAll(themes)
                        }
                        relativeStockResource.value = buildStockResource()
                    }
                }
            }, {
                // On failure the combined list is published with the theme list as cleared above.
                viewModelScope.launch(Dispatchers.Main) {
                    relativeStockResource.value = buildStockResource()
                }
            })

        }
    }

    /**
     * Stocks come first with no header, then themes, funds and organisations, each behind a
     * RelativeSectionModel title only when that list is not empty. For example, 2 stocks, 0 themes
     * and 3 funds give 2 + 1 + 3 = 6 entities.
     */
    private fun buildStockResource(): MutableList<MultiItemEntity> {
        val list = mutableListOf<MultiItemEntity>()
        list.addAll(relativeStockList)

        //主题
        if (relativeThemeList.isNotEmpty()) {
            list.add(RelativeSectionModel("主题概念"))
            list.addAll(relativeThemeList)
        }

        //基金
        if (relativeFundList.isNotEmpty()) {
            list.add(RelativeSectionModel("基金"))
            list.addAll(relativeFundList)
        }

        //机构
        if (relativeOrgList.isNotEmpty()) {
            list.add(RelativeSectionModel("顶流机构"))
            list.addAll(relativeOrgList)
        }

        return list
    }

    /**
     * Works as a toggle: a stock already in the watchlist is removed, otherwise it is added.
     * Removal gets the given activity; adding uses the application context.
     */
    fun addSelfStock(activity: Activity?, secId: String) {
        selfStockManagerService?.run {
            if (isContainsSelfStock(secId)) {
                //存在 需要删除
                removeSelfStock(activity, secId)?.compose(RxJavaUtils.observableIoToMain())
                    ?.subscribe(object : NextErrorObserver<Boolean>() {
                        override fun onError(throwable: Throwable) {
                            toast("删除失败")
                        }

                        override fun onNext(isSuccess: Boolean) {
                            if (isSuccess) {
                                // Updates only the matching entity in the published list and
                                // re-sends that list.
                                refreshRelativeStocks(secId)
                                toast("删除成功")
                            } else {
                                toast("删除失败")
                            }
                        }

                    })
            } else {
                //不存在，需要添加
                addSelfStockStock(Utils.getContext(), secId)?.compose(RxJavaUtils.observableIoToMain())
                    ?.subscribe(object : NextErrorObserver<Boolean>() {

                        override fun onError(throwable: Throwable) {
                            toast("添加失败")
                        }

                        override fun onNext(isSuccess: Boolean) {
                            if (isSuccess) {
                                refreshRelativeStocks(secId)
                                toast("添加成功")
                                // The click is tracked only after a successful add.
                                Tracking.INSTANCE.getHelper().clickTrack(
                                    ClickTrackInfo.Builder()
                                        .setModuleId(1)
                                        .setPageId(7)
                                        .setName("添加股票")
                                        .setClickId(2)
                                        .build()
                                )
                            } else {
                                toast("添加失败")
                            }
                        }

                    })
            }
        }
    }

    /**
     * Works as a toggle like addSelfStock, but runs entirely on the IO dispatcher. A result
     * greater than 0 counts as success, and a null service yields 0, so nothing is refreshed.
     */
    fun addSelfFund(code: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val isSelf = selfFundService?.isSelfFund(code) ?: false
                if (isSelf) {
                    val result = selfFundService?.removeSelfFund(code, "") ?: 0
                    if (result > 0) {
                        // Called from the IO thread, which is why refreshRelativeFunds publishes
                        // with postValue.
                        refreshRelativeFunds(code, false)
                    }
                } else {
                    val result = selfFundService?.addSelfFund(code, "") ?: 0
                    if (result > 0) {
                        refreshRelativeFunds(code, true)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Changes the first stock entity with this secId in place, then sets the same list again so
     * observers fire. setValue means this must run on the main thread.
     */
    private fun refreshRelativeStocks(secId: String) {
        val value = relativeStockResource.value
        value?.let {
            value.forEach { entity ->
                if (entity is RelativeStockModel) {
                    if (entity.secId == secId && entity.type == "stock") {
                        entity.hasAdded = selfStockManagerService!!.isContainsSelfStock(secId)
                        entity.groupNames = if (User.isLogin()) {
                            val groups = selfStockManagerService?.getGroupsBySecId(secId)
                            if(groups != null) {
                                getNamesInGroupByTicker(groups)
                            }else {
                                null
                            }
                        } else {
                            null
                        }
                        // Leaves the let block after the first match; later duplicates are not
                        // updated.
                        return@let
                    }
                }
            }
        }
        //强制更新
        relativeStockResource.value = value
    }

    /**
     * Like refreshRelativeStocks for funds, except that the new state is passed in instead of
     * queried again.
     */
    private fun refreshRelativeFunds(code: String, isSelf: Boolean) {
        val value = relativeStockResource.value
        value?.let {
            value.forEach { entity ->
                if (entity is RelativeStockModel) {
                    if (entity.secId == code && entity.type == "fund") {
                        entity.hasAdded = isSelf
                        // Stops at the first matching fund entity.
                        return@let
                    }
                }
            }
        }
        //强制更新
        relativeStockResource.postValue(relativeStockResource.value)
    }

    /**
     * 获取历史数据
     */
    fun getHistoryData(isFromCache: Boolean = true) {
        // isFromCache is passed straight to the service.
        searchHistoryService?.getSearchHistory(isFromCache)?.compose(RxJavaUtils.observableIoToMain())
            ?.subscribe(object : NextErrorObserver<List<String>>() {
                override fun onNext(t: List<String>) {
                    // Reuses the existing map so hot keywords already loaded are kept. Assigning
                    // value runs the historyResource mapping again.
                    val data = (historyMapData.value ?: mutableMapOf()).apply {
                        this[HistoryDataEnum.HISTORY] = mutableListOf<String>().apply {
                            addAll(t)
                        }
                    }
                    historyMapData.value = data
                }

                override fun onError(e: Throwable) {
                    // An error counts as an empty history, which removes the history section.
                    onNext(mutableListOf())
                }

            })
    }

    /**
     * 获取热门搜索数据
     */
    fun getHotData() {
        searchHistoryService?.getHotSearch()?.compose(RxJavaUtils.observableIoToMain())
            ?.subscribe(object : NextErrorObserver<List<String>>() {
                override fun onNext(t: List<String>) {
                    // Reuses the map so loaded history is kept, and stores the hot keywords under
                    // the HOT key.
                    val data = (historyMapData.value ?: mutableMapOf()).apply {
                        this[HistoryDataEnum.HOT] = mutableListOf<String>().apply {
                            addAll(t)
                        }
                    }
                    historyMapData.value = data
                }

                override fun onError(e: Throwable) {
                    // An error counts as no hot keywords, which removes the hot section.
                    onNext(mutableListOf())
                }

            })
    }

    /**
     * 清楚所有搜索历史
     */
    fun clearAllHistory() {
        // Clears the local list at once, without waiting for the service, and reassigns the same
        // map so the history section disappears.
        historyMapData.value?.let {
            it[HistoryDataEnum.HISTORY]?.clear()
            historyMapData.value = it
        }

        // The result is ignored; the clear is only sent to the service.
        searchHistoryService?.clearAllHistory()?.subscribe(object : NextObserver<Boolean>() {
            override fun onNext(t: Boolean) {
            }
        })
    }

    /**
     * Joins the names of groups that are not super and have a name, separated by "、". For example,
     * groups A, super B and C give "A、C"; if no group qualifies, the result is null.
     */
    private fun getNamesInGroupByTicker(groupList: List<SelfStockGroupBean>): String? {
        // 如果len(groupLis) = 0，返回null
        // 如果len（groupList）>0，则返回“组1、组2”
        if (groupList.isEmpty()) {
            return null
        }
        val result = StringBuilder()
        for (groupBean in groupList) {
            // 如果是超级自选股，那么不显示
            if (groupBean.groupName != null && !groupBean.isSuper) {
                result.append(groupBean.groupName).append("、")
            }
        }
        var groupNameStr: String? = null
        val temp = result.toString()
        if (temp.isNotBlank()) {
            // Removes the trailing separator that the loop added after the last name.
            groupNameStr = temp.substring(0, temp.length - 1)
        }
        return groupNameStr
    }

    /**
     * 获取热门报告股票数据
     */
    fun getHotReportStocks_2() {
        reportService?.getHotReportStocks(CommonConfig.INSTANCE.adventureSubUrl)
            ?.map {
                val dataList = it.data
                // Fills appliesStr on each stock before it is delivered, so observers get
                // ready-made percentage text.
                dataList?.forEach { stock ->
                    stock.appliesStr = NumberFormatUtils.anyNumber2StringWithPercent(stock.applies, true)
                }
                return@map it
            }?.subscribe(object : NextErrorObserver<BaseRrpBean<List<HotReportStockBean>>>() {
                override fun onNext(t: BaseRrpBean<List<HotReportStockBean>>) {
                    // No scheduler is set on this chain, so postValue delivers the result to the
                    // main thread.
                    hotReportStocks.postValue(t.data)
                }

                override fun onError(e: Throwable) {
                    hotReportStocks.postValue(null)
                }
            })
    }

}

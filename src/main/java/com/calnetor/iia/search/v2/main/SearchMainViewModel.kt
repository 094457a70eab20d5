package com.calnetor.iia.search.v2.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.search.v2.common.beans.RelationMapExistInfo
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.module_common.view.ultraviewpager.impl.SimpleBannerView
import com.calnetor.iia.search.v2.common.router.ISearchService

/**
 * The search page's state, shared by its tabs: the keyword searched, the input being typed, the
 * company relation map of the keyword and the banner.
 */
class SearchMainViewModel : ViewModel() {

    private val searchService: ISearchService? by lazy {
        ARouter.getInstance().navigation(ISearchService::class.java)
    }

    /** Each search's keyword; the tabs search it when they see it. */
    val searchActionData = MutableLiveData<String>()

    /** The text in the search bar while it is typed. */
    val searchInput = MutableLiveData<CharSequence?>()

    /** The keyword's company relation map, when the company has one. */
    val relationMapExit = MutableLiveData<RelationMapExistInfo>()

    /** The banners; empty hides the banner. */
    val searchBannerResource = MutableLiveData<List<SimpleBannerView.SimpleBannerInfo?>?>()

    /** The sub-tab the news tab opens on. */
    val curTabNews = MutableLiveData<Int>()

    private var searchKey: String = ""

    /** Whether the server adds a searched keyword to the user's history. */
    @set:JvmName("autoAddHistoryValue")
    var autoAddHistory = false

    /** Whether each search asks for the keyword's company relation map. */
    @set:JvmName("relationMapEnableValue")
    var isRelationMapEnable = false

    /** The basic info (protobuf bytes) of the result the search was opened from. */
    var kMapBasicInfo: ByteArray? = null

    /** The page the data tab shows: 0 target data, 1 research data. */
    var curTabData = 0

    fun setSearchKey(key: String) {
        searchKey = key
    }

    fun setCurTabNews(index: Int) {
        curTabNews.value = index
    }

    fun setAutoAddHistory(auto: Boolean) {
        autoAddHistory = auto
    }

    fun setRelationMapEnable(enable: Boolean) {
        isRelationMapEnable = enable
    }

    fun search(keyword: String) {
        searchKey = keyword
        searchActionData.value = keyword
        if (isRelationMapEnable) {
            searchService?.getRelationMapIsExist(keyword)?.compose(RxJavaUtils.observableIoToMain())
                ?.subscribe(object : NextErrorObserver<RelationMapExistInfo>() {
                    override fun onNext(t: RelationMapExistInfo) {
                        relationMapExit.value = t
                    }

                    override fun onError(e: Throwable) {
                    }
                })
        }
    }

    /** No file names the banner's request, so the banner stays hidden. */
    fun fetchSearchBannerInfo() {
        searchBannerResource.value = emptyList()
    }
}

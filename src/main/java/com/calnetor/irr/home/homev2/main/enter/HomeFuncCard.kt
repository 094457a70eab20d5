/*
 * Shows the home entry grid card, a set of shortcut tiles split into swipeable pages. After the
 * view is created, a posted block creates the API service, gets the tags ViewModel, finds the
 * pager view, registers this card with the selection sync bridge and loads the entries. A load
 * renders the entries first, then fetches permissions and renders again with them. Each render
 * filters the entries, keeps at most nine, appends a "more products" tile, splits them into pages
 * of five and passes the pages to HomeFuncPagerView. Every subscription adds its disposer to
 * cancelActions, and destroy runs all of them.
 */
package com.calnetor.irr.home.homev2.main.enter

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver
import com.calnetor.iia.module_common.net.ApiServiceGenerator
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.irr.home.R
import com.calnetor.irr.home.common.IServiceKt
import com.calnetor.irr.home.common.RequestKt
import com.calnetor.irr.home.homev2.main.enter.common.EHomeEnter
import com.calnetor.irr.home.homev2.main.enter.common.EnterTagsManager
import com.calnetor.irr.home.homev2.main.enter.custom.HomeFunctionCustomStore
import com.calnetor.irr.home.homev2.main.enter.custom.HomeFunctionPageDataHelper
import com.calnetor.irr.home.homev2.main.enter.custom.HomeFunctionPermissionHelper
import com.calnetor.irr.home.homev2.main.enter.custom.HomeFunctionSelectionSyncBridge
import com.calnetor.irr.rrp_api.home.enter.HomeEnterBean

/**
 * 首页金刚区：探索卡片（homev2）。
 */
class HomeFuncCard(context: Context, attr: AttributeSet) : BaseStatusCardView(context, attr),
    HomeFunctionSelectionSyncBridge.SyncHandler {

    /**
     * Created on first use and handed to loadPageData on every refreshFuncList call.
     */
    private val request: RequestKt by lazy { RequestKt() }
    /**
     * Created once inside the posted block of onViewCreated and reused for every permission
     * request after that.
     */
    private var apiService: IServiceKt? = null

    // View
    private var homeFuncView: HomeFuncPagerView? = null

    // 数据源
    private var list: List<HomeEnterBean> = emptyList()
    /**
     * Stays empty until the first permission fetch finishes, so the first render filters against
     * an empty map.
     */
    private var permissionMap: Map<String, Boolean> = emptyMap()  // permission 缓存
    private var tagsViewModel: EnterTagsManager.TagsViewModel? = null
    /**
     * Every refresh adds another disposer here. The list is only emptied in destroy, after each
     * disposer has run.
     */
    private val cancelActions = mutableListOf<() -> Unit>()
    override fun destroy() {
        // The identity check keeps this card from clearing a different card that has since
        // registered itself with the bridge.
        if (HomeFunctionSelectionSyncBridge.syncHandler === this) {
            HomeFunctionSelectionSyncBridge.syncHandler = null
        }
        cancelActions.forEach { it() }
        cancelActions.clear()
        homeFuncView = null
    }

    override fun onViewCreated(view: View?) {
        // 使用 post 延后执行初始化
        post {
            if (apiService == null) {
                apiService = ApiServiceGenerator.createService(IServiceKt::class.java)
            }
            // Without a ViewModelStoreOwner context the ViewModel stays null, and refresh() then
            // does nothing.
            if (tagsViewModel == null && context is ViewModelStoreOwner) {
                tagsViewModel = ViewModelProvider(context as ViewModelStoreOwner).get(EnterTagsManager.TagsViewModel::class.java)
            }
            homeFuncView = view?.findViewById(R.id.ll_container)
            // 注册同步回调，当金刚位编辑页面保存时可以直接通知该卡片刷新
            HomeFunctionSelectionSyncBridge.syncHandler = this
            refreshFuncList()
        }
    }

    /**
     * An empty selection keeps the previous list, but the card still re-renders and jumps back to
     * page 0.
     */
    override fun onSelectionSaved(selectedItems: List<HomeEnterBean>) {
        // 编辑保存后直接使用已返回的新列表进行渲染，并回到首页
        if (selectedItems.isNotEmpty()) {
            list = selectedItems
        }
        renderHomeFuncData(true)
    }

    private fun renderHomeFuncData(resetToFirstPage: Boolean = false) {
        val filterList = filterHomeFuncData(list)
        if (filterList.isEmpty()) return
        // The nine-entry cap plus the appended tile gives at most ten tiles, which is two pages of
        // five.
        var displayList = filterList.take(9)
        displayList = displayList.toMutableList()
        // 末尾追加“更多产品”入口
        (displayList as MutableList<HomeEnterBean>).add(
            HomeEnterBean(
                "MORE_PRODUCT",
                "更多产品",
                "MORE_PRODUCT",
                null,
                null,
                R.drawable.home_more_products,
                null,
                "",
                0
            )
        )
        val listGroup = mutableListOf<List<HomeEnterBean>>()
        val pageSize = 5  // 每页5个
        var tmpList = mutableListOf<HomeEnterBean>()

        // Splits the tiles into pages of five. For example, 7 tiles become [1-5] and [6-7], and 10
        // tiles become two full pages.
        displayList.forEachIndexed { index, bean ->
            val cur = index + 1
            tmpList.add(bean)
            if (cur % pageSize == 0 || cur == displayList.size) {
                listGroup.add(tmpList)
                // No new page list is started after the last tile, so no empty trailing page is
                // added.
                if (cur < displayList.size) {
                    tmpList = mutableListOf()
                }
            }
        }
        // 编辑保存后需要重置到首页（不播放动画）
        homeFuncView?.setList(listGroup, resetToFirstPage)
    }

    /**
     * 过滤基金入口与无权限项；有已选名称时按已选顺序取用，一个都取不到时返回过滤结果。
     */
    private fun filterHomeFuncData(enterData: List<HomeEnterBean>): List<HomeEnterBean> {
        // Fund entries are removed before the permission check, so they never show up, whatever
        // permission they have.
        val filtered = enterData
            .filter { !isFundEntry(it) }
            .filter {
                HomeFunctionPermissionHelper.hasItemPermission(it, permissionMap)
            }
        val selectedNames = HomeFunctionCustomStore.getSelectedEnterNames()
        if (selectedNames.isEmpty()) return filtered
        // Null names are keyed as "". When two beans share a name, associateBy keeps the last one.
        val nameMap = filtered.associateBy { it.name ?: "" }
        // The output follows the saved order, and saved names that are missing are dropped. For
        // example, saved [B, X, A] with filtered [A, B, C] gives [B, A].
        val picked = selectedNames.mapNotNull { nameMap[it] }
        return picked.ifEmpty { filtered }
    }

    /** 是否为基金投研入口，该入口不出现在金刚位渲染中 */
    private fun isFundEntry(bean: HomeEnterBean): Boolean {
        // Matching any one of the three fields is enough to drop the bean.
        return bean.name == EHomeEnter.FUND_MAIN.name ||
            bean.type == EHomeEnter.FUND_MAIN.type ||
            bean.title == EHomeEnter.FUND_MAIN.displayTitle
    }

    /**
     * Sends the list as it is at call time. The result replaces the whole map and re-renders
     * without resetting the page.
     */
    private fun refreshPermissionCard() {
        HomeFunctionPermissionHelper
            .fetchPermissionMap(apiService, list)
            .compose(RxJavaUtils.observableIoToMain())
            .doOnSubscribe { d -> cancelActions.add { d.dispose() } }
            .subscribe(object : NextObserver<Map<String, Boolean>>() {
                override fun onNext(t: Map<String, Boolean>) {
                    permissionMap = t
                    renderHomeFuncData()
                }
            })
    }

    fun refreshFuncList() {
        HomeFunctionPageDataHelper
            .loadPageData(request)
            .compose(RxJavaUtils.observableIoToMain())
            .doOnSubscribe { d -> cancelActions.add { d.dispose() } }
            .subscribe(object : NextObserver<HomeFunctionPageDataHelper.PageData>() {
                override fun onNext(t: HomeFunctionPageDataHelper.PageData) {
                    // The new entries are drawn at once using the old permission map, then redrawn
                    // when the permission fetch returns.
                    list = t.entries
                    renderHomeFuncData()
                    refreshPermissionCard()
                    refresh()
                }
            })
    }

    override fun getLayout(): Int {
        return R.layout.home_func_card_layout_v3
    }

    /**
     * Starts tag loading again. The pager holders see the new tag data through LiveData.
     */
    override fun refresh() {
        tagsViewModel?.let { EnterTagsManager.launch(it) }
    }
}

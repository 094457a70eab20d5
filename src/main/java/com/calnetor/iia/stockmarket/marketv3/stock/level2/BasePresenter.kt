/*
 * Tracks paging state for a list page and merges each loaded batch into the view's list. A refresh
 * and a load of more items both call the subclass's loadData with pageSize and a position flag.
 * onSuccess then uses that same flag to decide whether the batch goes before or after the existing
 * items. It also updates curSize and totalSize, which isAllLoaded compares to block further onMore
 * calls.
 */
package com.calnetor.iia.stockmarket.marketv3.stock.level2

import android.content.Context

import androidx.annotation.StringRes

import com.calnetor.common_view.inter.contract.IPageContract
import com.trello.rxlifecycle3.LifecycleTransformer

abstract class BasePresenter<DATA> : IPageContract.IPagePresenter<DATA> {

    protected var pageView: IPageContract.IPageView<DATA>
    val transformer: LifecycleTransformer<List<DATA>>
    var context: Context
        private set

    var pageSize: Int = 20
        private set

    protected var curSize: Int = 0
    protected var totalSize: Int = 0
    /**
     * "U" makes onSuccess prepend the next batch to the old list; any other value makes it append
     * the batch.
     */
    protected var updatePosition = "U"

    constructor(context: Context, view: IPageContract.IPageView<DATA>, lifecycleTransformer: LifecycleTransformer<List<DATA>>) {
        this.context = context
        pageView = view
        transformer = lifecycleTransformer
    }

    constructor(context: Context, view: IPageContract.IPageView<DATA>, pageSize: Int, lifecycleTransformer: LifecycleTransformer<List<DATA>>) {
        this.pageSize = pageSize
        this.context = context
        pageView = view
        transformer = lifecycleTransformer
    }

    override fun onRefresh() {
        updatePosition = "U"
        loadData(pageSize, updatePosition)
    }

    override fun onMore() {
        if (!isAllLoaded()) {
            updatePosition = "D"
            loadData(pageSize, updatePosition)
        }
    }

    override fun onResume() {
        if (pageView.isNormal()) {
            if (pageView.list.isNotEmpty()) {
                // Gives the view a new list instance holding the same items, rather than the same
                // list object it already had.
                val list = ArrayList<DATA>()
                list.addAll(pageView.list)
                pageView.list = list
            }
        }
    }

    override fun onCellClicked(data: DATA) {

    }

    override fun isAllLoaded(): Boolean {
        // This is already true while both counts are 0, so onMore loads nothing until an onSuccess
        // has run with a maxSize above the loaded count.
        return curSize >= totalSize
    }

    override fun onSuccess(oldList: MutableList<DATA>, addOnList: List<DATA>?, maxSize: Int): MutableList<DATA>? {
        totalSize = maxSize
        if (addOnList == null || addOnList.isEmpty()) {
            // A null or empty batch sets totalSize to the current count, so isAllLoaded becomes
            // true and later onMore calls do nothing.
            totalSize = oldList.size
        } else {
            if (updatePosition == "U") {
                oldList.addAll(0, addOnList)
                pageView.onRefreshComplete()
            } else {
                oldList.addAll(addOnList)
                pageView.onMoreComplete()
            }
        }
        curSize = oldList.size
        if (oldList.isEmpty()) {
            pageView.onNoDataFail()
        } else {
            pageView.onNormal()
        }
        return oldList
    }

    override fun onFail(error: Throwable) {
        pageView.onNetFail(error)
    }

    protected abstract fun loadData(pageSize: Int, updatePosition: String)

    protected fun getString(@StringRes resId: Int): String {
        return context.getString(resId)
    }
}

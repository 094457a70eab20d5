/*
 * A base for paged list presenters. onRefresh and onMore call the subclass's loadData with the
 * page size and a direction flag, "U" or "D". Results return through onSuccess, which merges them
 * into the view's list and updates curSize against the reported total. It also switches the view
 * to normal or no-data.
 */
package com.calnetor.iia.stockmarket.stockdetail.level2

import android.content.Context

import androidx.annotation.StringRes

import com.calnetor.common_view.inter.contract.IPageContract
import com.trello.rxlifecycle3.LifecycleTransformer

abstract class BasePresenter<DATA>(val context: Context, protected var pageView: IPageContract.IPageView<DATA>,
             val pageSize: Int, val transformer: LifecycleTransformer<List<DATA>>) : IPageContract.IPagePresenter<DATA> {

    protected var updatePosition = "U"
    protected var curSize = 0
    protected var totalSize = 0

    /**
     * Uses a default page size of 20.
     */
    constructor(context: Context, view: IPageContract.IPageView<DATA>, lifecycleTransformer: LifecycleTransformer<List<DATA>>) : this(context, view, 20, lifecycleTransformer) {
    }

    override fun onRefresh() {
        updatePosition = "U"
        loadData(pageSize, updatePosition)
    }

    override fun onMore() {
        // Before the first onSuccess both counts are 0, so this blocks onMore until data arrives.
        if (!isAllLoaded()) {
            updatePosition = "D"
            loadData(pageSize, updatePosition)
        }
    }

    protected abstract fun loadData(pageSize: Int, updatePosition: String)

    override fun onCellClicked(data: DATA) {}

    override fun onResume() {
        if (pageView.isNormal) {
            //重新设置一份列表副本，强制刷新一次
            if (pageView.list!!.isNotEmpty()) {
                val list: MutableList<DATA> = ArrayList()
                list.addAll(pageView.list!!)
                pageView.list = list
            }
        }
    }

    protected fun getString(@StringRes resId: Int): String {
        return context.getString(resId)
    }

    override fun isAllLoaded(): Boolean {
        return curSize >= totalSize
    }

    /**
     * For example, with 20 old rows, 20 new rows, "D" and maxSize 50, rows are appended and 40 <
     * 50 leaves more to load. An empty batch sets totalSize to the current size, so isAllLoaded
     * becomes true.
     */
    override fun onSuccess(oldList: MutableList<DATA?>, addOnList: List<DATA?>?, maxSize: Int): List<DATA?>? {
        totalSize = maxSize
        if (addOnList != null && addOnList.isNotEmpty()) {
            if ("U" == updatePosition) {
                // A refresh prepends new rows and keeps the existing ones.
                oldList.addAll(0, addOnList)
                pageView.onRefreshComplete()
            } else {
                oldList.addAll(addOnList)
                pageView.onMoreComplete()
            }
        } else {
            totalSize = oldList.size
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
}

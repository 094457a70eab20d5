/*
 * Adds pull-to-refresh handling to a page's status wrapper: init locates a SmartRefreshLayout in
 * the root view, applies the theme, and routes refresh and load-more gestures to externally set
 * listeners or else to the view model. onRefreshComplete stops both animations and sets the
 * no-more-data flag from the view model, and the failure callbacks call it so the spinner also
 * stops on errors. The enable and autoRefresh helpers do nothing when no refresh layout was found,
 * so they depend on init having run.
 */
package com.calnetor.modulehighpoint.wrapper

import android.content.Context
import android.view.View
import com.calnetor.common_view.inter.contract.IRefreshContract
import com.calnetor.iia.module_common.R
import com.calnetor.iia.module_common.base.viewmodel.BasePageViewModel
import com.calnetor.iia.module_common.base.wrapper.BaseStatusWrapper
import com.calnetor.iia.module_common.base.wrapper.IThemeStyle
import com.calnetor.iia.module_common.view.EThemeColor
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

/// 统一下拉刷新
open class IHighPointRobotRefreshWrapper : BaseStatusWrapper, IRefreshContract.IRefreshView {

    /**
     * Assigned only in init, and stays null if neither lookup finds a SmartRefreshLayout.
     */
    var pullToRefresh: SmartRefreshLayout? = null
        private set
    private val mCanRefresh: Boolean = true

    /**
     *外部可以设置监听
     */
    var refreshListener: OnRefreshListener? = null
    /**
     * When set, this takes precedence over the view model's onMore for load-more gestures.
     */
    var loadMoreListener: OnLoadMoreListener? = null

    constructor(
        context: Context,
        rootView: View,
        themeColor: EThemeColor
    ) : super(context, rootView, themeColor)

    constructor(
        context: Context,
        rootView: View,
        themeColor: EThemeColor,
        viewModel: BasePageViewModel<*>
    ) : super(context, rootView, themeColor, viewModel)

    override fun init() {
        super.init()
        //获取抽成的下拉刷新
        var view: View? = mRootView.findViewById(R.id.common_pull_to_refresh)
        //如果没有抽成的下拉刷新，直接从自身获取
        if (view == null) {
            // Fallback for layouts that carry the refresh layout by tag instead of the shared id.
            view = mRootView.findViewWithTag<View>("merge_pull_to_refresh")
        }
        if (view != null && view is SmartRefreshLayout) {
            pullToRefresh = view as SmartRefreshLayout?
        }
        if (pullToRefresh != null) {
            if (pullToRefresh is IThemeStyle) {
                (pullToRefresh as IThemeStyle).setThemeStyle(mThemeColor)
            }
            pullToRefresh?.let {
                it.setOnRefreshListener {
                    // An external listener wins over the view model; with neither set, nothing
                    // here finishes the refresh that the gesture started.
                    if (refreshListener != null) {
                        refreshListener!!.onRefresh(it)
                    } else if (mViewModel != null) {
                        mViewModel!!.onRefresh(false)
                    }
                }
            }
            pullToRefresh?.let {
                it.setOnLoadMoreListener(OnLoadMoreListener {
                    if (loadMoreListener != null) {
                        loadMoreListener!!.onLoadMore(it)
                    } else if (mViewModel != null) {
                        mViewModel!!.onMore()
                    }
                })
            }
        }
    }

    fun setEnableRefresh(canRefresh: Boolean) {
        if (pullToRefresh != null) {
            pullToRefresh!!.setEnableRefresh(canRefresh)
        }
    }

    fun setEnableLoadMore(canLoadMore: Boolean) {
        if (pullToRefresh != null) {
            pullToRefresh!!.setEnableLoadMore(canLoadMore)
        }
    }

    open fun autoRefresh() {
        if (pullToRefresh != null) {
            pullToRefresh!!.autoRefresh()
        }
    }

    /**
     * Both states are finished regardless of which gesture started the load.
     */
    override fun onRefreshComplete() {
        if (pullToRefresh != null) {
            pullToRefresh!!.finishRefresh()
        }
        if (pullToRefresh != null) {
            pullToRefresh!!.finishLoadMore()
        }
        // Without a view model, the no-more-data state is left unchanged.
        if (mViewModel != null) {
            val noMoreData = mViewModel!!.isAllLoaded()
            if (pullToRefresh != null) {
                pullToRefresh!!.setNoMoreData(noMoreData)
            }
        }
    }

    override fun onNoDataFail() {
        // super runs first, and then the refresh and load-more animations are finished.
        super.onNoDataFail()
        onRefreshComplete()
    }

    override fun onNetFail(throwable: Throwable?) {
        super.onNetFail(throwable)
        onRefreshComplete()
    }
}
